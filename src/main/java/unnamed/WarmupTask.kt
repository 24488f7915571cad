/*
 * A start-up task that reads through the database once so it opens, and its creation or schema
 * check runs before screens ask for data.
 */
package unnamed

import androidx.room.useReaderConnection
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the container's database at start, so that its creation or schema check is done before a
 * screen asks for data.
 */
class WarmupTask(
    private val container: AppContainer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.database.useReaderConnection { }
    }
}
