package com.pelvirex.data.db;

import androidx.room.RoomDatabase;

import unnamed.ShelfRowDao;
import unnamed.CollectibleDao;

/**
 * Both DAO accessors are implemented in ShelfDatabase_Impl, which wraps each DAO in a Lazy.
 */
public abstract class ShelfDatabase extends RoomDatabase {

    public abstract ShelfRowDao shelfRowDao();

    public abstract CollectibleDao collectibleDao();
}
