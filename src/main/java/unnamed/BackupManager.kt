/*
 * Supplies the two inputs an import works from: every file of a backup zip as bytes keyed by entry
 * name, and the database's current rows and items as a BackupFile. It also carries the context and
 * database that importBackup uses for covers and its transaction.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.pelvirex.data.backup.BackupFile
import com.pelvirex.data.backup.BackupItem
import com.pelvirex.data.backup.BackupRow
import com.pelvirex.data.db.ShelfDatabase
import java.util.zip.ZipInputStream

/** Reads backup zips and gives the database's content as backup data. */
class BackupManager(val context: Context, val database: ShelfDatabase) {
    /** Every file in the zip at [uri], by its name there. */
    fun readArchive(uri: Uri): Map<String, ByteArray> {
        val entries = LinkedHashMap<String, ByteArray>()
        // checkNotNull throws when the resolver returns no stream, and use closes the zip even
        // when reading fails.
        ZipInputStream(checkNotNull(context.contentResolver.openInputStream(uri))).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.isDirectory) {
                    // readBytes stops at the end of the current entry; a name repeated in the zip
                    // keeps the later entry's bytes.
                    entries[entry.name] = zip.readBytes()
                }
            }
        }
        return entries
    }

    /** The current rows and items. */
    suspend fun exportBackup(): BackupFile {
        // Entity type and title become the backup's shelf and name.
        val rows = database.shelfRowDao().getAll().map { BackupRow(it.id, it.type, it.title, it.position, it.createdAt) }
        val items = database.collectibleDao().getAllSorted().map {
            BackupItem(
                it.id, it.type, it.rowId, it.slot, it.title, it.coverPath, it.creator, it.status, it.rating,
                it.addedDate, it.thought, it.tags, it.dominantColor, it.createdAt, it.updatedAt,
            )
        }
        return BackupFile(BACKUP_VERSION, System.currentTimeMillis(), rows, items)
    }
}
