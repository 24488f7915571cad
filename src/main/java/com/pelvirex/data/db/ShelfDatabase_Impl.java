package com.pelvirex.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ShelfDatabaseCallback;
import unnamed.KClass;
import unnamed.LazyValue;
import unnamed.Binder2;
import unnamed.LockedCache;
import unnamed.CollectibleDao2;
import unnamed.ViewInfo;
import unnamed.DaoFactory;
import unnamed.OpenDelegate;
import unnamed.Reflection;

public final class ShelfDatabase_Impl extends ShelfDatabase {

    public final LazyValue _shelfRowDao;
    public final LazyValue _collectibleDao;

    public ShelfDatabase_Impl() {

        // The second argument picks the DAO: supplier 0 feeds the Binder2 accessor and supplier 1
        // the CollectibleDao2 accessor.
        DaoFactory daoSupplier = new DaoFactory(this, 0);
        this._shelfRowDao = new LazyValue(daoSupplier);

        DaoFactory collectibleSupplier = new DaoFactory(this, 1);
        this._collectibleDao = new LazyValue(collectibleSupplier);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final LockedCache createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // These table names must match the CREATE TABLE statements in ShelfDatabaseCallback, or
        // changes to a table are not tracked.
        return new LockedCache(this, shadowTablesMap, viewTables, "shelf_rows", "collectibles");
    }

    @Override
    public final OpenDelegate createOpenHelper() {
        ShelfDatabaseCallback delegate = new ShelfDatabaseCallback(this);
        return delegate;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        Set set = new LinkedHashSet();
        return set;
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Both DAO classes map to the same ViewInfo.DEFAULT value.
        KClass shelfRowDaoKClass = Reflection.of(Binder2.class);

        ViewInfo viewInfo4 = ViewInfo.DEFAULT;
        linkedHashMap.put(shelfRowDaoKClass, viewInfo4);

        KClass collectibleDaoKClass = Reflection.of(CollectibleDao2.class);
        linkedHashMap.put(collectibleDaoKClass, viewInfo4);

        return linkedHashMap;
    }

    @Override
    public final CollectibleDao2 collectibleDao() {
        // The cast holds only while supplier 1 builds a CollectibleDao2; supplier 0 must likewise
        // build a Binder2.
        return (CollectibleDao2) this._collectibleDao.getValue();
    }

    @Override
    public final Binder2 shelfRowDao() {
        return (Binder2) this._shelfRowDao.getValue();
    }
}
