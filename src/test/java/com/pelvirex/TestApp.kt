/*
 * Helpers for the Robolectric tests, which reach the app only through its container's database and
 * scope. Each blocks on its coroutine, so tests run in sequence. Reads and writes belong after
 * awaitStart, because onCreate launches its start-up tasks without waiting. restart and the file
 * rewrite both close the database before touching the files or starting again.
 */
package com.pelvirex

import android.database.sqlite.SQLiteDatabase
import androidx.room.useReaderConnection
import com.pelvirex.data.db.CollectibleEntity
import com.pelvirex.data.db.ShelfRowEntity
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The application that Robolectric created from the manifest, once its start-up tasks are done. */
fun startedApp(): PelviRexApp {
    val app = RuntimeEnvironment.getApplication() as PelviRexApp
    awaitStart(app)
    return app
}

/** Waits for the tasks that PelviRexApp.onCreate launched on its container's scope. */
fun awaitStart(app: PelviRexApp) = runBlocking {
    // Joins every child job of the scope's job, so this returns only once each start-up task
    // launched there has finished.
    app.container.scope.coroutineContext.job.children.forEach { it.join() }
}

/** Starts the app again on the same files, as a new process would. */
fun PelviRexApp.restart() {
    // Closing first releases the file, so the onCreate that follows opens it again as a new
    // process would.
    container.database.close()
    onCreate()
    awaitStart(this)
}

/** The first column of every row that [sql] returns, as text. */
fun PelviRexApp.texts(sql: String): List<String> = runBlocking {
    container.database.useReaderConnection { connection ->
        connection.usePrepared(sql) { statement -> buildList { while (statement.step()) add(statement.getText(0)) } }
    }
}

fun PelviRexApp.addRow(title: String, position: Double): Long = runBlocking {
    // Id 0 asks for a generated key, and the returned Long is the new row's id.
    container.database.shelfRowDao().insert(ShelfRowEntity(0, "GAME", title, position, 1L))
}

fun PelviRexApp.addItem(rowId: Long, slot: Int, title: String): Long = runBlocking {
    // Every added item is a GAME owned item tagged "tag" with times of 1; only row, slot and title
    // vary.
    container.database.collectibleDao().insert(
        CollectibleEntity(0, "GAME", rowId, slot, title, "", null, "owned", null, 1L, null, listOf("tag"), 0L, 1L, 1L),
    )
}

/** Where each collectible stands: title to row id and slot. */
fun PelviRexApp.places(): Map<String, Pair<Long, Int>> = runBlocking {
    container.database.collectibleDao().getAll().associate { it.title to (it.rowId to it.slot) }
}

/** Closes the database and puts in its place a version-1 file whose collectibles table lacks columns. */
fun PelviRexApp.writeDatabaseLackingCollectibleColumns() {
    container.database.close()
    val file = getDatabasePath("pelvirex.db")
    // deleteDatabase also removes the journal files, so the new file starts empty.
    SQLiteDatabase.deleteDatabase(file)
    SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
        db.execSQL("CREATE TABLE `shelf_rows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `position` REAL NOT NULL, `createdAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE `collectibles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `rowId` INTEGER NOT NULL, `slot` INTEGER NOT NULL, `title` TEXT NOT NULL)")
        // Version 1 equals the user_version a normal start leaves, so the next start meets this
        // table at its schema check.
        db.version = 1
    }
}
