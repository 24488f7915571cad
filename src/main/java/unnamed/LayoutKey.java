/*
 * Immutable key made of an anchor, a Direction2 and an Alignment. equals compares the anchor
 * through Hashing.areEqual and the other two fields by reference, and hashCode counts a null field
 * as 0.
 */
package unnamed;

public final class LayoutKey {
    public final Anchor anchor;
    public final Direction2 direction2;
    public final Alignment alignment;

    public LayoutKey(Anchor anchor, Direction2 direction2, Alignment alignment) {
        this.anchor = anchor;
        this.direction2 = direction2;
        this.alignment = alignment;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (p1 instanceof LayoutKey) {
            LayoutKey other = (LayoutKey) p1;
            if (Hashing.areEqual(anchor, other.anchor) && direction2 == other.direction2 && alignment == other.alignment) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Anchor anchor = this.anchor;
        int result = (anchor != null ? anchor.hashCode() : 0) * 31;
        Direction2 direction2 = this.direction2;
        // The hash is ((anchorHash*31 + directionHash)*887503681 + alignmentHash)*887503681, and
        // int overflow simply wraps.
        result = (result + (direction2 != null ? direction2.hashCode() : 0)) * 887503681;
        Alignment alignment = this.alignment;
        return (result + (alignment != null ? alignment.hashCode() : 0)) * 887503681;
    }
}
