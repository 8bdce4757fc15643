package melvotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.plugin.service.PluginServiceProvider;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import model.DiffRequestItem;
import model.PluginDiffItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class MelvoTroCacheProviderTest {
    private JsonServer server;

    @After
    public void stop() {
        if (server != null) {
            server.close();
        }
    }

    private static DiffRequestItem request(String name) {
        DiffRequestItem item = new DiffRequestItem();
        item.name = name;
        item.version = "1";
        return item;
    }

    @Test
    public void prefetchedBatchAnswersSingleLookupsWithoutASecondRequest() throws Exception {
        server = new JsonServer().answer("/rest/zt/appsupport/diff/query", "{\"diffs\":[{\"name\":\"a\"},{\"name\":\"b\"}]}").asApiHost();

        MelvoTroCacheProvider provider =
                new MelvoTroCacheProvider(new PluginServiceProvider(RuntimeEnvironment.getApplication()));
        Observable<List<PluginDiffItem>> batch = provider.fetchDiffList(Arrays.asList(request("a"), request("b")));

        // Asked before the batch has emitted: the in-flight prefetch answers.
        assertEquals("a", provider.fetchDiff(request("a")).blockingFirst().name);
        // The batch's results went to memory, so "b" comes from there.
        PluginDiffItem b = provider.fetchDiff(request("b")).blockingFirst();
        assertEquals("b", b.name);
        assertSame(b, batch.blockingFirst().get(1));
        assertEquals(1, server.requests.size());
        // A plugin the server has no diff for gets the empty diff from a request of its own.
        assertSame(DiffUtilsKt.EMPTY_DIFF, provider.fetchDiff(request("c")).blockingFirst());
        assertEquals(2, server.requests.size());
    }
}
