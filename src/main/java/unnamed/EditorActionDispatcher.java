/*
 * Routes one argument to one of seventeen behaviours picked by caseIndex, acting on the receiver
 * field inherited from the base class. Cases 2 to 9 and 11 to 13 store a new SearchFilters or
 * TagValues, built by copy from the current one, into a state reference, retrying compare-and-set
 * until no concurrent write has intervened. Other cases pause or cancel and resume search work,
 * notify change listeners, report an error, start an editor session job or register a listener.
 * Any caseIndex outside 0 to 15 takes the default branch, which turns a key event into typed text
 * or an editor command and returns a Boolean saying whether the event was consumed; all other
 * branches return Unit.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class EditorActionDispatcher extends FunctionReferenceBase implements ContinuationFactory {
    /**
     * Selects the branch of invoke and never changes, so each instance performs exactly one
     * behaviour.
     */
    public final int caseIndex;

    /**
     * Everything but caseIndex goes to the base class in a different order from these parameters:
     * flags is second there and the bound receiver fourth.
     */
    public EditorActionDispatcher(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, flags, owner, boundReceiver, name, signature);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts arg and the receiver to the types it expects, so pairing a caseIndex
        // with the wrong receiver fails with ClassCastException.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Starts true and is returned only by the default branch, which may set it to false.
        boolean result = true;
        Object receiver = this.receiver;
        switch (caseIndex) {
            // Arg is a pause flag. True pauses the search; false cancels outstanding work, empties
            // the cache and resumes.
            case 0: {
                boolean booleanValue = ((Boolean) arg).booleanValue();
                SearchController searchController = (SearchController) receiver;
                ResultCache resultCache = searchController.cache;
                if (booleanValue) {
                    searchController.pause();
                    return unit;
                }
                // Cancel tasks are launched only while a search job exists; without one, the cache
                // is still cleared and the search resumed.
                if (searchController.job != null) {
                    Object[] values = resultCache.values;
                    long[] metadata = resultCache.metadata;
                    // Groups 0 to lastGroup are scanned. A metadata array shorter than two words
                    // gives a negative lastGroup and skips the scan entirely.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // skip groups whose slots are all empty or deleted
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 slots for every group before the last and 7 for the
                                // last. For group 0 with lastGroup 2, ~(-2) is 1 and 1 >>> 31 is
                                // 0, giving 8; at group 2, ~0 is -1 and -1 >>> 31 is 1, giving 7.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // The low byte of word is the current slot's control byte, and
                                    // a value under 128 marks an occupied slot. Shifting word
                                    // right by 8 after each slot brings the next control byte
                                    // down.
                                    if ((word & 0xffL) < 128L) {
                                        // Slot s of group g sits at values[g * 8 + s]; for
                                        // example, group 1 slot 3 is at index 11.
                                        PendingItem pendingItem = (PendingItem) values[(group << 3) + slot];
                                        // Each cancellation runs as its own coroutine in the
                                        // controller's scope, so this loop only launches work and
                                        // does not wait for it.
                                        CoroutineLauncherKt.launch(searchController.getScope(), null, new CancelTask(searchController, pendingItem, null, 0), 3);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group has 7 slots, so this ends the scan right
                                // after it.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The current pending item is kept outside the cache and gets its own cancel
                    // task, launched with final argument 1 instead of 0.
                    PendingItem pendingItem = searchController.pendingItem;
                    if (pendingItem != null) {
                        CoroutineLauncherKt.launch(searchController.getScope(), null, new CancelTask(searchController, pendingItem, null, 1), 3);
                    }
                }
                // Clearing comes after the scan, which reads items out of the cache, and before
                // resume, so resumed work starts with an empty cache and no pending item.
                resultCache.clear();
                searchController.pendingItem = null;
                searchController.resume();
                return unit;
            }
            case 1: {
                ((Set) arg).getClass();
                LockedCache lockedCache = (LockedCache) receiver;
                ReentrantLock lock = lockedCache.lock;
                // The lock is held only while ListOps.toList runs over the item values. Listeners
                // are notified after it is released, so none of them runs while the lock is held.
                lock.lock();
                Iterable iterable;
                try {
                    iterable = ListOps.toList((Iterable) lockedCache.items.values());
                } finally {
                    lock.unlock();
                }
                // Every listener receives the same set of table ids from arg.
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((ChangeListener) iterator.next()).notifyByTableIds((Set) arg);
                }
                return unit;
            }
            case 2: {
                String text = (String) arg;
                // Throws NullPointerException on a null string before any state is read; the later
                // cases use the same check.
                text.getClass();
                FormState formState = (FormState) receiver;
                formState.getClass();
                StateFlowRef state = formState.state;
                // Compare-and-set retry: read the current filters, build a replacement, and store
                // it only if the reference still holds the value read. Otherwise another writer
                // got in first, and the loop rebuilds from the newer value. The later state cases
                // repeat this pattern.
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // Only the text, after TextMatchKt.take with 60, is supplied; the remaining
                    // copy arguments are null, 0 or false.
                    if (state.compareAndSet(value, SearchFilters.copy(filters, TextMatchKt.take(text, 60), null, 0L, null, null, null, null, 0L, null, null, false, false, false, 65531))) {
                        return unit;
                    }
                }
            }
            case 3: {
                String text = (String) arg;
                text.getClass();
                FormState formState = (FormState) receiver;
                formState.getClass();
                StateFlowRef state = formState.state;
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // Removes the text from history through ListOps.withoutItem. The list is
                    // rebuilt from whichever filters were just read, so a retry never drops an
                    // entry added concurrently.
                    if (state.compareAndSet(value, SearchFilters.copy(filters, null, null, 0L, null, null, null, null, 0L, null, ListOps.withoutItem(filters.history, text), false, false, false, 63487))) {
                        return unit;
                    }
                }
            }
            case 4: {
                String text = (String) arg;
                text.getClass();
                FormState formState = (FormState) receiver;
                formState.getClass();
                StateFlowRef state = formState.state;
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // The text goes into a different copy argument from case 2 and is passed
                    // without going through take.
                    if (state.compareAndSet(value, SearchFilters.copy(filters, null, null, 0L, null, text, null, null, 0L, null, null, false, false, false, 65471))) {
                        return unit;
                    }
                }
            }
            case 5: {
                TagItem tagItem = (TagItem) arg;
                tagItem.getClass();
                FormState formState = (FormState) receiver;
                formState.getClass();
                StateFlowRef state = formState.state;
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // Stores the chosen TagItem; a null item fails at getClass above instead of
                    // being stored.
                    if (state.compareAndSet(value, SearchFilters.copy(filters, null, null, 0L, null, null, tagItem, null, 0L, null, null, false, false, false, 65407))) {
                        return unit;
                    }
                }
            }
            case 6: {
                Float rating = (Float) arg;
                StateFlowRef state = ((FormState) receiver).state;
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    Float rounded = null;
                    // A null rating, or one below 1 or above 5, leaves rounded null, and that null
                    // is what gets stored.
                    if (rating != null) {
                        float floatValue = rating.floatValue();
                        if (!(floatValue < 1.0f) && !(floatValue > 5.0f)) {
                            // Rounds to the nearest half step. For example, 3.3 doubles to 6.6,
                            // rounds to 7, then halves to 3.5; 4.76 gives 9.52, then 10, then 5.0;
                            // 1.2 gives 2.4, then 2, then 1.0. The clamp keeps the result within 1
                            // to 5.
                            rounded = Float.valueOf(Dispatcher.clamp(Math.round(floatValue * 2.0f) / 2.0f, 1.0f, 5.0f));
                        }
                    }
                    if (state.compareAndSet(value, SearchFilters.copy(filters, null, null, 0L, null, null, null, rounded, 0L, null, null, false, false, false, 65279))) {
                        return unit;
                    }
                }
            }
            case 7: {
                long longValue = ((Number) arg).longValue();
                StateFlowRef state = ((FormState) receiver).state;
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // Stored as a long with no range check; longValue truncates a fractional
                    // Number.
                    if (state.compareAndSet(value, SearchFilters.copy(filters, null, null, 0L, null, null, null, null, longValue, null, null, false, false, false, 65023))) {
                        return unit;
                    }
                }
            }
            case 8: {
                String text = (String) arg;
                text.getClass();
                FormState formState = (FormState) receiver;
                formState.getClass();
                StateFlowRef state = formState.state;
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    // Same pattern, with take and 2000 applied to the text before it is stored.
                    if (state.compareAndSet(value, SearchFilters.copy(filters, null, null, 0L, null, null, null, null, 0L, TextMatchKt.take(text, 2000), null, false, false, false, 64511))) {
                        return unit;
                    }
                }
            }
            case 9: {
                String text = (String) arg;
                text.getClass();
                FormState formState = (FormState) receiver;
                formState.getClass();
                StateFlowRef state = formState.state;
                while (true) {
                    Object value = state.getValue();
                    SearchFilters filters = (SearchFilters) value;
                    List<String> history = filters.history;
                    history.getClass();
                    // The entry is the text trimmed and then passed through take with 12, so "
                    // tea " yields "tea".
                    String entry = TextMatchKt.take(TextMatchKt.trim(text).toString(), 12);
                    // Nothing is added for an empty entry or when history already holds 10 or more
                    // items; the filters are then written back unchanged.
                    if (entry.length() != 0 && history.size() < 10) {
                        // an entry already present, ignoring case, is not added again
                        boolean present = false;
                        if (!history.isEmpty()) {
                            Iterator iterator = history.iterator();
                            while (iterator.hasNext()) {
                                // The comparison is called with true, so with history ["Tea"] the
                                // entry "tea" counts as present.
                                if (TextCompareKt.matchesIgnoreCase((String) iterator.next(), entry, true)) {
                                    present = true;
                                    break;
                                }
                            }
                        }
                        if (!present) {
                            history = ListOps.withItem(history, entry);
                        }
                    }
                    // This is a reference comparison. History differs only when withItem ran, so
                    // an unchanged history reuses the same filters object instead of copying it.
                    SearchFilters updated = history != filters.history ? SearchFilters.copy(filters, null, null, 0L, null, null, null, null, 0L, null, history, false, false, false, 63487) : filters;
                    // Even when nothing changed, the compare-and-set still runs, and the method
                    // returns once the state still holds the filters read at the top of this pass.
                    if (state.compareAndSet(value, updated)) {
                        return unit;
                    }
                }
            }
            case 10: {
                // Hands the throwable to the receiver's report without inspecting it.
                Throwable error = (Throwable) arg;
                ((ErrorSink) receiver).report(error);
                return unit;
            }
            case 11: {
                String text = (String) arg;
                text.getClass();
                TagState tagState = (TagState) receiver;
                tagState.getClass();
                StateFlowRef state = tagState.state;
                while (true) {
                    Object value = state.getValue();
                    // Builds new TagValues from the current ones with the given text, under the
                    // same retry loop.
                    if (state.compareAndSet(value, TagValues.copy((TagValues) value, text, null, null, 6))) {
                        return unit;
                    }
                }
            }
            case 12: {
                ShelfCategory category = (ShelfCategory) arg;
                StateFlowRef state = ((TagState) receiver).state;
                while (true) {
                    Object value = state.getValue();
                    TagValues tagValues = (TagValues) value;
                    // The category is not checked, so a null category reaches copy as is.
                    if (state.compareAndSet(value, TagValues.copy(tagValues, null, category, null, 5))) {
                        return unit;
                    }
                }
            }
            case 13: {
                TagItem tagItem = (TagItem) arg;
                tagItem.getClass();
                TagState tagState = (TagState) receiver;
                tagState.getClass();
                StateFlowRef state = tagState.state;
                while (true) {
                    Object value = state.getValue();
                    TagValues tagValues = (TagValues) value;
                    Set<TagItem> tags = tagValues.tagState.tags;
                    // Toggles membership: an item already in the set is removed, otherwise it is
                    // added; either SetOps call yields a LinkedHashSet.
                    LinkedHashSet toggled = tags.contains(tagItem) ? SetOps.remove(tags, tagItem) : SetOps.add(tags, tagItem);
                    // The toggled set passes through TagSetFactory.copyWith on the current tag
                    // state before the outer copy, so both levels are rebuilt from the value read
                    // in this pass.
                    if (state.compareAndSet(value, TagValues.copy(tagValues, null, null, TagSetFactory.copyWith(tagValues.tagState, toggled, false, 6), 3))) {
                        return unit;
                    }
                }
            }
            case 14: {
                // The position is the raw long held in the ActionHolder.
                long position = ((ActionHolder) arg)._value;
                EditorViewModel editorViewModel = (EditorViewModel) receiver;
                editorViewModel.getClass();
                EditorSession editorSession = (EditorSession) KeyEventsKt.lookup(editorViewModel, SessionFactory.KEY);
                // With no session found under SessionFactory.KEY, nothing is launched and the call
                // simply returns.
                if (editorSession != null) {
                    SessionCallback sessionCallback = new SessionCallback(editorViewModel, position);
                    // The job and its callback both receive the same position, and the job runs in
                    // the view model's scope.
                    CoroutineLauncherKt.launch(editorViewModel.getScope(), null, new SessionJob(editorViewModel, position, editorSession, sessionCallback, null), 3);
                }
                return unit;
            }
            // Adds arg to the holder's listeners; an argument of the wrong type fails with
            // ClassCastException before the add.
            case 15:
                ((ListenerHolder) receiver).listeners.add((ContinuationFactory) arg);
                return unit;
            default: {
                // Key handling: printable key-down events become typed text, while other events
                // are looked up as editor commands in a fixed order. The return value tells
                // whether the event was consumed.
                KeyEvent keyEvent = ((KeyEventWrapper) arg).event;
                KeyInputProcessor keyInputProcessor = (KeyInputProcessor) receiver;
                SelectionState selectionState = keyInputProcessor.selection;
                boolean consumeEvents = keyInputProcessor.consumeEvents;
                TextInput textInput;
                // Action 0 is key down. getUnicodeChar returns 0 for keys without a character, and
                // Character.isISOControl(0) is true, so such keys skip the text path.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyCombiner combiner = keyInputProcessor.deadKeyCombiner;
                    combiner.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // the high bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        // The accent is stored without its marker bit, and this event produces no
                        // text.
                        combiner.pendingDeadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = combiner.pendingDeadChar;
                        if (pendingDeadChar != null) {
                            // The pending accent is cleared before combining, so it applies to
                            // only one following character.
                            combiner.pendingDeadChar = null;
                            // getDeadChar returns 0 when the accent and character do not combine;
                            // the plain character is then used and the accent is dropped.
                            int combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            codePoint = combined != 0 ? combined : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        // Built with appendCodePoint, so a character outside the Basic
                        // Multilingual Plane is kept whole as a surrogate pair.
                        textInput = new TextInput(new StringBuilder().appendCodePoint(codePoint).toString(), 1);
                    } else {
                        textInput = null;
                    }
                } else {
                    textInput = null;
                }
                if (textInput != null) {
                    // Text is sent only when consumeEvents is set, and the pending selection is
                    // cleared after sending; otherwise the event is reported as not consumed.
                    if (consumeEvents) {
                        keyInputProcessor.send(Flows.listOf(textInput));
                        selectionState.pending = null;
                    } else {
                        result = false;
                    }
                } else if (KeyEventsKt.type(keyEvent) == 2) {
                    SettingsHolder settingsHolder = CoroutineLauncherKt.settings;
                    EditorAction editorAction;
                    // Lookup order matters. Shift+Alt and Alt bindings are checked first, then
                    // Ctrl+Shift, Ctrl, Shift and Alt combinations, then the default table, and
                    // the first non-null match wins.
                    if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                        long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                        if (KeyBindings.matches(key, KeyBindings.LEFT)) {
                            editorAction = EditorAction.SELECT_LINE_LEFT;
                        } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
                            editorAction = EditorAction.SELECT_LINE_RIGHT;
                        } else if (KeyBindings.matches(key, KeyBindings.UP)) {
                            editorAction = EditorAction.SELECT_HOME;
                        } else if (KeyBindings.matches(key, KeyBindings.DOWN)) {
                            editorAction = EditorAction.SELECT_END;
                        } else {
                            editorAction = null;
                        }
                    } else if (keyEvent.isAltPressed()) {
                        long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                        if (KeyBindings.matches(key, KeyBindings.LEFT)) {
                            editorAction = EditorAction.LINE_LEFT;
                        } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
                            editorAction = EditorAction.LINE_RIGHT;
                        } else if (KeyBindings.matches(key, KeyBindings.UP)) {
                            editorAction = EditorAction.HOME;
                        } else if (KeyBindings.matches(key, KeyBindings.DOWN)) {
                            editorAction = EditorAction.END;
                        } else {
                            editorAction = null;
                        }
                    } else {
                        editorAction = null;
                    }
                    if (editorAction == null) {
                        KeyBindingDefaults keyBindingDefaults = EditorKeyMap.defaults;
                        keyBindingDefaults.getClass();
                        boolean isShiftPressed = keyEvent.isShiftPressed();
                        EditorAction selectLineEnd = EditorAction.SELECT_LINE_END;
                        EditorAction selectLineStart = EditorAction.SELECT_LINE_START;
                        EditorAction deletePrevChar = EditorAction.DELETE_PREV_CHAR;
                        // Ctrl+Shift with an arrow extends the selection by word or paragraph.
                        if (isShiftPressed && keyEvent.isCtrlPressed()) {
                            long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                            if (KeyBindings.matches(key, KeyBindings.LEFT)) {
                                editorAction = EditorAction.SELECT_LEFT_WORD;
                            } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
                                editorAction = EditorAction.SELECT_RIGHT_WORD;
                            } else if (KeyBindings.matches(key, KeyBindings.UP)) {
                                editorAction = EditorAction.SELECT_PREV_PARAGRAPH;
                            } else if (KeyBindings.matches(key, KeyBindings.DOWN)) {
                                editorAction = EditorAction.SELECT_NEXT_PARAGRAPH;
                            } else {
                                editorAction = null;
                            }
                        } else if (keyEvent.isCtrlPressed()) {
                            long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                            if (KeyBindings.matches(key, KeyBindings.LEFT)) {
                                editorAction = EditorAction.LEFT_WORD;
                            } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
                                editorAction = EditorAction.RIGHT_WORD;
                            } else if (KeyBindings.matches(key, KeyBindings.UP)) {
                                editorAction = EditorAction.PREV_PARAGRAPH;
                            } else if (KeyBindings.matches(key, KeyBindings.DOWN)) {
                                editorAction = EditorAction.NEXT_PARAGRAPH;
                            } else if (KeyBindings.matches(key, KeyBindings.BACKSPACE_CHAR)) {
                                // Ctrl with BACKSPACE_CHAR gives the same single-character delete
                                // that plain BACKSPACE gets in the default table.
                                editorAction = deletePrevChar;
                            } else if (KeyBindings.matches(key, KeyBindings.DELETE)) {
                                editorAction = EditorAction.DELETE_NEXT_WORD;
                            } else if (KeyBindings.matches(key, KeyBindings.BACKSPACE)) {
                                editorAction = EditorAction.DELETE_PREV_WORD;
                            } else if (KeyBindings.matches(key, KeyBindings.ESCAPE)) {
                                editorAction = EditorAction.DESELECT;
                            } else {
                                editorAction = null;
                            }
                        } else if (keyEvent.isShiftPressed()) {
                            long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                            if (KeyBindings.matches(key, KeyBindings.HOME)) {
                                editorAction = selectLineStart;
                            } else if (KeyBindings.matches(key, KeyBindings.END)) {
                                editorAction = selectLineEnd;
                            } else {
                                editorAction = null;
                            }
                        } else if (keyEvent.isAltPressed()) {
                            long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                            if (KeyBindings.matches(key, KeyBindings.BACKSPACE)) {
                                editorAction = EditorAction.DELETE_FROM_LINE_START;
                            } else if (KeyBindings.matches(key, KeyBindings.DELETE)) {
                                editorAction = EditorAction.DELETE_TO_LINE_END;
                            } else {
                                editorAction = null;
                            }
                        } else {
                            editorAction = null;
                        }
                        // Reached only when none of the modifier-specific bindings matched.
                        if (editorAction == null) {
                            Object defaultsValue = keyBindingDefaults.value;
                            int modifierState = KeyState.modifierState;
                            boolean isCtrlPressed = keyEvent.isCtrlPressed();
                            // REDO is set first so two paths can keep it: Ctrl+Shift with
                            // UNDO_KEY, and Ctrl alone with REDO_KEY, both leave this value in
                            // place.
                            editorAction = EditorAction.REDO;
                            if (!isCtrlPressed || !keyEvent.isShiftPressed()) {
                                boolean ctrlOnly = keyEvent.isCtrlPressed();
                                EditorAction copy = EditorAction.COPY;
                                EditorAction cut = EditorAction.CUT;
                                EditorAction paste = EditorAction.PASTE;
                                if (ctrlOnly) {
                                    // With Ctrl held, matching uses KeyEventsKt.modifiers of the
                                    // event instead of the mapped key code.
                                    long modifiers = KeyEventsKt.modifiers(keyEvent);
                                    if (KeyBindings.matches(modifiers, KeyBindings.COPY_KEY) || KeyBindings.matches(modifiers, KeyBindings.CTRL_INSERT)) {
                                        editorAction = copy;
                                    } else if (!KeyBindings.matches(modifiers, KeyBindings.PASTE_KEY)) {
                                        if (KeyBindings.matches(modifiers, KeyBindings.CUT_KEY)) {
                                            editorAction = cut;
                                        } else if (KeyBindings.matches(modifiers, KeyBindings.SELECT_ALL_KEY)) {
                                            editorAction = EditorAction.SELECT_ALL;
                                        } else if (!KeyBindings.matches(modifiers, KeyBindings.REDO_KEY)) {
                                            if (KeyBindings.matches(modifiers, KeyBindings.UNDO_KEY)) {
                                                editorAction = EditorAction.UNDO;
                                            } else {
                                                editorAction = null;
                                            }
                                        }
                                    } else {
                                        editorAction = paste;
                                    }
                                } else if (keyEvent.isCtrlPressed()) {
                                    editorAction = null;
                                } else if (keyEvent.isShiftPressed()) {
                                    // Shift without Ctrl extends the selection by character, line
                                    // or page, and Shift with CTRL_INSERT maps to paste.
                                    long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                                    if (KeyBindings.matches(key, KeyBindings.LEFT)) {
                                        editorAction = EditorAction.SELECT_LEFT_CHAR;
                                    } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
                                        editorAction = EditorAction.SELECT_RIGHT_CHAR;
                                    } else if (KeyBindings.matches(key, KeyBindings.UP)) {
                                        editorAction = EditorAction.SELECT_UP;
                                    } else if (KeyBindings.matches(key, KeyBindings.DOWN)) {
                                        editorAction = EditorAction.SELECT_DOWN;
                                    } else if (KeyBindings.matches(key, KeyBindings.PAGE_UP)) {
                                        editorAction = EditorAction.SELECT_PAGE_UP;
                                    } else if (KeyBindings.matches(key, KeyBindings.PAGE_DOWN)) {
                                        editorAction = EditorAction.SELECT_PAGE_DOWN;
                                    } else if (KeyBindings.matches(key, KeyBindings.HOME)) {
                                        editorAction = selectLineStart;
                                    } else if (KeyBindings.matches(key, KeyBindings.END)) {
                                        editorAction = selectLineEnd;
                                    } else if (!KeyBindings.matches(key, KeyBindings.CTRL_INSERT)) {
                                        editorAction = null;
                                    } else {
                                        editorAction = paste;
                                    }
                                } else {
                                    long key = KeyCodeMapper.map(keyEvent.getKeyCode());
                                    if (KeyBindings.matches(key, KeyBindings.LEFT)) {
                                        editorAction = EditorAction.LEFT_CHAR;
                                    } else if (KeyBindings.matches(key, KeyBindings.RIGHT)) {
                                        editorAction = EditorAction.RIGHT_CHAR;
                                    } else if (KeyBindings.matches(key, KeyBindings.UP)) {
                                        editorAction = EditorAction.UP;
                                    } else if (KeyBindings.matches(key, KeyBindings.DOWN)) {
                                        editorAction = EditorAction.DOWN;
                                    } else if (KeyBindings.matches(key, KeyBindings.CENTER)) {
                                        editorAction = EditorAction.CENTER;
                                    } else if (KeyBindings.matches(key, KeyBindings.PAGE_UP)) {
                                        editorAction = EditorAction.PAGE_UP;
                                    } else if (KeyBindings.matches(key, KeyBindings.PAGE_DOWN)) {
                                        editorAction = EditorAction.PAGE_DOWN;
                                    } else if (KeyBindings.matches(key, KeyBindings.HOME)) {
                                        editorAction = EditorAction.LINE_START;
                                    } else if (KeyBindings.matches(key, KeyBindings.END)) {
                                        editorAction = EditorAction.LINE_END;
                                    } else if (KeyBindings.matches(key, KeyBindings.ENTER) || KeyBindings.matches(key, KeyBindings.NUMPAD_ENTER)) {
                                        editorAction = EditorAction.NEW_LINE;
                                    } else if (KeyBindings.matches(key, KeyBindings.BACKSPACE)) {
                                        editorAction = deletePrevChar;
                                    } else if (KeyBindings.matches(key, KeyBindings.DELETE)) {
                                        editorAction = EditorAction.DELETE_NEXT_CHAR;
                                    } else if (!KeyBindings.matches(key, KeyBindings.INSERT)) {
                                        if (KeyBindings.matches(key, KeyBindings.CUT_ALT)) {
                                            editorAction = cut;
                                        } else if (KeyBindings.matches(key, KeyBindings.COPY_ALT)) {
                                            editorAction = copy;
                                        } else if (KeyBindings.matches(key, KeyBindings.TAB)) {
                                            editorAction = EditorAction.TAB;
                                        } else {
                                            editorAction = null;
                                        }
                                    } else {
                                        editorAction = paste;
                                    }
                                }
                            } else if (!KeyBindings.matches(KeyCodeMapper.map(keyEvent.getKeyCode()), KeyBindings.UNDO_KEY)) {
                                editorAction = null;
                            }
                        }
                    }
                    // An action runs when it is not repeatable or when consumeEvents is set; a
                    // repeatable action with consumeEvents off is reported as not consumed.
                    if (editorAction != null && (!editorAction.repeatable || consumeEvents)) {
                        // Starts true and is handed to the action, and its value after the action
                        // runs becomes the return value.
                        BooleanHolder consumed = new BooleanHolder();
                        consumed.value = true;
                        ActionLambda keyCommandAction = new ActionLambda(editorAction, keyInputProcessor, consumed, 18);
                        CursorPosition cursorPosition = keyInputProcessor.cursor;
                        // The action works on a context built from the current cursor, the
                        // mapping, a snapshot of the edit state and the shared selection state.
                        EditorContext editorContext = new EditorContext(cursorPosition, keyInputProcessor.mapping, keyInputProcessor.editState.snapshot(), selectionState);
                        keyCommandAction.invoke(editorContext);
                        boolean sameSelection = SelectionComparator.same(editorContext.selection, cursorPosition.selection);
                        TextContent range = editorContext.range;
                        // The listener is called only when the action changed the selection or the
                        // range, and it receives a copy of the cursor position carrying both new
                        // values.
                        if (!sameSelection || !Hashing.equal(range, cursorPosition.range)) {
                            keyInputProcessor.listener.invoke(CursorPosition.copy(cursorPosition, range, editorContext.selection, 4));
                        }
                        // Sets the processor's handled flag for every applied action, whether or
                        // not the event ends up consumed.
                        keyInputProcessor.handled.value = true;
                        result = consumed.value;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                // Boxed to a Boolean; this is the only branch whose result is not Unit.
                return result;
            }
        }
    }
}
