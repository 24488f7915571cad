/*
 * Writes cover image bytes to a file in a covers folder under the app's files directory and
 * returns that file's absolute path.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.UUID

/** Cover images, kept as files under the app's files/covers. */
object CoverStore {
    /** Stores [bytes] as a new cover file and returns its path. */
    fun save(context: Context, bytes: ByteArray): String {
        val dir = File(context.filesDir, "covers")
        dir.mkdirs()
        // A random UUID name gives each save its own file.
        val file = File(dir, UUID.randomUUID().toString() + ".jpg")
        file.writeBytes(bytes)
        return file.absolutePath
    }
}
