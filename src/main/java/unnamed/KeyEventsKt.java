/*
 * Static helpers: column-major 3×3 float matrix math used to adapt colour-space white points,
 * packing IME surrounding text into EditorInfo extras, composables (an animated content switcher,
 * a route detail screen with cover header and category badge, text selection handles), index and
 * radix checks, emoji font lookup, Handler creation, a cached bitmap renderer and a
 * system-property probe. routeDetailScreen calls routeCoverHeader and categoryBadge,
 * selectionHandle calls handlePopup, toSrgbIfNeeded goes through adaptWhitePoint, and
 * setSurroundingText writes through putSurroundingText. Shared state is the static fields set at
 * class load, the bitmap, canvas and draw scope drawToBitmap caches on gr0, and the reflection
 * handles isDebugLayoutEnabled caches on y4.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Every member is static and the class is abstract, so callers use it only through its static
 * members and never build an instance.
 */
public abstract class KeyEventsKt {
    /**
     * Public and non-final, so any code may replace it; it starts as null because the static block
     * never assigns it.
     */
    public static rm0 cachedSession;
    public static final l70 RESUME_TOKEN = new l70("RESUME_TOKEN", 1);
    /**
     * The seven mq fields are built once in the static block below, each from an a6 or wc
     * instance, a false flag and a fixed integer, and are then shared by every caller.
     */
    public static final mq emptyCompositeA;
    public static final mq emptyCompositeB;
    public static final mq emptyCompositeC;
    public static final mq emptyCompositeD;
    public static final mq emptyCompositeE;
    public static final mq emptyCompositeF;
    public static final mq emptyCompositeG;
    /**
     * Read by isPrimitiveLike, whose loop runs a fixed seven times, so this array must keep
     * exactly seven entries; adding a type here without changing that bound leaves it unchecked,
     * and removing one makes the loop index past the end.
     */
    public static final Class[] parcelableTypes;
    public static final l8 emptyListHolder;
    public static final c8 cacheA;
    public static final c8 cacheB;
    public static final c8 cacheC;
    /**
     * A record with zero count and empty arrays, so users get an empty value without allocating
     * one each time.
     */
    public static final ae2 emptyRecord;
    public static final ru1 emptyHolder;

    static {
        // Runs once when the class loads; every final field is set here before any static method
        // can read it.
        emptyCompositeA = new mq(new a6(14), false, 929363906);
        emptyCompositeB = new mq(new wc(10), false, -23972389);
        emptyCompositeC = new mq(new a6(15), false, -330834322);
        emptyCompositeD = new mq(new a6(16), false, 1980778174);
        emptyCompositeE = new mq(new a6(17), false, 888142972);
        emptyCompositeF = new mq(new wc(11), false, 254527063);
        emptyCompositeG = new mq(new wc(12), false, 800097435);
        parcelableTypes = new Class[]{Serializable.class, Parcelable.class, String.class, SparseArray.class, Binder.class, Size.class, SizeF.class};
        emptyListHolder = new l8(5);
        cacheA = new c8(1000);
        new c8(1007);
        cacheB = new c8(1008);
        cacheC = new c8(1002);
        emptyRecord = new ae2(0, new long[0], new Object[0]);
        emptyHolder = new ru1(14);
    }

    /**
     * Maps KeyEvent.ACTION_DOWN (0) to 2 and KeyEvent.ACTION_UP (1) to 1; every other action, such
     * as ACTION_MULTIPLE, gives 0.
     */
    public static final int keyEventActionType(KeyEvent event) {
        switch (event.getAction()) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Inverts a 3×3 matrix stored column by column with the adjugate method: A, B and C are the
     * cofactors that form the first column of the result, D is the determinant expanded along the
     * first column, and every cofactor is divided by D. For the identity, A is 1, B and C are 0
     * and D is 1, so the identity comes back; for a diagonal of 2s, A is 4 and D is 8, giving 0.5
     * on the diagonal. A singular matrix makes D zero, so the float divisions give infinities or
     * NaN rather than an exception.
     */
    public static final float[] invertMatrix3x3(float[] matrix) {
        float a = matrix[0];
        float d = matrix[3];
        float g = matrix[6];
        float b = matrix[1];
        float e = matrix[4];
        float h = matrix[7];
        float c = matrix[2];
        float f = matrix[5];
        float i = matrix[8];
        // With columns (a,b,c), (d,e,f), (g,h,i), the rows are a d g, b e h and c f i; these three
        // terms are the signed minors of a, d and g, which is why D below equals a·A + d·B + g·C.
        float A = (e * i) - (h * f);
        float B = (h * c) - (b * i);
        float C = (b * f) - (e * c);
        float D = (d * B) + (a * A) + (g * C);
        // The result has the input's length, but only the first nine entries are written, so any
        // longer input gets zeros after index 8; an input shorter than nine fails on the reads
        // above.
        float[] fArr = new float[matrix.length];
        fArr[0] = A / D;
        fArr[1] = B / D;
        fArr[2] = C / D;
        fArr[3] = ((g * f) - (d * i)) / D;
        fArr[4] = ((i * a) - (g * c)) / D;
        fArr[5] = ((c * d) - (f * a)) / D;
        fArr[6] = ((d * h) - (g * e)) / D;
        fArr[7] = ((g * b) - (h * a)) / D;
        fArr[8] = ((a * e) - (d * b)) / D;
        return fArr;
    }

    /**
     * Accepts a character if either test does: a tab passes Character.isWhitespace only, while a
     * no-break space passes Character.isSpaceChar only, so both count here.
     */
    public static boolean isWhitespaceChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Returns r70.e, the same value findOrSelf tests for, when the element's key equals the given
     * key, and the element itself otherwise; keyMatchOrNull below makes the same test but gives
     * null on a miss.
     */
    public static sv keyMatchOrEmpty(qv element, rv key) {
        return gr0.e(element.getKey(), key) ? r70.e : element;
    }

    /**
     * Multiplies two column-major 3×3 matrices as lhs × other: entry k takes row k%3 of lhs
     * (indices k%3, k%3+3, k%3+6) against column k/3 of other. For example entry 0 is
     * lhs[0]·other[0] + lhs[3]·other[1] + lhs[6]·other[2]. If either array has fewer than nine
     * entries, an all-zero matrix comes back instead of an error.
     */
    public static final float[] multiplyMatrix3x3(float[] lhs, float[] other) {
        float[] fArr = new float[9];
        if (lhs.length < 9 || other.length < 9) {
            return fArr;
        }
        fArr[0] = (lhs[0] * other[0]) + (lhs[3] * other[1]) + (lhs[6] * other[2]);
        fArr[1] = (lhs[1] * other[0]) + (lhs[4] * other[1]) + (lhs[7] * other[2]);
        fArr[2] = (lhs[2] * other[0]) + (lhs[5] * other[1]) + (lhs[8] * other[2]);
        fArr[3] = (lhs[0] * other[3]) + (lhs[3] * other[4]) + (lhs[6] * other[5]);
        fArr[4] = (lhs[1] * other[3]) + (lhs[4] * other[4]) + (lhs[7] * other[5]);
        fArr[5] = (lhs[2] * other[3]) + (lhs[5] * other[4]) + (lhs[8] * other[5]);
        fArr[6] = (lhs[0] * other[6]) + (lhs[3] * other[7]) + (lhs[6] * other[8]);
        fArr[7] = (lhs[1] * other[6]) + (lhs[4] * other[7]) + (lhs[7] * other[8]);
        fArr[8] = (lhs[2] * other[6]) + (lhs[5] * other[7]) + (lhs[8] * other[8]);
        return fArr;
    }

    /**
     * Multiplies the column-major matrix by the vector and writes the result back into the same
     * array, which is also returned; adaptWhitePoint relies on this in-place change. If the matrix
     * has fewer than nine entries or the vector fewer than three, the vector is returned
     * unchanged.
     */
    public static final float[] transformVector3(float[] matrix, float[] vector) {
        if (matrix.length < 9 || vector.length < 3) {
            return vector;
        }
        // The three inputs are copied first because each output slot overwrites an element that
        // later rows still need.
        float a = vector[0];
        float b = vector[1];
        float c = vector[2];
        vector[0] = (matrix[0] * a) + (matrix[3] * b) + (matrix[6] * c);
        vector[1] = (matrix[1] * a) + (matrix[4] * b) + (matrix[7] * c);
        vector[2] = (matrix[2] * a) + (matrix[5] * b) + (matrix[8] * c);
        return vector;
    }

    /**
     * Wraps the two minimum sizes in a qc1 so they can be chained like any other n51.
     */
    public static final n51 sizeModifier(float minWidth, float minHeight) {
        return new qc1(minWidth, minHeight);
    }

    /**
     * Appends an ad0 built from fn to the end of the given chain through f, so fn's element comes
     * after everything already in modifier.
     */
    public static final n51 composeWithFn(n51 modifier, uf0 fn) {
        return modifier.f(new ad0(fn));
    }

    /**
     * When context is r70.e, the element alone is the result; otherwise context.y is called with
     * the element as the starting value and a wc(13) as the step, and its result is cast to sv.
     */
    public static sv findOrSelf(qv element, sv context) {
        if (context == r70.e) {
            return element;
        }
        return (sv) context.y(new wc(13), element);
    }

    /**
     * Picks yj0.c for a vertical orientation and yj0.b for anything else, applies it through ns1.r
     * to a fresh k51.a, then appends an nv1 built from the arguments in a different order with a
     * trailing false; the caller's modifier stays first in the chain.
     */
    public static n51 applyLayoutModifier(n51 modifier, nz0 state, cf1 orientation, o6 overscroll, boolean enabled, nz behavior, y61 source) {
        cf1 vertical = cf1.Vertical;
        k51 base = k51.a;
        return modifier.f(orientation == vertical ? ns1.r(base, yj0.c) : ns1.r(base, yj0.b)).f(new nv1(overscroll, behavior, source, orientation, state, enabled, false));
    }

    /**
     * On API 30 and later the work is handed to q1.g; below that, the text around the initial
     * selection is copied into the compat extras, capped at 2048 characters.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 30) {
            q1.g(editorInfo, text);
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                q1.g(editorInfo, text);
            } else {
                // The initial selection may run backwards (start after end), so the smaller value
                // becomes selStart and the larger selEnd; for instance 7 and 3 give selStart 3 and
                // selEnd 7.
                int initialSelStart = editorInfo.initialSelStart;
                int initialSelEnd = editorInfo.initialSelEnd;
                int selStart = initialSelStart > initialSelEnd ? initialSelEnd : initialSelStart;
                int selEnd = initialSelStart > initialSelEnd ? initialSelStart : initialSelEnd;
                int length = text.length();
                // A selection outside the text, including the negative values used when there is
                // no selection, stores null text with a 0,0 selection instead of a wrong range.
                if (selStart < 0 || selEnd > length) {
                    putSurroundingText(editorInfo, null, 0, 0);
                } else {
                    // Masking with 4095 keeps the input class and variation bits; 129, 225 and 18
                    // are the text password, web password and numeric password combinations, whose
                    // contents are never copied into the extras.
                    int inputType = editorInfo.inputType & 4095;
                    if (inputType == 129 || inputType == 225 || inputType == 18) {
                        putSurroundingText(editorInfo, null, 0, 0);
                    } else if (length <= 2048) {
                        putSurroundingText(editorInfo, text, selStart, selEnd);
                    } else {
                        // For longer text the selection is kept only if it is at most 1024
                        // characters; otherwise it is dropped and only context on either side is
                        // stored. The rest of the 2048 budget gives at most 80% to text before the
                        // selection and the remainder after it. Example: length 5000 with a caret
                        // at 3000 gives available 2048, min(3000, 1638) = 1638, afterBudget 410,
                        // afterLength 410, beforeLength 1638 and start 1362, so characters 1362 to
                        // 3409 are stored with both selection bounds at 1638.
                        int selectionLength = selEnd - selStart;
                        int keptSelection = selectionLength > 1024 ? 0 : selectionLength;
                        int available = 2048 - keptSelection;
                        int afterBudget = available - Math.min(selStart, (int) (available * 0.8));
                        int afterLength = Math.min(text.length() - selEnd, afterBudget);
                        // Text the after-part could not use goes back to the before-part, still
                        // capped by how much text exists before the selection.
                        int beforeLength = Math.min(selStart, available - afterLength);
                        int start = selStart - beforeLength;
                        // If the cut would start on the second half of a surrogate pair, that
                        // orphan half is skipped and the before-part shrinks by one, so no broken
                        // character reaches the extras.
                        if (Character.isLowSurrogate(text.charAt(start))) {
                            start++;
                            beforeLength--;
                        }
                        // Likewise, a first half of a surrogate pair at the very end is dropped so
                        // its partner is not split off.
                        if (Character.isHighSurrogate(text.charAt((selEnd + afterLength) - 1))) {
                            afterLength--;
                        }
                        // selEndInSub is where the kept selection ends inside the copied text;
                        // with a dropped selection, keptSelection is 0, so the head and end both
                        // fall at the join.
                        int selEndInSub = beforeLength + keptSelection;
                        int subLength = selEndInSub + afterLength;
                        // keptSelection differs from selectionLength only when a long selection
                        // was dropped; then the before and after pieces are joined with
                        // TextUtils.concat, while otherwise one continuous subSequence covering
                        // before, selection and after is stored.
                        putSurroundingText(editorInfo, keptSelection != selectionLength ? TextUtils.concat(text.subSequence(start, start + beforeLength), text.subSequence(selEnd, selEnd + afterLength)) : text.subSequence(start, subLength + start), beforeLength, selEndInSub);
                    }
                }
            }
        }
    }

    /**
     * Stores the text and its two selection offsets under the EditorInfoCompat extra keys, so an
     * input method using the compat reader finds them. An extras Bundle is created first if the
     * EditorInfo has none. Non-null text is copied into a new SpannableStringBuilder, so later
     * edits to the caller's text do not change the stored copy; null text is stored as null.
     */
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence text, int i, int i2) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", text != null ? new SpannableStringBuilder(text) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    /**
     * Wraps the holder in an h10 so it can be used wherever an n51 is expected.
     */
    public static final n51 wrapWithHolder(ca holder) {
        return new h10(holder);
    }

