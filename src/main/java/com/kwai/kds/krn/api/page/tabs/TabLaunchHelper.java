package com.kwai.kds.krn.api.page.tabs;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.model.LaunchModel;

/**
 * Launch models of the pages of a multi-tab page: the header page and each tab page carry the
 * session id of the tab host in their launch options, so that a page's calls find its host.
 */
public final class TabLaunchHelper {
    public static final String KEY_SESSION_ID = "multiTabSessionId";

    private TabLaunchHelper() {
    }

    /** The header page's model: the page's own model with the host's session id. */
    public static LaunchModel create(KrnMultiTabFragment fragment, LaunchModel launchModel) {
        if (launchModel != null) {
            launchModel.getLaunchOptions().putString(KEY_SESSION_ID, fragment.getSessionId());
        }
        return launchModel;
    }

    /** A tab page's model: its own model with the session id of the host that holds the tab. */
    public static LaunchModel buildLaunchModel(Fragment parent, LaunchModel launchModel) {
        if (launchModel != null && parent instanceof TabHostCallback.SessionProvider) {
            launchModel.getLaunchOptions()
                    .putString(KEY_SESSION_ID, ((TabHostCallback.SessionProvider) parent).getSessionId());
        }
        return launchModel;
    }
}
