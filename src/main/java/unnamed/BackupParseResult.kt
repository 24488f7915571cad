/*
 * Decodes backup.json text into one of three results: the parsed BackupFile, an invalid file with
 * a message, or a file from a newer backup version; importBackup turns the last two into errors.
 */
package unnamed

import com.pelvirex.data.backup.BackupFile
import com.pelvirex.data.backup.`BackupFile$Companion`
import kotlinx.serialization.json.Json

/** The backup version this app writes; it reads no newer one. */
const val BACKUP_VERSION = 1

/** What backup.json holds, as [parse] reads it. */
sealed class BackupParseResult {
    companion object {
        // Keys that a later version adds are skipped, so its version can still be read and told.
        private val json = Json { ignoreUnknownKeys = true }

        fun parse(text: String): BackupParseResult {
            val backup =
                try {
                    // Malformed JSON or a missing required field raises SerializationException, a
                    // subclass of IllegalArgumentException, so it lands in the catch below.
                    json.decodeFromString(`BackupFile$Companion`().serializer(), text)
                } catch (e: IllegalArgumentException) {
                    return BackupInvalid("backup.json 不是有效的备份文件")
                }
            // Version 2 gives BackupTooNew; 1 or lower is accepted.
            return if (backup.version > BACKUP_VERSION) BackupTooNew else BackupParsed(backup)
        }
    }
}

class BackupParsed(val backup: BackupFile) : BackupParseResult()

class BackupInvalid(val message: String) : BackupParseResult()

/** Written by a newer app version. */
object BackupTooNew : BackupParseResult()
