package unnamed

import com.pelvirex.data.db.CollectibleEntity
import com.pelvirex.data.db.ShelfRowEntity

/** A shelf row as SlotAllocationJob sees it: the "item" whose slots hold placements. */
data class ShelfItem(val id: Long, val category: ShelfCategory)

/** A collectible as SlotAllocationJob sees it: placed in [slot] of item (row) [itemId]. */
data class Placement(val id: Long, val itemId: Long, val slot: Int, val category: ShelfCategory)

/** Moves placement [placementId] to [slot] of item [itemId]. */
data class SlotAssignment(val slot: Int, val placementId: Long, val itemId: Long)

/** What allocation decided: the moves, and the categories that need a new item. */
data class AllocationResult(
    val assignments: List<SlotAssignment>,
    val unplacedCategories: List<ShelfCategory>,
)

fun ShelfRowEntity.toShelfItem() = ShelfItem(id, ShelfCategory.valueOf(type))

fun CollectibleEntity.toPlacement() = Placement(id, rowId, slot, ShelfCategory.valueOf(type))
