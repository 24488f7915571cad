/*
 * Drives the container's ShelfLoader on the real database. It covers span count by screen width,
 * numbered row insertion, shifting positions over an id range, a flow that waits for a collectible
 * to exist, and slots grouped per row.
 */
package com.pelvirex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ShelfCategory

/** ShelfLoader as the container builds it, on the app's own database. */
@RunWith(RobolectricTestRunner::class)
class ShelfLoaderTest {
    private val app = startedApp()
    private val loader = app.container.shelfLoader

    @Test
    fun spanCountFollowsScreenWidthWithFourAtLeast() {
        // At 600 dp the count is 7; at 300 dp the floor of 4 applies.
        RuntimeEnvironment.setQualifiers("w600dp")
        assertEquals(7, loader.spanCountFor(ShelfCategory.GAME))
        RuntimeEnvironment.setQualifiers("w300dp")
        assertEquals(4, loader.spanCountFor(ShelfCategory.GAME))
    }

    @Test
    fun insertEntryAddsNumberedRowAfterTheLast() = runBlocking {
        // The argument is the row count, and the new row gets that count plus one as its number
        // and the highest position plus 1.0. So 0 gives row 1 at 1.0, and 2 gives row 3 at 4.5 + 1
        // = 5.5.
        loader.insertRow(ShelfCategory.GAME, 0)
        app.addRow("中间", 4.5)
        loader.insertRow(ShelfCategory.GAME, 2)
        assertEquals(
            listOf("第 1 层|1.0", "中间|4.5", "第 3 层|5.5"),
            app.texts("SELECT title || '|' || position FROM shelf_rows ORDER BY position"),
        )
    }

    @Test
    fun updateRangeShiftsRowsBetweenTwoIds() = runBlocking {
        val ids = (1..4).map { app.addRow("r$it", it.toDouble()) }
        // Both end rows are included: positions 2 and 3 become 12 and 13, and the rest stay.
        loader.updateRange(ids[1], ids[2], 10)
        assertEquals(listOf("1.0", "12.0", "13.0", "4.0"), app.texts("SELECT '' || position FROM shelf_rows ORDER BY id"))
    }

    @Test
    fun observeCollectibleSkipsAbsenceAndFollowsChanges() = runBlocking {
        val row = app.addRow("r", 1.0)
        val slots = Channel<Int>(Channel.UNLIMITED)
        // 1 is the first id that Room gives in an empty table: nothing stands there yet.
        val watcher = launch(Dispatchers.IO) { loader.observeCollectible(1L).collect { slots.send(it.slot) } }
        app.addItem(row, 0, "first")
        withTimeout(10_000) {
            // Receiving 0 first shows the flow sent nothing while id 1 was absent.
            assertEquals(0, slots.receive())
            app.container.database.collectibleDao().assign(1L, row, 3, 2L)
            // Keeps draining until 3 arrives, since the old slot may be emitted again first.
            while (slots.receive() != 3) {
            }
        }
        watcher.cancel()
    }

    @Test
    fun groupIndicesByTimeGivesSlotsPerRowOfOneShelf() = runBlocking {
        val top = app.addRow("top", 1.0)
        val bottom = app.addRow("bottom", 2.0)
        app.addItem(top, 0, "a")
        app.addItem(top, 2, "b")
        app.addItem(bottom, 1, "c")
        // Keys are row ids and values are the sets of occupied slots, so order does not matter.
        assertEquals(mapOf(top to setOf(0, 2), bottom to setOf(1)), loader.slotsByRow(ShelfCategory.GAME))
    }
}
