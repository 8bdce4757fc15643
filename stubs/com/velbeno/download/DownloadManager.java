package com.velbeno.download;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the download engine (it fetches files over the network, and is not here). start
 * queues the request under a new id and tells the listener it started; nothing is fetched.
 * cancel removes the task and tells its listener; pause keeps it queued.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    /** Keys of the tasks in the queue. */
    public static final Set<String> sKeySet = new HashSet<>();

    private final Map<Integer, DownloadTask> tasks = new LinkedHashMap<>();
    private final Map<Integer, DownloadListener> listeners = new LinkedHashMap<>();
    private int nextId = 1;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized int start(DownloadTask.DownloadRequest request, DownloadListener listener) {
        int id = nextId++;
        DownloadTask task = new DownloadTask(id, request);
        tasks.put(id, task);
        listeners.put(id, listener);
        sKeySet.add(request.url);
        if (listener != null) {
            listener.onStarted(task);
        }
        return id;
    }

    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public synchronized void pause(int id) {
    }

    /** Moves the queued task to the front of the queue. */
    public synchronized void prioritizeTask(int id) {
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            Map<Integer, DownloadTask> rest = new LinkedHashMap<>(tasks);
            tasks.clear();
            tasks.put(id, task);
            tasks.putAll(rest);
        }
    }

    public synchronized void cancel(int id) {
        DownloadTask task = tasks.remove(id);
        DownloadListener listener = listeners.remove(id);
        if (task != null) {
            sKeySet.remove(task.request.url);
            if (listener != null) {
                listener.onCanceled(task);
            }
        }
    }
}
