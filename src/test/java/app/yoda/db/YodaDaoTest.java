/*
 * Runs BizInfoDaoImpl and PreloadFileDaoImpl against an in-memory YodaRoomDatabase whose two
 * tables setUp creates by hand. The tests check that BizInfo data and launchOptions come back from
 * the database and that insertAll replaces a row with the same bizId. They also check that
 * deleteByBizIds and deleteAll remove rows, and that a missing key reads as null.
 */
package app.yoda.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.kwai.yoda.model.LaunchModel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import db.YodaRoomDatabase;

@RunWith(RobolectricTestRunner.class)
public class YodaDaoTest {

    private YodaRoomDatabase database;

    @Before
    public void setUp() {
        // allowMainThreadQueries is needed because the tests query on the main thread, which Room
        // otherwise refuses.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), YodaRoomDatabase.class)
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // The DAOs query these columns; bizId and name are the primary keys, so a second insert
        // with the same key can replace the row.
        db.execSQL("CREATE TABLE yoda_biz_info (bizName TEXT, version INTEGER NOT NULL, url TEXT, data TEXT,"
                + " launchOptions TEXT, bizId TEXT NOT NULL PRIMARY KEY)");
        db.execSQL("CREATE TABLE yoda_preload_file (md5 TEXT, url TEXT, filepath TEXT, name TEXT NOT NULL PRIMARY KEY)");
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void bizInfoRowsKeepTheirLaunchOptionsAndAreReplacedAndDeletedByBizId() {
        BizInfoDao dao = new BizInfoDaoImpl(database);
        BizInfo shop = new BizInfo("shop");
        shop.version = 1;
        // A map is stored and read back as its JSON text, shown in the assertion below.
        shop.data = Collections.singletonMap("a", 1);
        shop.launchOptions = new LaunchModel("https://h/shop");
        BizInfo order = new BizInfo("order");
        dao.insertAll(Arrays.asList(shop, order));

        BizInfo read = dao.getByBizId("shop");
        assertEquals("{\"a\":1}", read.data);
        assertEquals("https://h/shop", read.launchOptions.getUrl());

        shop.version = 2;
        // Inserting "shop" again replaces its row rather than adding one: there are still two
        // rows, and the version is now 2.
        dao.insertAll(Collections.singletonList(shop));
        assertEquals(2, dao.getAll().size());
        assertEquals(2, dao.getByBizId("shop").version);

        // A null in the id list does not fail the delete; "shop" is removed and "order" stays.
        dao.deleteByBizIds(Arrays.asList("shop", null));
        assertNull(dao.getByBizId("shop"));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void preloadFilesAreFoundByNameUntilAllAreDeleted() {
        PreloadFileDao dao = new PreloadFileDaoImpl(database);
        PreloadFile file = new PreloadFile("main.js");
        file.md5 = "m";
        file.filepath = "/data/main.js";
        dao.insert(file);

        assertEquals("/data/main.js", dao.getByName("main.js").filepath);
        // An unknown name reads as null rather than throwing.
        assertNull(dao.getByName("other.js"));

        dao.deleteAll();
        assertEquals(0, dao.getAll().size());
    }
}
