/*
 * Declares suspending reads and writes on shelf_rows; RestoreTransaction uses getAll, insert and
 * deleteAll.
 */
package unnamed

import com.pelvirex.data.db.ShelfRowEntity

/** The shelf-row DAO (table shelf_rows); ShelfRowDao_Impl is Room's implementation. */
interface ShelfRowDao {
    /** The rows of one shelf, by position. */
    suspend fun getByShelf(type: String): List<ShelfRowEntity>

    /** Every row, by shelf and then position. */
    suspend fun getAll(): List<ShelfRowEntity>

    /**
     * Null when no row has this id.
     */
    suspend fun getById(entityId: Long): ShelfRowEntity?

    /** Inserts [row] and returns its id; an id of 0 takes the next free one. */
    suspend fun insert(row: ShelfRowEntity): Long

    /** Moves the position of every row whose id lies in [from, to] by [steps]. */
    suspend fun moveRange(from: Long, to: Long, steps: Int)

    /**
     * Fails while any collectible's rowId still names the row.
     */
    suspend fun deleteById(entityId: Long)

    /**
     * Clear collectibles first, as RestoreTransaction does.
     */
    suspend fun deleteAll()
}
