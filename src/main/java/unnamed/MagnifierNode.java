/*
 * Keeps a platform magnifier positioned over a source point, computed as positionSource's position
 * plus a lazily derived size offset. Attaching starts state observation, opens updateChannel and
 * launches a coroutine with this node; draw() signals the channel after each frame.
 * updateMagnifier creates the magnifier on demand and hides it while the source is unspecified.
 * updateSize reports a size to onSizeChanged only when it differs from the last snapshot.
 * Detaching dismisses and drops the magnifier.
 */
package unnamed;

import android.view.View;

public final class MagnifierNode
extends Node
implements DrawModifierNode,
LayoutAwareModifierNode,
SemanticsModifierNode,
PointerInputModifierNode {

    public View anchorView;
    public Density density;
    public boolean clippingEnabled;
    public final MutableState drawState;
    public MagnifierFactory factory;
    public boolean adaptiveSize;
    public float height;
    public Lazy lazySize;
    public SizeSnapshot lastSize;
    public UpdateChannel updateChannel;
    public MagnifierController magnifier;
    public PositionProvider positionSource;
    public long size;
    public SizeListener onSizeChanged;
    public long sourceCenter;
    public float width;
    public float zoom;

    public MagnifierNode(PositionProvider positionSource, SizeListener onSizeChanged, MagnifierFactory factory) {
        this.positionSource = positionSource;
        this.onSizeChanged = onSizeChanged;
        // Zoom, width and height start as NaN and size as the unspecified marker; these are passed
        // unchanged to factory.create.
        this.zoom = Float.NaN;
        this.clippingEnabled = true;
        this.size = 9205357640488583168L;
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.adaptiveSize = true;
        this.factory = factory;
        // Structural equality means that writing an equal pointer state does not notify readers.
        this.drawState = new MutableState(null, Policies.STRUCTURAL_EQUALITY);
        this.sourceCenter = 9205357640488583168L;
    }

    @Override
    public final void onAttach() {
        // State observation starts before the channel exists; draw() checks for a null channel, so
        // a draw in between sends nothing.
        this.observeState();
        this.updateChannel = KotlinSupport.createChannel(0, 7, null);
        CoroutineLauncherKt.launch(this.getCoroutineScope(), null, new ObserverLambda(this, null, 9), 1);
    }

    @Override
    public final void onDetach() {
        MagnifierController magnifier = this.magnifier;
        if (magnifier != null) {
            ((MagnifierControllerImpl) magnifier).dismiss();
        }
        this.magnifier = null;
    }

    public final long getSize() {
        Lazy lazySize = this.lazySize;
        if (lazySize == null) {
            // The lazy is built on first use and cached, so later calls reuse its value.
            lazySize = LazyKt.lazy(new MagnifierLambda(this, 2));
            this.lazySize = lazySize;
        }
        return ((ActionHolder) lazySize.getValue()).offset;
    }

    public final void recreateMagnifier() {
        MagnifierController magnifier = this.magnifier;
        if (magnifier != null) {
            ((MagnifierControllerImpl) magnifier).dismiss();
        }
        View view = this.anchorView;
        // The anchor view and density are resolved once and cached, so later recreations reuse
        // them.
        if (view == null) {
            view = Transactions.requireView(this);
        }
        this.anchorView = view;
        Density density = this.density;
        if (density == null) {
            density = DelegatableNodeKt.requireLayoutNode(this).density;
        }
        this.density = density;
        this.magnifier = this.factory.create(this.anchorView, this.clippingEnabled, this.size, this.width, this.height, this.adaptiveSize, this.density, this.zoom);
        this.updateSize();
    }

    public final void updateMagnifier() {
        Density density = this.density;
        if (density == null) {
            density = DelegatableNodeKt.requireLayoutNode(this).density;
            this.density = density;
        }
        // Reads the source position with the cached density. The check below clears the top bit of
        // each 32-bit half before comparing with the marker.
        long position = ((ActionHolder) this.positionSource.calculatePosition(density)).offset;
        // 9205357640488583168L marks an unspecified offset
        if ((position & 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L || (this.getSize() & 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L) {
            // An unspecified position or size hides the magnifier but keeps the instance for
            // reuse.
            this.sourceCenter = 9205357640488583168L;
            MagnifierController magnifier = this.magnifier;
            if (magnifier != null) {
                ((MagnifierControllerImpl) magnifier).dismiss();
            }
        } else {
            // The center is the size offset added to the position.
            this.sourceCenter = ActionHolder.plus(this.getSize(), position);
            if (this.magnifier == null) {
                // A missing magnifier is created on demand; recreateMagnifier also reports its
                // size.
                this.recreateMagnifier();
            }
            MagnifierController magnifier = this.magnifier;
            if (magnifier != null) {
                long center = this.sourceCenter;
                magnifier.update(this.zoom, center, 9205357640488583168L);
            }
            this.updateSize();
        }
    }

    @Override
    public final void observeState() {
        ObserverNodes.observeReads(this, new MagnifierLambda(this, 0));
    }

    public final void updateSize() {
        MagnifierController magnifier = this.magnifier;
        if (magnifier != null) {
            Density density = this.density;
            if (density != null) {
                MagnifierControllerImpl controller = (MagnifierControllerImpl) magnifier;
                long currentSize = controller.getSize();
                SizeSnapshot lastSize = this.lastSize;
                // The listener fires only on the first call or when the size has changed, and the
                // snapshot is stored even when no listener is set.
                if (lastSize == null || currentSize != lastSize.value) {
                    SizeListener listener = this.onSizeChanged;
                    if (listener != null) {
                        long y = density.toPx(ActionBase.toSize(controller.getSize()));
                        listener.update(new SizeChange(y));
                    }
                    this.lastSize = new SizeSnapshot(controller.getSize());
                }
            }
        }
    }

    @Override
    public final void draw(ContentDrawer drawer) {
        drawer.drawContent();
        MessageSender channel = this.updateChannel;
        if (channel != null) {
            // trySend does not suspend, so drawing never waits on the receiver.
            channel.trySend(Unit.INSTANCE);
        }
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver py) {
        py.set(MagnifierSemantics.KEY, new MagnifierLambda(this, 1));
    }

    @Override
    public final void setPointerState(PointerState pointerState) {
        this.drawState.setValue(pointerState);
    }
}
