package unnamed

import kotlinx.coroutines.withContext

/**
 * Two suspending callbacks sharing one class: kind 0 closes the captured
 * [SourceChannel], kind 1 runs [ScopeAction] on a [StorageScope] that is
 * still open.
 */
class CloseScopeJob private constructor(
    val kind: Int,
    private val input: Any?,
) {
    constructor(closeScope: SourceChannel) : this(kind = 0, input = closeScope)
    constructor() : this(kind = 1, input = null)

    suspend operator fun invoke(receiver: Any?, value: Any?): Any? {
        when (kind) {
            0 -> {
                (input as SourceChannel).close()
                return Unit
            }

            else -> {
                val scope = receiver as StorageScope
                // A closed scope is an error rather than a no-op. The action runs in the scope's
                // own context.
                if (!scope.closed.get()) {
                    return withContext(scope.context, ScopeAction(scope, null))
                }
                error("This scope has already been closed.")
            }
        }
    }
}
