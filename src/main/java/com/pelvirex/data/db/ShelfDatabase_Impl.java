package com.pelvirex.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.ShelfDatabaseOpenDelegate;
import unnamed.ShelfRowDao;
import unnamed.CollectibleDao;
import unnamed.DaoFactory;

public final class ShelfDatabase_Impl extends ShelfDatabase {

    public final Lazy _shelfRowDao;
    public final Lazy _collectibleDao;

    public ShelfDatabase_Impl() {

        // The second argument picks the DAO: supplier 0 feeds the ShelfRowDao accessor and
        // supplier 1 the CollectibleDao accessor.
        this._shelfRowDao = LazyKt.lazy(new DaoFactory(this, 0));

        this._collectibleDao = LazyKt.lazy(new DaoFactory(this, 1));
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // These table names must match the CREATE TABLE statements in ShelfDatabaseOpenDelegate,
        // or changes to a table are not tracked.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "shelf_rows", "collectibles");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new ShelfDatabaseOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Both DAO classes map to the same empty list: neither needs a provided type converter.
        KClass shelfRowDaoKClass = Reflection.getOrCreateKotlinClass(ShelfRowDao.class);

        List noConverters = CollectionsKt.emptyList();
        linkedHashMap.put(shelfRowDaoKClass, noConverters);

        KClass collectibleDaoKClass = Reflection.getOrCreateKotlinClass(CollectibleDao.class);
        linkedHashMap.put(collectibleDaoKClass, noConverters);

        return linkedHashMap;
    }

    @Override
    public final void clearAllTables() {
        // true: collectibles has a foreign key, so it is checked once both tables are empty.
        performClear(true, "shelf_rows", "collectibles");
    }

    /**
     * ShelfDatabaseOpenDelegate lives outside this class, so its onOpen reaches RoomDatabase's
     * protected tracker setup through here.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final CollectibleDao collectibleDao() {
        // The cast holds only while supplier 1 builds a CollectibleDao; supplier 0 must likewise
        // build a ShelfRowDao.
        return (CollectibleDao) this._collectibleDao.getValue();
    }

    @Override
    public final ShelfRowDao shelfRowDao() {
        return (ShelfRowDao) this._shelfRowDao.getValue();
    }
}
