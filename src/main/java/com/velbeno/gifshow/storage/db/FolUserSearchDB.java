package com.velbeno.gifshow.storage.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import followdb.FollowUserDao;
import followdb.FollowUserEntity;

/** The local search database of followed users (file folUserSearch); version 2 added the pinyin initials. */
@Database(entities = {FollowUserEntity.class}, version = 2, exportSchema = false)
public abstract class FolUserSearchDB extends RoomDatabase {
    public abstract FollowUserDao followUserDao();
}
