package unnamed

/** What an import left: the numbers of rows and items, and the names of items whose cover was not saved. */
class BackupImportResult(val rows: Int, val items: Int, val failedCovers: List<String>)
