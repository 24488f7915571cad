/*
 * Handles one pointer gesture on an item by waiting for the first press and watching it for 300
 * ms. A quick release that was not cancelled runs the holder's item action. A hold past the
 * timeout starts a drag: the start offset goes to item.onMove, and each later position goes to
 * refreshState.onOffset. The drag ends with onSuccess when the pointer lifts, or with onTimeout
 * when its change is missing from an event.
 */
package unnamed

class RefreshCoroutine(val holder: ItemAction, val item: ItemOffsetCallback, val refreshState: DragTarget, val onTimeout: Callback0, val onSuccess: Callback0, val threshold: Float) {

    suspend operator fun invoke(scope: PointerScope) {
        val down = PointerGestures.awaitDown(scope)
        val position = down.position
        val cancelled = BoolRef()
        val released = BoolRef()
        // PressWatcher fills in released and cancelled, and both are read only after it returns.
        val result = scope.runWithTimeout(300L, PressWatcher(released, threshold, position, cancelled, down, null))
        if (result != null) {
            // Finished within the timeout: a release without cancellation triggers the item action.
            if (released.value && !cancelled.value) {
                (holder.handler as Callback1).invoke(holder.target as ItemRecord)
            }
            return
        }
        // Held past the timeout: report the start offset, then follow the pointer until it is released or lost.
        val onMove = item.onMove as Callback2
        val record = item.record as ItemRecord
        val startOffset = PackedOffset.plus(((item.offsetState as ValueState).value as PackedOffset).packed, position)
        onMove.invoke(record, PackedOffset(startOffset))
        var event = scope.awaitEvent(PointerPass.Main)
        while (true) {
            // Only the change whose id matches the first press is followed; other pointers are
            // ignored.
            val change = event.changes.firstOrNull { PointerIds.same(it.id, down.id) }
            if (change == null) {
                onTimeout.invoke()
                return
            }
            change.consume()
            if (!change.pressed) {
                onSuccess.invoke()
                return
            }
            val onOffset = refreshState.onOffset
            // Each position is added to the stored packed start offset, so reported offsets are
            // relative to that start rather than absolute.
            val offset = PackedOffset.plus((refreshState.startOffset.value as PackedOffset).packed, change.position)
            onOffset.invoke(PackedOffset(offset))
            event = scope.awaitEvent(PointerPass.Main)
        }
    }
}
