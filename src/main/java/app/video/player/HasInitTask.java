/*
 * Video plugin that exposes an InitTask through getInitTask.
 */
package app.video.player;

import app.util3.VideoPlugin;

import com.kwai.framework.init.InitTask;

public interface HasInitTask extends VideoPlugin {
    InitTask getInitTask();
}
