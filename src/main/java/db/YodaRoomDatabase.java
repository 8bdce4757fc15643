/*
 * Room declaration of the three entity tables at schema version 1. Room generates the subclass
 * that implements the DAO getters, and no schema file is exported.
 */
package db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import hybrid.HyPackageItem;
import model.DetailInfo;
import model.StorageInfo;

/** The container's offline-package tables. */
@Database(entities = {HyPackageItem.class, StorageInfo.class, DetailInfo.class}, version = 1, exportSchema = false)
public abstract class YodaRoomDatabase extends RoomDatabase {
    public abstract HyDao hyDao();

    public abstract HyDetailDao hyDetailDao();

    public abstract InfoDao infoDao();

    public abstract DetailInfoDao detailInfoDao();
}
