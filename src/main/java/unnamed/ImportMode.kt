/*
 * RestoreTransaction reads this; only REPLACE empties both tables before inserting.
 */
package unnamed

/** How a backup is imported: MERGE adds it to what is there, REPLACE puts it in its place. */
enum class ImportMode {
    MERGE,
    REPLACE,
}
