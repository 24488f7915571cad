/*
 * Runs one slot-allocation pass over the container's shelf loader each time it is invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The start-up repair that PelviRexApp launches: SlotAllocationJob moves collectibles whose slot
 * no longer fits their shelf's rows, through the container's ShelfLoader.
 */
class StartupTask(
    private val container: AppContainer,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh job per run keeps no state between runs.
        SlotAllocationJob(container.shelfLoader).invoke()
    }
}
