package com.velbeno.gifshow.init.module;

import app.feed.log.CommentShowLogger;

import com.kwai.framework.init.InitModule;

/**
 * A start-up module of the init registry (app.init.InitModuleRegistry): starts the logs that are
 * stored and sent in the background (the comment-show uploader, every 4 seconds).
 */
public class AsyncLogDelegateInitModule extends InitModule {

    @Override
    public void execute() {
        CommentShowLogger.instance.start();
    }
}
