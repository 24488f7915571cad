/*
 * Function object holding the arguments for one Renderer.render call. Invoking it with a Composer
 * forwards the title, painter, items, modifier and default flags. The changed flags get bit 0
 * forced on and then go through Traversal.updateChangedFlags, so changedFlags 6 becomes 7 first.
 */
package unnamed;

import java.util.List;

public final class ContentRenderer implements SuspendFunction1 {
    public final String title;
    public final Scope painter;
    public final List items;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentRenderer(String title, Scope painter, List items, Modifier modifier, int changedFlags, int defaultFlags) {
        this.title = title;
        this.painter = painter;
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int changed = 1 | this.changedFlags;
        int updatedChanged = Traversal.updateChangedFlags(changed);
        Renderer.render(this.title, this.painter, this.items, this.modifier, composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
