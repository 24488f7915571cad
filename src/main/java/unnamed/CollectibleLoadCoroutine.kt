/*
 * Streams list items for a collectible search by matching the trimmed query against collectibles,
 * combining those matches with shelf rows, and merging the result with a flow built from the tag
 * values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<List<ListItemState>>.searchCollectibles(
    state: TagState,
    values: TagValues,
) {
    val repository = state.repositoryProvider.get()
    val category: ShelfCategory? = values.category

    // Trimming first makes a query of only spaces count as blank.
    val query = values.query.trim()
    val results: Flow<List<ListItemState>>
    // A blank query yields no results instead of querying the database
    if (query.length == 0) {
        results = flowOf(emptyList())
    } else {
        val collectibleDao = repository.collectibleDao
        // With no category, type stays null and goes to DaoQuery as null.
        val type = category?.name
        val matches = Flows.createFlow(collectibleDao.db, arrayOf("collectibles"), DaoQuery(type, query, collectibleDao, 2))
        val rows = Flows.createFlow(repository.shelfRowDao.db, arrayOf("shelf_rows"), ListFactory(26))
        results = combine(matches, rows, ListItemHelper(values.filter, query, null, 2))
    }
    // emitAll suspends until the combined flow completes, forwarding every combined list.
    emitAll(combine(results, ShelfDatabaseFlow(values), ItemStateCombiner(3, null, 0)))
}
