/*
 * Supplies a DAO on demand, its class chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Builds a DAO for ShelfDatabase_Impl's lazy accessors: kind 0 the shelf-row DAO, any other kind
 * the collectible DAO.
 */
public final class DaoFactory implements Function0<Object> {
    public final RoomDatabase database;
    public final int kind;

    public DaoFactory(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call constructs a new DAO; nothing is kept between calls.
        return kind == 0 ? new ShelfRowDao_Impl(database) : new CollectibleDao_Impl(database);
    }
}
