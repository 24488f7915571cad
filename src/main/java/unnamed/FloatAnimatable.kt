/*
 * Animates a float value down to zero frame by frame, passing each step to onDelta and calling
 * onFrame after every frame. The duration scale is read once from the coroutine context. The
 * finally block resets the frame time, the state and the running flag, even when the coroutine is
 * cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class FloatAnimatable(spec: MotionSpec) {
    val animatable = spec.vectorized(Helpers.floatConverter)
    var currentState: ZeroState = ZERO_VALUE
    var value: Float = 0f
    var isRunning: Boolean = false
    var lastFrameTimeNanos: Long = Long.MIN_VALUE

    suspend fun animateToZero(onDelta: ItemOffsetCallback, onFrame: RedrawCallback) {
        if (this.isRunning) {
            // A second call while running is only reported; it still goes on and takes over the
            // running flag.
            ErrorReporter.report("animateToZero called while previous animation is running")
        }
        val scale = coroutineContext[ContextKeys.durationScale]?.scaleFactor ?: 1.0f
        this.isRunning = true
        try {
            // With a zero scale the stepping loop runs only once.
            do {
                // Values within 0.01 of zero count as finished, so no stepping frame is awaited
                // for them.
                if (abs(this.value) < 0.01f) {
                    break
                }
                FrameClocks.of(coroutineContext).awaitFrame(FrameStep(this, scale, onDelta))
                onFrame.invoke()
            } while (scale != 0.0f)
            // Any non-zero remainder, whether below the 0.01 cutoff or left after a single
            // zero-scale step, gets one more frame through FrameAction.
            if (abs(this.value) != 0.0f) {
                FrameClocks.of(coroutineContext).awaitFrame(FrameAction(12, this, onDelta))
                onFrame.invoke()
            }
        } finally {
            this.lastFrameTimeNanos = Long.MIN_VALUE
            this.currentState = ZERO_VALUE
            this.isRunning = false
        }
    }

    companion object {
        val ZERO_VALUE = ZeroState(0.0f)
    }
}
