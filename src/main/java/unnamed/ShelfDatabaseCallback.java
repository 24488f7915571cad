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

public final class ShelfDatabaseCallback extends RoomOpenDelegate {

    public final ShelfDatabase_Impl database;

    public ShelfDatabaseCallback(ShelfDatabase_Impl database) {
        // The first hash is the same literal inserted into room_master_table in createAllTables,
        // so the two must stay equal.
        super(1, "828a8da81f94dcb470e76967cacb0161", "a49348f94724a6d75b8173f6f41bdadb");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // getClass() only null-checks the connection; the other overrides use it the same way.
        connection.getClass();

        // Column names, types and NOT NULL flags here must match the expected TableInfo in
        // onValidateSchema, or validation fails.
        String createShelfRowTable = "CREATE TABLE IF NOT EXISTS `shelf_rows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `position` REAL NOT NULL, `createdAt` INTEGER NOT NULL)";
        SQLite.execSQL(connection, createShelfRowTable);

        String createCollectiblesTable = "CREATE TABLE IF NOT EXISTS `collectibles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `rowId` INTEGER NOT NULL, `slot` INTEGER NOT NULL, `title` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `creator` TEXT, `status` TEXT NOT NULL, `rating` REAL, `addedDate` INTEGER NOT NULL, `thought` TEXT, `tags` TEXT NOT NULL, `dominantColor` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`rowId`) REFERENCES `shelf_rows`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
        SQLite.execSQL(connection, createCollectiblesTable);

        // At most one collectible may occupy a given slot within a given row.
        String createCollectiblesIndex = "CREATE UNIQUE INDEX IF NOT EXISTS `index_collectibles_rowId_slot` ON `collectibles` (`rowId`, `slot`)";
        SQLite.execSQL(connection, createCollectiblesIndex);

        String createCollectiblesIndex2 = "CREATE INDEX IF NOT EXISTS `index_collectibles_type` ON `collectibles` (`type`)";
        SQLite.execSQL(connection, createCollectiblesIndex2);

        String createHashTable = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        SQLite.execSQL(connection, createHashTable);

        // Row 42 holds the identity hash, and OR REPLACE keeps it a single row when this runs
        // again.
        String insertHashEntry = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '828a8da81f94dcb470e76967cacb0161')";
        SQLite.execSQL(connection, insertHashEntry);
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        connection.getClass();
        // Only the two entity tables are dropped; room_master_table stays, and SQLite drops the
        // indexes with their tables.
        String dropShelfRowTable = "DROP TABLE IF EXISTS `shelf_rows`";
        SQLite.execSQL(connection, dropShelfRowTable);

