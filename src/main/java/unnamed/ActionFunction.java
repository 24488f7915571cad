/*
 * Maps one input object to a result, and the `kind` value fixed at construction picks which of
 * many small behaviours runs. Behaviours include unwrapping a ContextWrapper, setting pop-up route
 * options on a RouteBuilder, reading style or route fields, choosing a device profile and building
 * fade transitions. Many kinds only cast their argument and return Unit.INSTANCE. Kinds 18 to 20,
 * and any value not listed, fall to the default branch, which casts to ActionHolder.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers get one small function object per behaviour by picking the `kind` value.
 */
public final class ActionFunction implements ContinuationFactory {
    public final int kind;

    public ActionFunction(int i) {
        this.kind = i;
    }

    /**
     * Only `i` is kept; the store argument is not assigned to any field.
     */
    public ActionFunction(CollectibleStore store, int i) {
        this.kind = i;
    }

    @Override // unnamed.ContinuationFactory
    public final Object invoke(Object p1) {
        Unit unit;
        // Calling `getClass()` on the cast argument raises NullPointerException on null input
        // before any field is read.
        switch (this.kind) {
            case 0:
                Context activityContext = (Context) p1;
                activityContext.getClass();
                // A plain Context that is not a ContextWrapper has no base context to return, so
                // the result is null.
                if (!(activityContext instanceof ContextWrapper)) {
                    return null;
                }
                return ((ContextWrapper) activityContext).getBaseContext();
            case 1:
                ((Long) p1).getClass();
                return Unit.INSTANCE;
            case 2:
                // Returns true for any event that is not a NavigationAction.
                return Boolean.valueOf(!((NavigationEvent) p1 instanceof NavigationAction));
            case 3:
                RouteBuilder router = (RouteBuilder) p1;
                router.getClass();
                String route = "item/{itemId}";
                if (RouteValidator.isBlank(route)) {
                    ErrorReporter.reportError("Cannot pop up to an empty route");
                    unit = null;
                } else {
                    // Pops up to the item route and removes it too (inclusive), without saving its
                    // state.
                    router.popUpRoute = route;
                    router.popUpId = -1;
                    router.inclusive = true;
                    router.saveState = false;
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 4:
                ValueModifier pixelModifier = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 5:
                return (RouteHolder) p1;
            case 6:
                ListItemState styledItem = (ListItemState) p1;
                styledItem.getClass();
                // Kinds 6 and 7 read different style fields from the same ListItemState type.
                return styledItem.style;
            case 7:
                ListItemState trackedItem = (ListItemState) p1;
                trackedItem.getClass();
                return trackedItem.trackedStyle;
            case 8:
                ScrollState list = (ScrollState) p1;
                list.getClass();
                // Kind 8 sets both flags; kind 21 below sets only `boundsChecked`.
                list.boundsChecked = true;
                list.enabled = true;
                return Unit.INSTANCE;
            case 9:
                Stub stub = (Stub) p1;
                return Unit.INSTANCE;
            case 10:
                ((Disposable) p1).dispose();
                return Unit.INSTANCE;
            case 11:
                ValueModifier heightModifier = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 12:
                ValueModifier widthModifier = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 13:
                ContextHolder device = (ContextHolder) p1;
                LocalKey contextKey = AndroidLocals.context;
                device.getClass();
                // Reads the Context provided through the `AndroidLocals.context` key in the given
                // holder.
                Context currentContext = (Context) LocalAccess.current(device, contextKey);
                // Leanback support marks a TV device
                if (!currentContext.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    DeviceProfile.Companion.getClass();
                    return HandheldProfile.INSTANCE;
                }
                return TvProfile.INSTANCE;
            case 14:
                StateScopes.update((StateScope) p1, 0);
                return Unit.INSTANCE;
            case 15:
                StateScope state = (StateScope) p1;
                return Unit.INSTANCE;
            case 16:
                ((ExceptionThrower) p1).getClass();
                // Kinds 16 and 17 never return: after the null check they always throw
                // ClassCastException.
                throw new ClassCastException();
            case 17:
                ((ExceptionThrower) p1).getClass();
                throw new ClassCastException();
            case 21:
                ScrollState scrollState = (ScrollState) p1;
                scrollState.getClass();
                scrollState.boundsChecked = true;
                return Unit.INSTANCE;
            case 22:
                ValueModifier it = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 23:
                RouteElement it2 = (RouteElement) p1;
                // Narrows the element to a RouteNode, giving null for any other RouteElement.
                return it2 instanceof RouteNode ? (RouteNode) it2 : null;
            case 24:
                RouteParams it3 = (RouteParams) p1;
                it3.getClass();
                return it3.route;
            case 25:
                RouteParams it4 = (RouteParams) p1;
                it4.getClass();
                return it4.arguments;
            case 26:
                ScreenScope enterScope = (ScreenScope) p1;
                // Enter (kind 26) and exit (kind 27) use identical tween arguments, so the fade in
                // and the fade out match.
                return ColorUtils.fadeIn(ArrayUtils.tween(700, 6, null));
            case 27:
                ScreenScope exitScope = (ScreenScope) p1;
                return ColorUtils.fadeOut(ArrayUtils.tween(700, 6, null));
            case 28:
                ValueModifier it5 = (ValueModifier) p1;
                return Unit.INSTANCE;
            default:
                ActionHolder router2 = (ActionHolder) p1;
                return Unit.INSTANCE;
        }
    }
}
