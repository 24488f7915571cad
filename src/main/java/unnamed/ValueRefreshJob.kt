/*
 * Runs one of two suspend blocks, chosen by the constructor used: the second constructor sets kind
 * 0 and the first sets kind 1. The shared fields hold different types for each kind and are cast
 * back in invoke. Kind 0 computes a scroll target, stores it in the session, and runs the session
 * with an update handler and a session callback. Kind 1 measures the content for a key, converts
 * the packed result to a size and publishes it to the model.
 */
package unnamed

/**
 * Two suspend blocks sharing one class: [kind] 0 drives a scroll session,
 * [kind] 1 measures the content for a key and publishes the resulting size.
 */
internal class ValueRefreshJob : suspend (Any?) -> Unit {

    private val kind: Int
    private val subject: Any?
    private val source: Any?
    private val target: Any?
    private val packed: Long
    private val helper: Any?
    private val repository: Any?

    constructor(
        repository: SizeRepository,
        key: String,
        packed: Long,
        current: SizeValue?,
        model: LayoutModel,
        density: ScreenDensity,
    ) {
        kind = 1
        this.repository = repository
        subject = key
        this.packed = packed
        source = current
        target = model
        helper = density
    }

    constructor(
        session: ScrollSession,
        controller: ScrollController,
        anchor: ScrollAnchor,
        packed: Long,
        callback: ScrollCallback,
    ) {
        kind = 0
        repository = null
        subject = session
        source = controller
        target = anchor
        this.packed = packed
        helper = callback
    }

    override suspend fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val anchor = target as ScrollAnchor
                val controller = source as ScrollController
                val session = subject as ScrollSession
                // In kind 0 the invoke argument must be a GestureScope; any other value makes this
                // cast throw.
                val scope = param as GestureScope
                session.target = controller.computeTarget(anchor, packed)
                val callback = helper as ScrollCallback
                session.run(
                    ScrollUpdateHandler(controller, session, callback, scope),
                    SessionCallback(controller, session, anchor, 2),
                )
            }
            else -> {
                val density = helper as ScreenDensity
                val key = subject as String
                val model = target as LayoutModel
                // A null measurement publishes nothing.
                val measured = (repository as SizeRepository).measure(key, packed)
                if (measured != null) {
                    val value = measured.packedValue
                    // The high 32 bits give the first dimension and the low 32 bits the second:
                    // 0x0000006400000032 gives 100 and 50 before the density conversion.
                    val size = sizeOf(
                        density.toDp((value shr 32).toInt()),
                        density.toDp((value and 0xffffffffL).toInt()),
                    )
                    // Publish only if the size changed and the state still belongs to this key and density
                    if (size != source as SizeValue? &&
                        model.currentState().content.key == key &&
                        density === model.density
                    ) {
                        model.state.value = LayoutModel.withSize(model.currentState().content, size)
                        // cachedSize is set to the same size as the published state.
                        model.cachedSize = size
                    }
                }
            }
        }
    }
}
