package unnamed;

import com.pelvirex.data.db.ShelfDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ShelfDatabaseCallback extends OpenDelegate {

    public final ShelfDatabase_Impl database;

    public ShelfDatabaseCallback(ShelfDatabase_Impl database) {
        // The first hash is the same literal inserted into room_master_table in createAllTables,
        // so the two must stay equal.
        super(1, "828a8da81f94dcb470e76967cacb0161", "a49348f94724a6d75b8173f6f41bdadb");
        this.database = database;
    }

    @Override
    public final void createAllTables(Query connection) {
        // getClass() only null-checks the connection; the other overrides use it the same way.
        connection.getClass();

        // Column names, types and NOT NULL flags here must match the expected TableInfo in
        // onValidateSchema, or validation fails.
        String createShelfRowTable = "CREATE TABLE IF NOT EXISTS `shelf_rows` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `position` REAL NOT NULL, `createdAt` INTEGER NOT NULL)";
        SqlExecutor.execSql(connection, createShelfRowTable);

        String createCollectiblesTable = "CREATE TABLE IF NOT EXISTS `collectibles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `rowId` INTEGER NOT NULL, `slot` INTEGER NOT NULL, `title` TEXT NOT NULL, `coverPath` TEXT NOT NULL, `creator` TEXT, `status` TEXT NOT NULL, `rating` REAL, `addedDate` INTEGER NOT NULL, `thought` TEXT, `tags` TEXT NOT NULL, `dominantColor` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`rowId`) REFERENCES `shelf_rows`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )";
        SqlExecutor.execSql(connection, createCollectiblesTable);

        // At most one collectible may occupy a given slot within a given row.
        String createCollectiblesIndex = "CREATE UNIQUE INDEX IF NOT EXISTS `index_collectibles_rowId_slot` ON `collectibles` (`rowId`, `slot`)";
        SqlExecutor.execSql(connection, createCollectiblesIndex);

        String createCollectiblesIndex2 = "CREATE INDEX IF NOT EXISTS `index_collectibles_type` ON `collectibles` (`type`)";
        SqlExecutor.execSql(connection, createCollectiblesIndex2);

        String createHashTable = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        SqlExecutor.execSql(connection, createHashTable);

        // Row 42 holds the identity hash, and OR REPLACE keeps it a single row when this runs
        // again.
        String insertHashEntry = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '828a8da81f94dcb470e76967cacb0161')";
        SqlExecutor.execSql(connection, insertHashEntry);
    }

    @Override
    public final void dropAllTables(Query connection) {
        connection.getClass();
        // Only the two entity tables are dropped; room_master_table stays, and SQLite drops the
        // indexes with their tables.
        String dropShelfRowTable = "DROP TABLE IF EXISTS `shelf_rows`";
        SqlExecutor.execSql(connection, dropShelfRowTable);

        String dropCollectiblesTable = "DROP TABLE IF EXISTS `collectibles`";
        SqlExecutor.execSql(connection, dropCollectiblesTable);
    }

    @Override
    public final void onPreMigrate(Query connection) {
        connection.getClass();
    }

    @Override
    public final void onOpen(Query  connection) {
        connection.getClass();
        // SQLite turns foreign keys off by default and sets them per connection, so this runs on
        // every open for the rowId key to be enforced.
        SqlExecutor.execSql(connection, "PRAGMA foreign_keys = ON");
        LockedCache tracker = this.database.getLockedCache();
        TrackerConfig config = tracker.config;
        config.getClass();
        // A query_only connection cannot write, so the temp store, trigger and log table setup is
        // skipped for it.
        String pragmaQuery = "PRAGMA query_only";
        QueryCursor cursor = connection.query(pragmaQuery);
        boolean isReadOnly = false;
        // On error, the cursor is closed with the error attached and the error is rethrown;
        // otherwise it is closed once after the read.
        try {
            cursor.moveToFirst();
            isReadOnly = cursor.readFlag();
        } catch(Throwable error) {
            try {
                throw error;
            } finally {
                SharedUtils.close(cursor, error);
            }
        }
        SharedUtils.close(cursor, null);
        if (!isReadOnly) {
            SqlExecutor.execSql(connection, "PRAGMA temp_store = MEMORY");
            SqlExecutor.execSql(connection, "PRAGMA recursive_triggers = 1");
            // The log table is dropped and created again on every open, so it starts empty.
            SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (config.useTempTable) {
                String tempTableSql = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)";
                SqlExecutor.execSql(connection, tempTableSql);
            } else {
                String tempTableSql2 = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)";
                // Removing TEMP turns CREATE TEMP TABLE into CREATE  TABLE with a double space,
                // which makes an ordinary table.
                String updatedSql = TextMatchKt.replace(tempTableSql2, "TEMP", "");
                SqlExecutor.execSql(connection, updatedSql);
            }

            // The invalidated flag is set under the lock holder's lock so other code taking that
            // lock sees it.
            LockHolder lockHolder = config.lockHolder;
            ReentrantLock lock = lockHolder.lock;
            lock.lock();
            try {
                lockHolder.invalidated = true;
            } finally {
                lock.unlock();
            }
        }

        // Empty block: only waits until the tracker's lock is free.
        synchronized (tracker.lock) {
        }
    }

    @Override
    public final void onPostMigrate(Query connection) {
        connection.getClass();
    }

    @Override
    public final void dropFtsSyncTriggers(Query connection) {
        connection.getClass();
        // All trigger names are collected and the cursor is closed before any DROP runs.
        String triggerQuery = "SELECT name FROM sqlite_master WHERE type = 'trigger'";
        StringCollector values = ListFactory.newCollector();
        QueryCursor cursor = connection.query(triggerQuery);
        try {
            while (cursor.moveToFirst()) {
                String triggerName = cursor.getString(0);
                values.add(triggerName);
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                SharedUtils.close(cursor, error);
            }
        }
        SharedUtils.close(cursor, null);
        List names = ListFactory.toList(values);
        ListIterator iterator = names.listIterator(0);
        while (true) {
            StringIterator stringIterator = (StringIterator) iterator;
            if (!stringIterator.hasNext()) {
                return;
            }
            String triggerName2 = (String) stringIterator.next();
            String prefix = "room_fts_content_sync_";
            // The third argument false makes the match case-sensitive; triggers without this
            // prefix are kept.
            boolean isTarget = TextMatchKt.startsWith(triggerName2, prefix, false);
            if (isTarget) {
                String dropSql = "DROP TRIGGER IF EXISTS ".concat(triggerName2);
                SqlExecutor.execSql(connection, dropSql);
            }
        }
    }

    @Override
    public final ValidationResult onValidateSchema(Query connection) {
        connection.getClass();
        Map rowColumns = new LinkedHashMap();
        // The fourth argument is 1 only for id, the single primary-key column; 0 marks every other
        // column.
        rowColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, (String) null, 1));
        rowColumns.put("type", new ColumnInfo("type", "TEXT", true, 0, (String) null, 1));
        rowColumns.put("title", new ColumnInfo("title", "TEXT", true, 0, (String) null, 1));
        rowColumns.put("position", new ColumnInfo("position", "REAL", true, 0, (String) null, 1));
        rowColumns.put("createdAt", new ColumnInfo("createdAt", "INTEGER", true, 0, (String) null, 1));
        Set rowForeignKeys = new LinkedHashSet();
        Set rowIndices = new LinkedHashSet();
        TableInfo expectedRows = new TableInfo("shelf_rows", rowColumns, rowForeignKeys, rowIndices);
        TableInfo foundRows = NavDestinationBuilder.read(connection, "shelf_rows");
        // Validation stops at the first mismatching table and reports both the expected and the
        // found description.
        if (!expectedRows.equals(foundRows)) {
            return new ValidationResult("shelf_rows(com.pelvirex.data.db.ShelfRowEntity).\n Expected:\n" + expectedRows + "\n Found:\n" + foundRows, false);
        }

        Map map1 = new LinkedHashMap();
        map1.put("id", new ColumnInfo("id", "INTEGER", true, 1, (String)null, 1));
        map1.put("type", new ColumnInfo("type", "TEXT", true, 0, null, 1));
        map1.put("rowId", new ColumnInfo("rowId", "INTEGER", true, 0, null, 1));
        map1.put("slot", new ColumnInfo("slot", "INTEGER", true, 0, null, 1));
        map1.put("title", new ColumnInfo("title", "TEXT", true, 0, null, 1));
        map1.put("coverPath", new ColumnInfo("coverPath", "TEXT", true, 0, null, 1));
        // creator, rating and thought are the only nullable columns, matching the CREATE TABLE
        // clauses that lack NOT NULL.
        map1.put("creator", new ColumnInfo("creator", "TEXT", false, 0, null, 1));
        map1.put("status", new ColumnInfo("status", "TEXT", true, 0, null, 1));
        map1.put("rating", new ColumnInfo("rating", "REAL", false, 0, null, 1));
        map1.put("addedDate", new ColumnInfo("addedDate", "INTEGER", true, 0, null, 1));
        map1.put("thought", new ColumnInfo("thought", "TEXT", false, 0, null, 1));
        map1.put("tags", new ColumnInfo("tags", "TEXT", true, 0, null, 1));
        map1.put("dominantColor", new ColumnInfo("dominantColor", "INTEGER", true, 0, null, 1));
        map1.put("createdAt", new ColumnInfo("createdAt", "INTEGER", true, 0, null, 1));
        map1.put("updatedAt", new ColumnInfo("updatedAt", "INTEGER", true, 0, null, 1));

        Set set2 = new LinkedHashSet();
        // Mirrors the FOREIGN KEY clause: rowId references shelf_rows id with NO ACTION on update
        // and delete.
        ForeignKeyInfo foreignKey = new ForeignKeyInfo("shelf_rows", "NO ACTION", "NO ACTION", ListFactory.of("rowId"), ListFactory.of("id"));
        set2.add(foreignKey);

        Set set3 = new LinkedHashSet();
        IndexInfo index1 = new IndexInfo("index_collectibles_rowId_slot", true, ListFactory.of(new String[]{"rowId", "slot"}), ListFactory.of(new String[]{"ASC", "ASC"}));
        set3.add(index1);

        IndexInfo index2 = new IndexInfo("index_collectibles_type", false, ListFactory.of("type"), ListFactory.of("ASC"));
        set3.add(index2);

        TableInfo expectedCollectibles = new TableInfo("collectibles", map1, set2, set3);
        TableInfo foundCollectibles = NavDestinationBuilder.read(connection, "collectibles");
        if (!expectedCollectibles.equals(foundCollectibles)) {
            return new ValidationResult("collectibles(com.pelvirex.data.db.CollectibleEntity).\n Expected:\n" + expectedCollectibles + "\n Found:\n" + foundCollectibles, false);
        }
        // A null message with true means both tables matched.
        return new ValidationResult((String) null, true);
    }
}
