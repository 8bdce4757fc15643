/*
 * Checks PluginModule's task-id map built from a feature response, and its Room plugin store. A
 * JSON FeatureResponse is mapped to PluginConfig2 by FeatureResponseMapper and set on the config
 * holder, after which getTaskIdMap must hold one entry. The test then checks that the task store
 * shares the module's database. It inserts and deletes a PluginRecord on a worker thread and
 * requires the database file to exist on disk.
 */
package com.kwai.framework.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.plugin.update.FeatureResponseMapper;
import com.google.gson.Gson;
import com.kwai.framework.plugin.repository.persistence.PluginDao;
import com.kwai.framework.plugin.repository.persistence.PluginRecord;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.FeatureResponse;
import model.PluginConfig2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginModuleProvidersTest {

    @Test
    public void featureTasksAreMappedByMasterPluginVersionAndThePluginStoreOpens() throws Exception {
        // Task 3 lists plugin p with master 1.2 and gray 1.3, task 7 lists p with master 1.2 plus
        // q with no branches, and task 9 has no content.
        String json = "{\"result\":1,\"tasks\":["
                + "{\"taskId\":3,\"content\":{\"items\":[{\"pluginName\":\"p\",\"branches\":["
                + "{\"branchName\":\"master\",\"version\":\"1.2\"},{\"branchName\":\"gray\",\"version\":\"1.3\"}]}]}},"
                + "{\"taskId\":7,\"content\":{\"items\":[{\"pluginName\":\"p\",\"branches\":["
                + "{\"branchName\":\"master\",\"version\":\"1.2\"}]},{\"pluginName\":\"q\"}]}},"
                + "{\"taskId\":9}]}";
        PluginConfig2 config = (PluginConfig2) FeatureResponseMapper.INSTANCE.invoke(new Gson().fromJson(json, FeatureResponse.class));
        PluginModule.INSTANCE.getConfigHolder().setPluginConfig(config);

        HashMap<String, Integer> expected = new HashMap<>();
        // Only "p_1.2", the plugin name joined to its master version, appears; tasks 3 and 7 both
        // yield it, and the map holds 7, the later one, while q and task 9 add no key.
        expected.put("p_1.2", 7);
        assertEquals(expected, PluginModule.INSTANCE.getTaskIdMap());

        // The task store's database is the module's Room store "kwai_dva_plugin".
        assertSame(PluginModule.INSTANCE.getDatabase(), PluginModule.INSTANCE.getTaskStore().database.getValue());
        ExecutorService io = Executors.newSingleThreadExecutor();
        PluginDao dao = PluginModule.INSTANCE.getDatabase().pluginDao();
        // The DAO calls run on a separate executor thread; the assertion inside fails the future,
        // and get() rethrows that failure.
        int left = io.submit((Callable<Integer>) () -> {
            PluginRecord record = new PluginRecord();
            record.name = "p";
            record.version = 12;
            dao.insert(record);
            assertEquals(1, dao.getAll().size());
            dao.deleteAll();
            return dao.getAll().size();
        }).get();
        io.shutdown();
        assertEquals(0, left);
        // The file's presence shows the store was created under the name "kwai_dva_plugin".
        assertTrue(PluginModule.appContext.getDatabasePath("kwai_dva_plugin").exists());
    }
}
