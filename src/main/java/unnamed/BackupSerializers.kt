/*
 * Declares kotlinx serializers for the backup model; the file-wide UseSerializers annotation makes
 * the generated BackupFileSerializer encode its rows and items lists with the row and item
 * serializers declared below.
 */
@file:UseSerializers(BackupRowSerializer::class, BackupItemSerializer::class)

package unnamed

import com.pelvirex.data.backup.BackupFile
import com.pelvirex.data.backup.BackupItem
import com.pelvirex.data.backup.BackupRow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseSerializers

// The kotlinx serializers of the backup model, made by the serialization plugin from each class's
// properties; the classes' Companion files hand them out.

@Serializer(forClass = BackupFile::class)
object BackupFileSerializer : KSerializer<BackupFile>

@Serializer(forClass = BackupRow::class)
object BackupRowSerializer : KSerializer<BackupRow>

@Serializer(forClass = BackupItem::class)
object BackupItemSerializer : KSerializer<BackupItem>
