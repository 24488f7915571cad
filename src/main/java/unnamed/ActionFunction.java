package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance runs one fixed lambda body, chosen by kind. The getClass() calls only force a
 * NullPointerException on null input.
 */
public final class ActionFunction implements ContinuationFactory {
    public final int kind;

    public ActionFunction(int i) {
        this.kind = i;
    }

    /**
     * The store argument is not kept; only the kind is used.
     */
    public ActionFunction(CollectibleStore store, int i) {
        this.kind = i;
    }

    /**
     * Kinds with no case below, including negative ones, fall through to the default branch.
     */
    @Override // unnamed.ContinuationFactory
    public final Object invoke(Object p1) {
        Unit unit;
        switch (this.kind) {
            case 0:
                // Unwraps exactly one level. A Context that is not a ContextWrapper gives null
                // rather than itself.
                Context $this$resolveActivity = (Context) p1;
                $this$resolveActivity.getClass();
                if (!($this$resolveActivity instanceof ContextWrapper)) {
                    return null;
                }
                return ((ContextWrapper) $this$resolveActivity).getBaseContext();
            case 1:
                ((Long) p1).getClass();
                return Unit.INSTANCE;
            case 2:
                // Every event is accepted except a NavigationAction.
                return Boolean.valueOf(!((NavigationEvent) p1 instanceof NavigationAction));
            case 3:
                RouteBuilder router = (RouteBuilder) p1;
                router.getClass();
                // The route is a fixed non-empty literal, so in practice the else branch runs and
                // Unit is returned.
                String route = "item/{itemId}";
                if (RouteValidator.isBlank(route)) {
                    ErrorReporter.reportError("Cannot pop up to an empty route");
                    // A null result, rather than Unit, tells the caller the pop-up target was
                    // rejected.
                    unit = null;
                } else {
                    // Pops up to the item route, including that entry itself, without saving
                    // state. The id is set to -1 because the target is given by route.
                    router.popUpRoute = route;
                    router.popUpId = -1;
                    router.inclusive = true;
                    router.saveState = false;
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 4:
                ValueModifier $this$displayPixelMeasure = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 5:
                return (RouteHolder) p1;
            case 6:
                ListItemState $this$trackedStyled = (ListItemState) p1;
                $this$trackedStyled.getClass();
                return $this$trackedStyled.style;
            case 7:
                ListItemState $this$trackedStyled2 = (ListItemState) p1;
                $this$trackedStyled2.getClass();
                return $this$trackedStyled2.trackedStyle;
            case 8:
                ScrollState list = (ScrollState) p1;
                list.getClass();
                // Unlike kind 21, this also sets enabled.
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
                ValueModifier $this$percentHeight = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 12:
                ValueModifier $this$minWidth = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 13:
                ContextHolder device = (ContextHolder) p1;
                // The context is read from the composition local, so the result follows whichever
                // context is current for the holder.
                LocalKey contextKey = AndroidLocals.context;
                device.getClass();
                Context it$iv = (Context) LocalAccess.current(device, contextKey);
                // Leanback support marks a TV device
                if (!it$iv.getPackageManager().hasSystemFeature("android.software.leanback")) {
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
                // Kinds 16 and 17 never return normally. Both throw after the null check.
                throw new ClassCastException();
            case 17:
                ((ExceptionThrower) p1).getClass();
                throw new ClassCastException();
            case 18:
                CollectibleDao $this$withQueryExecutor = (CollectibleDao) p1;
                $this$withQueryExecutor.getClass();
                String str$iv = "DELETE FROM collectibles";
                QueryCursor block$iv = $this$withQueryExecutor.prepare(str$iv);
                // The cursor is closed in the finally block even if step() throws, so the
                // statement is never leaked.
                try {
                    block$iv.step();
                    return Unit.INSTANCE;
                } finally {
                    block$iv.close();
                }
            case 19:
                CollectibleDao $this$executeQuery = (CollectibleDao) p1;
                $this$executeQuery.getClass();
                // No ORDER BY here, so callers get rows in whatever order the database returns
                // them; kind 20 sorts.
                String str$iv2 = "SELECT * FROM collectibles";
                QueryCursor block$iv2 = $this$executeQuery.prepare(str$iv2);
                try {
                    // Column indexes are looked up once, before the loop, not once per row. Keep
                    // this list in step with kind 20 and with the Collectible constructor order.
                    int idIndex = CursorUtils.getColumnIndex(block$iv2, "id");
                    int typeIndex = CursorUtils.getColumnIndex(block$iv2, "type");
                    int rowIdIndex = CursorUtils.getColumnIndex(block$iv2, "rowId");
                    int slotIndex = CursorUtils.getColumnIndex(block$iv2, "slot");
                    int titleIndex = CursorUtils.getColumnIndex(block$iv2, "title");
                    int coverPathIndex = CursorUtils.getColumnIndex(block$iv2, "coverPath");
                    int creatorIndex = CursorUtils.getColumnIndex(block$iv2, "creator");
                    int statusIndex = CursorUtils.getColumnIndex(block$iv2, "status");
                    int ratingIndex = CursorUtils.getColumnIndex(block$iv2, "rating");
                    int addedDateIndex = CursorUtils.getColumnIndex(block$iv2, "addedDate");
                    int thoughtIndex = CursorUtils.getColumnIndex(block$iv2, "thought");
                    int tagsIndex = CursorUtils.getColumnIndex(block$iv2, "tags");
                    int dominantColorIndex = CursorUtils.getColumnIndex(block$iv2, "dominantColor");
                    int createdAtIndex = CursorUtils.getColumnIndex(block$iv2, "createdAt");
                    int updatedAtIndex = CursorUtils.getColumnIndex(block$iv2, "updatedAt");
                    ArrayList arrayList = new ArrayList();
                    while (block$iv2.step()) {
                        long id = block$iv2.getLong(idIndex);
                        String typeText = block$iv2.getText(typeIndex);
                        String type = typeText;
                        long rowId = block$iv2.getLong(rowIdIndex);
                        // The stored long is narrowed to int, so values outside the int range
                        // wrap.
                        int slot = (int) block$iv2.getLong(slotIndex);
                        String title = block$iv2.getText(titleIndex);
                        String coverPath = block$iv2.getText(coverPathIndex);
                        // Only creator, rating and thought are checked for SQL NULL. Every other
                        // column is read as if always present.
                        String creator = block$iv2.isNull(creatorIndex) ? null : block$iv2.getText(creatorIndex);
                        String status = block$iv2.getText(statusIndex);
                        // Stored as a double and narrowed to float, so a little precision can be
                        // lost.
                        Float rating = block$iv2.isNull(ratingIndex) ? null : Float.valueOf((float) block$iv2.getDouble(ratingIndex));
                        long addedDate = block$iv2.getLong(addedDateIndex);
                        String thought = block$iv2.isNull(thoughtIndex) ? null : block$iv2.getText(thoughtIndex);
                        List tags = TagConverter.toTags(block$iv2.getText(tagsIndex));
                        long dominantColor = block$iv2.getLong(dominantColorIndex);
                        long createdAt = block$iv2.getLong(createdAtIndex);
                        long updatedAt = block$iv2.getLong(updatedAtIndex);
                        arrayList.add(new Collectible(id, type, rowId, slot, title, coverPath, creator, status, rating, addedDate, thought, tags, dominantColor, createdAt, updatedAt));
                    }
                    return arrayList;
                } finally {
                    block$iv2.close();
                }
            case 20:
                CollectibleDao $this$executeQuery2 = (CollectibleDao) p1;
                $this$executeQuery2.getClass();
                // Rows are ordered by type, then rowId, then slot, so slots of the same row come
                // out together and in order. Otherwise this is the same mapping as kind 19.
                String str$iv3 = "SELECT * FROM collectibles ORDER BY type ASC, rowId ASC, slot ASC";
                QueryCursor block$iv3 = $this$executeQuery2.prepare(str$iv3);
                try {
                    int idIndex2 = CursorUtils.getColumnIndex(block$iv3, "id");
                    int typeIndex2 = CursorUtils.getColumnIndex(block$iv3, "type");
                    int rowIdIndex2 = CursorUtils.getColumnIndex(block$iv3, "rowId");
                    int slotIndex2 = CursorUtils.getColumnIndex(block$iv3, "slot");
                    int titleIndex2 = CursorUtils.getColumnIndex(block$iv3, "title");
                    int coverPathIndex2 = CursorUtils.getColumnIndex(block$iv3, "coverPath");
                    int creatorIndex2 = CursorUtils.getColumnIndex(block$iv3, "creator");
                    int statusIndex2 = CursorUtils.getColumnIndex(block$iv3, "status");
                    int ratingIndex2 = CursorUtils.getColumnIndex(block$iv3, "rating");
                    int addedDateIndex2 = CursorUtils.getColumnIndex(block$iv3, "addedDate");
                    int thoughtIndex2 = CursorUtils.getColumnIndex(block$iv3, "thought");
                    int tagsIndex2 = CursorUtils.getColumnIndex(block$iv3, "tags");
                    int dominantColorIndex2 = CursorUtils.getColumnIndex(block$iv3, "dominantColor");
                    int createdAtIndex2 = CursorUtils.getColumnIndex(block$iv3, "createdAt");
                    int updatedAtIndex2 = CursorUtils.getColumnIndex(block$iv3, "updatedAt");
                    ArrayList arrayList2 = new ArrayList();
                    while (block$iv3.step()) {
                        long id2 = block$iv3.getLong(idIndex2);
                        String typeText2 = block$iv3.getText(typeIndex2);
                        String type2 = typeText2;
                        long rowId2 = block$iv3.getLong(rowIdIndex2);
                        int slot2 = (int) block$iv3.getLong(slotIndex2);
                        String title2 = block$iv3.getText(titleIndex2);
                        String coverPath2 = block$iv3.getText(coverPathIndex2);
                        String creator2 = block$iv3.isNull(creatorIndex2) ? null : block$iv3.getText(creatorIndex2);
                        String status2 = block$iv3.getText(statusIndex2);
                        Float rating2 = block$iv3.isNull(ratingIndex2) ? null : Float.valueOf((float) block$iv3.getDouble(ratingIndex2));
                        long addedDate2 = block$iv3.getLong(addedDateIndex2);
                        String thought2 = block$iv3.isNull(thoughtIndex2) ? null : block$iv3.getText(thoughtIndex2);
                        List tags2 = TagConverter.toTags(block$iv3.getText(tagsIndex2));
                        long dominantColor2 = block$iv3.getLong(dominantColorIndex2);
                        long createdAt2 = block$iv3.getLong(createdAtIndex2);
                        long updatedAt2 = block$iv3.getLong(updatedAtIndex2);
                        arrayList2.add(new Collectible(id2, type2, rowId2, slot2, title2, coverPath2, creator2, status2, rating2, addedDate2, thought2, tags2, dominantColor2, createdAt2, updatedAt2));
                    }
                    return arrayList2;
                } finally {
                    block$iv3.close();
                }
            case 21:
                ScrollState $this$checkBounds = (ScrollState) p1;
                $this$checkBounds.getClass();
                $this$checkBounds.boundsChecked = true;
                return Unit.INSTANCE;
            case 22:
                ValueModifier it = (ValueModifier) p1;
                return Unit.INSTANCE;
            case 23:
                RouteElement it2 = (RouteElement) p1;
                // Returns null for any element that is not a RouteNode, instead of throwing.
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
                ScreenScope $this$screenColor = (ScreenScope) p1;
                // Kinds 26 and 27 pass the same tween arguments, so the fade in and the fade out
                // run with matching timing.
                return ColorUtils.fadeIn(ArrayUtils.tween(700, 6, null));
            case 27:
                ScreenScope $this$screenColor2 = (ScreenScope) p1;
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
