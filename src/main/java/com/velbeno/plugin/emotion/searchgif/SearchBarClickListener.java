/*
 * Shared click handler for the GIF search field: each click logs a GIF_SEARCH_BAR click event,
 * unless a patch hook on CacheStats handles the click first.
 */
package com.velbeno.plugin.emotion.searchgif;

import android.view.View;

import gifsearch.CacheStats;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

public final class SearchBarClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener keeps no fields.
     */
    public static final SearchBarClickListener INSTANCE = new SearchBarClickListener();

    @Override
    public final void onClick(View view) {
        int index = SearchEmotionGifFragment.DEFAULT_INDEX;
        if (!PatchProxy.applyVoid(null, CacheStats.class, "6")) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "GIF_SEARCH_BAR";
            AnalyticsReporter.logClickEvent(1, elementPackage, null);
        }
    }
}
