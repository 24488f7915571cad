package unnamed

import androidx.room.useReaderConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the container's database at start, so that its creation or schema check is done before a
 * screen asks for data. Built as the compiled suspend block was, with a continuation (unused:
 * launch starts it afresh) and the body's kind; 0 is this body, the only one the app starts.
 */
class WarmupTask(
    private val container: AppContainer,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.database.useReaderConnection { }
    }
}
