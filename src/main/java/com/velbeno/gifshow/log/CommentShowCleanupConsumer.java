/*
 * An RxJava consumer that ignores the value it receives and deletes the given comment-show records
 * in one greenDAO transaction through the logger's DAO.
 */
package com.velbeno.gifshow.log;

import app.feed.log.CommentShowLogger;

import com.velbeno.gifshow.log.realtime.CommentShow;

import java.util.List;

import io.reactivex.functions.Consumer;

/** After a successful upload, deletes the records that it carried. */
public final class CommentShowCleanupConsumer implements Consumer<Object> {
    private final CommentShowLogger logger;
    private final List<CommentShow> commentShows;

    public CommentShowCleanupConsumer(CommentShowLogger logger, List<CommentShow> commentShows) {
        this.logger = logger;
        this.commentShows = commentShows;
    }

    @Override
    public void accept(Object response) {
        // With no DAO present, nothing is deleted and no error is raised.
        if (logger.commentShowDao.isPresent()) {
            logger.commentShowDao.get().deleteInTx(commentShows);
        }
    }
}
