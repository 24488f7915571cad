/*
 * Holds one import's mode, backup and cover-path map, and when invoked writes the backup through
 * the manager's two DAOs.
 */
package unnamed

import com.pelvirex.data.backup.BackupFile
import com.pelvirex.data.db.CollectibleEntity
import com.pelvirex.data.db.ShelfRowEntity

/**
 * Writes an import inside its transaction: REPLACE clears both tables first; then every row and
 * item of [restored] that the database does not hold yet is inserted under its id, each item with
 * the path its cover was saved to ([coverPaths], by the path in the backup).
 */
class RestoreTransaction(
    private val mode: ImportMode,
    private val manager: BackupManager,
    private val restored: BackupFile,
    private val coverPaths: Map<String, String>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val rowDao = manager.database.shelfRowDao()
        val itemDao = manager.database.collectibleDao()
        if (mode == ImportMode.REPLACE) {
            // Items go first: with foreign keys on, deleting a shelf row that an item's rowId
            // still names would fail.
            itemDao.deleteAll()
            rowDao.deleteAll()
        }
        // Read after any clear, so under REPLACE it is empty; under MERGE with ids {1, 2} held and
        // backup rows {2, 3}, only row 3 is inserted.
        val rowIds = rowDao.getAll().map { it.id }.toSet()
        for (row in restored.rows.filter { it.id !in rowIds }) {
            rowDao.insert(ShelfRowEntity(row.id, row.shelf, row.name, row.position, row.createdAt))
        }
        // Rows go in first, so an item may point at a row from this same backup.
        val itemIds = itemDao.getAll().map { it.id }.toSet()
        for (item in restored.items.filter { it.id !in itemIds }) {
            itemDao.insert(
                CollectibleEntity(
                    item.id, item.shelf, item.rowId, item.slot, item.name, coverPaths[item.coverPath] ?: item.coverPath,
                    item.creator, item.status, item.rating, item.addedDate, item.thought, item.tags,
                    item.dominantColor, item.createdAt, item.updatedAt,
                ),
            )
        }
    }
}
