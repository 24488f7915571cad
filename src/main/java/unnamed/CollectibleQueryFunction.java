/*
 * apply dispatches on queryType to one of four actions on its argument, each using entityId. It
 * can draw behind a cache scope with an outline whose radius is half the width, resume a pending
 * continuation with a block's result, set cursor handle info on a receiver, or draw a dashed
 * rounded rectangle with a painter. Cases 1, 6 and 7 return Unit, while case 0 returns what
 * drawBehind returns. Any throwable from a case is rethrown unwrapped through sneakyThrow.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * One function object serving four operations picked by queryType (the DAO bodies it also held
 * stand in ShelfRowDao_Impl and CollectibleDao_Impl now). The type of the apply argument
 * depends on queryType, and a mismatch throws ClassCastException.
 */
public final class CollectibleQueryFunction implements ContinuationFactory {
    /**
     * Selects the case in apply; only 0, 1, 6 and 7 have bodies.
     */
    public final int queryType;
    /**
     * Passed to ColorAction in case 0, to the block in case 1, into HandleInfo in case 6 and to
     * ColorMath.withAlpha in case 7.
     */
    public final long entityId;

    public CollectibleQueryFunction(int queryType, long entityId) {
        this.queryType = queryType;
        this.entityId = entityId;
    }

    // The owner argument is not kept.
    public CollectibleQueryFunction(long entityId, QueryOwner owner, int queryType) {
        this.queryType = queryType;
        this.entityId = entityId;
    }

    @Override
    public final Object apply(Object o) {
        // The catch passes on whatever a case throws unchanged, checked exceptions from callbacks
        // included.
        try {
            // Returned by the cases that produce no result of their own.
            Unit unit = Unit.INSTANCE;
            long entityId = this.entityId;
            switch (this.queryType) {
                case 0:
                    DrawCacheScope cacheScope = (DrawCacheScope)o;
                    // The high 32 bits of the packed size hold a float, the width as case 7 also
                    // reads it; half of it is the radius, so 48.0 gives 24.0.
                    float radius = Float.intBitsToFloat((int) (cacheScope.drawTarget.size() >> 32)) / 2.0F;
                    ShapeOutline shadowPainter = DrawHelpers.createOutline(cacheScope, radius);
                    ColorAction colorAction = new ColorAction(5, entityId);
                    return cacheScope.drawBehind(new DrawBehindAction(radius, shadowPainter, colorAction));

                case 1:
                    PendingCallback pending = (PendingCallback)o;
                    ContinuationFactory scopeBlock = pending.block;
                    // Nothing happens unless both block and continuation are set. The block runs
                    // with entityId, and a throwable from it reaches the continuation wrapped in
                    // FailureResult instead of propagating.
                    if(scopeBlock != null) {
                        Continuation cont = pending.continuation;
                        if(cont != null) {
                            Object res;
                            try {
                                res = scopeBlock.apply(entityId);
                            } catch(Throwable th) {
                                res = new FailureResult(th);
                            }
                            cont.resume(res);
                        }
                    }
                    return unit;

                case 6:
                    PropertyReceiver scrollCallback = (PropertyReceiver)o;
                    PropertyKey infoKey = HandleProperties.infoKey;
                    HandleAnchor center = HandleAnchor.Middle;
                    HandleKind source = HandleKind.Cursor;
                    // The HandleInfo carries the cursor kind, entityId, the middle anchor and
                    // true, stored under infoKey.
                    scrollCallback.set(infoKey, new HandleInfo(source, entityId, center, true));
                    unit = Unit.INSTANCE;
                    return unit;

                case 7:
                    Painter painter = (Painter)o;
                    // getClass() makes a null painter throw NullPointerException before any
                    // drawing.
                    painter.getClass();
                    final long color = ColorMath.withAlpha(0.55F, entityId);

                    float drawStrokeWidth = 4.0F;
                    // Packs x = 1 and y = 1 as float bits in the high and low halves, the same
                    // layout size() uses.
                    long topLeft = (long)Float.floatToRawIntBits(1.0F) << 32 | ((long)Float.floatToRawIntBits(1.0F) & 0xFFFFFFFFL);
                    long drawSize = painter.size();
                    // Width and height shrink by 2 so that the rectangle, offset by 1, keeps a
                    // margin of 1 on every side; a 100 by 50 area gives a 98 by 48 rectangle at
                    // (1, 1).
                    float width = Float.intBitsToFloat((int)(drawSize >> 32)) - 2.0F;
                    float height = Float.intBitsToFloat((int)(drawSize & 0xFFFFFFFFL)) - 2.0F;
                    long rectSize = (long)Float.floatToRawIntBits(width) << 32 | ((long)Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
                    // Both corner radii are 4 converted through toPx, so the corners stay
                    // circular.
                    float radiusX = painter.toPx(drawStrokeWidth);
                    float radiusY = painter.toPx(drawStrokeWidth);
                    long cornerRadius = (long)Float.floatToRawIntBits(radiusX) << 32 | ((long)Float.floatToRawIntBits(radiusY) & 0xFFFFFFFFL);

                    // Dashes are 12 on and 10 off, starting at phase 0.
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[] {12.0f, 10.0f}, 0.0f);
                    PathEffectHolder pathEffect = new PathEffectHolder(dashPathEffect);

                    final StrokeStyle stroke = new StrokeStyle(2.0F, 0.0F, 0, 0, pathEffect, 14);
                    Painter.drawRoundedRect(painter, color, topLeft, rectSize, cornerRadius, stroke, 224);
                    unit = Unit.INSTANCE;
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T checks nothing and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
