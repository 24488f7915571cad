package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet

class DataStoreState {

    val stateFlow: MutableStateFlow<Any>

    constructor() {
        stateFlow = MutableStateFlow<Any>(Uninitialized)
    }

    // Holds an int array of the given size instead of a result state.
    constructor(size: Int) {
        stateFlow = MutableStateFlow<Any>(IntArray(size))
    }

    /**
     * Collects from the flow. [action] will be called when the value
     * changes.
     */
    suspend fun collect(action: StateCollector) {
        stateFlow.collect(action)
    }

    fun getState(): ResultPayload = stateFlow.value as ResultPayload

    /**
     * Replaces the current state with [newState] unless the current state is final
     * or holds a version at least as new as [newState]'s.
     */
    fun updateData(newState: ResultPayload): ResultPayload {
        // updateAndGet retries the lambda if another update lands first, so it may run more than
        // once.
        return stateFlow.updateAndGet { value ->
            val current = value as ResultPayload
            when {
                // Failure or uninitialized states accept any new payload.
                current is FailureResult || current == Uninitialized ->
                    newState
                current is DataResult -> {
                    // Only a strictly newer version replaces data. An equal version keeps the
                    // current state.
                    if (newState.version > current.version) {
                        newState
                    } else {
                        current
                    }
                }
                // This state is never replaced.
                current is FinalResult -> current
                current is UnexpectedResult -> {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } as ResultPayload
    }
}
