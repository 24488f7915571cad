package com.pelvirex.data.db;

import unnamed.Binder2;
import unnamed.RoomDatabase;
import unnamed.CollectibleDao2;

/**
 * Both DAO accessors are implemented in ShelfDatabase_Impl, which wraps each DAO in a LazyValue.
 */
public abstract class ShelfDatabase extends RoomDatabase {

    public abstract Binder2 shelfRowDao();

    public abstract CollectibleDao2 collectibleDao();
}
