/*
 * Builds single-thread executors, either plain or scheduled, whose threads come from a new
 * NamedThreadFactory. Each pool's threads are therefore named from nameFormat plus a pool number
 * and a thread number. Either method instead returns PatchProxy's object when that object is not
 * the PatchProxyResult.class marker.
 */
package app.executor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorFactory {
    public static ExecutorService createSingleThreadExecutor(String nameFormat) {
        Object obj = PatchProxy.applyOneRefs(nameFormat, null, ExecutorFactory.class, "1");
        if(obj != PatchProxyResult.class) {
            return (ExecutorService) obj;
        }
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(nameFormat));
    }

    public static ScheduledExecutorService createScheduledExecutor(String nameFormat) {
        Object obj = PatchProxy.applyOneRefs(nameFormat, null, ExecutorFactory.class, "2");
        if(obj != PatchProxyResult.class) {
            return (ScheduledExecutorService) obj;
        }
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(nameFormat));
    }
}
