package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<List<ListItemState>>.CollectibleLoadCoroutine(
    p0: TagState,
    p1: TagValues,
) {
    val gt = p0.repositoryProvider.get()
    val a1 = p1.query
    val b: ShelfCategory? = p1.category
    val c1 = p1.filter

    // Trimming makes a query of only spaces count as blank, and the trimmed text is the one
    // matched.
    val s = a1.trim()
    val ec: Flow<List<ListItemState>>
    // A blank query yields no results instead of querying the database
    if (s.length == 0) {
        ec = flowOf(emptyList())
    } else {
        val d = gt.collectibleDao
        val s1: String? =
            if (b != null) {
                b.name
            } else {
                null
            }
        // With no category the name passed is null; results and shelf rows are observed as
        // separate flows and combined with the filter.
        val kc1 = Flows.createFlow(d.db, arrayOf("collectibles"), DaoQuery(s1, s, d, 2))
        val kc2 = Flows.createFlow(gt.shelfRowDao.db, arrayOf("shelf_rows"), ListFactory(26))
        val h = ListItemHelper(c1, s, null, 2)
        ec = combine(kc1, kc2, h)
    }
    val q = ShelfDatabaseFlow(p1)
    emitAll(combine(ec, q, ItemStateCombiner(3, null, 0)))
}
