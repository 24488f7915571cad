/*
 * Runs one of two suspend blocks, chosen by the constructor used. The first constructor sets kind
 * 0 and the second sets kind 1; both take the same three values in a different order. Kind 0 runs
 * a SeekAnimationBlock through runInScope and then finishes the record. Kind 1 resets the
 * controller, compares targetState with its states, writes the result into the record and finishes
 * it.
 */
package unnamed

/**
 * Two suspend blocks sharing one class: [kind] 0 runs the seek animation in its own scope,
 * [kind] 1 snaps the controller to [targetState] and animates when it is a new state.
 */
internal class TransitionRunJob : suspend () -> Unit {

    private val kind: Int
    private val controller: SeekController
    private val targetState: Any?
    private val record: PageRecord

    constructor(record: PageRecord, controller: SeekController, targetState: Any?) {
        kind = 0
        this.record = record
        this.controller = controller
        this.targetState = targetState
    }

    constructor(controller: SeekController, targetState: Any?, record: PageRecord) {
        kind = 1
        this.controller = controller
        this.targetState = targetState
        this.record = record
    }

    override suspend fun invoke() {
        when (kind) {
            0 -> {
                runInScope(SeekAnimationBlock(controller, targetState, record, null))
                record.finish()
            }
            else -> {
                controller.stopAnimation()
                // Read before the target is overwritten below, so the -5 check compares against
                // the previous target.
                val target = controller.targetState
                controller.lastFrameTimeNanos = Long.MIN_VALUE
                controller.setProgress(0.0f)
                // Sentinel fractions: -4 current state, -5 unchanged target, -3 new target
                val fraction = if (targetState == controller.currentState.value) {
                    -4.0f
                } else if (targetState == target.value) {
                    -5.0f
                } else {
                    -3.0f
                }
                record.setTargetState(targetState)
                record.setPlayTimeNanos(0L)
                target.value = targetState
                controller.setProgress(0.0f)
                controller.updateTarget(targetState)
                record.setFraction(fraction)
                // Only a new target starts an animation. For the other two fractions the record is
                // updated and finished without one.
                if (fraction == -3.0f) {
                    controller.animateToTarget()
                }
                record.finish()
            }
        }
    }
}
