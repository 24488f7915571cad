/*
 * Routes a single invoke() call to one of eleven behaviors chosen by caseIndex, each acting on the
 * receiver cast to the type that branch expects. The branches cover content-capture session
 * lookup, a reset call, a focus-state sweep over two node groups, focus target creation,
 * navigation timestamping, compare-and-set toggles on several state flows, and ordered shutdown of
 * a database session. Any caseIndex outside 0 to 9 falls through to launching a ScopeDispatch
 * coroutine on the receiver's scope. Cases 0, 1 and 3 return a computed value; the other paths
 * return Unit.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;

public final class DispatchLambda extends FunctionReferenceBase implements Scope {

    /**
     * Selects the branch in invoke(). It is fixed at construction, so one instance always runs the
     * same behavior, and the receiver must match that branch's cast or invoke() throws
     * ClassCastException.
     */
    public final int caseIndex;

    /**
     * Passes the reference metadata to the base in its own argument order, with flags before
     * owner, then stores the branch selector.
     */
    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {

        Unit unit = Unit.INSTANCE;
        Object principle = this.receiver;
        switch (this.caseIndex) {
            case 0: {
                View view = (View) principle;
                // The API 30 setup runs before the session lookup; on API 29 only the lookup
                // happens.
                if (Build.VERSION.SDK_INT >= 30) {
                    Api30Helper.initialize(view);
                }

                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession session = ContentCaptureHelper.getSession(view);
                    // Returns null both below API 29 and when the view has no session, so callers
                    // must handle a null result.
                    if (session != null) {
                        ContentCaptureHolder holder = new ContentCaptureHolder();
                        holder.session = session;
                        holder.view = view;
                        return holder;
                    }
                }

                return null;
            }
            case 1: {
                return ((Resettable) principle).reset();
            }
            case 2: {
                // Reconciles focus state for the listeners gathered in current, then resets the
                // traversal bookkeeping. previous is consulted only to decide whether the target's
                // focus is cleared.
                TraversalState hd = (TraversalState) principle;
                Group previous = hd.previous;
                Group current = hd.current;
                NodeHolder nodeHolder = hd.nodeHolder;
                FocusTargetNode focusTarget = nodeHolder.getFocusTarget();
                FocusState inactive = FocusState.Inactive;
                // With no focus target, every listener still in current is marked Inactive.
                if (focusTarget == null) {
                    Object[] elements = current.elements;
                    long[] metadata = current.metadata;
                    // metadata packs eight one-byte slot markers per long. lastGroup is the index
                    // of the last group scanned, so a metadata array of length 1 or less scans
                    // nothing.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;

                        while (true) {
                            long slots = metadata[group];
                            // Groups that fail this mask test are skipped without inspecting their
                            // slots.
                            if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                                // Evaluates to 8 for every group before lastGroup and 7 for
                                // lastGroup itself. With lastGroup 3, group 1 gives ~(-2)=1, and
                                // >>>31 gives 0, so 8; group 3 gives ~0=-1, and >>>31 gives 1, so
                                // 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                for (int slot = 0; slot < slotCount; ++slot) {
                                    // A marker byte below 128 means the slot is filled; its
                                    // element sits at index group*8 + slot.
                                    if ((255L & slots) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).setFocusState(inactive);
                                    }

                                    slots >>= 8;
                                }

                                // Only lastGroup scans fewer than eight slots, so this ends the
                                // scan there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }

                            if (group == lastGroup) {
                                break;
                            }

                            ++group;
                        }
                    }
                } else if (focusTarget.isAttached) {
                    // Focus is cleared first when the target already appeared in previous.
                    if (previous.contains(focusTarget)) {
                        focusTarget.clearFocus();
                    }

                    // The state is read after the possible clearFocus call, so ancestors receive
                    // the updated value.
                    FocusState focusState = focusTarget.getFocusState();
                    if (!focusTarget.node.isAttached) {
                        Checks.fail("visitAncestors called on an unattached node");
                    }

                    // walk the ancestors; only the closest focus target gets the target's own state
                    Node node = focusTarget.node;
                    LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(focusTarget);
                    // Counts the nodes carrying bit 0x400 met so far on the walk upward, starting
                    // from the target's own node.
                    int focusDepth = 0;
                    while (layoutNode != null) {
                        // Layout nodes whose aggregate mask has neither bit are skipped without
                        // walking their node chain.
                        if ((layoutNode.nodes.head.aggregateMask & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        ++focusDepth;
                                    }

                                    if (node instanceof FocusEventListener && current.contains(node)) {
                                        // The nearest matching node, at depth at most 1, mirrors
                                        // the target's state; nodes farther up become
                                        // ActiveParent.
                                        if (focusDepth <= 1) {
                                            ((FocusEventListener) node).setFocusState(focusState);
                                        } else {
                                            ((FocusEventListener) node).setFocusState(FocusState.ActiveParent);
                                        }

                                        // Removing the node keeps the Inactive sweep below from
                                        // overwriting the state just set.
                                        current.remove(node);
                                    }
                                }
                            }
                        }

                        // Moves to the parent layout node and resumes from the tail of its chain.
                        // Without a parent or chain, node becomes null, so the inner walk does
                        // nothing.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            NodeChain chain = layoutNode.nodes;
                            if (chain != null) {
                                node = chain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }

                    // Whatever remains in current was not reached on the ancestor walk and is set
                    // Inactive, using the same group scan as above.
                    Object[] elements = current.elements;
                    long[] metadata = current.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;

                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                for (int slot = 0; slot < slotCount; ++slot) {
                                    if ((255L & slots) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).setFocusState(inactive);
                                    }

                                    slots >>= 8;
                                }

                                if (slotCount != 8) {
                                    break;
                                }
                            }

                            if (group == lastGroup) {
                                break;
                            }

                            ++group;
                        }
                    }
                }

                // Drops the focus target when there is none or when its focusNode reports Inactive
                // after the sweep.
                if (nodeHolder.getFocusTarget() == null || nodeHolder.focusNode.getFocusState() == inactive) {
                    nodeHolder.clearFocusTarget();
                }

                // Both groups are emptied and invalidated is reset, so the next pass starts with
                // empty groups.
                previous.clear();
                current.clear();
                hd.invalidated = false;
                return unit;
            }
            case 3: {
                return FocusTargetNode.create(((FocusTargetHolder) principle).target);
            }
            case 4: {
                NavigationEntry entry = (NavigationEntry) principle;
                UpdateTracker navigator = entry.navigator;
                // The same timestamp is stored in lastUpdated and handed to the launched
                // TimestampLambda, so both see one value.
                long now = System.currentTimeMillis();
                navigator.lastUpdated.setValue((Long) now);
                CoroutineLauncherKt.launch(navigator.scope, null, new TimestampLambda(navigator, now, null, 0), 3);
                StateFlowRef stateFlow = entry.stateFlow;
                NavState navState = (NavState) stateFlow.getValue();
                // Replaces the state with a copy that differs only in the fourth constructor
                // argument, which is forced to false.
                stateFlow.set(null, new NavState(navState.map, navState.index, navState.count, false, navState.route, navState.visited));
                return unit;
            }
            case 5: {
                StateFlowRef state = ((FormState) principle).state;

                // Compare-and-set loop: if another writer changed the state between getValue and
                // compareAndSet, the read and toggle repeat, so no concurrent update is lost.
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // Flips expandedOnly. The last argument tells copy$default which arguments to
                    // ignore in favor of the current field values.
                    if (state.compareAndSet(value, SearchFilters.copy$default(filters, null, null, 0L, null, null, null, null, 0L, null, null, !filters.expandedOnly, false, false, 61439))) {
                        return unit;
                    }
                }
            }
            case 6: {
                StateFlowRef state = ((FormState) principle).state;

                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // Same loop as case 5, flipping compactLayout instead.
                    if (state.compareAndSet(value, SearchFilters.copy$default(filters, null, null, 0L, null, null, null, null, 0L, null, null, false, !filters.compactLayout, false, 57343))) {
                        return unit;
                    }
                }
            }
            case 7: {
                DatabaseSession session = (DatabaseSession) principle;
                CoroutineScope scope = session.scope;
                // throwUninitialized reports the unset property; the throw null that follows only
                // marks the path as ending.
                if (scope == null) {
                    KotlinSupport.throwUninitialized("coroutineScope");
                    throw null;
                } else {
                    // Shutdown order: cancel the scope's coroutines, release the session, close
                    // the connection, then close the pool when one exists.
                    CoroutineScopes.cancel(scope, null);
                    session.release();
                    ConnectionManager connectionManager = session.connectionManager;
                    if (connectionManager == null) {
                        KotlinSupport.throwUninitialized("connectionManager");
                        throw null;
                    } else {
                        try {
                            ((DatabaseConnection) connectionManager.connection).close();
                            Closeable db = (ConnectionPool) connectionManager.db;
                            if (db != null) {
                                db.close();
                            }
                        } catch (Throwable thrown) {
                            // Any failure while closing is rethrown unchanged through sneakyThrow,
                            // whether it is checked or not.
                            throw sneakyThrow(thrown);
                        }

                        return unit;
                    }
                }
            }
            case 8: {
                StateFlowRef state = ((TagState) principle).state;

                while (true) {
                    Object value = state.getValue();
                    TagValues values = (TagValues) value;
                    TagSetFactory tagSet = values.tagSet;
                    // Flips tagSet.enabled inside a copied tag set, retrying like case 5 on
                    // contention.
                    if (state.compareAndSet(value, TagValues.copy$default(values, null, null, TagSetFactory.copy$default(tagSet, null, !tagSet.enabled, 5), 3))) {
                        return unit;
                    }
                }
            }
            case 9: {
                StateFlowRef state = ((TagState) principle).state;

                Object value;
                // Replaces the tag set with a fresh TagSetFactory, retrying until the swap wins.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, TagValues.copy$default((TagValues) value, null, null, new TagSetFactory(), 3)));

                return unit;
            }
        }

        // Reached for any caseIndex outside 0 to 9.
        ScopeOwner owner = (ScopeOwner) principle;
        CoroutineLauncherKt.launch(Flows.coroutineScope(owner), null, new ScopeDispatch(owner, null, 2), 3);
        return unit;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
