/*
 * Tells Room how to build and check the shelf database. createAllTables lays down shelf_rows, then
 * collectibles with its indexes, then the identity row; onOpen prepares each new connection;
 * onPreMigrate clears FTS content-sync triggers before migrations. Room checks the stored identity
 * hash against the constructor's, and onValidateSchema compares the live tables with hand-built
 * TableInfo descriptions. The table text in createAllTables, those descriptions and the inserted
 * hash must change together.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.pelvirex.data.db.ShelfDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;

public final class ShelfDatabaseOpenDelegate extends RoomOpenDelegate {

    /**
     * Used only in onOpen, to start the invalidation tracker on each new connection.
     */
    public final ShelfDatabase_Impl database;

    /**
     * Version 1 is the schema version; the second hash is the legacy form Room also accepts when
     * the stored hash differs from the first.
     */
    public ShelfDatabaseOpenDelegate(ShelfDatabase_Impl database) {
        // The first hash is the same literal inserted into room_master_table in createAllTables,
        // so the two must stay equal.
        super(1, "828a8da81f94dcb470e76967cacb0161", "a4361f51290bcbaafed0c9f2bfed825d");
        this.database = database;
    }

    /**
     * Every statement is guarded by IF NOT EXISTS or OR REPLACE, so a rerun keeps existing tables;
     * AUTOINCREMENT stops ids of deleted rows from being handed out again.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Column names, types and NOT NULL flags here must match the expected TableInfo in
        // onValidateSchema, or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shelf_rows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `position` REAL NOT NULL, `createdAt` INTEGER NOT NULL)");

        // With foreign keys on (see onOpen), an item's rowId must name an existing shelf row on
        // insert and update, and NO ACTION makes deleting a still-referenced row fail rather than
        // cascade.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `collectibles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `rowId` INTEGER NOT NULL, `slot` INTEGER NOT NULL, `title` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `creator` TEXT, `status` TEXT NOT NULL, `rating` REAL, `addedDate` INTEGER NOT NULL, `thought` TEXT, `tags` TEXT NOT NULL, `dominantColor` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`rowId`) REFERENCES `shelf_rows`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

        // At most one collectible may occupy a given slot within a given row.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_collectibles_rowId_slot` ON `collectibles` (`rowId`, `slot`)");

        // Non-unique, so many collectibles can share a type; lookups that filter by type can use
        // it.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_collectibles_type` ON `collectibles` (`type`)");

        // Room's own bookkeeping table; its single row carries the identity hash checked on open.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // Row 42 holds the identity hash, and OR REPLACE keeps it a single row when this runs
        // again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '828a8da81f94dcb470e76967cacb0161')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table stays, and SQLite drops the
        // indexes with their tables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shelf_rows`");

        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `collectibles`");
    }

    /**
     * Room calls this after createAllTables on a new database; nothing extra is seeded here.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Called before migrations run, so stale FTS sync triggers are gone before any table changes.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // SQLite turns foreign keys off by default and sets them per connection, so this runs on
        // every open for the rowId key to be enforced.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Room's own invalidation tracker sets up the connection: temp store, recursive triggers
        // and its modification log table, skipped on a query_only connection.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Names are gathered first so that no schema change happens while the SELECT statement is
     * still open.
     */
    public final void dropFtsSyncTriggers(SQLiteConnection connection) {
        // All trigger names are collected and the cursor is closed before any DROP runs.
        List values = CollectionsKt.createListBuilder();
        // The type filter keeps tables, indexes and views out of the list; column 0 is the trigger
        // name.
        SQLiteStatement cursor = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.step()) {
                values.add(cursor.getText(0));
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                AutoCloseableKt.closeFinally(cursor, error);
            }
        }
        // Normal path: the cursor is closed with no prior error, so a failure in close is thrown
        // as is.
        AutoCloseableKt.closeFinally(cursor, null);
        List names = CollectionsKt.build(values);
        ListIterator iterator = names.listIterator(0);
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            String triggerName = (String) iterator.next();
            // The third argument false makes the match case-sensitive; triggers without this
            // prefix are kept.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                // IF EXISTS keeps the drop from failing when the trigger is already gone.
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Each table is described by hand as Room expects it and compared with what TableInfo.read
     * finds, shelf_rows first, then collectibles.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Columns are compared as a map keyed by name, so the order of these puts does not matter.
        Map rowColumns = new LinkedHashMap();
        // The fourth argument is 1 only for id, the single primary-key column; 0 marks every other
        // column.
        rowColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The last two arguments, a null default and 1, repeat unchanged for every column.
        rowColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        rowColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        rowColumns.put("position", new TableInfo.Column("position", "REAL", true, 0, null, 1));
        rowColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        // No foreign keys and no indexes are expected on shelf_rows, so an extra index found there
        // would make the tables differ.
        Set rowForeignKeys = new LinkedHashSet();
        Set rowIndices = new LinkedHashSet();
        TableInfo expectedRows = new TableInfo("shelf_rows", rowColumns, rowForeignKeys, rowIndices);
        // Reads the live columns, foreign keys and indexes of the table over this connection.
        TableInfo foundRows = TableInfo.read(connection, "shelf_rows");
        // Validation stops at the first mismatching table and reports both the expected and the
        // found description.
        if (!expectedRows.equals(foundRows)) {
            return new RoomOpenDelegate.ValidationResult(false, "shelf_rows(com.pelvirex.data.db.ShelfRowEntity).\n Expected:\n" + expectedRows + "\n Found:\n" + foundRows);
        }

        Map collectibleColumns = new LinkedHashMap();
        collectibleColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        collectibleColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        collectibleColumns.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, 1));
        collectibleColumns.put("slot", new TableInfo.Column("slot", "INTEGER", true, 0, null, 1));
        collectibleColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        collectibleColumns.put("coverPath", new TableInfo.Column("coverPath", "TEXT", true, 0, null, 1));
        // creator, rating and thought are the only nullable columns, matching the CREATE TABLE
        // clauses that lack NOT NULL.
        collectibleColumns.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
        collectibleColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        collectibleColumns.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
        collectibleColumns.put("addedDate", new TableInfo.Column("addedDate", "INTEGER", true, 0, null, 1));
        collectibleColumns.put("thought", new TableInfo.Column("thought", "TEXT", false, 0, null, 1));
        collectibleColumns.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        collectibleColumns.put("dominantColor", new TableInfo.Column("dominantColor", "INTEGER", true, 0, null, 1));
        collectibleColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        collectibleColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));

        Set collectibleForeignKeys = new LinkedHashSet();
        // Mirrors the FOREIGN KEY clause: rowId references shelf_rows id with NO ACTION on update
        // and delete.
        TableInfo.ForeignKey foreignKey = new TableInfo.ForeignKey("shelf_rows", "NO ACTION", "NO ACTION", CollectionsKt.listOf("rowId"), CollectionsKt.listOf("id"));
        collectibleForeignKeys.add(foreignKey);

        Set collectibleIndices = new LinkedHashSet();
        // Unique, over rowId then slot, both ascending; the column order must match the CREATE
        // UNIQUE INDEX.
        TableInfo.Index index1 = new TableInfo.Index("index_collectibles_rowId_slot", true, CollectionsKt.listOf(new String[]{"rowId", "slot"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"}));
        collectibleIndices.add(index1);

        TableInfo.Index index2 = new TableInfo.Index("index_collectibles_type", false, CollectionsKt.listOf("type"), CollectionsKt.listOf("ASC"));
        collectibleIndices.add(index2);

        // A changed foreign key or index in the live table fails this comparison just as a changed
        // column does.
        TableInfo expectedCollectibles = new TableInfo("collectibles", collectibleColumns, collectibleForeignKeys, collectibleIndices);
        TableInfo foundCollectibles = TableInfo.read(connection, "collectibles");
        if (!expectedCollectibles.equals(foundCollectibles)) {
            return new RoomOpenDelegate.ValidationResult(false, "collectibles(com.pelvirex.data.db.CollectibleEntity).\n Expected:\n" + expectedCollectibles + "\n Found:\n" + foundCollectibles);
        }
        // A null message with true means both tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
