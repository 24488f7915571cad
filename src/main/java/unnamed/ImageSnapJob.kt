/*
 * Runs one crop gesture inside a pointer input scope, from the first press until no pointer is
 * pressed. The corner picked at the first press stays fixed for the whole gesture. Each later
 * single-pointer event either resizes the rectangle from that corner or, when no corner was
 * picked, moves it. Events with two or more pressed pointers update zoomState and offsetState
 * instead. Every single-pointer step reads boundsState and writes the result back, and initialRect
 * limits both moving and resizing.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Pointer handling for the crop rectangle: a single pointer moves the
 * rectangle, or resizes it from the corner it started next to; two or more
 * pointers pan and zoom the image.
 */
class ImageSnapJob(
    private val snapRadius: Float,
    private val bitmap: Bitmap?,
    private val viewWidth: Float,
    private val viewHeight: Float,
    private val initialRect: CropRect,
    private val pixelScale: Float,
    private val maxStep: Float,
    private val boundsState: MutableState<CropRect?>,
    private val zoomState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        val initialRect = initialRect
        val boundsLeft = initialRect.left
        val boundsTop = initialRect.top
        // Downs that other handlers have already consumed still start the gesture.
        val initial = scope.awaitFirstDown(requireUnconsumed = false)
        // With no crop rectangle there is nothing to move or resize, so the gesture ends here.
        val liveBounds = boundsState.value ?: return
        val packedOffset = initial.position
        val startX = packedOffset.x
        val startY = packedOffset.y
        // Pick the corner closest to the first touch, if it lies within snapRadius.
        var snapEdge: Corner? = null
        if (liveBounds.width > 0f && liveBounds.height > 0f) {
            var bestDist = snapRadius
            for (e in Corner.entries) {
                val cx = if (e.isRight) liveBounds.right else liveBounds.left
                val cy = if (e.isBottom) liveBounds.bottom else liveBounds.top
                val dx = startX - cx
                val dy = startY - cy
                val dist = sqrt(dy * dy + dx * dx)
                // Using <= lets a later corner at an equal distance replace an earlier one. A
                // press farther than snapRadius from every corner leaves snapEdge null, which
                // selects move mode.
                if (dist <= bestDist) {
                    bestDist = dist
                    snapEdge = e
                }
            }
        }
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
            val active = event.changes.filter { it.pressed }
            // Releasing every pointer ends the gesture and returns.
            if (active.isEmpty()) return
            if (active.size >= 2) {
                val centroid = event.calculateCentroid(useCurrent = true)
                // An unspecified centroid gives no pan for this event.
                val delta = if (centroid == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    centroid - event.calculateCentroid(useCurrent = false)
                }
                val currentSize = event.calculateCentroidSize(useCurrent = true)
                val previousSize = event.calculateCentroidSize(useCurrent = false)
                // The new zoom is the old zoom times the ratio of current to previous centroid
                // size, with the ratio skipped when either size is zero. For example, zoom 2 with
                // sizes 60 over 50 gives 2.4, and the result always stays within 1 to 4.
                val zoom = (zoomState.floatValue * (if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize))
                    .coerceIn(1f, 4f)
                // A null bitmap is passed on as zero width and height.
                val bitmapWidth = bitmap?.width?.toFloat() ?: 0f
                val bitmapHeight = bitmap?.height?.toFloat() ?: 0f
                val centerX = delta.x + offsetState.value.x
                val centerY = delta.y + offsetState.value.y
                val imageRect = fitImageRect(bitmapWidth, bitmapHeight, viewWidth, viewHeight, zoom, centerX, centerY)
                // The stored offset is how far the fitted image rectangle sits from a centred
                // placement in the view.
                val nextX = imageRect.left - (viewWidth - imageRect.width) / 2f
                val nextY = imageRect.top - (viewHeight - imageRect.height) / 2f
                zoomState.floatValue = zoom
                offsetState.value = Offset(nextX, nextY)

                // Consuming every pressed change keeps later passes from treating this event as
                // unhandled.
                active.forEach { it.consume() }
            } else {
                val change = active.first()
                val delta = change.position - change.previousPosition
                // Reading the latest bounds on each event lets every step build on the previous
                // one.
                var current: CropRect = boundsState.value ?: return
                val h = current.height
                var originY = current.top
                var originX = current.left
                val w = current.width
                val activeEdge = snapEdge
                if (activeEdge != null) {
                    val dx = delta.x
                    val dy = delta.y
                    if (w > 0f && pixelScale > 0f) {
                        // Resize from the grabbed corner, keeping the opposite corner fixed
                        // and the width/height ratio at pixelScale.
                        if (!activeEdge.isRight) {
                            originX = current.right
                        }
                        if (!activeEdge.isBottom) {
                            originY = current.bottom
                        }
                        var newWidth = if (activeEdge.isRight) w + dx else w - dx
                        // The height change is scaled into width units so the two drags can be
                        // compared. Example: w 100, h 50, pixelScale 2, bottom-right corner, dx 10
                        // and dy 2 give 110 against 104.
                        val newHeight = (if (activeEdge.isBottom) h + dy else h - dy) * pixelScale
                        // The larger size change wins. In the example 110 is kept, so the height
                        // becomes 110 / 2 = 55.
                        if (abs(newWidth - w) < abs(newHeight - w)) {
                            newWidth = newHeight
                        }
                        // The widest allowed size is the room between the fixed corner and the
                        // initialRect edge in the drag direction, with the vertical room converted
                        // into width units.
                        var maxSize = min(
                            if (activeEdge.isRight) initialRect.right - originX else originX - boundsLeft,
                            (if (activeEdge.isBottom) initialRect.bottom - originY else originY - boundsTop) * pixelScale
                        )
                        if (maxSize < 0f) maxSize = 0f
                        // The width cannot go below maxStep unless maxSize itself is smaller, in
                        // which case the width equals maxSize.
                        val clampedWidth = newWidth.coerceIn(min(maxStep, maxSize), maxSize)
                        val clampedHeight = clampedWidth / pixelScale
                        current = CropRect(
                            if (!activeEdge.isRight) originX - clampedWidth else originX,
                            if (!activeEdge.isBottom) originY - clampedHeight else originY,
                            clampedWidth,
                            clampedHeight
                        )
                    }
                } else {
                    val dx = delta.x
                    val dy = delta.y
                    if (w > 0f && h > 0f) {
                        // Clamping the top-left corner keeps the rectangle within initialRect. A
                        // rectangle wider than initialRect stays pinned at its left edge.
                        val maxX = max(boundsLeft, initialRect.right - w)
                        val maxY = max(boundsTop, initialRect.bottom - h)
                        current = CropRect(
                            (originX + dx).coerceIn(boundsLeft, maxX),
                            (originY + dy).coerceIn(boundsTop, maxY),
                            w,
                            h
                        )
                    }
                }
                // This write happens even when neither branch changed the rectangle, for example
                // when it has zero size.
                boundsState.value = current
                change.consume()
            }
        }
    }
}
