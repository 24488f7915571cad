/*
 * Prints the database's state rather than asserting it, across three starts: a first start, a
 * restart on the same files, and a start over a file whose collectibles table lacks columns. Every
 * report waits for the start-up tasks before reading.
 */
package com.pelvirex

import androidx.sqlite.driver.AndroidSQLiteDriver
import com.pelvirex.data.db.ShelfDatabase_Impl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ShelfDatabaseOpenDelegate

/**
 * Not a test: the README's start command. Robolectric creates the manifest's application, whose
 * onCreate starts the app; this prints what three starts did to its database.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as PelviRexApp
        report("first start", app)
        // A separate connection opened on the file runs the schema check against what is on disk.
        AndroidSQLiteDriver().open(app.getDatabasePath("pelvirex.db").path).use {
            val result = ShelfDatabaseOpenDelegate(app.container.database as ShelfDatabase_Impl).onValidateSchema(it)
            println("onValidateSchema: valid=${result.isValid}")
        }

        val top = app.addRow("第 1 层", 1.0)
        app.addItem(top, 0, "A")
        // B's slot lies past the row's width, so the report after the restart shows where the
        // start-up slot repair moved it.
        app.addItem(top, 9, "B, in slot 9 of 4")
        app.addItem(app.addRow("第 2 层", 2.0), 0, "C")
        println("put in: ${app.places()}")
        app.restart()
        report("second start on the same files", app)

        app.writeDatabaseLackingCollectibleColumns()
        println("== third start, on a file whose collectibles table lacks columns")
        app.onCreate()
        awaitStart(app)
        // The first read surfaces the refusal as an IllegalStateException. It is caught, so the
        // run prints the message instead of failing.
        try {
            app.texts("SELECT name FROM sqlite_master")
            println("opened")
        } catch (e: IllegalStateException) {
            println("refused: ${e.message}")
        }
    }

    private fun report(title: String, app: PelviRexApp) {
        awaitStart(app)
        println("== $title: ${app.getDatabasePath("pelvirex.db")}")
        println("schema: ${app.texts("SELECT type || ' ' || name FROM sqlite_master WHERE name NOT LIKE 'sqlite_%' ORDER BY type, name")}")
        println("identity hash: ${app.texts("SELECT identity_hash FROM room_master_table")}, user_version: ${app.texts("PRAGMA user_version")}")
        println("rows: ${app.texts("SELECT id || ' ' || title FROM shelf_rows ORDER BY position")}")
        println("collectibles (row id to slot): ${app.places()}")
    }
}
