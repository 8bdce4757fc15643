package templatehost;

import app.garsalin.GarsaLinManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the NSR template downloads of one template loader in order on a worker thread, and hands
 * the template view's errors on to the dev support that the downloads come from.
 */
public class TemplateHost {
    public final GarsaLinManager devSupport;
    public final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "NsrTemplateHost");
        thread.setDaemon(true);
        return thread;
    });

    public TemplateHost(GarsaLinManager devSupport) {
        this.devSupport = devSupport;
    }

    public void post(Runnable task) {
        worker.execute(task);
    }

    public void reportException(String message, Exception exception) {
        devSupport.reportException(message, exception);
    }
}
