/*
 * Creates a new emotion database through EmotionDaoMaster's open helper, gets the package DAO from
 * a session, and checks that a stored EmotionPackage loads back by its id with its fields intact.
 */
package emotion.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.kwai.emotionsdk.db.dao.EmotionPackageDao;

import emotionmodel.EmotionPackage;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmotionDaoMasterTest {

    @Test
    public void freshDatabaseStoresAndLoadsAPackage() {
        // The empty braces create an anonymous subclass of the open helper; getWritableDb then
        // opens the "emotion.db" database.
        Database db = new EmotionDaoMaster.EmotionDbOpenHelper(RuntimeEnvironment.getApplication(), "emotion.db") {
        }.getWritableDb();
        EmotionPackageDao dao = new EmotionDaoMaster(db).newSession().getEmotionPackageDao();
        assertNotNull(dao);

        EmotionPackage emotionPackage = new EmotionPackage();
        emotionPackage.mId = "p1";
        emotionPackage.mName = "smiles";
        emotionPackage.mType = 2;
        emotionPackage.mEmotionPackageVersion = 5;
        dao.insert(emotionPackage);
        // detachAll empties the DAO's identity scope, so the following load reads the row from the
        // database instead of returning the object just inserted.
        dao.detachAll();

        // The package is loaded by its id "p1", the value set on mId.
        EmotionPackage loaded = dao.load("p1");
        assertEquals("smiles", loaded.mName);
        assertEquals(2, loaded.mType);
        assertEquals(5, loaded.mEmotionPackageVersion);
    }
}
