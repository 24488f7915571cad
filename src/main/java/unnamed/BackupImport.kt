/*
 * Restores a backup zip into the database, either alongside the current content or in place of it.
 * The zip is read whole, backup.json is decoded and its version checked, and each item's cover is
 * copied out through CoverStore, building coverMap from backup cover path to saved path. MERGE
 * exports the current rows and items, renumbers the imported ones above them and fits each
 * imported item into a free slot, opening new rows when one is full. The resulting BackupFile and
 * coverMap go to RestoreTransaction inside one Room transaction.
 */
package unnamed

import android.net.Uri
import androidx.room.withTransaction
import com.pelvirex.data.backup.BackupFile
import com.pelvirex.data.backup.BackupItem
import com.pelvirex.data.backup.BackupRow
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Throws before any cover is saved when backup.json is missing, undecodable or too new; errors
 * while reading the zip or inside the transaction reach the caller too.
 */
internal suspend fun importBackup(
    mode: ImportMode,
    manager: BackupManager,
    uri: Uri,
): BackupImportResult {
    // The whole archive is held in memory as entry name to bytes, so every later lookup is a plain
    // map read.
    val archive = manager.readArchive(uri)
    // A missing backup.json aborts the import before anything is written.
    val json = archive.get("backup.json") ?: error("压缩包里没有 backup.json")
    val text = String(json, Charsets.UTF_8)
    val parsed = BackupParseResult.parse(text)
    val backup =
        when (parsed) {
            is BackupParsed -> parsed.backup
            is BackupInvalid -> throw IllegalArgumentException(parsed.message)
            is BackupTooNew -> throw IllegalArgumentException("请升级 App 后再导入")
        }
    val pendingItems = ArrayList<String>()
    // Keys are coverPath exactly as written in the backup; two items sharing one coverPath each
    // save a copy, and the later saved path wins.
    val coverMap = LinkedHashMap<String, String>()
    for (item in backup.items) {
        // Only the file name after the last '/' is looked up under covers/; items without a cover
        // file are skipped.
        val cover = archive.get("covers/" + item.coverPath.substringAfterLast('/')) ?: continue
        // A failed save is swallowed; the item's name goes to pendingItems and is returned in the
        // result.
        val savedPath = runCatching { CoverStore.save(manager.context, cover) }.getOrNull()
        if (savedPath != null) {
            coverMap.put(item.coverPath, savedPath)
            continue
        }
        pendingItems.add(item.name)
    }
    val restored: BackupFile =
        when (mode) {
            ImportMode.MERGE -> {
                // Merge: keep the current data and append the imported rows and items under fresh ids
                val current = manager.exportBackup()
                val existingItems = current.items
                val existingRows = current.rows
                // Ids continue above the largest current id, or start at 1 when empty: row ids 3
                // and 7 give 8.
                var nextRowId = (existingRows.maxOfOrNull { it.id } ?: 0L) + 1L
                var nextItemId = (existingItems.maxOfOrNull { it.id } ?: 0L) + 1L
                val rowIdMap = LinkedHashMap<Long, Long>()
                val newRows = ArrayList<BackupRow>()
                // Rows are taken in RowComparator order, which decides which imported row gets
                // each new id and position.
                for (row in backup.rows.sortedWith(RowComparator())) {
                    // A row with the same shelf and name reuses its existing id, so its items
                    // merge into that row.
                    val match = existingRows.firstOrNull { it.shelf == row.shelf && it.name == row.name }
                    // Names must match exactly; if the current data holds duplicates, the first
                    // one found takes the imported items.
                    if (match != null) {
                        rowIdMap.put(row.id, match.id)
                    } else {
                        val newId = nextRowId
                        nextRowId = newId + 1L
                        rowIdMap.put(row.id, newId)
                        // New rows go after the shelf's last row: max position 4.0 with one new
                        // row already added gives 6.0.
                        val maxPos = existingRows.filter { it.shelf == row.shelf }.maxOfOrNull { it.position } ?: 0.0
                        val count = newRows.count { it.shelf == row.shelf }
                        newRows.add(row.copy(id = newId, position = maxPos + count + 1.0))
                    }
                }
                // This list grows as overflow rows are added below, so later name checks and
                // position lookups see them.
                val rows = (existingRows + newRows).toMutableList()
                // Seeded with current items so imported items never take an occupied slot.
                val usedSlots = LinkedHashMap<Long, MutableSet<Int>>()
                for (item in existingItems) {
                    usedSlots.getOrPut(item.rowId) { LinkedHashSet() }.add(item.slot)
                }
                val newItems = ArrayList<BackupItem>()
                // The two ItemSelector keys fix the handling order, and so which item gets a
                // contested slot and which one ends up in an overflow row.
                for (item in backup.items.sortedWith(compareBy(ItemSelector(6), ItemSelector(7)))) {
                    val shelf = item.shelf
                    // An item whose rowId names no row in the backup keeps that rowId unchanged.
                    val mappedRowId = rowIdMap.get(item.rowId) ?: item.rowId
                    val slots = usedSlots.getOrPut(mappedRowId) { LinkedHashSet() }
                    // With slots 0, 1 and 3 taken, a requested slot of 1, -1 or 9 each becomes 2;
                    // a free slot from 0 to 7 is kept.
                    var slot = item.slot
                    // A row has 8 slots; a taken or invalid slot moves to the first free one
                    if (slots.contains(slot) || slot < 0 || slot >= 8) {
                        // -1 means all 8 slots of the row are taken.
                        slot = (0 until 8).firstOrNull { !slots.contains(it) } ?: -1
                    }
                    val rowId: Long
                    if (slot < 0) {
                        // Row is full: add a new row named "<row name> (n)" for the item
                        val baseName = rows.firstOrNull { it.id == mappedRowId }?.name ?: "第 1 层"
                        // The suffix counts up from 2 until unused on that shelf: if "A (2)"
                        // exists, "A (3)" is used.
                        var name = baseName + " (2)"
                        var n = 2
                        while (rows.any { it.shelf == shelf && it.name == name }) {
                            n++
                            name = baseName + " (" + n + ")"
                        }
                        rowId = nextRowId
                        nextRowId = rowId + 1L
                        // The overflow row sits one past the shelf's highest position, counting
                        // rows added earlier in this loop, and borrows the item's createdAt.
                        val maxPos = rows.filter { it.shelf == shelf }.maxOfOrNull { it.position } ?: 0.0
                        rows.add(BackupRow(rowId, item.shelf, name, maxPos + 1.0, item.createdAt))
                        usedSlots.put(rowId, LinkedHashSet())
                        slot = 0
                    } else {
                        rowId = mappedRowId
                    }
                    // Recorded so later items in this row see the slot as taken.
                    usedSlots.getOrPut(rowId) { LinkedHashSet() }.add(slot)
                    // Item ids follow handling order: with a current largest id of 10, imported
                    // items get 11, 12 and so on.
                    newItems.add(item.copy(id = nextItemId, rowId = rowId, slot = slot))
                    nextItemId++
                }
                // Current rows and items are kept unchanged, along with the current timestamp.
                BackupFile(BACKUP_VERSION, current.timestamp, rows.toList(), existingItems + newItems)
            }
            // REPLACE passes the parsed backup on with its own ids, slots and positions, none of
            // them checked here.
            ImportMode.REPLACE -> backup
        }
    // Everything RestoreTransaction writes inside withTransaction commits together or is rolled
    // back if it throws; it gets the mode and coverMap along with the data.
    manager.database.withTransaction(RestoreTransaction(mode, manager, restored, coverMap))
    // In merge mode these count all rows and items, not only imported ones.
    return BackupImportResult(restored.rows.size, restored.items.size, pendingItems)
}
