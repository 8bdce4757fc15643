/*
 * Builds a throwaway in-memory SQLite database holding three Operation rows and points the
 * FeedLogConfig singleton at its DAO. It then feeds a LogPolicyResponse to a LogPolicyConsumer
 * built with two of those rows. The consumer must copy the policy and the next-request period into
 * the config, and delete exactly the batch it was given, leaving the third row.
 */
package com.velbeno.gifshow.log;

import static org.junit.Assert.assertEquals;


import app.feed.log.FeedLogConfig;

import com.google.common.base.Optional;
import com.velbeno.gifshow.log.realtime.Operation;
import com.velbeno.gifshow.log.realtime.OperationDao;

import java.util.Arrays;

import logpolicy.LogPolicyResponse;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.database.sqlite.SQLiteDatabase;

/** A policy reply stores the period and deletes the uploaded batch from the store. */
@RunWith(RobolectricTestRunner.class)
public class LogPolicyConsumerTest {
    @Test
    public void policyReplyStoresPeriodAndDeletesBatch() throws Exception {
        // create(null) opens a database with no file behind it, so each run starts empty.
        SQLiteDatabase sqlite = SQLiteDatabase.create(null);
        StandardDatabase db = new StandardDatabase(sqlite);
        OperationDao.createTable(db, false);
        DaoConfig config = new DaoConfig(db, OperationDao.class);
        // With no identity scope the DAO caches no entities, so count and loadAll read straight
        // from the table.
        config.initIdentityScope(IdentityScopeType.None);
        OperationDao dao = new OperationDao(config);
        // Ids stay null until insert assigns them, which is what lets kept.getId() be compared
        // with the surviving row later.
        Operation a = new Operation(null, new byte[] {1});
        Operation b = new Operation(null, new byte[] {2});
        Operation kept = new Operation(null, new byte[] {3});
        dao.insert(a);
        dao.insert(b);
        dao.insert(kept);
        FeedLogConfig manager = FeedLogConfig.INSTANCE;
        // FeedLogConfig.INSTANCE is a static singleton, so replacing its operationStore here
        // affects anything else in this run that reads it.
        manager.operationStore = Optional.of(dao);

        LogPolicyResponse response = new LogPolicyResponse();
        response.mLogPolicy = 2;
        response.mNextRequestPeriodInMs = 60000;
        new LogPolicyConsumer(manager, Arrays.asList(a, b)).accept(response);

        assertEquals(60000, manager.nextRequestPeriodInMs);
        assertEquals(2, manager.logPolicy);
        assertEquals(1, dao.count());
        assertEquals(kept.getId(), dao.loadAll().get(0).getId());
    }
}
