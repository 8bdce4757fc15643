/*
 * Every DAO getter goes through database(), so the first of them builds yoda_storage.db and later
 * ones reuse it.
 */
package db;

import androidx.room.Room;

import env.AppEnvironment;

/** Opens the container's database on first use and hands out its DAOs. */
public class YodaDatabase {

    private volatile YodaRoomDatabase database;

    private YodaRoomDatabase database() {
        // Double-checked locking: the second check under the lock keeps two threads that both saw
        // null from building two databases.
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    // Destructive migration means a version mismatch drops and recreates the
                    // tables instead of failing.
                    database = Room.databaseBuilder(AppEnvironment.getAppContext(), YodaRoomDatabase.class, "yoda_storage.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return database;
    }

    public HyDao getHyDao() {
        return database().hyDao();
    }

    public HyDetailDao getHyDetailDao() {
        return database().hyDetailDao();
    }

    public InfoDao getInfoDao() {
        return database().infoDao();
    }

    public DetailInfoDao getDetailInfoDao() {
        return database().detailInfoDao();
    }
}
