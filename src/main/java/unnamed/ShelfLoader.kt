/*
 * Manages shelf rows and collectibles for a shelf category through the database's two DAOs, using
 * the category's name as the key for every query. It sizes grid columns from the screen width,
 * appends rows after the highest position, shifts a row range inside one transaction, streams one
 * collectible without nulls, and groups slots by row id.
 */
package unnamed

import androidx.room.withTransaction
import com.pelvirex.data.db.CollectibleEntity
import com.pelvirex.data.db.ShelfDatabase
import com.pelvirex.data.db.ShelfRowEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.math.max

class ShelfLoader(
    private val database: ShelfDatabase,
    private val widthProvider: ScreenWidthProvider,
) {
    internal val shelfDao = database.shelfRowDao()
    internal val collectibleDao = database.collectibleDao()

    /**
     * 依畫面寬度（dp）估算可置入的網格欄數。
     * 公式：(有效寬度 + 間距) / (欄寬 + 間距)，最低保留 4 欄。
     */
    fun spanCountFor(shelf: ShelfCategory): Int {
        val widthDp = widthProvider().toFloat()
        val usableWidth = widthDp - 16.0f
        val cellWidthWithGap = shelf.cellWidth + 3.0f
        return when {
            // A non-positive cell width would make the division meaningless, so it falls back to
            // the 4-column floor.
            cellWidthWithGap <= 0.0f -> 4
            else -> max(4, ((usableWidth + 3.0f) / cellWidthWithGap).toInt())
        }
    }

    /** 在指定書櫃末端新增一層，標籤為「第 n 层」，順序排在現有各層之後。 */
    suspend fun insertRow(shelf: ShelfCategory, index: Int): Long {
        val type = shelf.name
        val existing = shelfDao.getByShelf(type)
        // Position is the highest existing position plus 1.0, or 1.0 on an empty shelf.
        val entry = ShelfRowEntity(
            0L,
            type,
            "第 ${index + 1} 层",
            (existing.maxOfOrNull { it.position } ?: 0.0) + 1.0,
            System.currentTimeMillis(),
        )
        return shelfDao.insert(entry)
    }

    /** 在單一交易中將 [from, to] 區間內的頁面位移 steps。 */
    suspend fun updateRange(from: Long, to: Long, steps: Int) {
        database.withTransaction { shelfDao.moveRange(from, to, steps) }
    }

    /** 觀察指定 id 的收藏，略過空值。 */
    fun observeCollectible(id: Long): Flow<CollectibleEntity> =
        collectibleDao.observeById(id).filterNotNull()

    /** 依 rowId 分群，收集各群的 slot 索引 */
    suspend fun slotsByRow(shelf: ShelfCategory): Map<Long, Set<Int>> {
        val type = shelf.name
        val list = collectibleDao.getByShelf(type)
        // Repeated slots within one row collapse to a single entry.
        return list.groupBy { it.rowId }.mapValues { (_, v) -> v.map { item -> item.slot }.toSet() }
    }

}
