/*
 * Runs one of many small two-argument callbacks, chosen by the kind fixed at construction, so one
 * class serves many unrelated lambdas. invoke casts both arguments to the types its branch
 * expects, and a wrong type raises ClassCastException. It returns either a computed value or the
 * shared Unit instance. The branches cover a layout offset, string joining, emitting fixed text
 * through a composer, merging contexts, transition specs, and saver callbacks that turn
 * navigation, scatter-table or range state into lists, maps or bundles. Several savers return null
 * when there is nothing to save.
 */
package unnamed;

import android.os.Bundle;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Kinds 0 through 28 each have their own case. Any other value, negatives included, falls into the
 * default float-range branch, and because kind is final an instance always takes the same branch.
 */
public final class CaseFunction implements SuspendFunction1 {
   public final int kind;


   public CaseFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Bundle bundle = null;
      Object result = null;
      // The branches that emit text return this single instance as their result.
      Unit unit = Unit.INSTANCE;

      switch(kind) {
      case 0: {
         int intValue = (Integer) first;
         // Gives 0 for left-to-right and the full value otherwise, because the factor is 1 - 1 = 0
         // or 1 + 1 = 2 times half the value. For example, 10 with Ltr gives 0, and 10 with any
         // other direction gives round(2 * 5.0) = 10.
         return Math.round((1.0F + ((LayoutDirection) second == LayoutDirection.Ltr ? -1.0F : 1.0F)) * (intValue / 2.0F));
      }
      case 1: {
         String text = (String) first;
         RouteElement element = (RouteElement) second;
         // These getClass calls act as null checks, so a null argument throws NullPointerException
         // here rather than further on.
         text.getClass();
         element.getClass();
         // Joins the accumulated text to the element. For example, "" with element e gives
         // e.toString(), and "a" with e gives "a, e".
         return text.length() == 0 ? element.toString() : new StringBuilder(text).append(", ").append(element).toString();
      }
      case 2: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         // Bit 0 of changed is the first argument, and the second is true unless the low two bits
         // equal 2. For example, changed = 2 passes (0, false). When shouldExecute refuses, the
         // group is skipped and the earlier output stays in place.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            // Most arguments are zero or null and are marked for defaults by the final mask. The
            // value 6 is passed as the changed flags for the text.
            ButtonKt.text("删除藏品", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 3: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            ButtonKt.text("更换层板", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 4: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            ButtonKt.text("上传图片", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 5: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            ButtonKt.text("从相册选一张，或者直接拍。选好后会进入裁剪。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 6: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            // Unlike the plain labels, this call passes a value consumed from LocalStrings in
            // place of null, together with the mask 131070 instead of 262142.
            ButtonKt.text("输入后回车", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((StringResources) composer.consume(LocalStrings.key)).label, composer, 6, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 7: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            // Same pattern as the previous label, but with the placeholder value from
            // LocalStrings.
            ButtonKt.text("搜索标题、感想或标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((StringResources) composer.consume(LocalStrings.key)).placeholder, composer, 6, 0, 131070);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 8: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            ButtonKt.text("导入预览", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 9: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            ButtonKt.text("清空全部数据", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 10: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            ButtonKt.text("状态分布", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 11: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            ButtonKt.text("重命名层板", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 12: {
         Composer composer = (Composer) first;
         int changed = (Integer) second;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : false)) {
            // The changed flags here are 0, rather than the 6 used by every other label.
            ButtonKt.text("最多 20 字", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 13: {
         Context context = (Context) first;
         RouteElement element = (RouteElement) second;
         // combined starts as the element itself and is returned unchanged when nothing else
         // remains in the context.
         Context combined = element;
         context.getClass();
         combined.getClass();
         // Removing the element's key first means an entry with the same key is replaced rather
         // than duplicated.
         Context remaining = context.minusKey(element.getKey());
         Context empty = EmptyContext.INSTANCE;
         if (remaining != empty) {
            // Keep the interceptor outermost so it is found quickly
            InterceptorKey key = InterceptorKey.INSTANCE;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(key);
            if (interceptor == null) {
               // With no interceptor present, the element simply goes in front of everything that
               // remains.
               combined = new CombinedContext(element, remaining);
            } else {
               Context rest = remaining.minusKey(key);
               if (rest == empty) {
                  // The interceptor was the only other entry, so the result is the interceptor
                  // wrapped around the element.
                  combined = new CombinedContext(interceptor, combined);
               } else {
                  // Otherwise the order becomes interceptor, then element, then the rest.
                  combined = new CombinedContext(interceptor, new CombinedContext(element, rest));
               }
            }
         }
         return combined;
      }
      case 14:
         // Cases 14 and 15 are identical folds that add the element through Context.plus.
         return ((Context) first).plus((RouteElement) second);
      case 15:
         return ((Context) first).plus((RouteElement) second);
      case 16: {
         boolean booleanValue = (Boolean) first;
         RouteElement element = (RouteElement) second;
         // The element is ignored, and the accumulated flag passes through unchanged.
         return booleanValue;
      }
      case 17: {
         UpdateScope scope = (UpdateScope) first;
         Throwable cause = (Throwable) second;
         scope.getClass();
         Completion completion = scope.completion;
         // A null cause means the scope ended by plain cancellation. In that case a
         // CancellationException with a fixed message becomes the failure.
         Throwable failure = cause == null
               ? new CancellationException("DataStore scope was cancelled before updateData could complete")
               : cause;
         // The cause reaches the scope's completion wrapped in a Failure whose second argument is
         // false.
         completion.completeWith(new Failure(failure, false));
         return unit;
      }
      case 18: {
         ScreenScope scope = (ScreenScope) first;
         ((Integer) second).getClass();
         // The scope and index are not used, and the index is only null-checked. The fade uses a
         // spring built with 1.0 and 1600.
         return Transitions.fade(AnimationSpecs.spring(1.0F, 1600.0F, null, 4));
      }
      case 19: {
         ScreenScope scope = (ScreenScope) first;
         ((Integer) second).getClass();
         EnterTransition defaultTransition = Transitions.defaultTransition;
         SpringSpec spec = AnimationSpecs.spring(0.0F, 400.0F, null, 5);
         long origin = TransformDefaults.ORIGIN;
         // The keyframes take 0.7, the default origin and the 400-stiffness spring built above.
         return new TransitionState(new TransitionData(null, new Keyframes(0.7F, origin, spec), null, 119));
      }
      case 20:
         return Hashing.combine(first, second);
      case 21: {
         Receiver receiver = (Receiver) first;
         Integer[] integers = new Integer[2];
         IntRangeHolder holder = (IntRangeHolder) second;
         // Reads both ints from the pair inside the holder, in first-then-second order, and yields
         // a two-element list.
         integers[0] = ((IntHolder) holder.values.first).get();
         integers[1] = ((IntHolder) holder.values.second).get();
         return Flows.listOf(integers);
      }
      case 22: {
         Receiver receiver = (Receiver) first;
         Map map = ((Collector) second).toMap();
         // An empty map yields null, so an empty collector saves nothing.
         return !map.isEmpty() ? map : result;
      }
      case 23: {
         Receiver receiver = (Receiver) first;
         Graph2 graph = (Graph2) second;
         NavController controller = graph.controller;
         LinkedHashMap backStackStates = controller.backStackStates;
         ArrayDeque backStack = controller.backStack;
         LinkedHashMap backStackDestIds = controller.backStackDestIds;
         // Only navigator names whose bundles are actually present get collected, so the names
         // list written later never refers to a missing bundle.
         ArrayList names = new ArrayList<>();
         Bundle navigatorState = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
         Bundle savedState = controller.savedState;
         if (savedState != null && savedState.containsKey("android-support-nav:controller:navigatorState:names")) {
            ArrayList<String> stringArrayList = savedState.getStringArrayList("android-support-nav:controller:navigatorState:names");
            if (stringArrayList == null) {
               NavDestinationBuilder.reportMissing("android-support-nav:controller:navigatorState:names");
               // reportMissing is called first. If it returns, throw null raises a
               // NullPointerException.
               throw null;
            }
            int size = stringArrayList.size();
            int i = 0;
            while (i < size) {
               Object item = stringArrayList.get(i);
               i++;
               String name = (String) item;
               name.getClass();
               if (savedState.containsKey(name)) {
                  Bundle state = savedState.getBundle(name);
                  if (state == null) {
                     NavDestinationBuilder.reportMissing(name);
                     throw null;
                  }
                  names.add(name);
                  navigatorState.putBundle(name, state);
               }
            }
         }

         for (Map.Entry entry : (Set<Map.Entry>) MapCapacity.copyMap(controller.navigatorProvider.navigators).entrySet()) {
            String key = (String) entry.getKey();
            ((NavAction) entry.getValue()).getClass();
         }

         // The result bundle is created lazily. Each later section creates it only if no earlier
         // section has, so result stays null when there is nothing to save.
         if (!names.isEmpty()) {
            bundle = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
            result = bundle;
            KeyCodeMapper.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", names);
            bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState);
         }

         // When the live back stack is empty, the back-stack array that was stored earlier is
         // written out instead, so that state survives another save.
         if (!backStack.isEmpty()) {
            if (result == null) {
               bundle = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               result = bundle;
            }
            ArrayList entries = new ArrayList<>();
            for (BackStackEntry entry : (Iterable<BackStackEntry>) backStack) {
               entry.getClass();
               int destinationId = entry.node.destination.id;
               String id = entry.id;
               Bundle args = entry.getArgs();
               Bundle entrySavedState = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               entry.savedStateStore.saveState(entrySavedState);
               Bundle entryState = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               // Each entry is written as a bundle holding its id, destination id, args and saved
               // state, under the nav-entry-state keys.
               entryState.putString("nav-entry-state:id", id);
               entryState.putInt("nav-entry-state:destination-id", destinationId);
               if (args == null) {
                  // A null args value becomes an empty bundle, so the args key always holds a
                  // bundle.
                  args = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               }
               entryState.putBundle("nav-entry-state:args", args);
               entryState.putBundle("nav-entry-state:saved-state", entrySavedState);
               entries.add(entryState);
            }
            bundle.putParcelableArrayList("android-support-nav:controller:backStack", entries);
         } else if (controller.backStackArray != null) {
            if (result == null) {
               bundle = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               result = bundle;
            }
            Bundle[] backStackArray = controller.backStackArray;
            backStackArray.getClass();
            List entries = ArrayUtils.toList(backStackArray);
            bundle.putParcelableArrayList("android-support-nav:controller:backStack",
                  entries instanceof ArrayList ? (ArrayList) entries : new ArrayList<>(entries));
         }

         if (!backStackDestIds.isEmpty()) {
            if (result == null) {
               bundle = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               result = bundle;
            }
            // The map is written as two parallel structures in iteration order. For example, {5 ->
            // "a", 9 -> null} gives the int array [5, 9] and the string list ["a", ""].
            int[] destIds = new int[backStackDestIds.size()];
            ArrayList ids = new ArrayList<>();
            int i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) backStackDestIds.entrySet()) {
               int destId = ((Number) entry.getKey()).intValue();
               String value = (String) entry.getValue();
               int next = i + 1;
               destIds[i] = destId;
               if (value == null) {
                  // A null value is stored as an empty string so the string list stays the same
                  // length as the int array.
                  value = "";
               }
               ids.add(value);
               i = next;
            }
            bundle.putIntArray("android-support-nav:controller:backStackDestIds", destIds);
            KeyCodeMapper.putStringList(bundle, "android-support-nav:controller:backStackIds", ids);
         }

         if (!backStackStates.isEmpty()) {
            if (result == null) {
               bundle = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               result = bundle;
            }
            ArrayList stateIds = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
               String key = (String) entry.getKey();
               AbstractList value = (ArrayDeque) entry.getValue();
               stateIds.add(key);
               ArrayList states = new ArrayList<>();
               for (SavedEntry saved : (AbstractList<SavedEntry>) value) {
                  EntryState state = saved.state;
                  Bundle stateBundle = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  stateBundle.putString("nav-entry-state:id", state.id);
                  stateBundle.putInt("nav-entry-state:destination-id", state.destinationId);
                  Bundle args = state.args;
                  if (args == null) {
                     args = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  }
                  stateBundle.putBundle("nav-entry-state:args", args);
                  stateBundle.putBundle("nav-entry-state:saved-state", state.savedState);
                  states.add(stateBundle);
               }
               // Each saved stack goes under the backStackStates key plus its own key. The list of
               // all keys is written afterwards so the stacks can be found again.
               bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + key, states);
            }
            KeyCodeMapper.putStringList(bundle, "android-support-nav:controller:backStackStates", stateIds);
         }

         if (graph.deepLinkHandled) {
            if (result == null) {
               bundle = Sorter.bundleOf(Arrays.copyOf(new Pair[0], 0));
               result = bundle;
            }
            // The flag is only written when it is true, so a false value adds nothing and creates
            // no bundle.
            bundle.putBoolean("android-support-nav:controller:deepLinkHandled", graph.deepLinkHandled);
         }

         // Null when every section was empty; otherwise the bundle holding all non-empty sections.
         return result;
      }
      case 24: {
         int intValue = (Integer) first;
         RouteElement element = (RouteElement) second;
         // The element is ignored and each call adds one, so folding three elements from 0 gives
         // 3.
         return intValue + 1;
      }
      case 25: {
         Receiver receiver = (Receiver) first;
         Snapshot snapshot = (Snapshot) second;
         Map states = snapshot.states;
         ScatterTable table = snapshot.table;
         Object[] keys = table.keys;
         Object[] values = table.values;
         long[] metadata = table.metadata;
         // The metadata array holds one long per group of 8 control bytes. lastIndex is length
         // minus 2, so for a length of 3 the groups 0 and 1 are scanned.
         int lastIndex = metadata.length - 2;
         // Scan the control bytes group by group and visit only the occupied slots
         if (lastIndex >= 0) {
            int group = 0;
            while (true) {
               long word = metadata[group];
               // A group is skipped when every control byte has its high bit set and its low bit
               // clear, meaning no slot in it is occupied.
               if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  // Gives 8 for groups before lastIndex and 7 for the last one. For group ==
                  // lastIndex, ~0 is -1 and -1 >>> 31 is 1. For earlier groups the shift gives 0.
                  int slotCount = 8 - (~(group - lastIndex) >>> 31);
                  for (int slot = 0; slot < slotCount; slot++) {
                     // A control byte below 128 marks a full slot. Only full slots are visited,
                     // and keys and values are indexed by group * 8 + slot.
                     if ((0xffL & word) < 128L) {
                        int index = (group << 3) + slot;
                        Object key = keys[index];
                        Map map = ((ValueProvider) values[index]).saveValues();
                        // A provider that saves nothing removes its key, so stale state from an
                        // earlier save is dropped.
                        if (map.isEmpty()) {
                           states.remove(key);
                        } else {
                           states.put(key, map);
                        }
                     }
                     // Shifting by 8 brings the next slot's control byte into the low bits for the
                     // test above.
                     word >>= 8;
                  }
                  if (slotCount != 8) {
                     break;
                  }
               }
               // This check also ends the scan when the last group was skipped because it had no
               // full slots.
               if (group == lastIndex) {
                  break;
               }
               group++;
            }
         }
         // Returns null when no state is left to save.
         return !states.isEmpty() ? states : result;
      }
      case 26: {
         Receiver receiver = (Receiver) first;
         // Saves the value as is.
         return second;
      }
      case 27: {
         Object[] values = new Object[2];
         Receiver receiver = (Receiver) first;
         TextRange range = (TextRange) second;
         values[0] = range.text;
         // Saves the text together with the selection, formatted with the default format in the
         // receiver's scope, as a two-element list.
         values[1] = Formatter.format(range.selection, Formatter.DEFAULT, receiver);
         return Flows.arrayListOf(values);
      }
      case 28: {
         Receiver receiver = (Receiver) first;
         // Unwraps the held value.
         return ((PresentValue) second).value;
      }
      default: {
         Receiver receiver = (Receiver) first;
         // Every kind without its own case saves a float range as the list [start, end].
         Float[] bounds = new Float[2];
         FloatRange range = (FloatRange) second;
         bounds[0] = range.start;
         bounds[1] = range.end;
         return Flows.arrayListOf(bounds);
      }
      }
   }
}
