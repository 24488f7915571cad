package unnamed

import com.pelvirex.data.backup.BackupRow

/** The order in which a merge import takes a backup's rows: by position, then id. Kind 7 is this order. */
class RowComparator(kind: Int) : Comparator<BackupRow> {
    override fun compare(a: BackupRow, b: BackupRow): Int = compareValuesBy(a, b, { it.position }, { it.id })
}
