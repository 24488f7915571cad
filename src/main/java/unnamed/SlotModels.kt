/*
 * Holds the slim views that slot allocation works on, and converts stored rows and collectibles
 * into them.
 */
package unnamed

import com.pelvirex.data.db.CollectibleEntity
import com.pelvirex.data.db.ShelfRowEntity

/** A shelf row as SlotAllocationJob sees it, whose slots hold placements. */
data class ShelfRow(val id: Long, val category: ShelfCategory)

/** A collectible as SlotAllocationJob sees it: placed in [slot] of row [rowId]. */
data class Placement(val id: Long, val rowId: Long, val slot: Int, val category: ShelfCategory)

/** Moves placement [placementId] to [slot] of row [rowId]. */
data class SlotAssignment(val slot: Int, val placementId: Long, val rowId: Long)

/** What allocation decided: the moves, and the categories that need a new row. */
data class AllocationResult(
    val assignments: List<SlotAssignment>,
    val unplacedCategories: List<ShelfCategory>,
)

/**
 * valueOf throws IllegalArgumentException when the stored type matches no ShelfCategory name; only
 * GAME passes.
 */
fun ShelfRowEntity.toShelfRow() = ShelfRow(id, ShelfCategory.valueOf(type))

/**
 * Same lookup; id, rowId and slot carry over unchanged.
 */
fun CollectibleEntity.toPlacement() = Placement(id, rowId, slot, ShelfCategory.valueOf(type))