        String dropCollectiblesTable = "DROP TABLE IF EXISTS `collectibles`";
        SQLite.execSQL(connection, dropCollectiblesTable);
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        connection.getClass();
        dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        connection.getClass();
        // SQLite turns foreign keys off by default and sets them per connection, so this runs on
        // every open for the rowId key to be enforced.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Room's own invalidation tracker sets up the connection: temp store, recursive triggers
        // and its modification log table, skipped on a query_only connection.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        connection.getClass();
    }

    public final void dropFtsSyncTriggers(SQLiteConnection connection) {
        connection.getClass();
        // All trigger names are collected and the cursor is closed before any DROP runs.
        String triggerQuery = "SELECT name FROM sqlite_master WHERE type = 'trigger'";
        List values = CollectionsKt.createListBuilder();
        SQLiteStatement cursor = connection.prepare(triggerQuery);
        try {
            while (cursor.step()) {
                String triggerName = cursor.getText(0);
                values.add(triggerName);
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                AutoCloseableKt.closeFinally(cursor, error);
            }
        }
        AutoCloseableKt.closeFinally(cursor, null);
        List names = CollectionsKt.build(values);
        ListIterator iterator = names.listIterator(0);
        while (true) {
            ListIterator stringIterator = iterator;
            if (!stringIterator.hasNext()) {
                return;
            }
            String triggerName2 = (String) stringIterator.next();
            String prefix = "room_fts_content_sync_";
            // The third argument false makes the match case-sensitive; triggers without this
            // prefix are kept.
            boolean isTarget = StringsKt.startsWith(triggerName2, prefix, false);
            if (isTarget) {
                String dropSql = "DROP TRIGGER IF EXISTS ".concat(triggerName2);
                SQLite.execSQL(connection, dropSql);
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        connection.getClass();
        Map rowColumns = new LinkedHashMap();
        // The fourth argument is 1 only for id, the single primary-key column; 0 marks every other
        // column.
        rowColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
        rowColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String) null, 1));
        rowColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
        rowColumns.put("position", new TableInfo.Column("position", "REAL", true, 0, (String) null, 1));
        rowColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, (String) null, 1));
        Set rowForeignKeys = new LinkedHashSet();
        Set rowIndices = new LinkedHashSet();
        TableInfo expectedRows = new TableInfo("shelf_rows", rowColumns, rowForeignKeys, rowIndices);
        TableInfo foundRows = TableInfo.read(connection, "shelf_rows");
        // Validation stops at the first mismatching table and reports both the expected and the
        // found description.
        if (!expectedRows.equals(foundRows)) {
            return new RoomOpenDelegate.ValidationResult(false, "shelf_rows(com.pelvirex.data.db.ShelfRowEntity).\n Expected:\n" + expectedRows + "\n Found:\n" + foundRows);
        }

        Map map1 = new LinkedHashMap();
        map1.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
        map1.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        map1.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, 1));
        map1.put("slot", new TableInfo.Column("slot", "INTEGER", true, 0, null, 1));
        map1.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        map1.put("coverPath", new TableInfo.Column("coverPath", "TEXT", true, 0, null, 1));
        // creator, rating and thought are the only nullable columns, matching the CREATE TABLE
        // clauses that lack NOT NULL.
        map1.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
        map1.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        map1.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, 1));
        map1.put("addedDate", new TableInfo.Column("addedDate", "INTEGER", true, 0, null, 1));
        map1.put("thought", new TableInfo.Column("thought", "TEXT", false, 0, null, 1));
        map1.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        map1.put("dominantColor", new TableInfo.Column("dominantColor", "INTEGER", true, 0, null, 1));
        map1.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        map1.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));

        Set set2 = new LinkedHashSet();
        // Mirrors the FOREIGN KEY clause: rowId references shelf_rows id with NO ACTION on update
        // and delete.
        TableInfo.ForeignKey foreignKey = new TableInfo.ForeignKey("shelf_rows", "NO ACTION", "NO ACTION", CollectionsKt.listOf("rowId"), CollectionsKt.listOf("id"));
        set2.add(foreignKey);

        Set set3 = new LinkedHashSet();
        TableInfo.Index index1 = new TableInfo.Index("index_collectibles_rowId_slot", true, CollectionsKt.listOf(new String[]{"rowId", "slot"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"}));
        set3.add(index1);

        TableInfo.Index index2 = new TableInfo.Index("index_collectibles_type", false, CollectionsKt.listOf("type"), CollectionsKt.listOf("ASC"));
        set3.add(index2);

        TableInfo expectedCollectibles = new TableInfo("collectibles", map1, set2, set3);
        TableInfo foundCollectibles = TableInfo.read(connection, "collectibles");
        if (!expectedCollectibles.equals(foundCollectibles)) {
            return new RoomOpenDelegate.ValidationResult(false, "collectibles(com.pelvirex.data.db.CollectibleEntity).\n Expected:\n" + expectedCollectibles + "\n Found:\n" + foundCollectibles);
        }
        // A null message with true means both tables matched.
        return new RoomOpenDelegate.ValidationResult(true, (String) null);
    }
}
