/*
 * Packs many unrelated one-argument callbacks into one class: dispatch switches on the kind fixed
 * at construction, casts first and second to the types that branch expects and reads p1 as that
 * branch's argument. Branches remove registrations, build and follow a route graph, draw content
 * with an overlay, copy state between cells, gather entries from a hashed table, set up a
 * back-stack pop and record a failure. Most branches return Unit, and a few return a new object
 * built from the captured pair. A kind paired with captured values of the wrong types fails at the
 * first cast.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Single-method callback whose behaviour is selected by {@link #kind}; {@link #first} and
 * {@link #second} hold the values captured for that behaviour.
 */
public final class ResponseDispatcher implements ContinuationFactory {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResponseDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object dispatch(Object p1) {
        switch (this.kind) {
            case 0: {
                StateOwner owner = (StateOwner) this.first;
                Request request = (Request) this.second;
                owner.remove(request);
                return Unit.INSTANCE;
            }
            // Registers seven destinations on the builder in p1: home, shelf/{type},
            // item/new/{type}?rowId={rowId}, item/{itemId}, item/edit/{type}?itemId={itemId},
            // search?type={type} and settings. Each gets its own RouteContent index over the same
            // host and graph.
            case 1: {
                RouteHost host = (RouteHost) this.first;
                Graph2 graph = (Graph2) this.second;
                NavBuilder builder = (NavBuilder) p1;
                RouteContent homeContent = new RouteContent(host, graph, 0);
                NavDestinationBuilder.addDestination(builder, "home", null, new ScopeOwner2(homeContent, true, 418127415), 254);
                BuilderHolder holder = new BuilderHolder(24);
                ArgumentValue stringType = ArgumentValue.STRING;
                // Each argument starts from a fresh spec out of a new BuilderHolder(24), so
                // settings made for one argument never leak into the next.
                ArgumentSpec shelfSpec = (ArgumentSpec) holder.builder;
                shelfSpec.type = stringType;
                Unit unit = Unit.INSTANCE;
                ArgumentValue shelfType = shelfSpec.type;
                // The type falls back to STRING when the spec left it null. The same fallback
                // follows every spec below.
                ArgumentInfo shelfInfo = new ArgumentInfo(shelfType == null ? stringType : shelfType, shelfSpec.nullable, shelfSpec.hasDefault);
                List shelfArguments = ListFactory.listOf(new NamedArgument("type", shelfInfo));
                RouteContent shelfContent = new RouteContent(host, graph, 4);
                NavDestinationBuilder.addDestination(builder, "shelf/{type}", shelfArguments, new ScopeOwner2(shelfContent, true, -107152722), 252);

                ArgumentSpec newTypeSpec = (ArgumentSpec) new BuilderHolder(24).builder;
                newTypeSpec.type = stringType;
                ArgumentValue newType = newTypeSpec.type;
                ArgumentInfo newTypeInfo = new ArgumentInfo(newType == null ? stringType : newType, newTypeSpec.nullable, newTypeSpec.hasDefault);
                NamedArgument newTypeArgument = new NamedArgument("type", newTypeInfo);
                ArgumentSpec rowIdSpec = (ArgumentSpec) new BuilderHolder(24).builder;
                rowIdSpec.type = stringType;
                // rowId sits in the optional query part of the route, so it is made nullable with
                // a default, unlike the path argument type.
                rowIdSpec.nullable = true;
                rowIdSpec.hasDefault = true;
                ArgumentValue rowIdType = rowIdSpec.type;
                ArgumentInfo rowIdInfo = new ArgumentInfo(rowIdType == null ? stringType : rowIdType, rowIdSpec.nullable, rowIdSpec.hasDefault);
                List newArguments = ListFactory.listOfArray(new NamedArgument[]{newTypeArgument, new NamedArgument("rowId", rowIdInfo)});
                RouteContent newContent = new RouteContent(host, graph, 5);
                NavDestinationBuilder.addDestination(builder, "item/new/{type}?rowId={rowId}", newArguments, new ScopeOwner2(newContent, true, -809748561), 252);

                ArgumentSpec itemIdSpec = (ArgumentSpec) new BuilderHolder(24).builder;
                // itemId is the only LONG argument. The same name in the edit route below is a
                // nullable string.
                itemIdSpec.type = ArgumentValue.LONG;
                ArgumentValue itemIdType = itemIdSpec.type;
                ArgumentInfo itemIdInfo = new ArgumentInfo(itemIdType == null ? stringType : itemIdType, itemIdSpec.nullable, itemIdSpec.hasDefault);
                List itemArguments = ListFactory.listOf(new NamedArgument("itemId", itemIdInfo));
                RouteContent itemContent = new RouteContent(host, graph, 6);
                NavDestinationBuilder.addDestination(builder, "item/{itemId}", itemArguments, new ScopeOwner2(itemContent, true, -1512344400), 252);

                ArgumentSpec editTypeSpec = (ArgumentSpec) new BuilderHolder(24).builder;
                editTypeSpec.type = stringType;
                ArgumentValue editType = editTypeSpec.type;
                ArgumentInfo editTypeInfo = new ArgumentInfo(editType == null ? stringType : editType, editTypeSpec.nullable, editTypeSpec.hasDefault);
                NamedArgument editTypeArgument = new NamedArgument("type", editTypeInfo);
                ArgumentSpec editItemSpec = (ArgumentSpec) new BuilderHolder(24).builder;
                editItemSpec.type = stringType;
                editItemSpec.nullable = true;
                editItemSpec.hasDefault = true;
                ArgumentValue editItemType = editItemSpec.type;
                ArgumentInfo editItemInfo = new ArgumentInfo(editItemType == null ? stringType : editItemType, editItemSpec.nullable, editItemSpec.hasDefault);
                List editArguments = ListFactory.listOfArray(new NamedArgument[]{editTypeArgument, new NamedArgument("itemId", editItemInfo)});
                RouteContent editContent = new RouteContent(host, graph, 1);
                NavDestinationBuilder.addDestination(builder, "item/edit/{type}?itemId={itemId}", editArguments, new ScopeOwner2(editContent, true, 2080027057), 252);

                ArgumentSpec searchSpec = (ArgumentSpec) new BuilderHolder(24).builder;
                searchSpec.type = stringType;
                searchSpec.nullable = true;
                searchSpec.hasDefault = true;
                ArgumentValue searchType = searchSpec.type;
                // The operands of this ternary are written in the other order, but the result is
                // the same as in the other branches.
                ArgumentInfo searchInfo = new ArgumentInfo(searchType != null ? searchType : stringType, searchSpec.nullable, searchSpec.hasDefault);
                List searchArguments = ListFactory.listOf(new NamedArgument("type", searchInfo));
                RouteContent searchContent = new RouteContent(host, graph, 2);
                NavDestinationBuilder.addDestination(builder, "search?type={type}", searchArguments, new ScopeOwner2(searchContent, true, 1377431218), 252);

                RouteContent settingsContent = new RouteContent(host, graph, 3);
                NavDestinationBuilder.addDestination(builder, "settings", null, new ScopeOwner2(settingsContent, true, 674835379), 254);
                return unit;
            }
            // Builds the concrete path for the item/new route registered in kind 1. A category
            // named A with rowId 7 gives "item/new/A?rowId=7", and a null rowId gives just
            // "item/new/A".
            case 2: {
                Graph2 graph = (Graph2) this.first;
                ShelfCategory type = (ShelfCategory) this.second;
                Number rowId = (Long) p1;
                Graph2.navigate(graph, "item/new/" + type.name() + (rowId != null ? StringFormat.concat("?rowId=", rowId.longValue()) : ""));
                return Unit.INSTANCE;
            }
            // Tears the session down in order: dispose the held disposable, then complete the
            // handle with Unit. Nulling each field afterwards makes a second call do nothing.
            case 3: {
                Session session = (Session) this.first;
                SessionHandle handle = (SessionHandle) this.second;
                Unit unit = Unit.INSTANCE;
                Disposable disposable = session.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                session.disposable = null;
                Completion completion = handle.completion;
                if (completion != null) {
                    completion.complete(unit);
                }
                handle.completion = null;
                return unit;
            }
            // The content is drawn first so the path lands on top of it.
            case 4: {
                Scaffold scaffold = (Scaffold) this.first;
                Modifier brush = (Modifier) this.second;
                ContentScope scope = (ContentScope) p1;
                scope.drawContent();
                Painter.drawPath(scope, scaffold, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 5: {
                NodeHolder holder = (NodeHolder) this.first;
                Modifier brush = (Modifier) this.second;
                ContentScope scope = (ContentScope) p1;
                scope.drawContent();
                // Unlike kind 4, the scaffold is read from the holder at draw time, so a replaced
                // scaffold takes effect on the next draw.
                Painter.drawPath(scope, holder.scaffold, brush, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 6: {
                Broadcaster broadcaster = (Broadcaster) this.first;
                Listener2 listener = (Listener2) this.second;
                broadcaster.listeners.removeListener(listener);
                return Unit.INSTANCE;
            }
            // The content is always drawn; the box overlay appears only while at least one of the
            // two visibility flags is true.
            case 8: {
                VisibilityState state = (VisibilityState) this.first;
                Modifier brush = (Modifier) this.second;
                ContentScope scope = (ContentScope) p1;
                scope.drawContent();
                if ((Boolean) state.primaryVisible.getValue() || (Boolean) state.secondaryVisible.getValue()) {
                    Painter.drawBox(scope, brush, 0L, 0L, 0.0F, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                StateOwner owner = (StateOwner) this.first;
                Observer observer = (Observer) this.second;
                owner.remove(observer);
                return Unit.INSTANCE;
            }
            // Drops any pending runs of this callback from the host's handler.
            case 10: {
                HandlerHost host = (HandlerHost) this.first;
                Callback callback = (Callback) this.second;
                host.handler.removeCallbacks(callback);
                return Unit.INSTANCE;
            }
            case 11: {
                Scaffold scaffold = (Scaffold) this.first;
                Renderer renderer = (Renderer) this.second;
                ContentScope scope = (ContentScope) p1;
                scope.drawContent();
                // The colour is read from the animated value at each draw, so every redraw uses
                // the current animation frame.
                AnimatedValue animated = renderer.color;
                long color = ((Measure) animated.current()).value;
                Painter.drawPath(scope, scaffold, new Offset(color), 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            // Registers the subscriber and marks the subscription active, then returns a Flow of
            // kind 1 over the same pair.
            case 12: {
                Subscription subscription = (Subscription) this.first;
                Subscriber subscriber = (Subscriber) this.second;
                subscription.subscribers.add(subscriber);
                subscription.active.setValue(Boolean.TRUE);
                return new Flow(1, subscription, subscriber);
            }
            case 13: {
                Source source = (StateCell) this.first;
                StateCell target = (StateCell) this.second;
                // The Uri is copied only when p1 is true and the source holds a value. Otherwise
                // the target keeps its previous value.
                if ((Boolean) p1) {
                    Uri value = (Uri) source.getValue();
                    if (value != null) {
                        target.setValue(value);
                    }
                }
                return Unit.INSTANCE;
            }
            // Removes the value from the collector and returns a Flow of kind 2 over the same
            // pair.
            case 14: {
                Collector collector = (Collector) this.first;
                Object value = this.second;
                collector.values.removeValue(value);
                return new Flow(2, collector, value);
            }
            case 15: {
                StateRegistry registry = (StateRegistry) this.first;
                Payload payload = (Payload) this.second;
                Map map = (Map) p1;
                return new Collector(registry, map, payload);
            }
            case 16: {
                List items = (List) this.first;
                Reference reference = (Reference) this.second;
                ValueModifier modifier = (ValueModifier) p1;
                // A null result means no match and nothing is drawn. Each matched pair paints with
                // the colour from its scope, or 0L when it has no scope.
                ArrayList matches = Sorter.matchOffsets(items, reference.key);
                if (matches != null) {
                    int size = matches.size();
                    for (int index = 0; index < size; index++) {
                        Pair pair = (Pair) matches.get(index);
                        Paint paint = (Paint) pair.first;
                        Scope colorScope = (Scope) pair.second;
                        ValueModifier.drawAt(modifier, paint, colorScope != null ? ((Color) colorScope.get()).value : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Registry registry = (Registry) this.first;
                Entry entry = (Entry) this.second;
                registry.bindings.add(new Binding(p1, entry));
                return Unit.INSTANCE;
            }
            // For a key in the set, moves the registry table's entries for that key into
            // registry.pending. A table value is either a single Entry or a Group of them.
            case 18: {
                Set keys = (Set) this.first;
                Registry registry = (Registry) this.second;
                if (keys.contains(p1)) {
                    Table table = registry.table;
                    Group pending = registry.pending;
                    Object found = table.get(p1);
                    if (found != null) {
                        if (found instanceof Group) {
                            Group group = (Group) found;
                            Object[] elements = group.elements;
                            long[] metadata = group.metadata;
                            // Scans metadata words 0 through lastIndex; the final word of the
                            // array is never read.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int slot = 0;
                                while (true) {
                                    long word = metadata[slot];
                                    // each metadata word holds eight control bytes; skip words with no occupied slot
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for every word before the last and 7 for the
                                        // last. With lastIndex 2: slot 0 gives ~(-2)=1, shifted 0,
                                        // count 8; slot 2 gives ~0=-1, shifted 1, count 7.
                                        int count = 8 - (~(slot - lastIndex) >>> 31);
                                        for (int offset = 0; offset < count; offset++) {
                                            // a control byte below 0x80 marks an occupied slot
                                            if ((0xffL & word) < 128L) {
                                                // Slot s, byte offset o maps to element index s*8+o.
                                                pending.add((Entry) elements[(slot << 3) + offset]);
                                            }
                                            // Shifting right brings the next slot's control byte
                                            // into the low byte.
                                            word >>= 8;
                                        }
                                        // Only the last word yields fewer than 8, so this ends the
                                        // scan after it.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (slot == lastIndex) {
                                        break;
                                    }
                                    slot++;
                                }
                            }
                        } else {
                            // A key with one entry stores it directly rather than in a Group.
                            pending.add((Entry) found);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Sets pop options on the builder in p1: start and end values go to 0, and popping is
            // set up only when the destination is a Graph.
            case 19: {
                Destination destination = (Destination) this.first;
                Controller controller = ((Graph2) this.second).controller;
                RouteBuilder builder = (RouteBuilder) p1;
                PopOptions options = builder.options;
                options.startValue = 0;
                options.endValue = 0;
                if (destination instanceof Graph) {
                    int baseIndex = Destination.BASE_INDEX;
                    Iterator iterator = DestinationTree.hierarchy(destination).iterator();
                    Destination candidate;
                    Destination current;
                    // Walks the destination's hierarchy looking for the parent of the controller's
                    // current destination. A match ends the loop without touching popUpToId,
                    // inclusive or saveState.
                    do {
                        if (!iterator.hasNext()) {
                            // the destination is not above the current one: pop up to the root of the graph
                            int graphIndex = Graph.GRAPH_INDEX;
                            Graph graph = controller.graph;
                            if (graph != null) {
                                // Follows the chain that ParentSelector(1) generates from the
                                // controller's graph and keeps its last element as the pop target.
                                Iterator chain = Sequences.generate(graph, new ParentSelector(1)).iterator();
                                if (chain.hasNext()) {
                                    Object last = chain.next();
                                    while (chain.hasNext()) {
                                        last = chain.next();
                                    }
                                    builder.popUpToId = ((Destination) last).info.id;
                                    // The target itself stays on the stack, and the popped state
                                    // is saved.
                                    builder.inclusive = false;
                                    builder.saveState = true;
                                    break;
                                }
                                // After reporting an empty chain or a missing graph, the branch
                                // returns null rather than Unit.
                                Logger.raise("Sequence is empty.");
                                return null;
                            }
                            Errors.illegalState("You must call setGraph() before calling getGraph()");
                            return null;
                        }
                        candidate = (Destination) iterator.next();
                        current = controller.currentDestination();
                    } while (!Hashing.areEqual(candidate, current != null ? current.parent : null));
                }
                return Unit.INSTANCE;
            }
            // Attaches the holder to the dispatcher before wrapping it, and returns a Wrapper of
            // kind 10 around the holder.
            case 20: {
                Dispatcher dispatcher = (Dispatcher) this.first;
                Holder holder = (Holder) this.second;
                Dispatcher.attach(dispatcher, holder);
                return new Wrapper(10, holder);
            }
            // p1 is ignored; the result is a Flow of kind 3 over the captured source and state.
            case 21: {
                Source source = (Source) this.first;
                ContentState state = (ContentState) this.second;
                return new Flow(3, source, state);
            }
            // Moves the controller's lifecycle observer to the route. The observer leaves the
            // previous owner's lifecycle, if there is one, before joining the new one, so it is
            // never on two owners at once. An equal route leaves the registration as it is.
            case 22: {
                Graph2 graph = (Graph2) this.first;
                Route route = (Route) this.second;
                Controller controller = graph.controller;
                NavBuilderImpl observer = controller.observer;
                if (!route.equals(controller.owner)) {
                    Route previous = controller.owner;
                    if (previous != null) {
                        NavDestinationBuilder lifecycle = previous.lifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                    controller.owner = route;
                    route.lifecycle().addObserver(observer);
                }
                // The same Result2(2) comes back whether or not the owner changed.
                return new Result2(2);
            }
            // Start and end are scaled through the modifier; a rounded gesture is drawn filled and
            // any other is outlined. Kind 24 does the same for Gesture.
            case 23: {
                Gesture2 gesture = (Gesture2) this.first;
                Paint paint = (Paint) this.second;
                ValueModifier modifier = (ValueModifier) p1;
                boolean rounded = gesture.rounded;
                float start = gesture.start;
                if (rounded) {
                    ValueModifier.drawFilled(modifier, paint, modifier.scaled(start), modifier.scaled(gesture.end));
                } else {
                    ValueModifier.drawOutlined(modifier, paint, modifier.scaled(start), modifier.scaled(gesture.end));
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Gesture gesture = (Gesture) this.first;
                Paint paint = (Paint) this.second;
                ValueModifier modifier = (ValueModifier) p1;
                boolean rounded = gesture.rounded;
                float start = gesture.start;
                if (rounded) {
                    ValueModifier.drawFilled(modifier, paint, modifier.scaled(start), modifier.scaled(gesture.end));
                } else {
                    ValueModifier.drawOutlined(modifier, paint, modifier.scaled(start), modifier.scaled(gesture.end));
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Emitter emitter = (Emitter) this.first;
                Group group = (Group) this.second;
                // Every value is emitted. It is also recorded in the group only when a group was
                // captured.
                emitter.emit(p1);
                if (group != null) {
                    group.add(p1);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Deferred deferred = (Deferred) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable error = (Throwable) p1;
                // The failure is recorded under the deferred's lock so that the failure and the
                // state change happen together.
                synchronized (deferred.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A cancellation is not added as suppressed to the captured cause; any
                            // other error is. With no captured cause the failure is null and p1 is
                            // ignored.
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                Throwables.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    deferred.failure = cause;
                    StateFlow state = deferred.state;
                    State shutDown = State.ShutDown;
                    // The state changes only from null to ShutDown, so a state that is already set
                    // stays as it is.
                    state.compareAndSet(null, shutDown);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Animator animator = (Animator) this.first;
                Orientation orientation = (Orientation) this.second;
                Velocity velocity = (Velocity) p1;
                // A reversed velocity flips the sign. For example, reversed with value v gives the
                // copied offset of v times -1.
                float sign = velocity.reversed ? -1.0F : 1.0F;
                long value = velocity.value;
                // A horizontal orientation copies the value with flag 1 and any other orientation
                // with flag 2.
                animator.apply(1, Offsets.times(sign, orientation.direction == Direction.Horizontal ? Offsets.copy(value, 0.0F, 1) : Offsets.copy(value, 0.0F, 2)));
                return Unit.INSTANCE;
            }
            // Forwards the invocation to the wrapped callback and discards its result, returning
            // Unit.
            case 28: {
                ContinuationFactory callback = (ContinuationFactory) this.first;
                Invocation invocation = (Invocation) this.second;
                callback.dispatch(invocation);
                return Unit.INSTANCE;
            }
        }
    }
}
