/*
 * Starts a message sync for this subBiz on the work scheduler, observing on the result scheduler,
 * discarding success and logging any error.
 */
package app.im.command;

import imbiz.MessageSyncManager;

import imutil.ImSchedulers;

import logging.KwaiLogger;

public class SyncCommandProcessor extends CommandProcessor {

  @Override
  public void process() {
    MessageSyncManager.getInstance(subBiz).sync()
        .subscribeOn(ImSchedulers.workScheduler)
        .observeOn(ImSchedulers.resultScheduler)
        .subscribe(EmptyConsumer.noopConsumer, KwaiLogger::error);
  }
}
