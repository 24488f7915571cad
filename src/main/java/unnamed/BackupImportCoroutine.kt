package unnamed

import android.net.Uri
import androidx.room.withTransaction
import com.pelvirex.data.backup.BackupFile
import com.pelvirex.data.backup.BackupItem
import com.pelvirex.data.backup.BackupRow
import com.pelvirex.data.db.ShelfDatabase
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

internal suspend fun BackupImportCoroutine(
    p0: ImportMode,
    p1: BackupManager,
    p2: Uri,
): `BackupImportResult` {
    val archive = p1.readArchive(p2)
    // A missing backup.json aborts the import before anything is written.
    val bs = archive.get("backup.json") as ByteArray? ?: error("压缩包里没有 backup.json")
    val s = String(bs, Charsets.UTF_8)
    val rp = CollectibleFlow.parse(s)
    val l =
        when (rp) {
            is BackupParsed -> rp.backup
            is BackupInvalid -> throw IllegalArgumentException(rp.message)
            is BackupTooNew -> throw IllegalArgumentException("请升级 App 后再导入")
        }
    val pendingItems = ArrayList<String>()
    val coverMap = LinkedHashMap<String, String>()
    for (of1 in l.items) {
        val f = of1.coverPath
        // Only the file name after the last '/' is looked up under covers/; items without a cover
        // file are skipped.
        val bs1 = archive.get("covers/" + f.substringAfterLast('/')) as ByteArray? ?: continue
        // A failed save is swallowed; the item's name goes to pendingItems and is returned in the
        // result.
        val s1 = runCatching { CoverStore.save(p1.context, bs1) }.getOrNull()
        if (s1 != null) {
            coverMap.put(of1.coverPath, s1)
            continue
        }
        pendingItems.add(of1.name)
    }
    val restored: BackupFile =
        when (p0.ordinal) {
            0 -> {
                // Merge: keep the current data and append the imported rows and items under fresh ids
                val current = p1.exportBackup()
                val existingItems = current.items
                val existingRows = current.rows
                // Ids continue above the largest current id, or start at 1 when empty: row ids 3
                // and 7 give 8.
                var nextRowId = (existingRows.maxOfOrNull { it.id } ?: 0L) + 1L
                var nextItemId = (existingItems.maxOfOrNull { it.id } ?: 0L) + 1L
                val rowIdMap = LinkedHashMap<Long, Long>()
                val newRows = ArrayList<BackupRow>()
                for (row in l.rows.sortedWith(RowComparator(7))) {
                    // A row with the same shelf and name reuses its existing id, so its items
                    // merge into that row.
                    val match = existingRows.firstOrNull { it.shelf == row.shelf && it.name == row.name }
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
                val rows = (existingRows + newRows).toMutableList()
                // Seeded with current items so imported items never take an occupied slot.
                val usedSlots = LinkedHashMap<Long, MutableSet<Int>>()
                for (item in existingItems) {
                    usedSlots.getOrPut(item.rowId) { LinkedHashSet() }.add(item.slot)
                }
                val newItems = ArrayList<BackupItem>()
                for (item in l.items.sortedWith(compareBy(ItemSelector(6), ItemSelector(7)))) {
                    val b = item.shelf
                    val mappedRowId = rowIdMap.get(item.rowId) ?: item.rowId
                    val slots = usedSlots.getOrPut(mappedRowId) { LinkedHashSet() }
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
                        while (rows.any { it.shelf == b && it.name == name }) {
                            n++
                            name = baseName + " (" + n + ")"
                        }
                        rowId = nextRowId
                        nextRowId = rowId + 1L
                        val maxPos = rows.filter { it.shelf == b }.maxOfOrNull { it.position } ?: 0.0
                        rows.add(BackupRow(rowId, item.shelf, name, maxPos + 1.0, item.createdAt))
                        usedSlots.put(rowId, LinkedHashSet())
                        slot = 0
                    } else {
                        rowId = mappedRowId
                    }
                    // Recorded so later items in this row see the slot as taken.
                    usedSlots.getOrPut(rowId) { LinkedHashSet() }.add(slot)
                    newItems.add(item.copy(id = nextItemId, rowId = rowId, slot = slot))
                    nextItemId++
                }
                // Current rows and items are kept unchanged, along with the current timestamp.
                BackupFile(1, current.timestamp, rows.toList(), existingItems + newItems)
            }
            1 -> l
            else -> throw NoWhenBranchMatchedException()
        }
    val collectibleDao: ShelfDatabase = p1.database
    val sf1 = RestoreTransaction(p0, p1, restored, l, coverMap, null)
    collectibleDao.withTransaction(sf1)
    // In merge mode these count all rows and items, not only imported ones.
    return `BackupImportResult`(restored.rows.size, restored.items.size, pendingItems)
}
