/*
 * Checks the start path on Robolectric. A first start must create the expected schema. A restart
 * must keep both rows and version. Pre-migration must drop the FTS-sync-named trigger but no
 * other. A file missing collectible columns must be refused on its first read.
 */
package com.pelvirex

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import com.pelvirex.data.db.ShelfDatabase_Impl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ShelfDatabaseOpenDelegate

/** The app's start (PelviRexApp.onCreate) and the database that it opens. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun firstStartCreatesAValidSchemaAndASecondStartKeepsIt() {
        val app = startedApp()
        assertEquals(
            listOf(
                "table collectibles", "index index_collectibles_rowId_slot", "index index_collectibles_type",
                "table room_master_table", "table shelf_rows",
            ),
            app.texts("SELECT type || ' ' || name FROM sqlite_master WHERE name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name"),
        )
        assertEquals(listOf("828a8da81f94dcb470e76967cacb0161"), app.texts("SELECT identity_hash FROM room_master_table"))
        AndroidSQLiteDriver().open(app.getDatabasePath("pelvirex.db").path).use { connection ->
            val delegate = ShelfDatabaseOpenDelegate(app.container.database as ShelfDatabase_Impl)
            // Runs the delegate's validation against a fresh connection to the created file.
            assertTrue(delegate.onValidateSchema(connection).isValid)
        }

        app.addRow("kept", 1.0)
        app.restart()
        assertEquals(listOf("kept"), app.texts("SELECT title FROM shelf_rows"))
        // The surviving title and a user_version of 1 show that the restart reopened the existing
        // file and did not recreate it.
        assertEquals(listOf("1"), app.texts("PRAGMA user_version"))
    }

    @Test
    fun migrationDropsOnlyTheFtsSyncTriggers() {
        val app = startedApp()
        AndroidSQLiteDriver().open(app.getDatabasePath("pelvirex.db").path).use { connection ->
            connection.execSQL("CREATE TRIGGER kept AFTER DELETE ON shelf_rows BEGIN SELECT 1; END")
            connection.execSQL("CREATE TRIGGER room_fts_content_sync_rows AFTER INSERT ON shelf_rows BEGIN SELECT 1; END")
            // The file holds one ordinary trigger and one named like an FTS content sync trigger,
            // and only the second must go.
            ShelfDatabaseOpenDelegate(app.container.database as ShelfDatabase_Impl).onPreMigrate(connection)
        }
        assertEquals(listOf("kept"), app.texts("SELECT name FROM sqlite_master WHERE type = 'trigger'"))
    }

    @Test
    fun fileWhoseCollectiblesLackAColumnIsRefused() {
        val app = startedApp()
        app.writeDatabaseLackingCollectibleColumns()

        app.onCreate()
        awaitStart(app)

        val refused = assertThrows(IllegalStateException::class.java) { app.texts("SELECT name FROM sqlite_master") }
        // The message must name the collectibles table and its entity class before listing the
        // expected schema.
        assertTrue(refused.message!!, refused.message!!.contains("collectibles(com.pelvirex.data.db.CollectibleEntity).\n Expected:"))
    }
}
