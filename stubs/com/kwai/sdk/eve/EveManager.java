package com.kwai.sdk.eve;

import com.kwai.sdk.eve.internal.featurecenter.EveFeatureCenter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the on-device inference (eve) engine, which is not here: it keeps the events it
 * is given, its feature center and its task-package manager, and runs nothing on them.
 */
public final class EveManager {
    public static final EveManager INSTANCE = new EveManager();

    /** Set once the engine has initialised. */
    public static EveFeatureCenter featureCenter;

    public static final PackageManager packageManager = new PackageManager();

    /** The events added (kept for the next inference) and posted (handed to triggers), in order. */
    public final List<Map<String, Object>> addedEvents = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> postedEvents = new CopyOnWriteArrayList<>();

    private EveManager() {
    }

    public void addEvent(Map<String, Object> event) {
        addedEvents.add(event);
    }

    public void postEvent(Map<String, Object> event) {
        postedEvents.add(event);
    }

    /** The engine's task packages: whether it is ready, and the last package it fetched. */
    public static final class PackageManager {
        public volatile boolean initCompleted;
        public volatile PackageResponse packageResponse;
        public final ExecutorService mAsyncExecutorService = Executors.newSingleThreadExecutor();

        /** Records the package detail fetched for the identity. */
        public void onPackageFetched(String identity) {
            packageResponse = new PackageResponse(new PackageDetail(identity));
        }
    }

    public static final class PackageResponse {
        public final PackageDetail packageDetail;

        public PackageResponse(PackageDetail packageDetail) {
            this.packageDetail = packageDetail;
        }
    }

    public static final class PackageDetail {
        public final String identity;

        public PackageDetail(String identity) {
            this.identity = identity;
        }
    }
}
