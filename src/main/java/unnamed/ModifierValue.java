/*
 * Supplies density, font scale, layout direction, parent width and scoped measurement values from
 * one of two sources chosen by `kind`. With kind 0 the owner is a LayoutNode, and with any other
 * kind it is an Owner whose density and root node are read. For kind 0, `currentValue` searches
 * the node's ancestors for a stored value, registers the node as a reader, and converts the value
 * into the node's own coordinates.
 */
package unnamed;

public final class ModifierValue extends ValueModifier {
    public final int kind;
    public final Object owner;

    /**
     * `owner` must match `kind`, because each getter casts it without checking: a LayoutNode for 0
     * and an Owner for anything else.
     */
    public ModifierValue(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        super();
    }

    @Override // unnamed.ValueModifier
    public final float density() {
        switch (this.kind) {
            case 0:
                LayoutNode node = (LayoutNode) this.owner;
                return node.density();
            default:
                Owner owner = (Owner) this.owner;
                return owner.getDensity().density();
        }
    }

    @Override // unnamed.ValueModifier
    public final LayoutDirection parentLayoutDirection() {
        switch (this.kind) {
            case 0:
                LayoutNode node = (LayoutNode) this.owner;
                return node.getLayoutDirection();
            default:
                Owner owner = (Owner) this.owner;
                return owner.getComposeLayoutDirection();
        }
    }

    @Override // unnamed.ValueModifier
    public final int parentWidth() {
        switch (this.kind) {
            case 0:
                LayoutNode node = (LayoutNode) this.owner;
                return node.getWidth();
            default:
                Owner owner = (Owner) this.owner;
                // Uses the width of the root node's measure pass.
                return owner.getRoot().layoutDelegate.measurePassDelegate.width;
        }
    }

    @Override // unnamed.ValueModifier
    public final float fontScale() {
        switch (this.kind) {
            case 0:
                LayoutNode node = (LayoutNode) this.owner;
                return node.fontScale();
            default:
                Owner owner = (Owner) this.owner;
                return owner.getDensity().fontScale();
        }
    }

    @Override // unnamed.ValueModifier
    public float currentValue(MeasureScope scope) {
        switch (this.kind) {
            case 0:
                SuspendFunction1 calculation = scope.calculation;
                float value = Float.NaN;
                if (calculation != null) {
                    value = ((Number) calculation.invoke(this, Float.valueOf(Float.NaN))).floatValue();
                } else {
                    LayoutNode node = (LayoutNode) this.owner;
                    if (!node.isPlacingForAlignment) {
                        LayoutNode found = node;
                        // Walk up the parents until one holds a value for this scope
                        while (true) {
                            ScopeValues scopeValues = found.scopeValues;
                            int index;
                            float stored;
                            // `scopeValues` holds parallel arrays: the index of `scope` in `keys`
                            // selects the float in `values`.
                            if (scopeValues != null && (index = ArrayLookup.indexOf((MeasureScope[]) scopeValues.keys, scope)) >= 0) {
                                stored = ((float[]) scopeValues.values)[index];
                            } else {
                                stored = Float.NaN;
                            }
                            if (!Float.isNaN(stored)) {
                                // Records the node as a reader of the holder's value for this
                                // scope.
                                found.addReader(node.getNode(), scope);
                                Coordinates position = found.getCoordinates();
                                Coordinates target = node.getCoordinates();
                                switch (scope.orientation) {
                                    case 0: {
                                        // Point at half the width and at the stored value; the result is its y
                                        long horizontalFromCenter = Float.floatToRawIntBits(((int) (position.getSize() >> 32)) / 2.0f);
                                        return Float.intBitsToFloat((int) (target.localPositionOf(position,
                                                (Float.floatToRawIntBits(stored) & 4294967295L) | (horizontalFromCenter << 32))
                                                & 4294967295L));
                                    }
                                    default: {
                                        // Point at the stored value and at half the height; the result is its x
                                        float verticalFromCenter = ((int) (position.getSize() & 4294967295L)) / 2.0f;
                                        return Float.intBitsToFloat((int) (target.localPositionOf(position,
                                                ((long) Float.floatToRawIntBits(stored) << 32)
                                                | (4294967295L & Float.floatToRawIntBits(verticalFromCenter))) >> 32));
                                    }
                                }
                            }
                            LayoutNode parent = found.getParentNode();
                            if (parent == null) {
                                // The root is also registered as a reader when nothing is found.
                                found.addReader(node.getNode(), scope);
                                return value;
                            }
                            found = parent;
                        }
                    }
                }
                return value;
            default:
                return super.currentValue(scope);
        }
    }
}
