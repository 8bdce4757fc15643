package com.velbeno.gifshow.page.cost;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stagetrace.Stage;

/**
 * The stages of a feed page's load that the stage-trace helpers mark, and the stages named at run
 * time (the server's cost entries), registered by name.
 */
public final class KrnPageLoadTimeReport {
    /** Run-time stages by name; the first registered under a name is kept. */
    public static final Map<String, Stage> registeredStages = new ConcurrentHashMap<>();

    private KrnPageLoadTimeReport() {
    }

    /** The load itself: feed response, ready to show, first page in the list. */
    public static final class PageLoadTimes {
        public static final Stage RESPONSE = new Stage("response");
        public static final Stage READY = new Stage("ready");
        public static final Stage FIRST_PAGE = new Stage("first_page");

        private PageLoadTimes() {
        }
    }

    /** What follows the response: the page being visible, and the work after the response. */
    public static final class BundleLoadTimes {
        public static final Stage USER_VISIBLE = new Stage("user_visible");
        public static final Stage POST_RESPONSE = new Stage("post_response");
        public static final Stage POST_RESPONSE_EXTRA = new Stage("post_response_extra");

        private BundleLoadTimes() {
        }
    }

    public static void register(Stage stage) {
        registeredStages.putIfAbsent(stage.getName(), stage);
    }
}
