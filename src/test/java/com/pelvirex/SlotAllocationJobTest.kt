/*
 * Checks what the start-up slot repair leaves after a restart. An item beyond four slots moves to
 * the lowest free slot of its shelf, and a full shelf gains a new numbered row for the overflow.
 */
package com.pelvirex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The slot repair that the app's start runs (StartupTask), on a 320 dp screen: 4 slots a row. */
@RunWith(RobolectricTestRunner::class)
class SlotAllocationJobTest {
    @Test
    fun misplacedCollectibleMovesToLowestFreeSlotOfItsShelf() {
        val app = startedApp()
        val top = app.addRow("第 1 层", 1.0)
        val bottom = app.addRow("第 2 层", 2.0)
        // The misplaced one is the oldest, so it is allocated before those whose slot still fits.
        app.addItem(top, 6, "late")
        app.addItem(top, 0, "a")
        app.addItem(top, 1, "b")
        app.addItem(bottom, 0, "c")

        // On restart, top holds slots 0 and 1 and 2 is free, so "late" is expected there.
        app.restart()

        assertEquals(
            mapOf("late" to (top to 2), "a" to (top to 0), "b" to (top to 1), "c" to (bottom to 0)),
            app.places(),
        )
    }

    @Test
    fun fullShelfGainsARowForWhatDoesNotFit() {
        val app = startedApp()
        val row = app.addRow("第 1 层", 1.0)
        for (slot in 0 until 4) app.addItem(row, slot, "s$slot")
        app.addItem(row, 5, "over")

        app.restart()

        assertEquals(listOf("第 1 层|1.0", "第 2 层|2.0"), app.texts("SELECT title || '|' || position FROM shelf_rows ORDER BY position"))
        val added = app.texts("SELECT id FROM shelf_rows WHERE title = '第 2 层'").single().toLong()
        // Slots 0–3 of the first row are full, so "over" lands in slot 0 of the new row at
        // position 2.0, while s3 stays.
        assertEquals(added to 0, app.places()["over"])
        assertEquals(row to 3, app.places()["s3"])
    }
}
