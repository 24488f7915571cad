/*
 * Holds shared constants and top-level helpers: vector icons built once and cached, geometry for
 * fitting an image and testing polygon overlap, range checks, coroutine and flow utilities,
 * recursive file deletion, and UI functions driven by a composer qg0 and a changed bit mask. The
 * UI functions share one shape. Each opens a group with composer.Y and folds every parameter's
 * comparison into a dirty mask with one three-bit slot per parameter. The body runs only when
 * composer.O allows it, otherwise composer.R is called, and a restart lambda is stored in the
 * scope from composer.r(). Data flows from shelfRoute, which obtains a ShelfViewModel and reads
 * its uiState, into shelfScreen. shelfScreen lays out backupBanner, one shelfCard per
 * ShelfCategory.all entry, and either emptyShelfPrompt or a totals line.
 */
package unnamed

import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.locks.LockSupport
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

@JvmField
val emptyBorderStroke = mq(rq(0), false, 636288403)

/**
 * Same construction as emptyBorderStroke, differing only in the rq argument and the fixed int.
 */
@JvmField
val altBorderStroke = mq(rq(1), false, -1357803046)

@JvmField
val coroutineSuspended = cw.COROUTINE_SUSPENDED

@JvmField
val keyHolder = hk(18)

@JvmField
val editorSettings = aw0(4)

/**
 * A single zero-length array shared by every reader, so no new empty array is allocated per use.
 */
@JvmField
val emptyStackTrace = arrayOf<StackTraceElement>()

@JvmField
val scopeHolder = yj0(2)

@JvmField
val noValue = l70("NO_VALUE", 1)

@JvmField
val fallbackStore = pv1(6)

/**
 * A plain object with no state, so only its identity matters.
 */
@JvmField
val lock = Any()

/**
 * Built with the same oj2 constructor that createCharSequenceRange calls with the text length
 * twice; here both arguments are zero.
 */
@JvmField
val emptyRange = oj2(0, 0)

/**
 * Builds the icon on the first call and stores it in ak0.a. Every later call finds a non-null
 * ak0.a and returns that same object without rebuilding the path.
 */
