package unnamed;

/**
 * Kind 0 answers from the LayoutNode owner. Any other kind answers from the Owner and its root
 * node.
 */
public final class ModifierValue extends ValueModifier {
    public final int kind;
    public final Object owner;

    public ModifierValue(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        super();
    }

    @Override // unnamed.ValueModifier
    public final float density() {
        switch (this.kind) {
            case 0:
                LayoutNode $this$ChildDensity = (LayoutNode) this.owner;
                return $this$ChildDensity.density();
            default:
                Owner $this$density = (Owner) this.owner;
                return $this$density.getDensity().density();
        }
    }

    @Override // unnamed.ValueModifier
    public final LayoutDirection parentLayoutDirection() {
        switch (this.kind) {
            case 0:
                LayoutNode $this$ChildDensity = (LayoutNode) this.owner;
                return $this$ChildDensity.getLayoutDirection();
            default:
                Owner $this$layoutDirection = (Owner) this.owner;
                return $this$layoutDirection.getComposeLayoutDirection();
        }
    }

    @Override // unnamed.ValueModifier
    public final int parentWidth() {
        switch (this.kind) {
            case 0:
                LayoutNode $this$intrinsicsApplier = (LayoutNode) this.owner;
                return $this$intrinsicsApplier.getWidth();
            default:
                Owner $this$intrinsicsApplier2 = (Owner) this.owner;
                // Uses the width measured for the root, not a per-node width.
                return $this$intrinsicsApplier2.getRoot().layoutDelegate.measurePassDelegate.width;
        }
    }

    @Override // unnamed.ValueModifier
    public final float fontScale() {
        switch (this.kind) {
            case 0:
                LayoutNode $this$ChildDensity = (LayoutNode) this.owner;
                return $this$ChildDensity.fontScale();
            default:
                Owner $this$density = (Owner) this.owner;
                return $this$density.getDensity().fontScale();
        }
    }

    @Override // unnamed.ValueModifier
    public float currentValue(MeasureScope scope) {
        // NaN means no value throughout. A stored NaN is treated the same as a missing entry, so
        // the search keeps climbing past it.
        switch (this.kind) {
            case 0:
                SuspendFunction1 calculation = scope.calculation;
                float value$iv = Float.NaN;
                if (calculation != null) {
                    // A custom calculation takes priority over the ancestor search and receives
                    // NaN as its default.
                    value$iv = ((Number) calculation.invoke(this, Float.valueOf(Float.NaN))).floatValue();
                } else {
                    LayoutNode $this$ChildDensity = (LayoutNode) this.owner;
                    // While the node is placing for alignment, no search is done and NaN is
                    // returned.
                    if (!$this$ChildDensity.isPlacingForAlignment) {
                        LayoutNode found$iv = $this$ChildDensity;
                        // Walk up the parents until one holds a value for this scope
                        while (true) {
                            ScopeValues alignmentLines$iv = found$iv.scopeValues;
                            int index$iv;
                            float it$iv$iv;
                            // A node with no value table, or with no entry for this scope, is
                            // skipped.
                            if (alignmentLines$iv != null && (index$iv = ArrayLookup.indexOf((MeasureScope[]) alignmentLines$iv.keys, scope)) >= 0) {
                                it$iv$iv = ((float[]) alignmentLines$iv.values)[index$iv];
                            } else {
                                it$iv$iv = Float.NaN;
                            }
                            if (!Float.isNaN(it$iv$iv)) {
                                // The node that holds the value records the child as a reader
                                // before the value is converted.
                                found$iv.addReader($this$ChildDensity.getNode(), scope);
                                Coordinates position$iv = found$iv.getCoordinates();
                                Coordinates target$iv = $this$ChildDensity.getCoordinates();
                                switch (scope.orientation) {
                                    case 0: {
                                        // Point at half the width and at the stored value; the result is its y
                                        long horizontalFromCenter = Float.floatToRawIntBits(((int) (position$iv.getSize() >> 32)) / 2.0f);
                                        return Float.intBitsToFloat((int) (target$iv.localPositionOf(position$iv,
                                                (Float.floatToRawIntBits(it$iv$iv) & 4294967295L) | (horizontalFromCenter << 32))
                                                & 4294967295L));
                                    }
                                    default: {
                                        // Point at the stored value and at half the height; the result is its x
                                        float verticalFromCenter = ((int) (position$iv.getSize() & 4294967295L)) / 2.0f;
                                        return Float.intBitsToFloat((int) (target$iv.localPositionOf(position$iv,
                                                ((long) Float.floatToRawIntBits(it$iv$iv) << 32)
                                                | (4294967295L & Float.floatToRawIntBits(verticalFromCenter))) >> 32));
                                    }
                                }
                            }
                            LayoutNode parent$iv = found$iv.getParentNode();
                            // Reaching the root without a value still registers the reader there
                            // and returns NaN.
                            if (parent$iv == null) {
                                found$iv.addReader($this$ChildDensity.getNode(), scope);
                                return value$iv;
                            }
                            found$iv = parent$iv;
                        }
                    }
                }
                return value$iv;
            default:
                return super.currentValue(scope);
        }
    }
}
