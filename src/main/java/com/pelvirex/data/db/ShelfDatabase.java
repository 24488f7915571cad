package com.pelvirex.data.db;

import androidx.room.RoomDatabase;

import unnamed.Binder2;
import unnamed.CollectibleDao2;

/**
 * Both DAO accessors are implemented in ShelfDatabase_Impl, which wraps each DAO in a Lazy.
 */
public abstract class ShelfDatabase extends RoomDatabase {

    public abstract Binder2 shelfRowDao();

    public abstract CollectibleDao2 collectibleDao();
}
