package unnamed

/**
 * Places every stored placement onto a free slot of a shelf item of the same category and
 * creates new items for the categories that could not be placed.
 */
internal class SlotAllocationJob(
    private val loader: ShelfLoader,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val items = loader.shelfDao.getAll().map { it.toShelfItem() }
        val placements = loader.collectibleDao.getAll().map { it.toPlacement() }
        // Nothing is loaded onto items or written when there are no placements, even if items
        // exist.
        if (placements.isEmpty()) {
            return
        }
        val result = allocate(items, placements)
        // One timestamp is shared by every assignment written in this run, including those onto
        // newly inserted items.
        val now = System.currentTimeMillis()
        // Placements that keep their current slot produce no assignment, so only moved placements
        // are written here.
        for (assignment in result.assignments) {
            loader.collectibleDao.assign(assignment.placementId, assignment.itemId, assignment.slot, now)
        }
        for (category in result.unplacedCategories) {
            val slots = loader.spanCountFor(category)
            val count = loader.shelfDao.getByShelf(category.name).size
            // The new item is passed the number of items already stored for this category.
            val itemId = loader.insertRow(category, count)
            // Only placements that got no slot above go onto the new item: out of range and not moved.
            // They are ordered by old slot, then by id, and capped at its slot count, so they get
            // slots 0, 1, 2 in that order.
            placements
                .filter { placement ->
                    placement.category == category &&
                        result.assignments.none { it.placementId == placement.id } && placement.slot !in 0 until slots
                }
                .sortedWith(compareBy({ it.slot }, { it.id }))
                .take(slots)
                .forEachIndexed { index, placement ->
                    loader.collectibleDao.assign(placement.id, itemId, index, now)
                }
        }
    }

    private fun allocate(items: List<ShelfItem>, placements: List<Placement>): AllocationResult {
        if (placements.isEmpty()) {
            return AllocationResult(emptyList(), emptyList())
        }
        val itemsById = items.associateBy { it.id }
        val itemsByCategory = items.groupBy { it.category }
        // Slots already taken, per item id
        val usedSlots = LinkedHashMap<Long, MutableSet<Int>>()
        val assignments = ArrayList<SlotAssignment>()
        val unplaced = LinkedHashSet<ShelfCategory>()
        // Sorting by category, then placements that keep their slot (valid, in an item of their own
        // category) before those that move, then id gives a fixed order whatever order the rows
        // come in: a moving placement never takes a slot that another still holds, and among the
        // moving ones lower ids claim slots first.
        val keeps = { p: Placement -> itemsById[p.itemId]?.category == p.category && p.slot in 0 until loader.spanCountFor(p.category) }
        for (placement in placements.sortedWith(compareBy({ it.category }, { !keeps(it) }, { it.id }))) {
            val category = placement.category
            val itemId = placement.itemId
            val slot = placement.slot
            val candidates = (itemsByCategory[category] ?: emptyList()).sortedWith(compareBy { it.id })
            val slotCount = loader.spanCountFor(category)
            if (candidates.isEmpty()) {
                unplaced.add(category)
                continue
            }
            val current = itemsById[itemId]
            // A placement whose item is missing or belongs to another category never keeps its
            // slot and is always moved.
            val matches = current != null && current.category == category
            // Keep the placement where it is when its slot is still valid and free
            if (matches && slot >= 0 && slot < slotCount) {
                val used = usedSlots.getOrPut(itemId) { LinkedHashSet() }
                if (!used.contains(slot)) {
                    used.add(slot)
                    continue
                }
            }
            // Search order is the placement's own item first, then the other items of the category
            // from highest id to lowest.
            val ordered = buildList {
                if (matches) {
                    add(current!!)
                }
                for (item in candidates.asReversed()) {
                    if (current == null || item.id != current.id) {
                        add(item)
                    }
                }
            }
            var assigned = false
            for (item in ordered) {
                val used = usedSlots.getOrPut(item.id) { LinkedHashSet() }
                // The lowest free slot is taken: with slots 0 and 1 used and a slot count of 4,
                // slot 2 is chosen.
                val free = (0 until slotCount).firstOrNull { !used.contains(it) }
                if (free != null) {
                    used.add(free)
                    assignments.add(SlotAssignment(free, placement.id, item.id))
                    assigned = true
                    break
                }
            }
            // The category is reported when none of its items has a free slot, so a new item is
            // created for it.
            if (!assigned) {
                unplaced.add(category)
            }
        }
        return AllocationResult(assignments, unplaced.toList())
    }
}
