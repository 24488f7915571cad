/*
 * Runs importBackup on zips built in the cache directory. Each zip holds a backup.json written
 * with the app's own serializer, and some also hold cover entries. Replace must leave exactly the
 * zip's rows and items, copying covers under filesDir/covers. Merge keeps current data and places
 * conflicting items elsewhere. Unusable zips must throw a fixed message and write nothing. A cover
 * that cannot be saved is reported by title while its item still imports.
 */
package com.pelvirex

import android.net.Uri
import com.pelvirex.data.backup.BackupFile
import com.pelvirex.data.backup.BackupItem
import com.pelvirex.data.backup.BackupRow
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BackupFileSerializer
import unnamed.importBackup
import unnamed.BackupImportResult
import unnamed.BackupManager
import unnamed.ImportMode

/** Importing backup zips into the app's database. */
@RunWith(RobolectricTestRunner::class)
class BackupImportTest {
    private val app = startedApp()
    private val cover = byteArrayOf(1, 2, 3, 4)

    private fun row(id: Long, name: String, position: Double) = BackupRow(id, "GAME", name, position, 5L)

    private fun item(id: Long, rowId: Long, slot: Int, name: String, coverPath: String = "") =
        BackupItem(id, "GAME", rowId, slot, name, coverPath, "maker", "owned", 4.5f, 7L, "note", listOf("a", "b"), 0xFF00FFL, 8L, 9L)

    private fun json(version: Int, rows: List<BackupRow>, items: List<BackupItem>) =
        Json.encodeToString(BackupFileSerializer, BackupFile(version, 100L, rows, items)).toByteArray()

    private fun zip(entries: Map<String, ByteArray>): Uri {
        // Each map key becomes one zip entry holding its bytes, and the file is returned as a file
        // Uri.
        val file = File.createTempFile("backup", ".zip", app.cacheDir)
        ZipOutputStream(file.outputStream()).use { out ->
            for ((name, bytes) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(bytes)
                out.closeEntry()
            }
        }
        return Uri.fromFile(file)
    }

    private fun import(mode: ImportMode, uri: Uri): BackupImportResult =
        runBlocking { importBackup(mode, BackupManager(app, app.container.database), uri) }

    /**
     * Columns are joined with '|', so each table row compares as one string, ordered by id.
     */
    private fun rows() = app.texts("SELECT id || '|' || title || '|' || position FROM shelf_rows ORDER BY id")

    private fun items() = app.texts("SELECT id || '|' || rowId || '|' || slot || '|' || title FROM collectibles ORDER BY id")

    @Test
    fun replaceLeavesExactlyTheZipsRowsAndItems() {
        app.addItem(app.addRow("旧", 1.0), 0, "旧的")
        val uri = zip(
            mapOf(
                "backup.json" to json(
                    1,
                    listOf(row(10, "第 1 层", 1.0), row(11, "第 2 层", 2.0)),
                    listOf(
                        item(20, 10, 0, "封面", "/data/old/covers/a.jpg"),
                        item(21, 10, 1, "无图", "/data/old/covers/gone.jpg"),
                        item(22, 11, 0, "下层"),
                    ),
                ),
                "covers/a.jpg" to cover,
            ),
        )

        val result = import(ImportMode.REPLACE, uri)

        // Item 21's cover has no entry in the zip, yet it does not count as a failed cover.
        assertEquals(listOf(2, 3, 0), listOf(result.rows, result.items, result.failedCovers.size))
        assertEquals(listOf("10|第 1 层|1.0", "11|第 2 层|2.0"), rows())
        assertEquals(listOf("20|10|0|封面", "21|10|1|无图", "22|11|0|下层"), items())
        val stored = runBlocking { app.container.database.collectibleDao().getAll() }.associateBy { it.id }
        val saved = File(stored.getValue(20).coverPath)
        // Item 20's cover had an entry, so its path now points to a copy inside filesDir/covers
        // with the same bytes.
        assertEquals(File(app.filesDir, "covers"), saved.parentFile)
        assertTrue(saved.readBytes().contentEquals(cover))
        assertEquals("/data/old/covers/gone.jpg", stored.getValue(21).coverPath)
        assertEquals(listOf("a", "b"), stored.getValue(22).tags)
        assertEquals(4.5f, stored.getValue(22).rating)
    }

    @Test
    fun mergeKeepsCurrentDataAndFitsTheZipsAroundIt() {
        val current = app.addRow("第 1 层", 1.0)
        for (slot in 0 until 7) app.addItem(current, slot, "有$slot")
        val uri = zip(
            mapOf(
                "backup.json" to json(
                    1,
                    listOf(row(1, "第 1 层", 1.0), row(2, "其他", 1.0)),
                    listOf(item(31, 2, 3, "丙"), item(30, 1, 1, "乙"), item(29, 1, 0, "甲")),
                ),
            ),
        )

        val result = import(ImportMode.MERGE, uri)

        // 甲's slot 0 is taken and moves to 7, the row's last; 乙 finds the row full and opens
        // "第 1 层 (2)"; 其他 is new and goes after the shelf's last row.
        assertEquals(listOf("1|第 1 层|1.0", "2|其他|2.0", "3|第 1 层 (2)|3.0"), rows())
        // Imported items take new ids 8, 9 and 10 in backup-id order (29, 30, 31), not list order.
        // The result counts equal the table totals, the seven existing items included.
        assertEquals((0 until 7).map { "${it + 1}|1|$it|有$it" } + listOf("8|1|7|甲", "9|3|0|乙", "10|2|3|丙"), items())
        assertEquals(listOf(3, 10), listOf(result.rows, result.items))
    }

    @Test
    fun zipsThatHoldNoUsableBackupAreRefusedAndWriteNothing() {
        app.addItem(app.addRow("现有", 1.0), 0, "现有的")
        val before = rows() + items()
        // There are three refusals: no backup.json, unparseable JSON, and version 2. Each must
        // give exactly its message in both modes.
        val refusals = mapOf(
            mapOf("covers/a.jpg" to cover) to "压缩包里没有 backup.json",
            mapOf("backup.json" to "{ not json".toByteArray()) to "backup.json 不是有效的备份文件",
            mapOf("backup.json" to json(2, listOf(row(1, "新", 1.0)), emptyList())) to "请升级 App 后再导入",
        )
        for ((entries, message) in refusals) {
            for (mode in ImportMode.values()) {
                val refused = assertThrows(RuntimeException::class.java) { import(mode, zip(entries)) }
                assertEquals(message, refused.message)
            }
        }
        // Both tables must still match the snapshot taken before any refusal.
        assertEquals(before, rows() + items())
    }

    @Test
    fun itemWhoseCoverCannotBeSavedIsNamedAndStillImported() {
        // A file where the covers folder belongs makes every save fail.
        File(app.filesDir, "covers").writeText("")
        val uri = zip(
            mapOf(
                "backup.json" to json(1, listOf(row(1, "第 1 层", 1.0)), listOf(item(1, 1, 0, "封面", "x/a.jpg"))),
                "covers/a.jpg" to cover,
            ),
        )

        val result = import(ImportMode.REPLACE, uri)

        // The failure is reported by the item's title, and its coverPath stays as the backup wrote
        // it.
        assertEquals(listOf("封面"), result.failedCovers)
        assertEquals(listOf("x/a.jpg"), app.texts("SELECT coverPath FROM collectibles"))
    }
}
