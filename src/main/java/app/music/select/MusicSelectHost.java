/*
 * Declares a PostPlugin's music-selection queries (step, count, enabled flag) plus tab display,
 * reset and applying Intent extras.
 */
package app.music.select;

import android.content.Intent;

import app.util3.PostPlugin;

public interface MusicSelectHost extends PostPlugin {
    int getCurrentStep();

    int getTotalCount();

    boolean isMusicEnabled();

    void showTab(String tab, int index, int source);

    void reset();

    void applyIntentExtras(Intent intent);
}
