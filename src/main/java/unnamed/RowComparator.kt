/*
 * Sorts backup rows for a merge import.
 */
package unnamed

import com.pelvirex.data.backup.BackupRow

/** The order in which a merge import takes a backup's rows: by position, then id. */
class RowComparator : Comparator<BackupRow> {
    /**
     * Ties in position go to id: at position 2.0, id 3 comes before id 5.
     */
    override fun compare(a: BackupRow, b: BackupRow): Int = compareValuesBy(a, b, { it.position }, { it.id })
}
