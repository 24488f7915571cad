/*
 * An item parked at a position of a Ring, tied to its Continuation; unlink clears that slot under
 * the ring's lock and then lets the ring clean up.
 */
package unnamed;

public final class QueueNode implements Unlinkable {
    public final Ring ring;
    public final long position;
    public final Object item;
    public final Continuation owner;

    public QueueNode(Ring ring, long position, Object item, Continuation owner) {
        this.ring = ring;
        this.position = position;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void unlink() {
        Ring ring = this.ring;
        synchronized (ring) {
            // Positions below the head are already consumed, so there is nothing to clear.
            if (this.position >= ring.headIndex()) {
                Object[] buffer = ring.buffer;
                long position = this.position;
                // Masking with length-1 turns the position into a slot only for a power-of-two
                // buffer; another object in the slot means this node is already gone.
                if (buffer[(int) position & buffer.length - 1] != this) {
                    return;
                }
                Throwables.setArrayElement(buffer, position, Throwables.noValue);
                ring.cleanup();
                return;
            }
        }
    }
}
