package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up repair that PelviRexApp launches: SlotAllocationJob moves collectibles whose slot
 * no longer fits their shelf's rows, through the container's ShelfLoader. It is built as the
 * compiled suspend block was, with a continuation (unused: launch starts it afresh) and the body's
 * kind; 5 is this body, the only one the app starts.
 */
class StartupTask(
    private val container: AppContainer,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SlotAllocationJob(container.shelfLoader).invoke()
    }
}
