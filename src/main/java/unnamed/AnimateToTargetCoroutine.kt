/*
 * Moves a TargetAnimator from startValue to targetValue as one suspending step. A real change
 * cancels any running animation and rewinds the track to play time zero. When the clock is
 * attached, frames come from a launched AnimationTask. The call then suspends until completion and
 * runs onFinished.
 */
package unnamed

class AnimateToTargetCoroutine(val startValue: Any?, val targetValue: Any?, val animatable: TargetAnimator, val animationSpec: AnimationTrack, val initialVelocity: Float) {

    suspend operator fun invoke(scope: TaskScope) {
        if (startValue != targetValue) {
            animatable.cancelRunning()
        } else {
            animatable.pendingTarget = null
            // With equal start and target nothing is restarted, and if the target state already
            // holds that value the call ends without awaiting or calling onFinished.
            if (animatable.targetState.value == startValue) {
                return
            }
        }
        if (startValue != targetValue) {
            animationSpec.setStartValue(startValue)
            animationSpec.setPlayTimeNanos(0L)
            animatable.currentValueState.value = startValue
            animationSpec.setInitialVelocity(initialVelocity)
        }
        animatable.updateVelocity(initialVelocity)
        if (animatable.clock.isAttached()) {
            Helpers.launch(scope, null, AnimationTask(animatable, null, 13), 3)
        } else {
            animatable.lastFrameTimeNanos = Long.MIN_VALUE
        }
        animatable.awaitCompletion()
        animatable.onFinished()
    }
}
