/*
 * Declares the queries and writes on the collectibles table; Room fills them in, and every method
 * but observeById suspends.
 */
package unnamed

import com.pelvirex.data.db.CollectibleEntity
import kotlinx.coroutines.flow.Flow

/** The collectible DAO (table collectibles); CollectibleDao_Impl is Room's implementation. */
interface CollectibleDao {
    /** The collectible with this id, again on every change of the table; null while there is none. */
    fun observeById(entityId: Long): Flow<CollectibleEntity?>

    /** The collectibles of one row, by slot. */
    suspend fun getByRow(entityId: Long): List<CollectibleEntity>

    /**
     * The number of collectibles in row entityId; 0 for an empty or unknown row.
     */
    suspend fun countByRow(entityId: Long): Int

    /** The collectibles of one shelf. */
    suspend fun getByShelf(type: String): List<CollectibleEntity>

    /**
     * Every collectible, in no set order.
     */
    suspend fun getAll(): List<CollectibleEntity>

    /** Every collectible, by shelf, row and slot. */
    suspend fun getAllSorted(): List<CollectibleEntity>

    /** Inserts [item] and returns its id; an id of 0 takes the next free one. */
    suspend fun insert(item: CollectibleEntity): Long

    /** Puts collectible [id] into slot [slot] of row [rowId]. */
    suspend fun assign(id: Long, rowId: Long, slot: Int, updatedAt: Long)

    /**
     * Removes collectible entityId; an unknown id changes nothing.
     */
    suspend fun deleteById(entityId: Long)

    /**
     * Removes every collectible.
     */
    suspend fun deleteAll()
}
