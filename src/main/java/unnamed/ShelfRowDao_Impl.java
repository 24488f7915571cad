/*
 * Carries out each ShelfRowDao call as SQL on shelf_rows through Room's DBUtil.performSuspending,
 * which hands the lambda a connection and suspends the caller until it finishes. Every statement
 * is prepared inside the lambda and closed in a finally block, so it never outlives the connection
 * it came from. The list reads share readRows, getById uses the same by-name column lookup, and
 * every insert goes through the one EntityInsertAdapter built with the object.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.pelvirex.data.db.ShelfRowEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the shelf-row DAO. Reads run on a reader connection, writes in
 * a transaction on the writer.
 */
public final class ShelfRowDao_Impl implements ShelfRowDao {
    /**
     * The database whose connections every call borrows; set once in the constructor.
     */
    public final RoomDatabase __db;

    /** Inserts one row; nullif turns an id of 0 into NULL, so SQLite picks the next id. */
    public final EntityInsertAdapter<ShelfRowEntity> insertAdapter = new EntityInsertAdapter<ShelfRowEntity>() {
        @Override
        protected String createQuery() {
            // OR ABORT: a clash such as an id already taken throws and undoes only this statement.
            // An id of 0 becomes NULL and SQLite picks the next id; an id of 7 is stored as 7.
            return "INSERT OR ABORT INTO `shelf_rows` (`id`,`type`,`title`,`position`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, ShelfRowEntity entity) {
            // Placeholder order must follow the column list above: 1 id, 2 type, 3 title, 4
            // position, 5 createdAt.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getType());
            statement.bindText(3, entity.getTitle());
            statement.bindDouble(4, entity.getPosition());
            statement.bindLong(5, entity.getCreatedAt());
        }
    };

    public ShelfRowDao_Impl(RoomDatabase db) {
        this.__db = db;
    }

    @Override
    public Object getByShelf(String type, Continuation<? super List<ShelfRowEntity>> $completion) {
        // true, false: a read-only connection and no transaction, which is enough for one SELECT.
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            // An unknown type gives an empty list, not an error.
            final SQLiteStatement _stmt = connection.prepare("SELECT * FROM shelf_rows WHERE type = ? ORDER BY position ASC");
            try {
                _stmt.bindText(1, type);
                return readRows(_stmt);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<ShelfRowEntity>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            // Sorted by type and then position, so each shelf's rows come out grouped together.
            final SQLiteStatement _stmt = connection.prepare("SELECT * FROM shelf_rows ORDER BY type ASC, position ASC");
            try {
                return readRows(_stmt);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object getById(long entityId, Continuation<? super ShelfRowEntity> $completion) {
        return DBUtil.performSuspending(__db, true, false, (SQLiteConnection connection) -> {
            final SQLiteStatement _stmt = connection.prepare("SELECT * FROM shelf_rows WHERE id = ?");
            try {
                _stmt.bindLong(1, entityId);
                // Columns are found by name, so SELECT * works whatever the table's column order;
                // a missing column throws.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                final ShelfRowEntity _result;
                // id is the primary key, so a single step reads the only possible match.
                if (_stmt.step()) {
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    final String _tmpType;
                    _tmpType = _stmt.getText(_columnIndexOfType);
                    final String _tmpTitle;
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    final double _tmpPosition;
                    _tmpPosition = _stmt.getDouble(_columnIndexOfPosition);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    _result = new ShelfRowEntity(_tmpId, _tmpType, _tmpTitle, _tmpPosition, _tmpCreatedAt);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object insert(ShelfRowEntity record, Continuation<? super Long> $completion) {
        // false, true: a writer connection inside a transaction, so a failed insert is rolled
        // back.
        return DBUtil.performSuspending(__db, false, true, (SQLiteConnection connection) -> {
            // Returns the id the row was stored under: the given one, or the one SQLite picked for
            // 0.
            return insertAdapter.insertAndReturnId(connection, record);
        }, $completion);
    }

    @Override
    public Object deleteById(long entityId, Continuation<? super Unit> $completion) {
        // With foreign keys on, this fails while a collectible's rowId still names the row; a
        // missing id changes nothing.
        return DBUtil.performSuspending(__db, false, true, (SQLiteConnection connection) -> {
            // Targets shelf_rows, not collectibles; closed in finally like the other
            // statements.
            final SQLiteStatement _stmt = connection.prepare("DELETE FROM shelf_rows WHERE id = ?");
            try {
                _stmt.bindLong(1, entityId);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object moveRange(long from, long to, int steps, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (SQLiteConnection connection) -> {
            // BETWEEN is inclusive and filters on id, not position: moveRange(3, 5, -1) lowers
            // rows 3, 4 and 5 by one, and from above to matches nothing.
            final SQLiteStatement _stmt = connection.prepare("UPDATE shelf_rows SET position = position + ? WHERE id BETWEEN ? AND ?");
            try {
                // steps is bound as an integer and added to the REAL position: 2.5 with steps 2
                // becomes 4.5.
                _stmt.bindLong(1, steps);
                _stmt.bindLong(2, from);
                _stmt.bindLong(3, to);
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
            // Any collectible still referring to a row makes this fail, so RestoreTransaction
            // empties collectibles first.
            final SQLiteStatement _stmt = connection.prepare("DELETE FROM shelf_rows");
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    // Reads every row the statement returns; its parameters are bound already.
    private static List<ShelfRowEntity> readRows(SQLiteStatement _stmt) {
        // Indexes are resolved once per result, before stepping.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final List<ShelfRowEntity> _result = new ArrayList<ShelfRowEntity>();
        // Each step reads one row; an empty result leaves the list empty.
        while (_stmt.step()) {
            _result.add(new ShelfRowEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfType),
                _stmt.getText(_columnIndexOfTitle), _stmt.getDouble(_columnIndexOfPosition),
                _stmt.getLong(_columnIndexOfCreatedAt)));
        }
        return _result;
    }
}
