package unnamed

/**
 * Places every stored placement onto a free slot of a shelf row of the same category and
 * creates new rows for the categories that could not be placed.
 */
internal class SlotAllocationJob(
    private val loader: ShelfLoader,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val rows = loader.shelfDao.getAll().map { it.toShelfRow() }
        val placements = loader.collectibleDao.getAll().map { it.toPlacement() }
        // Nothing is loaded onto rows or written when there are no placements, even if rows
        // exist.
        if (placements.isEmpty()) {
            return
        }
        val result = allocate(rows, placements)
        // One timestamp is shared by every assignment written in this run, including those onto
        // newly inserted rows.
        val now = System.currentTimeMillis()
        // Placements that keep their current slot produce no assignment, so only moved placements
        // are written here.
        for (assignment in result.assignments) {
            loader.collectibleDao.assign(assignment.placementId, assignment.rowId, assignment.slot, now)
        }
        for (category in result.unplacedCategories) {
            val slots = loader.spanCountFor(category)
            val count = loader.shelfDao.getByShelf(category.name).size
            // The new row is passed the number of rows already stored for this category.
            val rowId = loader.insertRow(category, count)
            // Only placements that got no slot above go onto the new row: out of range and not moved.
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
                    loader.collectibleDao.assign(placement.id, rowId, index, now)
                }
        }
    }

    private fun allocate(rows: List<ShelfRow>, placements: List<Placement>): AllocationResult {
        if (placements.isEmpty()) {
            return AllocationResult(emptyList(), emptyList())
        }
        val rowsById = rows.associateBy { it.id }
        val rowsByCategory = rows.groupBy { it.category }
        // Slots already taken, per row id
        val usedSlots = LinkedHashMap<Long, MutableSet<Int>>()
        val assignments = ArrayList<SlotAssignment>()
        val unplaced = LinkedHashSet<ShelfCategory>()
        // Sorting by category, then placements that keep their slot (valid, in a row of their own
        // category) before those that move, then id gives a fixed order whatever order the rows
        // come in: a moving placement never takes a slot that another still holds, and among the
        // moving ones lower ids claim slots first.
        val keeps = { p: Placement -> rowsById[p.rowId]?.category == p.category && p.slot in 0 until loader.spanCountFor(p.category) }
        for (placement in placements.sortedWith(compareBy({ it.category }, { !keeps(it) }, { it.id }))) {
            val category = placement.category
            val rowId = placement.rowId
            val slot = placement.slot
            val candidates = (rowsByCategory[category] ?: emptyList()).sortedWith(compareBy { it.id })
            val slotCount = loader.spanCountFor(category)
            if (candidates.isEmpty()) {
                unplaced.add(category)
                continue
            }
            val current = rowsById[rowId]
            // A placement whose row is missing or belongs to another category never keeps its
            // slot and is always moved.
            val matches = current != null && current.category == category
            // Keep the placement where it is when its slot is still valid and free
            if (matches && slot >= 0 && slot < slotCount) {
                val used = usedSlots.getOrPut(rowId) { LinkedHashSet() }
                if (!used.contains(slot)) {
                    used.add(slot)
                    continue
                }
            }
            // Search order is the placement's own row first, then the other rows of the category
            // from highest id to lowest.
            val ordered = buildList {
                if (matches) {
                    add(current!!)
                }
                for (row in candidates.asReversed()) {
                    if (current == null || row.id != current.id) {
                        add(row)
                    }
                }
            }
            var assigned = false
            for (row in ordered) {
                val used = usedSlots.getOrPut(row.id) { LinkedHashSet() }
                // The lowest free slot is taken: with slots 0 and 1 used and a slot count of 4,
                // slot 2 is chosen.
                val free = (0 until slotCount).firstOrNull { !used.contains(it) }
                if (free != null) {
                    used.add(free)
                    assignments.add(SlotAssignment(free, placement.id, row.id))
                    assigned = true
                    break
                }
            }
            // The category is reported when none of its rows has a free slot, so a new row is
            // created for it.
            if (!assigned) {
                unplaced.add(category)
            }
        }
        return AllocationResult(assignments, unplaced.toList())
    }
}
