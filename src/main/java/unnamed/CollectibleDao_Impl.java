/*
 * Implements CollectibleDao on Room's SQLiteConnection API. Each method passes a lambda to
 * DBUtil.performSuspending, or, for observeById, to FlowUtil.createFlow; the helper supplies a
 * connection, and the lambda prepares one statement, binds its arguments, steps through the result
 * and closes the statement in finally. Reads find columns by name and rebuild each row as a
 * CollectibleEntity, with TagConverter turning the stored tags text back into a list. insert goes
 * through insertAdapter, whose bind writes the same fields the other way, so column names, types
 * and null handling must stay in step across both paths.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.pelvirex.data.db.CollectibleEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of the collectible DAO. Reads run on a reader connection,
 * writes in a transaction on the writer.
 */
public final class CollectibleDao_Impl implements CollectibleDao {
    /**
     * The database handed to Room's helpers for every connection; set once in the constructor and
     * never replaced.
     */
    public final RoomDatabase __db;

    /** Inserts one collectible; nullif turns an id of 0 into NULL, so SQLite picks the next id. */
    public final EntityInsertAdapter<CollectibleEntity> insertAdapter = new EntityInsertAdapter<CollectibleEntity>() {
        // INSERT OR ABORT makes a clash with an existing id fail the statement and undo its change
        // instead of replacing the row; the fifteen columns are listed in the order bind fills
        // them.
        @Override
        protected String createQuery() {
            return "INSERT OR ABORT INTO `collectibles` (`id`,`type`,`rowId`,`slot`,`title`,`coverPath`,`creator`,`status`,`rating`,`addedDate`,`thought`,`tags`,`dominantColor`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // bind fills the prepared INSERT for one entity; the index in each call below must equal
        // its column's place in createQuery, id at 1 through updatedAt at 15.
        @Override
        protected void bind(SQLiteStatement statement, CollectibleEntity entity) {
            // Binding id 0 here is what nullif in createQuery turns into NULL, letting SQLite
            // choose the id; any other value is inserted as given.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getType());
            statement.bindLong(3, entity.getRowId());
            statement.bindLong(4, entity.getSlot());
            statement.bindText(5, entity.getTitle());
            statement.bindText(6, entity.getCoverPath());
            // The three nullable fields, creator, rating and thought, bind NULL explicitly; the
            // read methods map NULL in those columns back to null.
            if (entity.getCreator() == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, entity.getCreator());
            }
            statement.bindText(8, entity.getStatus());
            // rating is a boxed Float, so null is tested before it is unboxed for bindDouble.
            if (entity.getRating() == null) {
                statement.bindNull(9);
            } else {
                // The float rating is widened to double for binding, so 4.5f is stored as 4.5.
                statement.bindDouble(9, entity.getRating());
            }
            statement.bindLong(10, entity.getAddedDate());
            if (entity.getThought() == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, entity.getThought());
            }
            // Tags are stored as one text value from TagConverter.fromTags and turned back into a
            // list by TagConverter.fromString when read.
            statement.bindText(12, TagConverter.fromTags(entity.getTags()));
            // Colour and timestamps are bound as 64-bit integers, the same type the reads take
            // them back as.
            statement.bindLong(13, entity.getDominantColor());
            statement.bindLong(14, entity.getCreatedAt());
            statement.bindLong(15, entity.getUpdatedAt());
        }
    };

    /**
     * Takes the database this DAO belongs to; the insert adapter above needs nothing from it until
     * a connection is passed in.
     */
    public CollectibleDao_Impl(RoomDatabase db) {
        this.__db = db;
    }

    @Override
    public Flow<CollectibleEntity> observeById(long entityId) {
        // Room runs the lambda again whenever the collectibles table named here changes; the false
        // argument runs each query outside a transaction.
        return FlowUtil.createFlow(__db, false, new String[] {"collectibles"}, (SQLiteConnection connection) -> {
            // A fresh statement is prepared on each run and closed in finally before the result is
            // handed back.
            final SQLiteStatement _stmt = connection.prepare("SELECT * FROM collectibles WHERE id = ?");
            try {
                // entityId is a collectible id here, matched against the id column.
                _stmt.bindLong(1, entityId);
                // Columns are found by name, so the SELECT * column order does not matter.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                int rowIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rowId");
                int slotColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slot");
                int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                int coverPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverPath");
                int creatorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creator");
                int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                int ratingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                int addedDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedDate");
                int thoughtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thought");
                int tagsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                int dominantColorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dominantColor");
                int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                CollectibleEntity _result = null;
                // Only the first row is read, and the result is null when no row matches.
                // Only creator, rating and thought are checked for NULL; slot is narrowed
                // from long and rating from double to float.
                if(_stmt.step()) {
                    // Arguments follow the CollectibleEntity constructor: id, type, rowId, slot,
                    // title, coverPath, creator, status, rating, addedDate, thought, tags,
                    // dominantColor, createdAt, updatedAt.
                    _result = new CollectibleEntity(_stmt.getLong(idColumn), _stmt.getText(typeColumn),
                      _stmt.getLong(rowIdColumn), (int)_stmt.getLong(slotColumn),
                      _stmt.getText(titleColumn), _stmt.getText(coverPathColumn),
                      _stmt.isNull(creatorColumn) ? null : _stmt.getText(creatorColumn),
                      _stmt.getText(statusColumn),
                      !_stmt.isNull(ratingColumn) ? (float)_stmt.getDouble(ratingColumn) : null,
                      _stmt.getLong(addedDateColumn),
                      _stmt.isNull(thoughtColumn) ? null : _stmt.getText(thoughtColumn),
                      TagConverter.fromString(_stmt.getText(tagsColumn)),
                      _stmt.getLong(dominantColorColumn),
                      _stmt.getLong(createdAtColumn),
                      _stmt.getLong(updatedAtColumn));
                }
                // The value returned here is what the flow emits for this run, so each table
                // change yields either the current entity or null.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Object getByRow(long entityId, Continuation<? super List<CollectibleEntity>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            // Returns every collectible in the row, ordered by slot; the list is empty,
            // never null, when none match.
            final SQLiteStatement _stmt = connection.prepare("SELECT * FROM collectibles WHERE rowId = ? ORDER BY slot ASC");
            try {
                // entityId is a shelf row id here, matched against the rowId column rather than a
                // collectible's own id.
                _stmt.bindLong(1, entityId);
                // getColumnIndexOrThrow throws when a name is missing from the result, so a table
                // without one of these columns fails before any row is read.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rowId");
                final int _columnIndexOfSlot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slot");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfCoverPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverPath");
                final int _columnIndexOfCreator = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creator");
                final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
                final int _columnIndexOfAddedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedDate");
                final int _columnIndexOfThought = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thought");
                final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                final int _columnIndexOfDominantColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dominantColor");
                final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                final List<CollectibleEntity> _result = new ArrayList<CollectibleEntity>();
                // Each step moves to the next matching row and returns false after the last,
                // ending the loop.
                while (_stmt.step()) {
                    final CollectibleEntity _item;
                    final long _tmpId;
                    // Each column's index from the lookups above picks its value; the row's fields
                    // are copied into locals first and then into the entity.
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpType;
                    _tmpType = _stmt.getText(_columnIndexOfType);
                    final long _tmpRowId;
                    _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
                    final int _tmpSlot;
                    // The stored 64-bit slot is cast to int; a slot of 3 reads back as 3, and only
                    // values beyond the int range change.
                    _tmpSlot = (int) _stmt.getLong(_columnIndexOfSlot);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    final String _tmpCoverPath;
                    _tmpCoverPath = _stmt.getText(_columnIndexOfCoverPath);
                    final String _tmpCreator;
                    if (_stmt.isNull(_columnIndexOfCreator)) {
                        _tmpCreator = null;
                    } else {
                        _tmpCreator = _stmt.getText(_columnIndexOfCreator);
                    }
                    final String _tmpStatus;
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                    final Float _tmpRating;
                    if (_stmt.isNull(_columnIndexOfRating)) {
                        _tmpRating = null;
                    } else {
                        // A stored 4.5 comes back as 4.5f; a value with more precision than a
                        // float holds is rounded to the nearest float.
                        _tmpRating = (float) _stmt.getDouble(_columnIndexOfRating);
                    }
                    final long _tmpAddedDate;
                    _tmpAddedDate = _stmt.getLong(_columnIndexOfAddedDate);
                    final String _tmpThought;
                    if (_stmt.isNull(_columnIndexOfThought)) {
                        _tmpThought = null;
                    } else {
                        _tmpThought = _stmt.getText(_columnIndexOfThought);
                    }
                    final List<String> _tmpTags;
                    // The tags text goes through TagConverter.fromString, the reverse of the
                    // fromTags call in insertAdapter.
                    _tmpTags = TagConverter.fromString(_stmt.getText(_columnIndexOfTags));
                    final long _tmpDominantColor;
                    _tmpDominantColor = _stmt.getLong(_columnIndexOfDominantColor);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    final long _tmpUpdatedAt;
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                    // The temporaries go in constructor order; swapping two of one type, such as
                    // createdAt and updatedAt, would still compile but mix up the fields.
                    _item = new CollectibleEntity(_tmpId, _tmpType, _tmpRowId, _tmpSlot, _tmpTitle, _tmpCoverPath, _tmpCreator, _tmpStatus, _tmpRating, _tmpAddedDate, _tmpThought, _tmpTags, _tmpDominantColor, _tmpCreatedAt, _tmpUpdatedAt);
                    _result.add(_item);
                }
                // The list is returned from inside try; finally still closes the statement before
                // the caller gets it.
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object countByRow(long entityId, Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            // Returns 0 when no row comes back; the count is narrowed to int.
            final SQLiteStatement _stmt = connection.prepare("SELECT COUNT(*) FROM collectibles WHERE rowId = ?");
            try {
                // entityId is a shelf row id, matched against rowId as in getByRow.
                _stmt.bindLong(1, entityId);
                Integer _result = null;
                if (_stmt.step()) {
                    // COUNT(*) is the only column, index 0; a row holding 3 collectibles gives 3.
                    _result = (int)_stmt.getLong(0);
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object getByShelf(String type, Continuation<? super List<CollectibleEntity>> $completion) {
        return DBUtil.<List<CollectibleEntity>>performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            // The single placeholder is bound at index 1 below, and the cursor is closed in
            // the finally block even when binding or reading throws.
            SQLiteStatement cursor = connection.prepare("SELECT * FROM collectibles WHERE type = ?");
            // list is declared before try so it can be returned after the finally block.
            ArrayList list;
            try {
                // type is matched exactly against the stored type text; with no ORDER BY, rows
                // come back in whatever order SQLite produces.
                cursor.bindText(1, type);
                // Column positions are looked up once, before the loop, not for every row.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "type");
                int rowIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "rowId");
                int slotIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "slot");
                int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                int coverPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverPath");
                int creatorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "creator");
                int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "rating");
                int addedDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "addedDate");
                int thoughtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "thought");
                int tagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "tags");
                int dominantColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "dominantColor");
                int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                // No matching rows give an empty list, never null.
                list = new ArrayList<>();
                while (cursor.step()) {
                    // Each column is read by the index found above; the constructor call below
                    // takes the values in its parameter order.
                    long id = cursor.getLong(idIndex);
                    String rowType = cursor.getText(typeIndex);
                    long rowId = cursor.getLong(rowIdIndex);
                    // slot is stored as a 64-bit integer and narrowed to int, so values
                    // outside the int range wrap.
                    int slot = (int) cursor.getLong(slotIndex);
                    String title = cursor.getText(titleIndex);
                    String coverPath = cursor.getText(coverPathIndex);
                    // Only creator, rating and thought are null-checked; the other columns are
                    // read as non-null.
                    String creator = cursor.isNull(creatorIndex) ? null : cursor.getText(creatorIndex);
                    String status = cursor.getText(statusIndex);
                    Float rating;
                    if (cursor.isNull(ratingIndex)) {
                        rating = null;
                    } else {
                        // The stored double is narrowed to float.
                        rating = (float) cursor.getDouble(ratingIndex);
                    }
                    long addedDate = cursor.getLong(addedDateIndex);
                    String thought = cursor.isNull(thoughtIndex) ? null : cursor.getText(thoughtIndex);
                    String tagsText = cursor.getText(tagsIndex);
                    List tags = TagConverter.fromString(tagsText);
                    long dominantColor = cursor.getLong(dominantColorIndex);
                    long createdAt = cursor.getLong(createdAtIndex);
                    long updatedAt = cursor.getLong(updatedAtIndex);
                    // rowType holds the stored type column, which for every match equals the bound
                    // type argument.
                    list.add(new CollectibleEntity(id, rowType, rowId, slot, title, coverPath, creator, status, rating, addedDate, thought, tags, dominantColor, createdAt, updatedAt));
                }
            } finally {
                cursor.close();
            }
            // Returned after finally has closed the cursor; if reading throws, the exception
            // leaves before this line and no list is returned.
            return list;
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<CollectibleEntity>> $completion) {
        return DBUtil.<List<CollectibleEntity>>performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            // No ORDER BY here, so callers get rows in whatever order the database returns
            // them; getAllSorted sorts.
            SQLiteStatement statement = connection.prepare("SELECT * FROM collectibles");
            try {
                // Column indexes are looked up once, before the loop, not once per row. Keep
                // this list in step with getAllSorted and with the CollectibleEntity constructor order.
                int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                int typeIndex = SQLiteStatementUtil.getColumnIndex(statement, "type");
                int rowIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "rowId");
                int slotIndex = SQLiteStatementUtil.getColumnIndex(statement, "slot");
                int titleIndex = SQLiteStatementUtil.getColumnIndex(statement, "title");
                int coverPathIndex = SQLiteStatementUtil.getColumnIndex(statement, "coverPath");
                int creatorIndex = SQLiteStatementUtil.getColumnIndex(statement, "creator");
                int statusIndex = SQLiteStatementUtil.getColumnIndex(statement, "status");
                int ratingIndex = SQLiteStatementUtil.getColumnIndex(statement, "rating");
                int addedDateIndex = SQLiteStatementUtil.getColumnIndex(statement, "addedDate");
                int thoughtIndex = SQLiteStatementUtil.getColumnIndex(statement, "thought");
                int tagsIndex = SQLiteStatementUtil.getColumnIndex(statement, "tags");
                int dominantColorIndex = SQLiteStatementUtil.getColumnIndex(statement, "dominantColor");
                int createdAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
                int updatedAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
                ArrayList arrayList = new ArrayList();
                // step returns false after the last row, ending the loop; an empty table gives an
                // empty list.
                while (statement.step()) {
                    // Each row is read column by column into locals and then built into a
                    // CollectibleEntity in constructor order.
                    long id = statement.getLong(idIndex);
                    String type = statement.getText(typeIndex);
                    long rowId = statement.getLong(rowIdIndex);
                    // The stored long is narrowed to int, so values outside the int range
                    // wrap.
                    int slot = (int) statement.getLong(slotIndex);
                    String title = statement.getText(titleIndex);
                    String coverPath = statement.getText(coverPathIndex);
                    // Only creator, rating and thought are checked for SQL NULL. Every other
                    // column is read as if always present.
                    String creator = statement.isNull(creatorIndex) ? null : statement.getText(creatorIndex);
                    String status = statement.getText(statusIndex);
                    // Stored as a double and narrowed to float, so a little precision can be
                    // lost.
                    Float rating = statement.isNull(ratingIndex) ? null : Float.valueOf((float) statement.getDouble(ratingIndex));
                    long addedDate = statement.getLong(addedDateIndex);
                    String thought = statement.isNull(thoughtIndex) ? null : statement.getText(thoughtIndex);
                    // The tags text is turned back into a list by TagConverter.fromString.
                    List tags = TagConverter.fromString(statement.getText(tagsIndex));
                    long dominantColor = statement.getLong(dominantColorIndex);
                    long createdAt = statement.getLong(createdAtIndex);
                    long updatedAt = statement.getLong(updatedAtIndex);
                    arrayList.add(new CollectibleEntity(id, type, rowId, slot, title, coverPath, creator, status, rating, addedDate, thought, tags, dominantColor, createdAt, updatedAt));
                }
                // Returned from inside try; finally closes the statement before the caller
                // resumes.
                return arrayList;
            } finally {
                statement.close();
            }
        }, $completion);
    }

    @Override
    public Object getAllSorted(Continuation<? super List<CollectibleEntity>> $completion) {
        return DBUtil.<List<CollectibleEntity>>performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            // Rows are ordered by type, then rowId, then slot, so slots of the same row come
            // out together and in order. Otherwise this is the same mapping as getAll.
            SQLiteStatement statement = connection.prepare("SELECT * FROM collectibles ORDER BY type ASC, rowId ASC, slot ASC");
            // exportBackup reads through this method, so backup items come out grouped by shelf
            // type, then row, then slot; type sorts as text, rowId and slot as numbers.
            try {
                int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                int typeIndex = SQLiteStatementUtil.getColumnIndex(statement, "type");
                int rowIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "rowId");
                int slotIndex = SQLiteStatementUtil.getColumnIndex(statement, "slot");
                int titleIndex = SQLiteStatementUtil.getColumnIndex(statement, "title");
                int coverPathIndex = SQLiteStatementUtil.getColumnIndex(statement, "coverPath");
                int creatorIndex = SQLiteStatementUtil.getColumnIndex(statement, "creator");
                int statusIndex = SQLiteStatementUtil.getColumnIndex(statement, "status");
                int ratingIndex = SQLiteStatementUtil.getColumnIndex(statement, "rating");
                int addedDateIndex = SQLiteStatementUtil.getColumnIndex(statement, "addedDate");
                int thoughtIndex = SQLiteStatementUtil.getColumnIndex(statement, "thought");
                int tagsIndex = SQLiteStatementUtil.getColumnIndex(statement, "tags");
                int dominantColorIndex = SQLiteStatementUtil.getColumnIndex(statement, "dominantColor");
                int createdAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
                int updatedAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
                ArrayList arrayList = new ArrayList();
                // Same loop as getAll, so the list holds the rows in the ORDER BY sequence.
                while (statement.step()) {
                    long id = statement.getLong(idIndex);
                    String type = statement.getText(typeIndex);
                    long rowId = statement.getLong(rowIdIndex);
                    int slot = (int) statement.getLong(slotIndex);
                    String title = statement.getText(titleIndex);
                    String coverPath = statement.getText(coverPathIndex);
                    String creator = statement.isNull(creatorIndex) ? null : statement.getText(creatorIndex);
                    String status = statement.getText(statusIndex);
                    Float rating = statement.isNull(ratingIndex) ? null : Float.valueOf((float) statement.getDouble(ratingIndex));
                    long addedDate = statement.getLong(addedDateIndex);
                    String thought = statement.isNull(thoughtIndex) ? null : statement.getText(thoughtIndex);
                    List tags = TagConverter.fromString(statement.getText(tagsIndex));
                    long dominantColor = statement.getLong(dominantColorIndex);
                    long createdAt = statement.getLong(createdAtIndex);
                    long updatedAt = statement.getLong(updatedAtIndex);
                    arrayList.add(new CollectibleEntity(id, type, rowId, slot, title, coverPath, creator, status, rating, addedDate, thought, tags, dominantColor, createdAt, updatedAt));
                }
                return arrayList;
            } finally {
                statement.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteById(long entityId, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (SQLiteConnection connection) -> {
            // Deleting an id that does not exist is not an error. The statement is closed
            // in finally even when step throws.
            final SQLiteStatement _stmt = connection.prepare("DELETE FROM collectibles WHERE id = ?");
            try {
                // entityId is a collectible's own id here, unlike in getByRow and countByRow where
                // it names a row.
                _stmt.bindLong(1, entityId);
                // One step runs the whole DELETE; nothing is read back, so the number of rows
                // removed is not reported.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (SQLiteConnection connection) -> {
            // With no WHERE clause this removes every row of collectibles; no other table is named
            // in the statement.
            SQLiteStatement statement = connection.prepare("DELETE FROM collectibles");
            // The cursor is closed in the finally block even if step() throws, so the
            // statement is never leaked.
            try {
                // A single step runs the delete to completion.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, $completion);
    }

    @Override
    public Object insert(CollectibleEntity item, Continuation<? super Long> $completion) {
        return DBUtil.performSuspending(__db, false, true, (SQLiteConnection connection) -> {
            // insertAndReturnId runs insertAdapter's INSERT and returns the new row's id; for an
            // item with id 0 that is the id SQLite chose, and a clash with an existing id throws
            // instead.
            return insertAdapter.insertAndReturnId(connection, item);
        }, $completion);
    }

    @Override
    public Object assign(long id, long rowId, int slot, long updatedAt, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (SQLiteConnection connection) -> {
            // Changes only rowId, slot and updatedAt; nothing here checks that the slot is free or
            // within a row's eight slots, so choosing a valid slot is the caller's job.
            final SQLiteStatement _stmt = connection.prepare("UPDATE collectibles SET rowId = ?, slot = ?, updatedAt = ? WHERE id = ?");
            try {
                // Placeholders are bound in statement order: rowId, slot, updatedAt, then id for
                // the WHERE clause.
                _stmt.bindLong(1, rowId);
                _stmt.bindLong(2, slot);
                _stmt.bindLong(3, updatedAt);
                _stmt.bindLong(4, id);
                // An id with no row updates nothing and raises no error.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }
}
