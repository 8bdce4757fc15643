package com.kwai.kop.bundle.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import kds.bundle.db.BundleDao;
import kds.bundle.db.MainBundle;
import kds.bundle.db.SubBundle;

/**
 * The bundle database of one business type (kds.bundle.db.BundleDatabaseManager opens one per
 * bizType), at schema version 9, the last that BundleDatabaseConfig migrates to.
 */
@Database(entities = {MainBundle.class, SubBundle.class}, version = 9, exportSchema = false)
public abstract class BundleDataBase extends RoomDatabase {
    public abstract BundleDao getDao();
}
