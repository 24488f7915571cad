/*
 * Picks the value that a merge import sorts backup items by.
 */
package unnamed

import com.pelvirex.data.backup.BackupItem

/** A sort key of a merge import's items: kind 6 the row id, kind 7 the slot. */
class ItemSelector(private val kind: Int) : (BackupItem) -> Comparable<*>? {
    /**
     * Every kind other than 6 gives the slot.
     */
    override fun invoke(item: BackupItem): Comparable<*>? = if (kind == 6) item.rowId else item.slot
}