    /**
     * Clamps value into 0..1 and stores it at components[index]. A value needing more than 1.05e-6
     * of clamping is treated as invalid: NaN is stored and 0 returned. For example 1.0000005 is
     * stored as 1.0 and returns 1, while 1.1 is stored as NaN and returns 0. A NaN input fails
     * both comparisons, stays NaN and also returns 0.
     */
    public static final int clampAndStore(float value, float[] components, int index) {
        float clamped = value < 0.0f ? 0.0f : value > 1.0f ? 1.0f : value;
        if (Math.abs(clamped - value) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        components[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    /**
     * Shows content for a transition's states and keeps a list of the states whose content is on
     * screen. When the transition is settled, the list shrinks to the current state; when a new
     * target appears, it either takes the place of an entry with the same contentKey or is
     * appended. Each listed state gets a content lambda stored in a map, and the children are
     * emitted in list order under a parent node that can animate its size.
     */
    public static final void animatedContent(pf2 transition, n51 modifier, uf0 transitionSpec, m3 contentAlignment, uf0 contentKey, mq content, qg0 composer, int changed) {
        composer.Y(511725103);
        int dirty;
        // Each parameter owns three bits of dirty, starting at bit 1: transition in 0xe, modifier
        // in 0x70, and so on up to content in 0x70000. When the caller left a slot empty, the
        // argument is compared against the composer and the slot gets 4 if it changed or 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.f(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(transitionSpec) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(contentAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(contentKey) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of each of the six slots, and 74898 (0x12492) is the
        // pattern where every slot reads 2 and bit 0 is clear, so the second argument is false
        // only when all six arguments compared as unchanged; when the check fails, the body is
        // replaced by composer.R.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            pw0 layoutDirection = (pw0) composer.j(js.n);
            // A slot value of 4 means the transition object changed since the last pass; this
            // single flag recreates the scope, the key list and the content map below, so they
            // never outlive the transition they were built for.
            int transitionBits = dirty & 0xe;
            boolean transitionChanged = transitionBits == 4;
            // Each remembered value here follows one pattern: read the slot with L, rebuild it
            // when its inputs changed or the slot still holds rr.a, then write it back with h0.
            Object rememberedScope = composer.L();
            hk empty = rr.a;
            if (transitionChanged || rememberedScope == empty) {
                rememberedScope = new ya(transition, contentAlignment);
                composer.h0(rememberedScope);
            }
            ya rootScope = (ya) rememberedScope;
            boolean keysChanged = transitionBits == 4;
            Object rememberedKeys = composer.L();
            if (keysChanged || rememberedKeys == empty) {
                // A new key list starts holding only the transition's current state.
                Object[] initialKeys = {transition.a.g()};
                d42 keyList = new d42();
                rememberedKeys = keyList;
                keyList.addAll(od.n0(initialKeys));
                composer.h0(rememberedKeys);
            }
            d42 visibleKeys = (d42) rememberedKeys;
            boolean mapChanged = transitionBits == 4;
            Object rememberedMap = composer.L();
            if (mapChanged || rememberedMap == empty) {
                long[] emptyLongs = vu1.a;
                rememberedMap = new p71();
                composer.h0(rememberedMap);
            }
            p71 contentMap = (p71) rememberedMap;
            ir currentState = transition.a;
            pg1 targetState = transition.d;
            // If the current state has left the list, the list is reset to just that state so
            // there is always content for what is shown.
            if (!visibleKeys.contains(currentState.g())) {
                visibleKeys.clear();
                visibleKeys.add(currentState.g());
            }
            // When current and target agree, nothing is animating: the list shrinks to the single
            // current state if it holds anything else, the content map is cleared as tested below,
            // and the scope takes the latest contentAlignment; alignment changes take effect only
            // at this settled point.
            if (gr0.e(currentState.g(), targetState.getValue())) {
                if (visibleKeys.size() != 1 || !gr0.e(visibleKeys.get(0), currentState.g())) {
                    visibleKeys.clear();
                    visibleKeys.add(currentState.g());
                }
                if (contentMap.e != 1 || contentMap.c(currentState.g())) {
                    contentMap.a();
                }
                rootScope.b = contentAlignment;
            }
            // A new target that is not yet listed is placed by contentKey: if an entry maps to the
            // same key, the target replaces it in place; if not, it is appended. With list [A] and
            // target B, equal keys give [B] and different keys give [A, B].
            if (!gr0.e(currentState.g(), targetState.getValue()) && !visibleKeys.contains(targetState.getValue())) {
                ListIterator iterator = visibleKeys.listIterator();
                int matchIndex = 0;
                while (true) {
                    gj0 keyIterator = (gj0) iterator;
                    if (!keyIterator.hasNext()) {
                        matchIndex = -1;
                        break;
                    }
                    if (gr0.e(contentKey.l(keyIterator.next()), contentKey.l(targetState.getValue()))) {
                        break;
                    }
                    matchIndex++;
                }
                if (matchIndex == -1) {
                    visibleKeys.add(targetState.getValue());
                } else {
                    visibleKeys.set(matchIndex, targetState.getValue());
                }
            }
            // When the map already holds both the target and the current state, the stored lambdas
            // are reused; otherwise the map is cleared and one lambda per listed state is rebuilt,
            // each capturing that state with the transition, spec, scope, list and content.
            if (contentMap.c(targetState.getValue()) && contentMap.c(currentState.g())) {
                composer.W(1925931827);
                composer.p(false);
            } else {
                composer.W(1966410449);
                contentMap.a();
                int size = visibleKeys.size();
                for (int index = 0; index < size; index++) {
                    Object stateForContent = visibleKeys.get(index);
                    contentMap.n(stateForContent, yo2.I(-23915175, new na(transition, stateForContent, transitionSpec, rootScope, visibleKeys, content), composer));
                }
                composer.p(false);
            }
            // The content transform comes from transitionSpec applied to the scope and is
            // recomputed only when the transition's segment or the scope changes.
            lf2 segment = transition.f();
            boolean scopeChanged = composer.f(rootScope);
            boolean specChanged = composer.f(segment) | scopeChanged;
            Object rememberedSpec = composer.L();
            if (specChanged || rememberedSpec == empty) {
                rememberedSpec = (gu) transitionSpec.l(rootScope);
                composer.h0(rememberedSpec);
            }
            gu contentTransform = (gu) rememberedSpec;
            pf2 rootTransition = rootScope.a;
            boolean rootChanged = composer.f(rootScope);
            Object rememberedFlag = composer.L();
            // The animating flag is set false once the root transition settles and true while it
            // runs with a non-null size transform; in any other case it keeps its previous value.
            if (rootChanged || rememberedFlag == empty) {
                rememberedFlag = yn0.t(Boolean.FALSE);
                composer.h0(rememberedFlag);
            }
            v71 animating = (v71) rememberedFlag;
            v71 sizeTransform = yn0.x(contentTransform.d, composer);
            if (gr0.e(rootTransition.a.g(), rootTransition.d.getValue())) {
                animating.setValue(Boolean.FALSE);
            } else if (sizeTransform.getValue() != null) {
                animating.setValue(Boolean.TRUE);
            }
            boolean isAnimating = (Boolean) animating.getValue();
            n51 sizeModifier = k51.a;
            kf2 sizeAnimation;
            // Only while animating is a size animation created on the root transition and a
            // remembered modifier built from ns1.s; otherwise the size part stays the plain k51.a
            // and sizeAnimation is null, which the ua element below receives.
            if (isAnimating) {
                composer.W(1353077497);
                sizeAnimation = tf2.b(rootScope.a, l5.w, null, composer, 0, 2);
                boolean animationChanged = composer.f(sizeAnimation);
                Object rememberedModifier = composer.L();
                if (animationChanged || rememberedModifier == empty) {
                    a32 value = (a32) sizeTransform.getValue();
                    rememberedModifier = ns1.s(sizeModifier);
                    composer.h0(rememberedModifier);
                }
                sizeModifier = (n51) rememberedModifier;
                composer.p(false);
            } else {
                composer.W(1353343539);
                composer.p(false);
                sizeAnimation = null;
            }
            // Chain order is the caller's modifier, then the size modifier, then the ua element
            // holding the animation, size transform and scope.
            n51 combined = modifier.f(sizeModifier.f(new ua<>(sizeAnimation, sizeTransform, rootScope)));
            Object rememberedPolicy = composer.L();
            // The measure policy is created once and, unlike the values above, not rebuilt when
            // the scope changes, because only the rr.a test guards it.
            if (rememberedPolicy == empty) {
                rememberedPolicy = new ra(rootScope);
                composer.h0(rememberedPolicy);
            }
            ra measurePolicy = (ra) rememberedPolicy;
            // The parent node is emitted with the same sequence used by every composable in this
            // class: key hash, locals and materialized modifier are read first, composer.S chooses
            // between k(nodeFactory) and k0(), and then bo0 sets measure policy, locals, key hash,
            // attach callback and modifier in that order.
            int hashCode = Long.hashCode(composer.T);
            ei1 localMap = composer.l();
            n51 materialized = gr0.E(composer, combined);
            lr.c_2.getClass();
            is nodeFactory = kr.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            bo0.T(kr.e, composer, measurePolicy);
            bo0.T(kr.d, composer, localMap);
            bo0.F(composer, hashCode, kr.f);
            bo0.N(composer, kr.g);
            bo0.T(kr.c, composer, materialized);
            composer.W(-860173498);
            // Children are emitted in list order, each inside a group whose object key is
            // contentKey of its state; a state without a stored lambda still opens and closes its
            // groups but emits nothing.
            int count = visibleKeys.size();
            for (int index = 0; index < count; index++) {
                Object key = visibleKeys.get(index);
                composer.S(-2026002954, 0, contentKey.l(key), null);
                yf0 child = (yf0) contentMap.g(key);
                if (child == null) {
                    composer.W(1618454323);
                } else {
                    composer.W(-2026001778);
                    child.h(composer, 0);
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        // When r() returns a group, its d field gets an oa holding every argument and the original
        // changed value, so a later pass can call this function again with the same inputs.
        jp1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new oa(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed);
        }
    }

    /**
     * Draws the 260-unit-high, full-width header of a route, tinted with the route colour at 25%
     * alpha. The cover area shows one of three things: a wh.f placeholder when the cover file name
     * is blank, the cover image loaded from the app's files directory when the name is set and the
     * file is not missing, or a coloured box with a short text from the name when it is missing. A
     * back-arrow glyph at the top calls onBack, and a warning label appears only for a missing
     * file with a non-blank name.
     */
    public static final void routeCoverHeader(RouteParams route, boolean coverMissing, jf0 onBack, qg0 composer, int changed) {
        composer.Y(-1256623204);
        // Unlike the other composables here, the caller's bits are not checked first: each
        // argument is always compared and ORed over changed, with 0x93 and 146 testing that all
        // three slots read 2 and bit 0 is clear.
        int dirty = changed | (composer.h(route) ? 4 : 2) | (composer.g(coverMissing) ? 32 : 16) | (composer.h(onBack) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.j(AppColorsKt.LocalAppColors);
            Context context = (Context) composer.j(n5.b);
            b10 density = (b10) composer.j(js.h);
            k51 base = k51.a;
            n51 headerSize = x22.c(x22.b(base, 1.0F), 260.0F);
            long colorArgb = route.colorArgb;
            String name = route.name;
            String coverFileName = route.coverFileName;
            ShelfCategory shelf = route.shelf;
            float coverAspect = shelf.aspectRatio;
            n51 headerModifier = l5.d(headerSize, jo.b(0.25F, zy.e(colorArgb)), yo2.g);
            xg center = k2.k;
            o41 boxPolicy = hi.c(center, false);
            int hashCode = Long.hashCode(composer.T);
            ei1 localMap = composer.l();
            n51 materialized = gr0.E(composer, headerModifier);
            lr.c_2.getClass();
            is nodeFactory = kr.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            pa setMeasurePolicy = kr.e;
            bo0.T(setMeasurePolicy, composer, boxPolicy);
            pa setLocalMap = kr.d;
            bo0.T(setLocalMap, composer, localMap);
            Integer hashCodeBox = hashCode;
            pa setCompositeKeyHash = kr.f;
            bo0.F(composer, hashCodeBox, setCompositeKeyHash);
            r4 onAttach = kr.g;
            bo0.N(composer, onAttach);
            pa setModifier = kr.c;
            bo0.T(setModifier, composer, materialized);
            k2 boxScope = k2.y;
            // The blank test is done once and reused below, so the warning label and the cover
            // choice agree.
            boolean coverBlank = d62.h0(coverFileName);
            if (coverBlank) {
                composer.W(-718284018);
                wh.f(route.name, shelf.name, route.colorArgb, yo2.o(x22.i(base, 132.0F), coverAspect), composer, 0);
                composer.p(false);
            } else if (!coverMissing) {
                composer.W(-717880925);
                jm0 request = new jm0(context);
                // The cover is loaded from a file of that name in the app's private files
                // directory.
                request.c = new File(context.getFilesDir(), coverFileName);
                // The request is sized in pixels to the 132-unit display width and the height
                // implied by the shelf aspect ratio: at density 3 the width is 396, and with
                // aspect 0.75 the height is (int)(396 / 0.75) = 528.
                int widthPx = (int) (density.b() * 132.0F);
                int heightPx = (int) ((int) (density.b() * 132.0F) / coverAspect);
                u22 targetSize = new u22(new c20(widthPx), new c20(heightPx));
                request.i_2 = new ep1(targetSize);
                request.k = null;
                request.l = null;
                request.m = null;
                // The image description is the route name followed by a fixed suffix, and the
                // image is clipped to a 4-unit rounded shape at 132 wide with the shelf aspect
                // ratio.
                ak0.a(request.a(), name + " \u5c01\u9762", ns1.r(yo2.o(x22.i(base, 132.0F), coverAspect), us1.a(4.0F)), composer, 1572864, 4024);
                composer.p(false);
            } else {
                composer.W(-717152053);
                // The placeholder box uses the same size and rounded clip as the image, filled
                // with the route colour, with the text from d62.u0(name, 1) centred in it.
                n51 placeholderModifier = l5.d(yo2.o(x22.i(base, 132.0F), coverAspect), zy.e(route.colorArgb), us1.a(4.0F));
                o41 placeholderPolicy = hi.c(center, false);
                int placeholderHash = Long.hashCode(composer.T);
                ei1 placeholderLocals = composer.l();
                n51 placeholderMaterialized = gr0.E(composer, placeholderModifier);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.k0();
                }
                bo0.T(setMeasurePolicy, composer, placeholderPolicy);
                bo0.T(setLocalMap, composer, placeholderLocals);
                bm1.s(placeholderHash, composer, setCompositeKeyHash, composer, onAttach);
                bo0.T(setModifier, composer, placeholderMaterialized);
                String initial = d62.u0(name, 1);
                pd2 initialStyle = ((gh2) composer.j(ih2.a)).h;
                vc2.b(initial, null, jo.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, initialStyle, composer, 384, 0, 131066);
                composer.p(true);
                composer.p(false);
            }
            f60 typography = ih2.a;
            pd2 backStyle = ((gh2) composer.j(typography)).h;
            long white = jo.c;
            // The back glyph is a 48-unit clickable box with 12 of padding, aligned through
            // boxScope.h(k2.g) and given a tj2(9) element by gr0.U.
            vc2.b("\u2190", i41.A(15, onBack, x22.f(ns1.P(gr0.U(boxScope.h(k2.g), new tj2(9)), 12.0F), 48.0F), null, false), white,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, backStyle, composer, 390, 0, 131064);
            // The label needs both conditions because a blank file name already shows the
            // placeholder, and no file is missing there.
            if (coverMissing && !coverBlank) {
                composer.W(-716091698);
                pd2 labelStyle = ((gh2) composer.j(typography)).o;
                long warningText = zy.e(4280952097L);
                vc2.b("\u5c01\u9762\u6587\u4ef6\u5df2\u4e22\u5931\uff0c\u53ef\u91cd\u65b0\u9009\u62e9",
                        ns1.Q(l5.d(ns1.S(gr0.U(boxScope.h(k2.h), new tj2(9)), 0.0F, 8.0F, 0.0F, 0.0F, 13), zy.e(4293444971L),
                        us1.a(999.0F)), 8.0F, 4.0F), warningText, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 390, 0, 131064);
            } else {
                composer.W(-731111136);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        jp1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new zr0(route, coverMissing, onBack, changed);
        }
    }

    /**
     * Packs f1's raw bits into the high 32 bits and f2's into the low 32. The mask matters:
     * without it a negative f2, such as -1f with bits 0xBF800000, would sign-extend and overwrite
     * f1's half.
     */
    public static final long packFloatPair(float f1, float f2) {
        long bits1 = (long) Float.floatToRawIntBits(f1);
        return (bits1 << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }

    /**
     * Builds a popup positioned by a gi0 from alignment and offsetProvider and puts content inside
     * it through k8.a with fixed kl1 properties.
     */
    public static final void handlePopup(uc1 offsetProvider, m3 alignment, mq content, qg0 composer, int changed) {
        composer.Y(-1090171650);
        int dirty;
        // For offsetProvider, bit 3 of changed chooses which comparison to use (h when set, f
        // otherwise); selectionHandle passes its own bits for this slot, so both functions decide
        // the same way.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(offsetProvider) : composer.h(offsetProvider)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(alignment) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The gi0 is rebuilt when the alignment slot reads 4 (32), when the provider slot
            // reads 4, or when bit 3 is set and f reports the provider changed.
            boolean invalid = (dirty & 0x70) == 32 | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.f(offsetProvider));
            Object rememberedValue = composer.L();
            if (invalid || rememberedValue == rr.a) {
                rememberedValue = new gi0(alignment, offsetProvider);
                composer.h0(rememberedValue);
            }
            // Shifting dirty left by three moves content's bits from 0x380 to 0x1c00 because
            // content is the third parameter here and the fourth of k8.a; 0x180 fills the third
            // slot, which holds the fixed kl1.
            k8.a((gi0) rememberedValue, null, new kl1(false, ww1.Inherit, false, 0), content, composer, dirty << 3 & 0x1c00 | 0x180, 2);
        } else {
            composer.R();
        }
        jp1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new q8(offsetProvider, alignment, content, changed, 0);
        }
    }

    /**
     * Shows one route: its view model is fetched for this id, and when a route is present the
     * screen builds a scrolling column (cover header, title, optional subtitle, category badge
     * with rating and date, location with a layer action, tags, optional note), a bottom bar with
     * delete, layer and edit actions, and the delete and layer dialogs that appear while their
     * flags are true.
     */
    public static final void routeDetailScreen(RouteRepository navigator, long id, jf0 onBack, yf0 primaryAction, uf0 onRouteMapClick, jf0 onToggleFavorite, qg0 composer, int changed) {
        yj0 shape = yo2.g;
        xc rowStart = sg2.a;
        wg centerVertically = k2.q;
        composer.Y(-1844676877);
        // All six arguments are always compared; each gets 4 in its slot if changed and 2 if not,
        // with onRouteMapClick in 0xe000 and onToggleFavorite in 0x70000, whose values are tested
        // below.
        int dirty = changed | (composer.f(navigator) ? 4 : 2) | (composer.e(id) ? 32 : 16) | (composer.h(onBack) ? 256 : 128) | (composer.h(primaryAction) ? 2048 : 1024)
                | (composer.h(onRouteMapClick) ? 16384 : 8192) | (composer.h(onToggleFavorite) ? 131072 : 65536);
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            RouteDetailViewModelFactory factory = new RouteDetailViewModelFactory(navigator, id);
            // The qualifier passed to yn0.D is built from the fixed prefix and the id, and the
            // factory also receives the id, so the store can hold a separate view model for each
            // route id.
            String routeDetailQualifier = bm1.l("detail-", id);
            ml2 owner = e21.a(composer);
            // Without a ViewModelStoreOwner the function reports through c.p and returns before
            // any restart lambda is attached.
            if (owner == null) {
                c.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            lw extras = bo0.E(owner);
            RouteDetailViewModel viewModel = (RouteDetailViewModel) yn0.D(dq1.a(RouteDetailViewModel.class), owner, routeDetailQualifier, factory, extras, composer);
            n52 state = i41.B(viewModel.uiState, composer);
            Boolean deleted = ((RouteDetailUiState) state.getValue()).deleted;
            // The effect is rebuilt when onToggleFavorite's slot reads 4 or the collected state
            // object changes, and ns1.g receives the deleted flag as its key.
            boolean effectChanged = (0x70000 & dirty) == 131072 | composer.f(state);
            Object rememberedEffect = composer.L();
            hk empty = rr.a;
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new uf(onToggleFavorite, state, null, 5);
                composer.h0(rememberedEffect);
            }
            ns1.g((yf0) rememberedEffect, composer, deleted);
            RouteParams route = ((RouteDetailUiState) state.getValue()).route;
            // With no route yet, nothing is drawn; the restart lambda is still attached, tagged 0
            // here and 1 at the normal end, so the screen runs again with the same arguments.
            if (route == null) {
                jp1 endRestartGroup = composer.r();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new wr0(navigator, id, onBack, primaryAction, onRouteMapClick, onToggleFavorite, changed, 0);
                    return;
                }
                return;
            }
            List tags = route.tags;
            AppColors colors = (AppColors) composer.j(AppColorsKt.LocalAppColors);
            b10 density = (b10) composer.j(js.h);
            Object rememberedDelete = composer.L();
            // The delete-dialog, layer-dialog and note-expanded flags are each remembered once and
            // start false; they are never reset when the route changes because nothing guards them
            // but rr.a.
            if (rememberedDelete == empty) {
                rememberedDelete = yn0.t(Boolean.FALSE);
                composer.h0(rememberedDelete);
            }
            v71 showDeleteDialog = (v71) rememberedDelete;
            Object rememberedLayer = composer.L();
            if (rememberedLayer == empty) {
                rememberedLayer = yn0.t(Boolean.FALSE);
                composer.h0(rememberedLayer);
            }
            v71 showLayerDialog = (v71) rememberedLayer;
            Object rememberedNote = composer.L();
            if (rememberedNote == empty) {
                rememberedNote = yn0.t(Boolean.FALSE);
                composer.h0(rememberedNote);
            }
            v71 noteExpanded = (v71) rememberedNote;
            fb0 fillMaxSize = x22.b;
            long background = colors.background;
            long accent = colors.accent;
            long textPrimary = colors.textPrimary;
            long textSecondary = colors.textSecondary;
            n51 rootModifier = l5.d(fillMaxSize, zy.e(background), shape);
            o41 rootPolicy = hi.c(k2.g, false);
            int hashCode = Long.hashCode(composer.T);
            ei1 localMap = composer.l();
            n51 rootMaterialized = gr0.E(composer, rootModifier);
            lr.c_2.getClass();
            is nodeFactory = kr.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            pa setMeasurePolicy = kr.e;
            bo0.T(setMeasurePolicy, composer, rootPolicy);
            pa setLocalMap = kr.d;
            bo0.T(setLocalMap, composer, localMap);
            Integer hashCodeBox = hashCode;
            pa setCompositeKeyHash = kr.f;
            bo0.F(composer, hashCodeBox, setCompositeKeyHash);
            r4 onAttach = kr.g;
            bo0.N(composer, onAttach);
            pa setModifier = kr.c;
            bo0.T(setModifier, composer, rootMaterialized);
            k2 boxScope = k2.y;
            n51 scrollModifier = ns1.S(gr0.S(fillMaxSize, gr0.G(composer)), 0.0F, 0.0F, 0.0F, 80.0F, 7);
            Long routeId = route.id;
            List siblingIds = ((RouteDetailUiState) state.getValue()).siblingIds;
            // The pointer handler is rebuilt when the density or view model changes or
            // onRouteMapClick's slot reads 4, and w72 receives the route id and sibling ids
            // together with it.
            boolean handlerChanged = composer.f(density) | composer.h(viewModel) | (dirty & 0xe000) == 16384;
            Object rememberedHandler = composer.L();
            if (handlerChanged || rememberedHandler == empty) {
                rememberedHandler = new as0(density, viewModel, onRouteMapClick);
                composer.h0(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            ck1 pointerInputLocal = x72.a;
            n51 contentModifier = scrollModifier.f(new w72(routeId, siblingIds, null, handler, 4));
            yc columnTop = sg2.b;
            vg columnStart = k2.r;
            bp columnPolicy = zo.a(columnTop, columnStart, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            ei1 columnLocals = composer.l();
            n51 columnMaterialized = gr0.E(composer, contentModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            bo0.T(setMeasurePolicy, composer, columnPolicy);
            bo0.T(setLocalMap, composer, columnLocals);
            bm1.s(columnHash, composer, setCompositeKeyHash, composer, onAttach);
            bo0.T(setModifier, composer, columnMaterialized);
            // onBack is the third parameter both here and in routeCoverHeader, so its 0x380 bits
            // pass through unchanged, with 8 added in the first slot.
            routeCoverHeader(route, ((RouteDetailUiState) state.getValue()).coverMissing, onBack, composer, dirty & 0x380 | 8);
            k51 base = k51.a;
            n51 paddedModifier = ns1.R(base, 16.0F, 0.0F, 2);
            bp innerPolicy = zo.a(columnTop, columnStart, composer, 0);
            int innerHash = Long.hashCode(composer.T);
            ei1 innerLocals = composer.l();
            n51 innerMaterialized = gr0.E(composer, paddedModifier);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            bo0.T(setMeasurePolicy, composer, innerPolicy);
            bo0.T(setLocalMap, composer, innerLocals);
            bm1.s(innerHash, composer, setCompositeKeyHash, composer, onAttach);
            bo0.T(setModifier, composer, innerMaterialized);
            ak0.d(composer, x22.c(base, 16.0F));
            String name = route.name;
            f60 typography = ih2.a;
            pd2 titleStyle = ((gh2) composer.j(typography)).h;
            vc2.b(name, null, zy.e(textPrimary), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            String subtitle = route.subtitle;
            if (subtitle == null) {
                composer.W(-2025525084);
                composer.p(false);
            } else {
                composer.W(-2025525083);
                ak0.d(composer, x22.c(base, 4.0F));
                pd2 subtitleStyle = ((gh2) composer.j(typography)).n;
                vc2.b(subtitle, null, zy.e(textSecondary), 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                composer.p(false);
            }
            ak0.d(composer, x22.c(base, 16.0F));
            at1 infoRowPolicy = zs1.a(new ad(12.0F, new wc(0)), centerVertically, composer, 54);
            int infoRowHash = Long.hashCode(composer.T);
            ei1 infoRowLocals = composer.l();
            n51 infoRowMaterialized = gr0.E(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            bo0.T(setMeasurePolicy, composer, infoRowPolicy);
            bo0.T(setLocalMap, composer, infoRowLocals);
            bm1.s(infoRowHash, composer, setCompositeKeyHash, composer, onAttach);
            bo0.T(setModifier, composer, infoRowMaterialized);
            // The 8 passed as changed sets bit 3 in the route slot; categoryBadge still ORs its
            // own comparison over it.
            categoryBadge(route, composer, 8);
            Number rating = route.rating;
            String ratingText;
            if (rating != null) {
                float floatValue = rating.floatValue();
                // The integer part is how many times the first glyph repeats, and a fraction of at
                // least 0.5 adds the second glyph once: 3.7 gives three plus the extra, 3.4 gives
                // three, and 0 gives an empty string. A null rating shows a fixed label.
                int fullStars = (int) floatValue;
                int halfStar = floatValue - fullStars >= 0.5F ? 1 : 0;
                ratingText = k62.R("\u2605", fullStars) + (halfStar != 0 ? "\u00bd" : "");
            } else {
                ratingText = "\u672a\u8bc4\u5206";
            }
            pd2 ratingStyle = ((gh2) composer.j(typography)).o;
            vc2.b(ratingText, null, zy.e(textSecondary), 0L, null, 0L, null, 0L, 0, false, 0, 0, ratingStyle, composer, 0, 0, 131066);
            // createdAt is read as epoch milliseconds and formatted with a fixed year-month-day
            // pattern under Locale.CHINA; a new SimpleDateFormat is made on every pass, so no
            // formatter is shared.
            String dateText = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5", Locale.CHINA).format(new Date(route.createdAt));
            pd2 dateStyle = ((gh2) composer.j(typography)).o;
            vc2.b(dateText, null, zy.e(textSecondary), 0L, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 131066);
            composer.p(true);
            ak0.d(composer, x22.c(base, 16.0F));
            at1 locationRowPolicy = zs1.a(rowStart, centerVertically, composer, 48);
            int locationRowHash = Long.hashCode(composer.T);
            ei1 locationRowLocals = composer.l();
            n51 locationRowMaterialized = gr0.E(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            bo0.T(setMeasurePolicy, composer, locationRowPolicy);
            bo0.T(setLocalMap, composer, locationRowLocals);
            bm1.s(locationRowHash, composer, setCompositeKeyHash, composer, onAttach);
            bo0.T(setModifier, composer, locationRowMaterialized);
            // The location line joins the shelf name and the area name from the UI state with a
            // separator through bm1.m.
            String locationText = bm1.m(route.shelf.name, " \u00b7 ", ((RouteDetailUiState) state.getValue()).areaName);
            pd2 locationStyle = ((gh2) composer.j(typography)).n;
            long secondaryColor = zy.e(textSecondary);
            vc2.b(locationText, new vx0(1.0F, true), secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, locationStyle, composer, 0, 0, 131064);
            pd2 layerStyle = ((gh2) composer.j(typography)).n;
            long accentColor = zy.e(accent);
            Object rememberedLayerClick = composer.L();
            if (rememberedLayerClick == empty) {
                rememberedLayerClick = new l9(showLayerDialog, 8);
                composer.h0(rememberedLayerClick);
            }
            vc2.b("\u6362\u5c42", i41.A(15, (jf0) rememberedLayerClick, base, null, false), accentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, layerStyle,
                    composer, 6, 0, 131064);
            composer.p(true);
            // The tag row is emitted only for a non-empty list; each tag gets a pill clipped at
            // radius 999 with the tag background at 45% alpha and 8 by 4 of padding.
            if (!tags.isEmpty()) {
                composer.W(-2023572207);
                ak0.d(composer, x22.c(base, 16.0F));
                at1 tagRowPolicy = zs1.a(new ad(8.0F, new wc(0)), k2.p, composer, 6);
                int tagRowHash = Long.hashCode(composer.T);
                ei1 tagRowLocals = composer.l();
                n51 tagRowMaterialized = gr0.E(composer, base);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.k0();
                }
                bo0.T(setMeasurePolicy, composer, tagRowPolicy);
                bo0.T(setLocalMap, composer, tagRowLocals);
                bm1.s(tagRowHash, composer, setCompositeKeyHash, composer, onAttach);
                bo0.T(setModifier, composer, tagRowMaterialized);
                composer.W(-790578219);
                for (String tag : (List<String>) tags) {
                    pd2 tagStyle = ((gh2) composer.j(ih2.a)).o;
                    long tagColor = zy.e(textPrimary);
                    vc2.b(tag, ns1.Q(l5.d(ns1.r(base, us1.a(999.0F)), jo.b(0.45F, zy.e(colors.tagBackground)), shape), 8.0F, 4.0F), tagColor, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, tagStyle, composer, 0, 0, 131064);
                }
                composer.p(false);
                composer.p(true);
            } else {
                composer.W(-2030506659);
            }
            composer.p(false);
            String note = route.note;
            // A blank note is treated the same as a missing one, so whitespace-only notes show no
            // section.
            if (note == null || d62.h0(note)) {
                note = null;
            }
            if (note == null) {
                composer.W(-2022675161);
                composer.p(false);
            } else {
                composer.W(-2022675160);
                ak0.d(composer, x22.c(base, 24.0F));
                f60 noteTypography = ih2.a;
                pd2 noteLabelStyle = ((gh2) composer.j(noteTypography)).o;
                vc2.b("\u4e2a\u4eba\u611f\u60f3", null, zy.e(textSecondary), 0L, null, 0L, null, 0L, 0, false, 0, 0, noteLabelStyle, composer, 6, 0,
                        131066);
                ak0.d(composer, x22.c(base, 8.0F));
                pd2 noteStyle = ((gh2) composer.j(noteTypography)).j;
                long noteColor = zy.e(textPrimary);
                // The note is limited to 8 lines while noteExpanded is false and has no line limit
                // once it is true.
                int maxLines = ((Boolean) noteExpanded.getValue()).booleanValue() ? Integer.MAX_VALUE : 8;
                Object rememberedNoteClick = composer.L();
                if (rememberedNoteClick == empty) {
                    rememberedNoteClick = new l9(noteExpanded, 9);
                    composer.h0(rememberedNoteClick);
                }
                vc2.b(note, i41.A(15, (jf0) rememberedNoteClick, base, null, false), noteColor, 0L, null, 0L, null, 0L, 2, false, maxLines, 0, noteStyle, composer, 0,
                        384, 110584);
                composer.p(false);
            }
            ak0.d(composer, x22.c(base, 32.0F));
            composer.p(true);
            composer.p(true);
            // The bar is 64 high, full width, placed through boxScope.h(k2.n) and filled with the
            // background colour, so it sits over the end of the scrolling column.
            n51 barModifier = ns1.R(l5.d(x22.c(x22.b(boxScope.h(k2.n), 1.0F), 64.0F), zy.e(colors.background), shape), 16.0F, 0.0F, 2);
            at1 barPolicy = zs1.a(rowStart, centerVertically, composer, 48);
            int barHash = Long.hashCode(composer.T);
            ei1 barLocals = composer.l();
            n51 barMaterialized = gr0.E(composer, barModifier);
            lr.c_2.getClass();
            is barNodeFactory = kr.b;
            composer.a0();
            if (composer.S) {
                composer.k(barNodeFactory);
            } else {
                composer.k0();
            }
            pa barSetMeasurePolicy = kr.e;
            bo0.T(barSetMeasurePolicy, composer, barPolicy);
            pa barSetLocalMap = kr.d;
            bo0.T(barSetLocalMap, composer, barLocals);
            Integer barHashBox = barHash;
            pa barSetCompositeKeyHash = kr.f;
            bo0.F(composer, barHashBox, barSetCompositeKeyHash);
            r4 barOnAttach = kr.g;
            bo0.N(composer, barOnAttach);
            pa barSetModifier = kr.c;
            bo0.T(barSetModifier, composer, barMaterialized);
            f60 barTypography = ih2.a;
            pd2 deleteStyle = ((gh2) composer.j(barTypography)).n;
            long deleteColor = zy.e(accent);
            Object rememberedDeleteClick = composer.L();
            if (rememberedDeleteClick == empty) {
                rememberedDeleteClick = new l9(showDeleteDialog, 10);
                composer.h0(rememberedDeleteClick);
            }
            vc2.b("\u5220\u9664", ns1.P(i41.A(15, (jf0) rememberedDeleteClick, base, null, false), 12.0F), deleteColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, deleteStyle, composer, 6, 0, 131064);
            ak0.d(composer, new vx0(1.0F, true));
            pd2 barLayerStyle = ((gh2) composer.j(barTypography)).n;
            long barLayerColor = zy.e(textPrimary);
            Object rememberedBarLayerClick = composer.L();
            if (rememberedBarLayerClick == empty) {
                rememberedBarLayerClick = new l9(showLayerDialog, 11);
                composer.h0(rememberedBarLayerClick);
            }
            vc2.b("\u6362\u5c42", ns1.P(i41.A(15, (jf0) rememberedBarLayerClick, base, null, false), 12.0F), barLayerColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, barLayerStyle, composer, 6, 0, 131064);
            ak0.d(composer, x22.i(base, 8.0F));
            n51 editModifier = l5.d(x22.i(x22.c(base, 48.0F), 88.0F), zy.e(accent), us1.a(12.0F));
            // The edit click is rebuilt when primaryAction's slot (0x1c00) reads 4 or the route
            // changes, and it captures both through d9.
            boolean actionChanged = (dirty & 0x1c00) == 2048;
            boolean editChanged = composer.h(route) | actionChanged;
            Object rememberedEditClick = composer.L();
            if (editChanged || rememberedEditClick == empty) {
                rememberedEditClick = new d9(12, primaryAction, route);
                composer.h0(rememberedEditClick);
            }
            n51 editClickable = i41.A(15, (jf0) rememberedEditClick, editModifier, null, false);
            o41 editPolicy = hi.c(k2.k, false);
            int editHash = Long.hashCode(composer.T);
            ei1 editLocals = composer.l();
            n51 editMaterialized = gr0.E(composer, editClickable);
            composer.a0();
            if (composer.S) {
                composer.k(barNodeFactory);
            } else {
                composer.k0();
            }
            bo0.T(barSetMeasurePolicy, composer, editPolicy);
            bo0.T(barSetLocalMap, composer, editLocals);
            bm1.s(editHash, composer, barSetCompositeKeyHash, composer, barOnAttach);
            bo0.T(barSetModifier, composer, editMaterialized);
            pd2 editStyle = ((gh2) composer.j(barTypography)).m;
            vc2.b("\u7f16\u8f91", null, jo.c, 0L, null, 0L, null, 0L, 0, false, 0, 0, editStyle, composer, 390, 0, 131066);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            // While the delete flag is true, a dialog is shown whose l9 dismiss handler, m9
            // confirm content and xr0 dismiss content all receive that flag; the confirm content
            // also gets the view model and onToggleFavorite.
            if ((Boolean) showDeleteDialog.getValue()) {
                composer.W(-654431451);
                Object rememberedDismiss = composer.L();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new l9(showDeleteDialog, 4);
                    composer.h0(rememberedDismiss);
                }
                fr0.C((jf0) rememberedDismiss, yo2.I(631798406, new m9(viewModel, onToggleFavorite, showDeleteDialog), composer), null,
                        yo2.I(1140577220, new xr0(showDeleteDialog, 0), composer), wh.e, yo2.I(1903745441, new yr0(route), composer), null,
                        0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.p(false);
            } else {
                composer.W(-664799153);
                composer.p(false);
            }
            // While the layer flag is true, a dialog is shown whose q10 content gets the state,
            // route, colours, view model and the flag.
            if ((Boolean) showLayerDialog.getValue()) {
                composer.W(-653832934);
                Object rememberedDismiss = composer.L();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new l9(showLayerDialog, 7);
                    composer.h0(rememberedDismiss);
                }
                fr0.C((jf0) rememberedDismiss, yo2.I(1387759741, new xr0(showLayerDialog, 1), composer), null, null, wh.g,
                        yo2.I(-336818984, new q10(state, route, colors, viewModel, showLayerDialog, 2), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526,
                        16284);
            } else {
                composer.W(-664799153);
            }
            composer.p(false);
        } else {
            composer.R();
        }
        jp1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new wr0(navigator, id, onBack, primaryAction, onRouteMapClick, onToggleFavorite, changed, 1);
        }
    }

    /**
     * Draws one text selection handle: from whether it is the start handle, the text direction and
     * whether the handles have crossed, it decides which side the handle leans to, then places it
     * through handlePopup with content built from t8. minTouchTargetSize may be replaced by a
     * default before use, and the value actually used is what the restart lambda receives.
     */
    public static final void selectionHandle(uc1 offsetProvider, boolean isStartHandle, zq1 direction, boolean handlesCrossed, long minTouchTargetSize, float lineHeight, n51 modifier, qg0 composer, int changed) {
        composer.Y(-466280168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(offsetProvider) : composer.h(offsetProvider)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(isStartHandle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(direction.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(handlesCrossed) ? 2048 : 1024;
        }
        // minTouchTargetSize's slot is given 0x2000 without any comparison, and lineHeight's slot
        // is not filled at all.
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        long touchTargetSize;
        if (composer.O(dirty & 1, (0x82493 & dirty) != 533650)) {
            composer.T();
            int dirtyDefaults;
            // When bit 0 of changed is set and y() returns false, the caller's size is kept; in
            // every other case it is replaced by the default below. Both branches clear the size
            // slot from dirtyDefaults.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                dirtyDefaults = dirty & ~0xe000;
            } else {
                dirtyDefaults = dirty & ~0xe000;
                // both packed halves are NaN: unspecified size
                minTouchTargetSize = 9205357640488583168L;
            }
            composer.q();
            zq1 rtl = zq1.Rtl;
            zq1 ltr = zq1.Ltr;
            boolean isLeft;
            // For the start handle, left-to-right without crossing or right-to-left with crossing
            // gives a left handle; the end handle gets the opposite value in the same two cases.
            // For example, an end handle in left-to-right text with uncrossed handles is a right
            // handle.
            if (isStartHandle) {
                oy1 selectionLocal = yx1.a;
                isLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed;
            } else {
                oy1 selectionLocal = yx1.a;
                if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                    isLeft = false;
                } else {
                    isLeft = true;
                }
            }
            // wh.b is used for a left handle and wh.a for a right one.
            ug handleAlignment = isLeft ? wh.b : wh.a;
            int providerBits = dirtyDefaults & 0xe;
            // The s8 semantics value is rebuilt when the provider changed (slot value 4, or bit 3
            // set and h reports a change), when isStartHandle's slot reads 4, or when isLeft
            // changed.
            boolean invalid = (providerBits == 4 || (dirtyDefaults & 8) != 0 && composer.h(offsetProvider)) | (dirtyDefaults & 0x70) == 32 | composer.g(isLeft);
            Object rememberedValue = composer.L();
            if (invalid || rememberedValue == rr.a) {
                rememberedValue = new s8(offsetProvider, isStartHandle, isLeft);
                composer.h0(rememberedValue);
            }
            n51 semanticsModifier = ey1.a(modifier, (uf0) rememberedValue);
            yk2 viewConfiguration = (yk2) composer.j(js.t);
            // providerBits are passed on so handlePopup reads the provider slot as this function
            // did, and touchTargetSize is assigned inside the call so the restart lambda gets the
            // value actually used.
            handlePopup(offsetProvider, handleAlignment, yo2.I(1365123137, new t8(viewConfiguration, touchTargetSize = minTouchTargetSize, isLeft, semanticsModifier, offsetProvider), composer), composer, providerBits | 0x180);
        } else {
            composer.R();
            // In the skipped branch the size passed in is kept for the restart lambda.
            touchTargetSize = minTouchTargetSize;
        }
        jp1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new u8(offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, lineHeight, modifier, changed);
        }
    }

    /**
     * Emits a 25 by 25 element whose modifier, from gr0.k, holds a y8 built from iconVisible and
     * isLeft. Only the modifier slot checks the caller's bits; the other two are always compared.
     */
    public static final void selectionHandleIcon(n51 modifier, jf0 iconVisible, boolean isLeft, qg0 composer, int changed) {
        composer.Y(2111672474);
        int dirty = ((changed & 6) == 0 ? (composer.f(modifier) ? 4 : 2) | changed : changed) | (composer.h(iconVisible) ? 32 : 16) | (composer.g(isLeft) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            oy1 selectionLocal = yx1.a;
            ak0.d(composer, gr0.k(x22.g(modifier, 25.0F, 25.0F), new y8(iconVisible, isLeft)));
        } else {
            composer.R();
        }
        jp1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new x8(modifier, iconVisible, isLeft, changed);
        }
    }

    /**
     * Draws a pill for the route's category: its background is the category colour at 16% alpha,
     * and it holds a 5-unit dot in that colour, a 4-unit gap and the category name in the same
     * colour. The colour comes from AppColors.categoryColor, so badge and text stay in one colour.
     */
    public static final void categoryBadge(RouteParams route, qg0 composer, int changed) {
        composer.Y(77110244);
        int dirty = changed | (composer.h(route) ? 4 : 2);
        // There is one argument slot, so (dirty & 3) != 2 is false only when bit 0 is clear and
        // the route compared as unchanged.
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            long categoryColor = ((AppColors) composer.j(AppColorsKt.LocalAppColors)).categoryColor(route.category);
            wg centerVertically = k2.q;
            ts1 pillShape = us1.a(999.0F);
            k51 base = k51.a;
            n51 clipped = ns1.r(base, pillShape);
            long badgeBackground = jo.b(0.16F, zy.e(categoryColor));
            yj0 shape = yo2.g;
            n51 badgeModifier = ns1.Q(l5.d(clipped, badgeBackground, shape), 8.0F, 4.0F);
            at1 rowPolicy = zs1.a(sg2.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            ei1 localMap = composer.l();
            n51 materialized = gr0.E(composer, badgeModifier);
            lr.c_2.getClass();
            is nodeFactory = kr.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            bo0.T(kr.e, composer, rowPolicy);
            bo0.T(kr.d, composer, localMap);
            bo0.F(composer, hashCode, kr.f);
            bo0.N(composer, kr.g);
            bo0.T(kr.c, composer, materialized);
            hi.a(l5.d(ns1.r(x22.f(base, 5.0F), us1.a(999.0F)), zy.e(categoryColor), shape), composer, 0);
            ak0.d(composer, x22.i(base, 4.0F));
            String categoryName = route.category.name;
            pd2 labelStyle = ((gh2) composer.j(ih2.a)).o;
            vc2.b(categoryName, null, zy.e(categoryColor), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            composer.p(true);
        } else {
            composer.R();
        }
        jp1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new yr0(route, changed);
        }
    }

    /**
     * An RGB colour space whose white point differs from zy.l is rebuilt around zy.l; any other
     * space, or one already at that white point, is returned as it is.
     */
    public static to toSrgbIfNeeded(to colorSpace) {
        yl2 srgbWhitePoint = zy.l;
        // packed RGB colour model
        if (gr0.o(colorSpace.b, 12884901888L)) {
            xr1 rgb = (xr1) colorSpace;
            yl2 whitePoint = rgb.d;
            if (!isSameColorSpace(whitePoint, srgbWhitePoint)) {
                float[] targetWhite = srgbWhitePoint.a();
                // The adaptation matrix maps the space's white point onto the target one, and
                // multiplying it by rgb.i gives a single matrix that applies rgb.i first and then
                // the adaptation.
                float[] transform = multiplyMatrix3x3(adaptWhitePoint(w2.c.b, whitePoint.a(), targetWhite), rgb.i);
                // Only the white point and transform change; the other fields of rgb are passed
                // through, with -1 as the last argument.
                return new xr1(rgb.a, rgb.h, srgbWhitePoint, transform, rgb.k, rgb.n, rgb.e, rgb.f, rgb.g, -1);
            }
        }
        return colorSpace;
    }

    /**
     * Decides whether a value is one of the types listed in parcelableTypes. A w32 passes only
     * when its d() is k2.Y, zb1.t or zb1.j, and then its held value is checked the same way, with
     * a null value counting as a pass. An object that is both gg0 and Serializable fails before
     * the list is checked, even though Serializable is listed; for example a String passes and a
     * plain Object fails.
     */
    public static final boolean isPrimitiveLike(Object value) {
        if (!(value instanceof w32)) {
            if (value instanceof gg0 && value instanceof Serializable) {
                return false;
            }
            for (int i = 0; i < 7; i++) {
                if (KeyEventsKt.parcelableTypes[i].isInstance(value)) {
                    return true;
                }
            }
            return false;
        }
        w32 mutableState = (w32) value;
        if (mutableState.d() != k2.Y && mutableState.d() != zb1.t && mutableState.d() != zb1.j) {
            return false;
        }
        Object stateValue = mutableState.getValue();
        if (stateValue != null) {
            return isPrimitiveLike(stateValue);
        }
        return true;
    }

    /**
     * Needs 0 <= startIndex and endIndex <= size, and then startIndex <= endIndex. A bounds
     * failure such as (-1, 2, 5) goes to c.i with both indices and the size; an order failure such
     * as (3, 2, 5) goes to c.h with a message. An empty range with both indices equal passes.
     */
    public static void checkRangeStartEnd(int startIndex, int endIndex, int size) {
        if (startIndex >= 0 && endIndex <= size) {
            if (startIndex <= endIndex) {
                return;
            }
            c.h(bm1.i(startIndex, endIndex, "startIndex: ", " > endIndex: "));
            return;
        }
        c.i("startIndex: ", startIndex, ", endIndex: ", endIndex, size);
    }

    /**
     * Accepts radixes from 2 to 36 inclusive; 1 or 37 throw IllegalArgumentException whose message
     * ends with that range.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(bm1.p(radix, "radix ", " was not in valid range ").append(new jq0(2, 36, 1))
                    .toString());
        }
    }

    /**
     * The same checks and reporting as checkRangeStartEnd, with fromIndex and toIndex named in the
     * messages.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            c.h(bm1.i(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
            return;
        }
        c.i("fromIndex: ", fromIndex, ", toIndex: ", toIndex, size);
    }

    /**
     * Builds an adaptation matrix as inverse(matrix) × diag(ratios) × matrix, where each ratio is
     * a component of the destination white point divided by the matching component of the source,
     * both taken after transformation by matrix. Both white-point arrays are overwritten in place
     * by transformVector3, so callers must not rely on their contents afterwards. A source
     * component of zero gives an infinite or NaN ratio.
     */
    public static final float[] adaptWhitePoint(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        transformVector3(matrix, srcWhitePoint);
        transformVector3(matrix, dstWhitePoint);
        float[] ratios = {dstWhitePoint[0] / srcWhitePoint[0], dstWhitePoint[1] / srcWhitePoint[1], dstWhitePoint[2] / srcWhitePoint[2]};
        float[] inverse = invertMatrix3x3(matrix);
        float ratio0 = ratios[0];
        // Scaling entry k by ratio k%3 multiplies every row by its ratio, which is diag(ratios) ×
        // matrix in column-major order; for example index 3 is row 0, so it takes ratio0.
        float scaled0 = matrix[0] * ratio0;
        float ratio1 = ratios[1];
        float scaled1 = matrix[1] * ratio1;
        float ratio2 = ratios[2];
        return multiplyMatrix3x3(inverse,
                new float[]{scaled0, scaled1, matrix[2] * ratio2, matrix[3] * ratio0, matrix[4] * ratio1, matrix[5] * ratio2, ratio0 * matrix[6], ratio1 * matrix[7],
                ratio2 * matrix[8]});
    }

    /**
     * The same object is equal at once; otherwise both the a and b fields must differ by less than
     * 0.001, so values that differ only in the fourth decimal place still count as the same.
     */
    public static final boolean isSameColorSpace(yl2 first, yl2 other) {
        if (first == other) {
            return true;
        }
        return Math.abs(first.a - other.a) < 0.001f && Math.abs(first.b - other.b) < 0.001f;
    }

    /**
     * Copies in 8192-byte chunks until read returns -1; a read of 0 bytes just loops again.
     * Neither stream is closed here, so the caller keeps ownership of both.
     */
    public static void copyStream(InputStream input, ByteArrayOutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        for (int bytesRead = input.read(buffer); bytesRead >= 0; bytesRead = input.read(buffer)) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Searches the content providers that answer the emoji font intent and takes the first whose
     * application has the system flag (bit 1 of flags). Its signatures are read through the
     * API-dependent helper and turned into one certificate set for an ie0 request with the
     * provider's authority and package. When no provider matches, or the package cannot be found,
     * the result is null rather than a config.
     */
    public static ke0 createEmojiConfig(Context context) {
        // The helper is a jz on API 28 and later and an hk before that, so signatures are read the
        // way each API level requires.
        hk helper = Build.VERSION.SDK_INT >= 28 ? new jz(14) : new hk(14);
        PackageManager packageManager = context.getPackageManager();
        hm0.h(packageManager, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int index = 0;
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(fontProviderIntent, 0).iterator();
        ProviderInfo providerInfo;
        while (true) {
            if (!iterator.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = iterator.next().providerInfo;
            // Entries without provider info are skipped, and the loop moves to the next match.
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            // only a provider from a system app is trusted
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        ie0 fontRequest;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = helper.i(packageManager, packageName);
                ArrayList certificates = new ArrayList<>();
                int length = signatures.length;
                // Each signature is copied out as raw bytes in the order the package manager
                // returned them.
                for (; index < length; index++) {
                    certificates.add(signatures[index].toByteArray());
                }
                List certificateSets = Collections.singletonList(certificates);
                fontRequest = new ie0(authority, packageName, "emojicompat-emoji-font", certificateSets, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        return fontRequest != null ? new ke0(new je0(context, fontRequest)) : null;
    }

    /**
     * On API 28 and later the Handler comes from u20.a. Earlier, the three-argument constructor is
     * found by reflection and called with true as its boolean (async) flag. If that constructor
     * cannot be reached, a plain Handler on the same looper is returned.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return u20.a(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, Boolean.TRUE});
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e2) {
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            } else if (cause instanceof Error) {
                throw ((Error) cause);
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    /**
     * The same object on both sides gives an et built with 1; two RGB spaces get the ft transform
     * that works on both RGB models; any other pair gets the general gt with 0.
     */
    public static final gt createTransform(to source, to dest) {
        if (source == dest) {
            return new et(source, source, 1);
        }
        if (gr0.o(source.b, 12884901888L) && gr0.o(dest.b, 12884901888L)) {
            return new ft((xr1) source, (xr1) dest);
        }
        return new gt(source, dest, 0);
    }

    /**
     * The font weight adjustment comes from re0.a on API 31 and later and is 0 before that, and it
     * is passed to the u6 that the renderer holds alongside the zb1 font loader.
     */
    public static final be0 createRenderer(Context context) {
        zb1 fontLoader = new zb1(23);
        context.getApplicationContext();
        int weightAdjustment = Build.VERSION.SDK_INT >= 31 ? re0.a.a(context) : 0;
        u6 interceptor = new u6(weightAdjustment);
        return new be0(fontLoader, interceptor);
    }

    /**
     * Renders into one bitmap, canvas and draw scope cached on gr0 and shared by all calls. The
     * cached bitmap is reused when it is at least 2·ceil(radius) in both dimensions and replaced
     * otherwise, so the returned bitmap may be larger than needed, and a later call overwrites its
     * pixels. The draw scope's density, layout direction, canvas and size are swapped in for
     * drawing and restored afterwards.
     */
    public static final y6 drawToBitmap(nk scope, float radius) {
        // The cast to int applies before the doubling, so radius 4.2 gives ceil 5.0, then 5, then
        // 10.
        int requiredSize = (int) (float) Math.ceil(radius) * 2;
        y6 bitmap = gr0.E;
        c4 canvas = gr0.F;
        ll drawScope = gr0.G;
        reuse: {
            if (bitmap != null && canvas != null) {
                Bitmap image = bitmap.a;
                // Reuse needs a bitmap and canvas to exist and the bitmap to be wide and tall
                // enough; a 12 by 12 bitmap serves radius 4.2, but radius 6.5, needing 14, forces
                // a new 14 by 14 one.
                if (requiredSize <= image.getWidth() && requiredSize <= image.getHeight()) {
                    break reuse;
                }
            }
            bitmap = fm0.a(requiredSize, requiredSize, 1);
            gr0.E = bitmap;
            Canvas emptyCanvas = d4.a;
            canvas = new c4();
            canvas.a = new Canvas(l5.a(bitmap));
            gr0.F = canvas;
        }
        // The draw scope is created at most once and kept, separate from the bitmap, so it
        // survives bitmap replacement.
        if (drawScope == null) {
            drawScope = new ll();
            gr0.G = drawScope;
        }
        kl drawParams = drawScope.e;
        pw0 layoutDirection = scope.e.getLayoutDirection();
        Bitmap image = bitmap.a;
        float width = image.getWidth();
        float height = image.getHeight();
        // The size packs width into the high 32 bits and height into the low 32, like
        // packFloatPair, using the bitmap's real dimensions rather than requiredSize.
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        b10 oldDensity = drawParams.a;
        pw0 oldLayoutDirection = drawParams.b;
        jl oldCanvas = drawParams.c;
        // The previous draw parameters are saved so the shared scope is left as it was found, even
        // if it belonged to another drawing.
        long oldSize = drawParams.d;
        drawParams.a = scope;
        drawParams.b = layoutDirection;
        drawParams.c = canvas;
        drawParams.d = size;
        canvas.m();
        // The whole bitmap is first drawn over with jo.b, so leftovers from an earlier, larger
        // drawing do not remain in reused pixels.
        k50.r(drawScope, jo.b, 0L, drawScope.d(), null, 58);
        long black = zy.e(4278190080L);
        long radiusBits = Float.floatToRawIntBits(radius);
        // Both black draws use a size of radius by radius, built by packing radius into both
        // halves.
        k50.r(drawScope, black, 0L, Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32, null, 120);
        k50.f0(drawScope, zy.e(4278190080L), radius,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, 120);
        // The canvas calls are paired m then j around the drawing, and the saved parameters are
        // put back only afterwards.
        canvas.j();
        drawParams.a = oldDensity;
        drawParams.b = oldLayoutDirection;
        drawParams.c = oldCanvas;
        drawParams.d = oldSize;
        return bitmap;
    }

    /**
     * Reads a CompositionLocal for a Modifier node from the local map held by pd1.X(node); when
     * the node's e.r flag is false, so0.b is first called with a message saying the node is not
     * attached.
     */
    public static final Object readCompositionLocal(fs node, wn1 key) {
        if (!((m51) node).e.r) {
            so0.b("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        ei1 localMap = (ei1) pd1.X(node).E;
        return pd1.T(localMap, key);
    }

    /**
     * Identical characters match at once; with ignoreCase false nothing else matches. Otherwise
     * both are uppercased and compared, and then the lowercase forms of those uppercase values are
     * compared, which catches pairs whose uppercase forms differ but whose lowercase forms agree;
     * 'a' and 'A' match on the first test.
     */
    public static final boolean charsEqualIgnoreCase(char first, char other, boolean ignoreCase) {
        if (first == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(other);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * The key test of keyMatchOrEmpty, but a miss gives null instead of the element, and a hit
     * gives the element instead of r70.e.
     */
    public static qv keyMatchOrNull(qv element, rv key) {
        if (gr0.e(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Reads the debug.layout system property through SystemProperties.getBoolean with false as
     * default, found by reflection. The class and method are cached on y4 after the first
     * successful lookup. Any exception, including a missing class or method, gives false, and
     * since nothing was cached the lookup is tried again on the next call.
     */
    public static boolean isDebugLayoutEnabled() {
        try {
            if (y4.Q0 == null) {
                y4.Q0 = Class.forName("android.os.SystemProperties");
            }
            Method method = y4.R0;
            if (method == null) {
                Class propertiesClass = y4.Q0;
                if (propertiesClass != null) {
                    method = propertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
                } else {
                    method = null;
                }
                y4.R0 = method;
            }
            Object result;
            if (method != null) {
                result = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                result = null;
            }
            // The result counts only when it is a Boolean equal to TRUE; null or any other type
            // gives false.
            return gr0.e(result instanceof Boolean ? (Boolean) result : null, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The platform key code from the event is converted by mm0.a; the action and modifier state
     * play no part in the result.
     */
    public static final long keyCodeToKey(KeyEvent event) {
        return mm0.a(event.getKeyCode());
    }
}