fun searchIcon(): rm0 {
    val cached = ak0.a
    if (cached != null) {
        return cached
    }
    val builder = qm0("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = l42(jo.b)
    val path = ti0(1)
    path.j(15.5f, 14.0f)
    val nodes = path.e
    nodes.add(oh1(-0.79f))
    path.h(-0.28f, -0.27f)
    path.d(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
    path.d(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
    path.k(3.0f, 5.91f, 3.0f, 9.5f)
    path.k(5.91f, 16.0f, 9.5f, 16.0f)
    path.f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
    path.h(0.27f, 0.28f)
    nodes.add(uh1(0.79f))
    path.h(5.0f, 4.99f)
    path.g(20.49f, 19.0f)
    path.h(-4.99f, -5.0f)
    val close = eh1.c
    nodes.add(close)
    path.j(9.5f, 14.0f)
    path.d(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
    path.k(7.01f, 5.0f, 9.5f, 5.0f)
    path.k(14.0f, 7.01f, 14.0f, 9.5f)
    path.k(11.99f, 14.0f, 9.5f, 14.0f)
    nodes.add(close)
    // The fill from l42(jo.b) and the whole nodes list are handed to the builder together, so
    // every node added above ends up in one filled path.
    qm0.a(builder, nodes, fill)
    val icon = builder.b()
    // Storing before returning is what makes the null check at the top skip all later builds.
    ak0.a = icon
    return icon
}

/**
 * 获取对应的 MIME 类型过滤
 */
fun imageMimeType(input: n2): String? {
    return when (input) {
        is m2 -> "image/*"
        is l2 -> null
        else -> {
            c.d()
            null
        }
    }
}

/**
 * 计算最终绘制矩形，处理缩放与平移
 * @param viewportWidth 控件宽度
 * @param viewportHeight 控件高度
 * @param panX X轴平移
 * @param panY Y轴平移
 */
fun computeFitRect(
    contentWidth: Float,
    contentHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    scale: Float,
    panX: Float,
    panY: Float,
): ei {
    // Empty or negative content has no aspect ratio, so the whole viewport is returned with no
    // scaling or panning.
    if (contentWidth <= 0f || contentHeight <= 0f) {
        return ei(0.0f, 0.0f, viewportWidth, viewportHeight)
    }
    // Taking the larger ratio makes the content cover the viewport, and the other axis may
    // overflow. Example: content 100x50 in a 200x200 viewport gives max(2, 4) = 4, so the scaled
    // size is 400x200.
    val baseScale = maxOf(
        viewportWidth / contentWidth,
        viewportHeight / contentHeight
    )
    // The user scale passes through ak0.i with bounds 1 and 4 before multiplying the cover scale.
    // At a multiplier of 1 the content exactly covers the viewport.
    val finalScale = baseScale * ak0.i(
        scale,
        1f,
        4f
    )
    val scaledWidth = contentWidth * finalScale
    val scaledHeight = contentHeight * finalScale
    // maxPan is half the overflow on each axis. In the 400x200 example above, maxPanX = (400 -
    // 200) / 2 = 100 and maxPanY = 0, so that axis cannot pan at all.
    val maxPanX = maxOf(0f, (scaledWidth - viewportWidth) / 2f)
    val maxPanY = maxOf(0f, (scaledHeight - viewportHeight) / 2f)
    val clampedPanX = ak0.i(panX, -maxPanX, maxPanX)
    val clampedPanY = ak0.i(panY, -maxPanY, maxPanY)
    // The content is centred first, then shifted by the pan. For the example, left = (200 - 400) /
    // 2 + pan = -100 + pan, so a pan of ±100 moves left between -200 and 0. The content edge then
    // meets the viewport edge and never uncovers it.
    val left = ((viewportWidth - scaledWidth) / 2f) + clampedPanX
    val top = ((viewportHeight - scaledHeight) / 2f) + clampedPanY
    return ei(left, top, scaledWidth, scaledHeight)
}

fun j50.invalidateIfNeeded() {
    // The receiver is cast to m51, so any j50 that is not an m51 throws ClassCastException here.
    // Nothing is done unless e.r is true.
    if ((this as m51).e.r) {
        pd1.V(this, 1).d1()
    }
}

/** Checks that both values lie inside the ranges packed into [bounds]. */
fun isWithinBounds(width: Int, height: Int, bounds: Long): Boolean {
    // Width must lie between pt.j(bounds) and pt.h(bounds), and height between pt.i(bounds) and
    // pt.g(bounds), all bounds inclusive. Failing either range returns false.
    val minWidth = pt.j(bounds)
    if (width <= pt.h(bounds) && minWidth <= width) {
        val minHeight = pt.i(bounds)
        if (height <= pt.g(bounds) && minHeight <= height) {
            return true
        }
    }
    return false
}

/**
 * Puts the handler in vv0's first slot. composeWith puts its handler in the second slot and chains
 * the result onto an existing modifier with f.
 */
fun eventModifier(handler: uf0): n51 {
    return vv0(handler, null)
}

fun composeWith(
    current: n51,
    other: uf0,
): n51 {
    return current.f(vv0(null, other))
}

/**
 * Separating-axis test on the edges of both polygons; a gap of less than 0.4 still counts as touching.
 */
fun polygonsOverlap(first: Array<zn1>, second: Array<zn1>): Boolean {
    // Every edge of both polygons is tried as a candidate axis. If either array is empty, no axis
    // is tested and the method returns true.
    for (polygon in listOf(first, second)) {
        val count = polygon.size
        var index = 0
        while (index < count) {
            val current = polygon[index]
            index++
            val next = polygon[index % polygon.size]
            // The edge direction (dx, dy) is turned into the normal (-dy, dx). Points are read
            // with a as the x coordinate and b as the y coordinate, which matches how
            // createPolygonVertices builds zn1.
            val normalX = -(next.b - current.b)
            val normalY = next.a - current.a
            val length = sqrt(normalY * normalY + normalX * normalX)
            // A repeated vertex gives a zero-length edge, and normalising it would divide by zero,
            // so that edge is skipped.
            if (length == 0.0f) {
                continue
            }
            val axisX = normalX / length
            val axisY = normalY / length
            var secondMax = -Float.MAX_VALUE
            var secondMin = Float.MAX_VALUE
            var firstMax = -Float.MAX_VALUE
            var firstMin = Float.MAX_VALUE
            for (point in first) {
                val partial = point.a * axisX
                val projection = point.b * axisY + partial
                if (projection < firstMin) {
                    firstMin = projection
                }
                if (projection > firstMax) {
                    firstMax = projection
                }
            }
            for (point in second) {
                val partial = point.a * axisX
                val projection = point.b * axisY + partial
                if (projection < secondMin) {
                    secondMin = projection
                }
                if (projection > secondMax) {
                    secondMax = projection
                }
            }
            // The two projection intervals must overlap by at least 0.4 on every axis. Example:
            // first [0, 1] and second [0.8, 2] overlap by 0.2, and 1 < 0.8 + 0.4, so the shapes
            // are reported as apart.
            if (firstMax < secondMin + 0.4f || secondMax < firstMin + 0.4f) {
                return false
            }
        }
    }
    // Reached only when no tested axis separated the projections by the 0.4 margin.
    return true
}

fun rememberDerivedState(
    key: Int,
    derivedState: gg0,
    composer: qg0,
): mq {
    // A new mq is built only when composer.L() yields the rr.a sentinel, and the new object is
    // then passed to composer.h0. Otherwise the stored mq is reused and only its fields are
    // updated.
    var value = composer.L()
    if (value === rr.a) {
        value = mq(derivedState, true, key)
        composer.h0(value)
    }
    val lambda = value as mq
    // Identity of derivedState is compared with !=. A new lambda instance on each call therefore
    // always replaces g.
    if (lambda.g != derivedState) {
        lambda.g = derivedState
        // Only when f is set are the record in h and every jp1 in i passed to their owner's s with
        // null. h is then cleared to null and i is emptied, so the same records are not handed
        // over twice.
        if (lambda.f) {
            val mergedRecord = lambda.h
            if (mergedRecord != null) {
                val owner = mergedRecord.a
                if (owner != null) {
                    owner.s(mergedRecord, null)
                }
                lambda.h = null
            }
            val aList = lambda.i
            if (aList != null) {
                val aListLength = aList.size
                for (aListIndex in 0 until aListLength) {
                    val mergedRecord2 = aList.get(aListIndex) as jp1
                    val owner = mergedRecord2.a
                    if (owner != null) {
                        owner.s(mergedRecord2, null)
                    }
                }
                aList.clear()
            }
        }
    }
    return lambda
}

/**
 * Runs fSuspendFunction1 as a coroutine on the calling thread and blocks until it completes. The
 * thread parks between wake-ups, and a failure result is rethrown to the caller.
 */
fun runBlockingCompat(fCoroutineScope: sv, fSuspendFunction1: yf0): Any? {
    val currentThread = Thread.currentThread()
    val interceptorKey = k2.E
    val interceptor = fCoroutineScope.u(interceptorKey) as uv?
    val outerCoroutine: x80?
    var context: sv
    // Without an interceptor under key k2.E, a fresh yd2.a() becomes the outer coroutine and is
    // added to the context. With one, the current value of yd2.a is reused and the context is left
    // as given.
    if (interceptor == null) {
        outerCoroutine = yd2.a()
        context = i41.H(r70.e, fCoroutineScope.p(outerCoroutine), true)
        val e = t20.a
        // t20.a is added only when the combined context still lacks anything under the interceptor
        // key, and is never added twice.
        if (context !== e && context.u(interceptorKey) == null) {
            context = context.p(e)
        }
    } else {
        outerCoroutine = yd2.a.get() as x80?
        context = i41.H(r70.e, fCoroutineScope, true)
        val e = t20.a
        if (context !== e && context.u(interceptorKey) == null) {
            context = context.p(e)
        }
    }
    // The coroutine object holds the current thread, so it knows which thread to wake when it
    // finishes.
    val uvVar = jh(context, currentThread, outerCoroutine)
    uvVar.k0(ew.DEFAULT, uvVar, fSuspendFunction1)
    val t80 = uvVar.i
    if (t80 != null) {
        // W(false) here is balanced by U(false) in the finally block, which runs on normal exit,
        // on interruption and on any throw.
        t80.W(false)
    }
    try {
        while (true) {
            // Thread.interrupted() also clears the interrupt flag. The same InterruptedException
            // is passed to uvVar.x and then thrown out of the loop.
            if (Thread.interrupted()) {
                val cVar = InterruptedException()
                uvVar.x(cVar)
                throw cVar
            }
            // When there is no t80, the park time is Long.MAX_VALUE, so the thread waits until it
            // is unparked.
            val parkTime = if (t80 != null) t80.X() else Long.MAX_VALUE
            if (uvVar.P() !is dn0) {
                break
            }
            // parkNanos may return early or spuriously. Each return loops back to re-check
            // interruption and whether uvVar.P() is still a dn0.
            LockSupport.parkNanos(uvVar, parkTime)
        }
    } finally {
        if (t80 != null) {
            t80.U(false)
        }
    }
    // The final state is unwrapped through ns1.m0. A tp result carries the failure in a, which is
    // thrown. Any other value is returned as the result.
    val v = ns1.m0(uvVar.P())
    val failure = if (v is tp) v else null
    if (failure != null) {
        throw failure.a
    }
    return v
}

fun setArrayElement(
    array: Array<Any?>,
    i: Long,
    value: Any?,
) {
    // The mask wraps correctly only when array.size is a power of two. Example: size 8, i = 10
    // gives 10 and 7 = 2. Converting the Long with toInt keeps the low bits, so large indices
    // still land in range.
    array[i.toInt() and array.size - 1] = value // wrap around indices (cyclic buffer)
}

/**
 * 校验行数限制参数有效性
 */
fun checkLineLimits(minLines: Int, maxLines: Int) {
    // Each broken rule passes its own message to vo0.a. Example: minLines 0 and maxLines 5 fails
    // the first rule, and if vo0.a returns, the second rule is still checked.
    if (!(minLines > 0 && maxLines > 0)) {
        vo0.a("both minLines $minLines and maxLines $maxLines must be greater than zero")
    }
    if (!(minLines <= maxLines)) {
        vo0.a("minLines $minLines must be less than or equal to maxLines $maxLines")
    }
}

fun checkOffsetToTransformed(
    transformed: Int,
    transformedLength: Int,
    original: Int,
) {
    // The range [0, transformedLength] includes the end. For a length of 5, offsets 0 through 5
    // pass, while 6 or -1 go to vo0.c.
    val valid = transformed >= 0 && transformed <= transformedLength
    if (!valid) {
        vo0.c(
            "OffsetMapping.originalToTransformed returned invalid mapping: " +
                    "$original -> $transformed is not in range of transformed text [0, $transformedLength]"
        )
    }
}

fun checkTransformedToOffset(
    original: Int,
    originalLength: Int,
    transformed: Int,
) {
    // Same inclusive rule, applied the other way round: an original offset equal to originalLength
    // is accepted.
    val valid = original >= 0 && original <= originalLength
    if (!valid) {
        vo0.c(
            "OffsetMapping.transformedToOriginal returned invalid mapping: " +
                    "$transformed -> $original is not in range of original text [0, $originalLength]"
        )
    }
}

fun createBorderStroke(
    width: Float,
    defaults: Int,
): jb {
    // Bit 2 of defaults replaces the given width with 0. Example: width 3 with defaults 2 yields
    // 0, and defaults 0 keeps 3.
    val borderWidth = if ((defaults and 2) != 0) 0.0f else width
    return jb(
        l5.p,
        0.0f,
        kb(borderWidth),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false
    )
}

/**
 * Draws a full-width row with a tinted background and a thin border in the accent colour. The row
 * holds the message, an action text wired to onBackup and a close text wired to onDismiss.
 */
fun backupBanner(message: String, onBackup: jf0, onDismiss: jf0, composer: qg0, changed: Int) {
    composer.Y(1577466056)
    // When the caller has already set bits in a parameter's slot, those bits are used as they are.
    // Otherwise 4 is added when composer.f or composer.h reports a change and 2 when it does not.
    // The same pattern repeats at 32/16 and 256/128 for the next two slots.
    var dirty = if ((changed and 6) == 0) (if (composer.f(message)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(onBackup)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(onDismiss)) 256 else 128
    }
    // 0x93 masks 1, 2, 16 and 128, and 146 is 2 + 16 + 128. The second argument is false only when
    // all three parameters got the unchanged code and bit 1 is clear.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = composer.j(vd2.a) as d12
        val base = k51.a
        val fillWidth = x22.b(base, 1.0f)
        val accent = colors.h
        val background = l5.d(fillWidth, jo.b(0.09f, zy.e(accent)), us1.a(12.0f))
        val bordered = ns1.P(pd1.i(0.5f, jo.b(0.28f, zy.e(accent)), background, us1.a(12.0f)), 12.0f)
        val rowPolicy = zs1.a(sg2.a, k2.q, composer, 48)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val rowModifier = gr0.E(composer, bordered)
        val factory = kr.b
        // The a0 block opened here is closed by the single p(true) after the last text. An emitted
        // node needs both calls on the same path.
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        bo0.T(kr.e, composer, rowPolicy)
        bo0.T(kr.d, composer, localMap)
        bo0.F(composer, compositeKey, kr.f)
        bo0.N(composer, kr.g)
        bo0.T(kr.c, composer, rowModifier)
        val typography = ih2.a
        val messageStyle = (composer.j(typography) as gh2).o
        // Masking with 0xe passes this function's message slot to vc2.b as its first slot.
        vc2.b(
            message, vx0(1.0f, true), zy.e(colors.f), 0L, null, 0L, null, 0L, 0, false, 0, 0,
            messageStyle, composer, dirty and 0xe, 0, 131064
        )
        val actionStyle = (composer.j(typography) as gh2).o
        vc2.b(
            "\u53bb\u5907\u4efd", ns1.R(i41.A(15, onBackup, base, null, false), 8.0f, 0.0f, 2), zy.e(accent),
            0L, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, composer, 6, 0, 131064
        )
        val closeStyle = (composer.j(typography) as gh2).k
        vc2.b(
            "\u00d7", ns1.R(i41.A(15, onDismiss, base, null, false), 4.0f, 0.0f, 2), zy.e(colors.g),
            0L, null, 0L, null, 0L, 0, false, 0, 0, closeStyle, composer, 6, 0, 131064
        )
        composer.p(true)
    } else {
        composer.R()
    }
    // The restart lambda receives the caller's original changed value, not dirty, so the next run
    // recomputes the comparisons.
    val scope = composer.r()
    if (scope != null) {
        scope.d = q8(message, onBackup, onDismiss, changed, 6)
    }
}

fun modifiedSpacer(modifier: n51, onDraw: uf0, composer: qg0, changed: Int) {
    composer.Y(-932836462)
    // onDraw's slot is computed even when the caller already supplied those bits, unlike the
    // modifier slot.
    val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
            (if (composer.h(onDraw)) 32 else 16)
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        ak0.d(composer, pd1.q(modifier, onDraw))
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = vb(changed, 1, modifier, onDraw)
    }
}

fun createStringSet(value: String): w5 {
    return w5(setOf(value))
}

fun dialogHost(navigator: y10, composer: qg0, changed: Int) {
    composer.Y(294589392)
    // navigator is always compared, and the caller's bits are merged with or.
    val dirty = (if (composer.h(navigator)) 4 else 2) or changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val saveableHolder = el0.J(composer)
        val backStackState = hn0.e(navigator.b().e, composer)
        val backStack = backStackState.value as List<*>
        val inspection = composer.j(sp0.a) as Boolean
        val backStackChanged = composer.f(backStack)
        var remembered = composer.L()
        val empty = rr.a
        // The visible list is rebuilt only when the back stack changed or nothing was stored yet.
        // Otherwise the d42 from the previous pass is reused along with any changes
        // populateVisibleList's observers made to it.
        if (backStackChanged || remembered === empty) {
            val visible = d42()
            remembered = visible
            val started = ArrayList<Any?>()
            for (item in backStack) {
                val entry = item as o81
                // An entry is kept when entry.o.i is at or after j01.STARTED in enum order. Every
                // entry is kept when the sp0.a flag is true.
                if (inspection || entry.o.i.compareTo(j01.STARTED) >= 0) {
                    started.add(item)
                }
            }
            visible.addAll(started)
            composer.h0(remembered)
        }
        val visibleEntries = remembered as d42
        // Runs after the list is built, so the observers it registers act on the same d42 instance
        // that is iterated below.
        populateVisibleList(visibleEntries, backStackState.value as List<*>, composer, 0)
        val transitionsState = hn0.e(navigator.b().f, composer)
        var rememberedTransitions = composer.L()
        if (rememberedTransitions === empty) {
            rememberedTransitions = d42()
            composer.h0(rememberedTransitions)
        }
        val transitioning = rememberedTransitions as d42
        // W opens a group that is closed by p(false) after the loop, so all per-entry calls sit
        // inside one group.
        composer.W(-367419233)
        val iterator = visibleEntries.listIterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as o81
            val destination = entry.f as x10
            val entryChanged = composer.h(navigator) or composer.h(entry)
            var onDismiss = composer.L()
            // Each entry's dismiss lambda is rebuilt only when navigator or that entry changed.
            if (entryChanged || onDismiss === empty) {
                onDismiss = d9(9, navigator, entry)
                composer.h0(onDismiss)
            }
            sg2.c(
                onDismiss as jf0,
                destination.j,
                rememberDerivedState(
                    1129586364,
                    q10(entry, navigator, saveableHolder, transitioning, destination, 0),
                    composer
                ),
                composer,
                384
            )
        }
        composer.p(false)
        val transitions = transitionsState.value as Set<*>
        // The effect is rebuilt when the transitions state or the navigator changes, then handed
        // to ns1.h together with the current transitions and the transitioning list.
        val transitionsChanged = composer.f(transitionsState) or composer.h(navigator)
        var effect = composer.L()
        if (transitionsChanged || effect === empty) {
            effect = t10(transitionsState, navigator, transitioning, null)
            composer.h0(effect)
        }
        ns1.h(transitions, transitioning, effect as yf0, composer)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = m7(changed, 5, navigator)
    }
}

