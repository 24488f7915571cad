/*
 * Collects flow values, where caseIndex picks one of ten fixed reactions and payload is the object
 * it acts on. Most cases copy or transform the value into state: settings fields, a list of active
 * interactions, a stats or detail screen state, a float or string holder, or a grouped screen
 * state. Case 0 starts stylus handwriting on API 34 and above. Case 3 refreshes unless a load is
 * in progress. Case 4 stores the value and aborts the flow.
 */
package unnamed

import android.os.Build
import android.view.View
import java.util.Locale
import java.util.concurrent.TimeUnit

class UiEventHandler(
    val caseIndex: Int,
    val payload: Any?
) : EventCollector {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val host = payload as HandwritingHost
                if (Build.VERSION.SDK_INT >= 34) {
                    host.inputMethodManager().startStylusHandwriting(host.view as View)
                }
            }
            1 -> {
                val snapshot = value as SettingsSnapshot
                val settings = payload as SettingsStore
                settings.primaryState.value = snapshot.primaryOption
                settings.secondaryState.value = snapshot.secondaryOption
                settings.lastExportState.value = snapshot.lastExportAt
                settings.lastReminderState.value = snapshot.lastReminderAt
            }
            2 -> {
                val interaction = value as UiInteraction
                val active = payload as StateList
                // Each start interaction is added and then removed when its matching end arrives,
                // so the list holds only ongoing hovers, focuses and presses; a press is removed
                // on both release and cancel.
                if (interaction is HoverStart) {
                    active.add(interaction)
                } else if (interaction is HoverEnd) {
                    active.remove(interaction.start)
                } else if (interaction is FocusGained) {
                    active.add(interaction)
                } else if (interaction is FocusLost) {
                    active.remove(interaction.gained)
                } else if (interaction is PressStart) {
                    active.add(interaction)
                } else if (interaction is PressEnd) {
                    active.remove(interaction.press)
                } else if (interaction is PressCancel) {
                    active.remove(interaction.press)
                }
            }
            3 -> {
                checkWhenIdle()
            }
            4 -> {
                // Keeps the value and stops the collection.
                (payload as ValueHolder).value = value
                throw FlowAbort(this)
            }
            5 -> {
                val snapshot = value as StatsSnapshot
                val model = payload as StatsViewModel
                val uiState = model.uiState
                val settings = model.settings
                // A null export or reminder time counts as never having happened in the reminder
                // check below.
                val lastExport = settings.lastExportState.value as Long?
                val lastReminder = settings.lastReminderState.value as Long?
                val now = System.currentTimeMillis()

                // Each category maps to its progress, and the label shows the average to one
                // decimal in US format, for example 4.56 gives "4.6"; without an average a fixed
                // placeholder is used.
                val progress = snapshot.categoryStats.associateBy({ it.category }, { entry ->
                    val average = entry.averageRating
                    val label = if (average != null) {
                        String.format(Locale.US, "%.1f", average.toDouble())
                    } else {
                        "暂无评分"
                    }
                    // Rated over total, clamped to 0..1, so 3 of 12 gives 0.25, and a zero or
                    // negative total gives 0 instead of dividing by zero.
                    val ratio = if (entry.total <= 0) 0.0f else (entry.rated.toFloat() / entry.total).coerceIn(0.0f, 1.0f)
                    CategoryProgress(entry.total, entry.rated, label, ratio)
                })
                // Remind about a backup when there are enough items, no recent export and no recent reminder.
                val shouldRemind = snapshot.itemCount > 20 &&
                    (lastExport == null || now - lastExport > 90L * TimeUnit.DAYS.toMillis(1L)) &&
                    (lastReminder == null || now - lastReminder >= TimeUnit.DAYS.toMillis(7L))
                // For example, 25 items with the last export 120 days ago and the last reminder 7
                // days ago give a reminder, while 20 items never do, since the count must exceed
                // 20.
                val message = if (shouldRemind) {
                    if (lastExport == null) {
                        "\u8fd8\u6ca1\u6709\u5bfc\u51fa\u8fc7\u5907\u4efd\uff0c\u5efa\u8bae\u5b58\u4e00\u4efd"
                    } else {
                        // Whole days by integer division, so 100.5 days gives 100, and a negative
                        // gap shows as 0.
                        val days = (now - lastExport) / 86400000L
                        "\u4e0a\u6b21\u5907\u4efd\u662f " + (if (days < 0L) 0L else days) +
                            " \u5929\u524d\uff0c\u5efa\u8bae\u5bfc\u51fa\u4e00\u4efd"
                    }
                } else {
                    ""
                }
                uiState.updateState(null, StatsUiState(progress, snapshot.itemCount, snapshot.ratedCount, shouldRemind, message, false))
            }
            6 -> {
                // A null record leaves the detail state unchanged, and a null note or comment
                // becomes an empty string.
                val record = value as ItemRecord?
                if (record != null) {
                    val uiState = (payload as DetailViewModel).uiState
                    uiState.updateState(
                        null,
                        DetailUiState(
                            record.category,
                            record.id,
                            record.title,
                            record.subtitle,
                            record.createdAt,
                            record.note ?: "",
                            record.status,
                            record.rating,
                            record.updatedAt,
                            record.comment ?: "",
                            record.tags,
                            61472
                        )
                    )
                }
            }
            7 -> {
                val floatValue = (value as Number).toFloat()
                (payload as ScaleHolder).floatState.setFloat(floatValue)
            }
            8 -> {
                (payload as ValueState).value = value as String
            }
            else -> {
                val data = value as GroupedData
                val itemsByGroup = data.itemsByGroup
                val limit = data.limit
                // Each group becomes a row holding its sorted items, their count, the room left
                // below limit (never negative), whether it is full, and its index with flags for a
                // neighbour above and below; for example, limit 5 with 3 items gives room 2 and
                // not full.
                val rows = data.groups.mapIndexed { index, group ->
                    val sorted = SortOps.sorted((itemsByGroup[group.id] as List<*>?) ?: emptyList<Any?>(), ItemComparators(18))
                    GroupRow(
                        group.id,
                        group.name,
                        sorted,
                        sorted.size,
                        (limit - ((itemsByGroup[group.id] as List<*>?) ?: emptyList<Any?>()).size).coerceAtLeast(0),
                        sorted.size >= limit,
                        index,
                        index > 0,
                        index < data.groups.size - 1
                    )
                }
                val allItems = ArrayList<Any?>()
                // Flattens every list in itemsByGroup, including ids with no entry in groups,
                // before counting.
                for (groupItems in itemsByGroup.values) {
                    CollectionOps.appendAll(groupItems as Iterable<*>, allItems)
                }
                val counts = GroupCounts.count(ItemGrouping(allItems))
                val model = payload as GroupScreenModel
                model.uiState.updateState(null, GroupScreenState(model.category, rows, data.selection, data.limit, false, counts))
            }
        }
    }

    /**
     * Skips the refresh while the status is LoadingStatus, so repeated emissions during a load do
     * not start another one.
     */
    suspend fun checkWhenIdle() {
        val refresher = payload as Refresher
        if (refresher.status.current() !is LoadingStatus) {
            refresher.refresh(true)
        }
    }
}