fun emptyShelfPrompt(onEnter: jf0, composer: qg0, changed: Int) {
    composer.Y(135329872)
    // Only onEnter is compared, and the result is merged with the caller's bits.
    val dirty = changed or (if (composer.h(onEnter)) 4 else 2)
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        val colors = composer.j(vd2.a) as d12
        val base = k51.a
        val columnModifier = ns1.S(x22.b(base, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13)
        val columnPolicy = zo.a(sg2.b, k2.s, composer, 48)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = gr0.E(composer, columnModifier)
        val factory = kr.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        val setPolicy = kr.e
        bo0.T(setPolicy, composer, columnPolicy)
        val setLocals = kr.d
        bo0.T(setLocals, composer, localMap)
        val setKey = kr.f
        bo0.F(composer, compositeKey, setKey)
        val applyKey = kr.g
        bo0.N(composer, applyKey)
        val setModifier = kr.c
        bo0.T(setModifier, composer, materialized)
        val typography = ih2.a
        val hintStyle = (composer.j(typography) as gh2).j
        vc2.b(
            "\u8fd8\u6ca1\u6446\u4efb\u4f55\u4e1c\u897f\uff0c\u4ece\u6e38\u620f\u67b6\u5f00\u59cb\u5427", null,
            zy.e(colors.g), 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066
        )
        ak0.d(composer, x22.c(base, 16.0f))
        val buttonModifier = ns1.R(
            i41.A(15, onEnter, l5.d(x22.c(base, 48.0f), zy.e(colors.h), us1.a(12.0f)), null, false),
            24.0f, 0.0f, 2
        )
        // The second a0 block nests inside the first. The two p(true) calls at the end close the
        // inner box first and then the outer column.
        val boxPolicy = hi.c(k2.k, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxModifier = gr0.E(composer, buttonModifier)
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        bo0.T(setPolicy, composer, boxPolicy)
        bo0.T(setLocals, composer, boxLocals)
        bm1.s(boxKey, composer, setKey, composer, applyKey)
        bo0.T(setModifier, composer, boxModifier)
        val labelStyle = (composer.j(typography) as gh2).m
        vc2.b(
            "\u8fdb\u5165\u6e38\u620f\u67b6", null, jo.c, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            labelStyle, composer, 390, 0, 131066
        )
        composer.p(true)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = nj0(changed, onEnter)
    }
}

fun shelfScreen(
    state: ShelfUiState,
    onCategoryClick: uf0,
    onSettings: jf0,
    onSearch: jf0,
    onBackup: jf0,
    onDismissBanner: jf0,
    composer: qg0,
    changed: Int,
) {
    composer.Y(1313891998)
    // Six parameters use slots at 6, 0x30, 0x180, 0xc00, 0x6000 and 0x30000. Each slot gets its
    // high code (4, 32, ... 131072) on a change and its low code otherwise.
    var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(onCategoryClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(onSettings)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.h(onSearch)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.h(onBackup)) 16384 else 8192
    }
    val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.h(onDismissBanner)) 131072 else 65536) else dirty
    // 0x12493 adds 65536 to the five-slot mask, and 74898 is the sum of the six low codes. The
    // body is skipped only when every parameter reported no change and bit 1 is clear.
    if (composer.O(dirty2 and 1, (dirty2 and 0x12493) != 74898)) {
        val colors = composer.j(vd2.a) as d12
        val fillMax = x22.b
        val screenModifier = l5.d(fillMax, zy.e(colors.b), scopeHolder)
        val start = k2.r
        val columnPolicy = zo.a(sg2.b, start, composer, 0)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = gr0.E(composer, screenModifier)
        val factory = kr.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        val setPolicy = kr.e
        bo0.T(setPolicy, composer, columnPolicy)
        val setLocals = kr.d
        bo0.T(setLocals, composer, localMap)
        val setKey = kr.f
        bo0.F(composer, compositeKey, setKey)
        val applyKey = kr.g
        bo0.N(composer, applyKey)
        val setModifier = kr.c
        bo0.T(setModifier, composer, materialized)
        dj0.d(0, composer)
        // searchIcon() returns its cached instance after the first call. The settings icon below
        // follows the same build-once pattern with mm0.a as its cache.
        val searchAction = xe2(searchIcon(), "\u641c\u7d22", onSearch)
        var settingsIcon = mm0.a
        if (settingsIcon == null) {
            val builder = qm0("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = l42(jo.b)
            val path = ti0(1)
            path.j(19.14f, 12.94f)
            path.f(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
            path.f(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
            path.h(2.03f, -1.58f)
            path.f(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
            path.h(-1.92f, -3.32f)
            path.f(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
            path.h(-2.39f, 0.96f)
            path.f(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
            path.g(14.4f, 2.81f)
            path.f(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
            val nodes = path.e
            nodes.add(oh1(-3.84f))
            path.f(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
            path.g(9.25f, 5.35f)
            path.d(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
            path.g(5.24f, 5.33f)
            path.f(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
            path.g(2.74f, 8.87f)
            path.d(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
            path.h(2.03f, 1.58f)
            path.d(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
            nodes.add(sh1(0.02f, 0.64f, 0.07f, 0.94f))
            path.h(-2.03f, 1.58f)
            path.f(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
            path.h(1.92f, 3.32f)
            path.f(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
            path.h(2.39f, -0.96f)
            path.f(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
            path.h(0.36f, 2.54f)
            path.f(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
            nodes.add(oh1(3.84f))
            path.f(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
            path.h(0.36f, -2.54f)
            path.f(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
            path.h(2.39f, 0.96f)
            path.f(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
            path.h(1.92f, -3.32f)
            path.f(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
            path.g(19.14f, 12.94f)
            val close = eh1.c
            nodes.add(close)
            path.j(12.0f, 15.6f)
            path.f(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
            nodes.add(sh1(1.62f, -3.6f, 3.6f, -3.6f))
            nodes.add(sh1(3.6f, 1.62f, 3.6f, 3.6f))
            path.k(13.98f, 15.6f, 12.0f, 15.6f)
            nodes.add(close)
            qm0.a(builder, nodes, fill)
            settingsIcon = builder.b()
            mm0.a = settingsIcon
        }
        dj0.c(
            "\u6211\u7684\u6536\u7eb3\u67b6", null,
            listOf(searchAction, xe2(settingsIcon, "\u8bbe\u7f6e", onSettings)), null, composer, 6, 10
        )
        // The content column nests inside the screen column. The two p(true) calls at the end
        // close it first and then the screen column.
        val contentModifier = ns1.R(gr0.S(fillMax, gr0.G(composer)), 16.0f, 0.0f, 2)
        val contentPolicy = zo.a(ad(12.0f, wc(0)), start, composer, 6)
        val contentKey = composer.T.hashCode()
        val contentLocals = composer.l()
        val contentMaterialized = gr0.E(composer, contentModifier)
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        bo0.T(setPolicy, composer, contentPolicy)
        bo0.T(setLocals, composer, contentLocals)
        bm1.s(contentKey, composer, setKey, composer, applyKey)
        bo0.T(setModifier, composer, contentMaterialized)
        val showBanner = state.showBackupBanner
        val totalItems = state.totalItems
        if (showBanner) {
            // Both branches open a group with a different key, and both are closed by the same
            // p(false) below, so the group count stays the same whether or not the banner shows.
            composer.W(-1742235008)
            // Shifting right by 9 moves the onBackup slot (8192/16384) to 16/32 and
            // onDismissBanner (65536/131072) to 128/256. Masking with 0x3f0 keeps only those two
            // slots, so backupBanner compares message itself.
            backupBanner(state.bannerMessage, onBackup, onDismissBanner, composer, dirty2 shr 9 and 0x3f0)
        } else {
            composer.W(-1745649968)
        }
        composer.p(false)
        composer.W(-748929890)
        val empty = rr.a
        // Every category gets a card even without a summary. Missing data shows counts of 0,
        // progress 0 and a fixed fallback label.
        for (category in ShelfCategory.all) {
            val summary = state.summaries[category]
            val title = category.title
            val itemCount = if (summary != null) summary.itemCount else 0
            val completedCount = if (summary != null) summary.completedCount else 0
            val averageLabel = if (summary != null) summary.averageLabel else "\u6682\u65e0\u8bc4\u5206"
            val progress = if (summary != null) summary.progress else 0.0f
            // With 0x70 covering the onCategoryClick slot, the masked value equals 32 only when
            // that lambda was reported as changed. Example: a dirty2 of 0x52 masks to 0x50, so the
            // stored click lambda is reused unless composer.d flags the ordinal.
            val clickChanged = (dirty2 and 0x70) == 32
            val keyChanged = composer.d(category.ordinal) or clickChanged
            var onClick = composer.L()
            if (keyChanged || onClick === empty) {
                onClick = d9(11, onCategoryClick, category)
                composer.h0(onClick)
            }
            shelfCard(title, itemCount, completedCount, averageLabel, progress, onClick as jf0, null, composer, 0)
        }
        composer.p(false)
        // With no items, the prompt replaces the totals line. Its click lambda, from lj0, is
        // rebuilt only when onCategoryClick changed.
        if (totalItems == 0) {
            composer.W(-1741187177)
            val clickChanged = (dirty2 and 0x70) == 32
            var onEnter = composer.L()
            if (clickChanged || onEnter === empty) {
                onEnter = lj0(onCategoryClick, 0)
                composer.h0(onEnter)
            }
            emptyShelfPrompt(onEnter as jf0, composer, 0)
            composer.p(false)
        } else {
            composer.W(-1741534160)
            val summaryText =
                "\u5171 $totalItems \u4ef6\u85cf\u54c1 \u00b7 \u5df2\u6446\u653e ${state.placedLayers} \u5c42"
            val summaryStyle = (composer.j(ih2.a) as gh2).l
            vc2.b(
                summaryText, ns1.S(k51.a, 0.0f, 8.0f, 0.0f, 24.0f, 5), zy.e(colors.g), 0L, null, 0L, null, 0L,
                0, false, 0, 0, summaryStyle, composer, 48, 0, 131064
            )
            composer.p(false)
        }
        composer.p(true)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = kq(state, onCategoryClick, onSettings, onSearch, onBackup, onDismissBanner, changed, 1)
    }
}

fun shelfRoute(
    repository: ShelfRepository,
    onCategoryClick: uf0,
    onSettings: jf0,
    onSearch: jf0,
    onBackup: jf0,
    composer: qg0,
    changed: Int,
) {
    composer.Y(-1103122819)
    // Every slot is recomputed from the comparisons and merged with changed, without checking
    // whether the caller already supplied bits. 0x2493 and 9362 apply the same skip rule as in
    // shelfScreen over five slots.
    val dirty = changed or (if (composer.h(repository)) 4 else 2) or (if (composer.h(onCategoryClick)) 32 else 16) or
            (if (composer.h(onSettings)) 256 else 128) or (if (composer.h(onSearch)) 2048 else 1024) or
            (if (composer.h(onBackup)) 16384 else 8192)
    if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val factory = ShelfViewModelFactory(repository)
        val owner = e21.a(composer)
        // Without an owner, the message goes to c.p and the function returns early. That return
        // also skips storing a restart lambda.
        if (owner == null) {
            c.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            return
        }
        val extras = bo0.E(owner)
        val viewModel = yn0.D(dq1.a(ShelfViewModel::class.java), owner, null, factory, extras, composer) as ShelfViewModel
        val state = i41.B(viewModel.uiState, composer).value as ShelfUiState
        val viewModelChanged = composer.h(viewModel)
        var onDismissBanner = composer.L()
        if (viewModelChanged || onDismissBanner === rr.a) {
            // The bound dismissBanner reference is rebuilt only when the view model instance
            // changed, so shelfScreen sees a stable lambda otherwise.
            val reference = n4(0, viewModel, ShelfViewModel::class.java, "dismissBanner", "dismissBanner()V", 0, 4)
            composer.h0(reference)
            onDismissBanner = reference
        }
        // The 0xfff0 mask drops the repository slot and bit 1. The next four slots line up with
        // shelfScreen's onCategoryClick through onBackup, while its state and onDismissBanner
        // slots arrive empty and are compared there.
        shelfScreen(
            state, onCategoryClick, onSettings, onSearch, onBackup, onDismissBanner as jf0, composer,
            dirty and 0xfff0
        )
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = q10(repository, onCategoryClick, onSettings, onSearch, onBackup, changed, 1)
    }
}

/**
 * Replay is 1 unless bit 1 of defaults is set, in which case it is 0. Bit 2 forces extra capacity
 * to 0, and bit 4 forces SUSPEND. Invalid combinations pass a message to jg1.l or c.n and return
 * null.
 */
fun mutableSharedFlow(extraBufferCapacity: Int, defaults: Int, onBufferOverflow: hj): n02? {
    val replay = if ((defaults and 1) != 0) 0 else 1
    var extra = extraBufferCapacity
    if ((defaults and 2) != 0) {
        extra = 0
    }
    var overflow = onBufferOverflow
    val suspend = hj.SUSPEND
    if ((defaults and 4) != 0) {
        overflow = suspend
    }
    if (extra >= 0) {
        // A buffer with no replay and no extra slots can only use SUSPEND. Any other overflow
        // strategy is rejected.
        if (replay <= 0 && extra <= 0 && overflow != suspend) {
            jg1.l(overflow, "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ")
            return null
        }
        val total = extra + replay
        // The sum can wrap past Int.MAX_VALUE. Example: extra Int.MAX_VALUE plus replay 1 is
        // negative, so capacity becomes Int.MAX_VALUE.
        val capacity = if (total < 0) Int.MAX_VALUE else total
        return n02(replay, capacity, overflow)
    }
    c.n(bm1.k("extraBufferCapacity cannot be negative, but was ", extra))
    return null
}

fun populateVisibleList(visible: List<*>, backStack: Collection<*>, composer: qg0, changed: Int) {
    composer.Y(1537894851)
    // Both slots are always compared, and the caller's bits are merged with or.
    val dirty = (if (composer.h(visible)) 4 else 2) or changed or (if (composer.h(backStack)) 32 else 16)
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        val inspection = composer.j(sp0.a) as Boolean
        for (item in backStack) {
            val entry = item as o81
            val lifecycle = entry.o
            // An observer is rebuilt when the inspection flag, the visible list or that entry
            // changed. ns1.d receives it together with the entry's o.
            val entryChanged = composer.g(inspection) or composer.h(visible) or composer.h(entry)
            var observer = composer.L()
            if (entryChanged || observer === rr.a) {
                observer = r10(entry, visible, inspection)
                composer.h0(observer)
            }
            ns1.d(lifecycle, observer as uf0, composer)
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = oc(changed, 8, visible, backStack)
    }
}

fun shelfCard(
    title: String,
    itemCount: Int,
    completedCount: Int,
    averageLabel: String,
    progress: Float,
    onClick: jf0,
    modifier: n51?,
    composer: qg0,
    changed: Int,
) {
    composer.Y(1897389056)
    // The 0x180000 term sets both bits of the modifier slot. That slot therefore always carries
    // its low code, and modifier never makes the body run on its own.
    val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.d(itemCount)) 32 else 16) or
            (if (composer.d(completedCount)) 256 else 128) or (if (composer.f(averageLabel)) 2048 else 1024) or
            (if (composer.c(progress)) 16384 else 8192) or (if (composer.h(onClick)) 131072 else 65536) or 0x180000
    val usedModifier: n51?
    if (composer.O(dirty and 1, (0x92493 and dirty) != 599186)) {
        val colors = composer.j(vd2.a) as d12
        val shape = us1.a(12.0f)
        val base = k51.a
        val sized = x22.c(x22.b(base, 1.0f), 96.0f)
        val surface = colors.c
        val secondaryText = colors.g
        val outline = colors.i
        val background = l5.d(sized, zy.e(surface), shape)
        val cardModifier = ns1.P(i41.A(15, onClick, pd1.i(0.5f, zy.e(outline), background, shape), null, false), 16.0f)
        val columnPolicy = zo.a(sg2.c, k2.r, composer, 6)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = gr0.E(composer, cardModifier)
        val factory = kr.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        val setPolicy = kr.e
        bo0.T(setPolicy, composer, columnPolicy)
        val setLocals = kr.d
        bo0.T(setLocals, composer, localMap)
        val setKey = kr.f
        bo0.F(composer, compositeKey, setKey)
        val applyKey = kr.g
        bo0.N(composer, applyKey)
        val setModifier = kr.c
        bo0.T(setModifier, composer, materialized)
        val rowPolicy = zs1.a(sg2.a, k2.q, composer, 48)
        val rowKey = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowModifier = gr0.E(composer, base)
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        bo0.T(setPolicy, composer, rowPolicy)
        bo0.T(setLocals, composer, rowLocals)
        bm1.s(rowKey, composer, setKey, composer, applyKey)
        bo0.T(setModifier, composer, rowModifier)
        val typography = ih2.a
        val titleStyle = (composer.j(typography) as gh2).g
        vc2.b(
            title, vx0(1.0f, true), zy.e(colors.f), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
            dirty and 0xe, 0, 131064
        )
        // A count of 0 shows a fixed text instead of "0" followed by the unit.
        val countText = if (itemCount == 0) "\u7a7a" else "$itemCount \u4ef6"
        val countStyle = (composer.j(typography) as gh2).k
        vc2.b(
            countText, null, zy.e(secondaryText), 0L, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer,
            0, 0, 131066
        )
        composer.p(true)
        ak0.d(composer, x22.c(base, 8.0f))
        val detailText = if (itemCount == 0) "\u8fd8\u6ca1\u6709\u6536\u5f55\u4efb\u4f55\u85cf\u54c1"
        else "$itemCount \u4ef6 \u00b7 \u5df2\u5b8c\u6210 $completedCount \u4ef6 \u00b7 \u5e73\u5747 $averageLabel"
        val detailStyle = (composer.j(typography) as gh2).l
        // When the body runs, the card is built on k51.a and that value, not the modifier
        // parameter, is stored for the restart lambda.
        usedModifier = base
        vc2.b(
            detailText, null, zy.e(secondaryText), 0L, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer,
            0, 0, 131066
        )
        // The track and bar appear only for a count above 0. Both branches open a group that the
        // p(false) below closes. The bar's width fraction is progress as given, for example 0.5
        // for half the track.
        if (itemCount > 0) {
            composer.W(1909871269)
            ak0.d(composer, x22.c(usedModifier, 12.0f))
            val barShape = us1.a(3.0f)
            val track = l5.d(x22.c(x22.b(usedModifier, 1.0f), 3.0f), zy.e(outline), barShape)
            val boxPolicy = hi.c(k2.g, false)
            val boxKey = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = gr0.E(composer, track)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            bo0.T(setPolicy, composer, boxPolicy)
            bo0.T(setLocals, composer, boxLocals)
            bm1.s(boxKey, composer, setKey, composer, applyKey)
            bo0.T(setModifier, composer, boxModifier)
            // progress bar filled to the given fraction of the track
            hi.a(l5.d(x22.c(x22.b(usedModifier, progress), 3.0f), zy.e(colors.j), barShape), composer, 0)
            composer.p(true)
        } else {
            composer.W(1902300108)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.R()
        // When the body is skipped, the caller's modifier is passed on unchanged to the restart
        // lambda.
        usedModifier = modifier
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = mj0(title, itemCount, completedCount, averageLabel, progress, onClick, usedModifier, changed)
    }
}

fun subcomposeLayout(modifier: n51, measurePolicy: yf0, composer: qg0, changed: Int) {
    composer.Y(-1298353104)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(measurePolicy)) 32 else 16
    }
    if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
        var state = composer.L()
        if (state === rr.a) {
            // The y62 is created once, on the first pass. Later passes get the same instance, so
            // its state lives across recompositions.
            state = y62(k2.Z)
            composer.h0(state)
        }
        // Shifting left by 3 moves the modifier slot (2/4) to 16/32 and the measurePolicy slot
        // (16/32) to 128/256 in the callee. The callee's state slot stays empty, so it compares
        // state itself.
        subcomposeLayoutWithState(state as y62, modifier, measurePolicy, composer, dirty shl 3 and 0x3f0)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = u62(modifier, measurePolicy, changed)
    }
}

fun subcomposeLayoutWithState(state: y62, modifier: n51, measurePolicy: yf0, composer: qg0, changed: Int) {
    composer.Y(-511989831)
    var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.f(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(measurePolicy)) 256 else 128
    }
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val compositeKey = composer.T.hashCode()
        val parentContext = l5.r(composer)
        val materialized = gr0.E(composer, modifier)
        val localMap = composer.l()
        val factory = `is`.o
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        // state.c, state.d and state.e are used as the update steps for the node, receiving state,
        // the parent context and measurePolicy.
        bo0.T(state.c, composer, state)
        bo0.T(state.d, composer, parentContext)
        bo0.T(state.e, composer, measurePolicy)
        bo0.T(kr.d, composer, localMap)
        bo0.N(composer, kr.g)
        bo0.T(kr.c, composer, materialized)
        bo0.T(kr.f, composer, compositeKey)
        composer.p(true)
        // The effect from z7(15, state) is registered only when composer.A() is false. It is
        // rebuilt whenever state changed. Both branches close their group with p(false).
        if (!composer.A()) {
            composer.W(-1259245908)
            val stateChanged = composer.h(state)
            var effect = composer.L()
            if (stateChanged || effect === rr.a) {
                effect = z7(15, state)
                composer.h0(effect)
            }
            ns1.k(effect as jf0, composer)
            composer.p(false)
        } else {
            composer.W(-1259187287)
            composer.p(false)
        }
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = v62(state, modifier, measurePolicy, changed)
    }
}

/** Uses addSuppressed where available, otherwise the reflective fallback. */
fun addSuppressedCompat(target: Throwable, suppressed: Throwable) {
    // Passing the same throwable twice does nothing. This avoids Throwable.addSuppressed, which
    // rejects self-suppression.
    if (target !== suppressed) {
        val version = it0.a
        // The direct call is used when it0.a is null or at least 19. Only a known value below 19
        // takes the cj1.a path.
        if (!(version != null && version < 19)) {
            target.addSuppressed(suppressed)
            return
        }
        val method = cj1.a
        // If cj1.a is null, the suppressed throwable is dropped without any record.
        if (method != null) {
            method.invoke(target, suppressed)
        }
    }
}

fun withFloatElement(modifier: n51, value: Float): n51 {
    return modifier.f(qd(value))
}

fun shiftForSlot(value: Int, slot: Int): Int {
    // Each slot is three bits wide and starts at bit 1, the same layout as the dirty masks in this
    // file. Example: slot 1 shifts by 4, turning 1 into 16 and 2 into 32. Slot 11 shifts by the
    // same 4 because of the % 10.
    return value shl (slot % 10 * 3 + 1)
}

fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        // With no earlier failure, any exception from close propagates to the caller.
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (e: Throwable) {
            // With an earlier failure, a close error is attached to cause and not thrown.
            // Rethrowing cause is left to the caller.
            addSuppressedCompat(cause, e)
        }
    }
}

fun jb.withAlpha(value: Float): jb {
    // g must be a kb, or the cast throws. The copy keeps e, h, i and j, rewraps g's a in a new kb,
    // and replaces only the second argument with value.
    val velocity = (this.g as kb).a
    return jb(this.e, value, kb(velocity), this.h, this.i, this.j)
}

fun createPolygonVertices(
    x: Float,
    width: Float,
    height: Float,
    angle: Float,
    direction: Int,
): Array<zn1> {
    // A direction of 0 counts as not forward. The angle is negated, and the pivot moves to the
    // right edge at x + width.
    val forward = direction > 0
    val rad = Math.toRadians((if (forward) angle else -angle).toDouble())
    var originX = x
    if (!forward) {
        originX += width
    }
    val cosA = cos(rad).toFloat()
    val sinA = sin(rad).toFloat()
    // Corners are listed from the pivot with y growing negative upward. A forward rectangle spans
    // 0..width, and the other spans -width..0, so both cover the same x range before rotation.
    val tempVertices = if (forward) listOf(
        yf1(0.0f, 0.0f),
        yf1(width, 0.0f),
        yf1(width, -height),
        yf1(0.0f, -height)
    ) else listOf(yf1(-width, 0.0f), yf1(0.0f, 0.0f), yf1(0.0f, -height), yf1(-width, -height))
    return Array(tempVertices.size) { index ->
        val vec = tempVertices[index]
        val sx = (vec.e as Number).toFloat()
        val sy = (vec.f as Number).toFloat()
        // Each corner is rotated about the pivot, and only x is offset. Example: angle 0, x 10,
        // width 4, height 2, forward gives (10, 0), (14, 0), (14, -2) and (10, -2).
        zn1(sx * cosA + originX - sy * sinA, sy * cosA + (sx * sinA + 0.0f))
    }
}

/** 递归删除目录 */
fun ab0.deleteRecursively(dir: bh1) {
    // A directory that v cannot find counts as already gone and returns quietly. Only the entries
    // are deleted here; dir itself is left for the caller.
    val entries = try {
        this.v(dir)
    } catch (e: FileNotFoundException) { // 目录不存在，跳过
        return
    }
    var firstException: IOException? = null
    for (entry in entries as List<bh1>) {
        try {
            // Subdirectories are emptied before o removes them. A failure inside the recursion
            // skips deleting that entry but lets the remaining entries continue.
            if (this.w(entry).c) {
                deleteRecursively(entry) // 先递归删子目录
            }
            this.o(entry)
        } catch (e: IOException) {
            // Only the first IOException is kept, and later ones are discarded. Exceptions of
            // other types stop the loop at once.
            firstException = firstException ?: e
        }
    }
    // Thrown after every entry has been attempted, so one bad file does not stop the rest of the
    // cleanup.
    if (firstException != null) {
        throw firstException
    }
}

fun createCharSequenceRange(transformation: jg1, text: tb): gf2 {
    // Both lengths come from text.f. Each check passes the offset as both the source and the
    // result.
    val originalLength = text.f.length
    val transformedLength = text.f.length
    val originalLimit = min(originalLength, 100)
    // Only the first 100 offsets are sampled in each direction, plus the end offset, so long texts
    // cost at most about 202 checks.
    for (offset in 0 until originalLimit) {
        checkOffsetToTransformed(offset, transformedLength, offset)
    }
    checkOffsetToTransformed(originalLength, transformedLength, originalLength)
    val transformedLimit = min(transformedLength, 100)
    for (offset in 0 until transformedLimit) {
        checkTransformedToOffset(offset, originalLength, offset)
    }
    checkTransformedToOffset(transformedLength, originalLength, transformedLength)
    // The returned range starts and ends at the text length.
    return gf2(text, oj2(text.f.length, text.f.length))
}

suspend fun firstValue(flow: ec0): Any? {
    // gr0.v acts as a sentinel, so a flow that legitimately emits null can still be told apart
    // from an empty flow.
    val missing = gr0.v
    val result = cq1()
    result.e = missing
    val collector = c7(4, result)
    try {
        flow.c(collector)
    } catch (e: j) {
        // the collector aborts the flow once it has a value
        if (e.e !== collector) {
            throw e
        }
    }
    // If the flow ended without emitting, the message goes to jg1.e, and null is returned only if
    // jg1.e returns.
    val value = result.e
    if (value !== missing) {
        return value
    }
    jg1.e("Expected at least one element")
    return null
}

suspend fun firstMatching(flow: ec0, predicate: yf0): Any? {
    val missing = gr0.v
    val result = cq1()
    result.e = missing
    val collector = i30(predicate, result)
    try {
        flow.c(collector)
    } catch (e: j) {
        // A j that was thrown for another collector belongs to an outer collection and must
        // propagate. Only this collector's own abort means a match was found.
        if (e.e !== collector) {
            throw e
        }
    }
    val value = result.e
    // If no element matched, the predicate's string form is included in the NoSuchElementException
    // message.
    if (value === missing) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }
    return value
}

fun fuseFlow(flow: k02, context: sv, capacity: Int, onBufferOverflow: hj): ec0 {
    // The flow is returned unchanged only when capacity is 0 or -3 and the strategy is SUSPEND.
    // Example: capacity 64 with SUSPEND, or capacity 0 with any other strategy, is wrapped in tl.
    if (capacity != 0 && capacity != -3 || onBufferOverflow != hj.SUSPEND) {
        return tl(flow, context, capacity, onBufferOverflow)
    }
    return flow
}

fun synthesisFlags(weight: qe0, style: Int): Int {
    // Bold means gr0.h on the two e values returns 0 or more. Italic means style equals 1. The
    // result uses bit 1 for bold and bit 2 for italic, so both together give 3.
    val bold = gr0.h(weight.e, qe0.f.e) >= 0
    val italic = style == 1
    if (italic && bold) {
        return 3
    }
    if (bold) {
        return 1
    }
    if (italic) {
        return 2
    }
    return 0
}

/**
 * The set must be a w5 whose b is a collection of strings, such as the one createStringSet builds,
 * or the casts throw ClassCastException.
 */
fun toStringArray(set: iu): Array<String> {
    return ((set as w5).b as Collection<String>).toTypedArray()
}
