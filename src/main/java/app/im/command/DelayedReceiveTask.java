/*
 * Inserts a pushed message after it has been received. It first records the sender's activity,
 * then either inserts the message at once or schedules the insert after a random delay through
 * DelayedReceiveConsumer. The delay applies only for command type 5, when a push delay is
 * configured and a sequence gap calls for an older pull.
 */
package app.im.command;

import com.kwai.imsdk.msg.KwaiMsg;

import configproto.ImConfig;

import io.reactivex.Observable;

import imutil.ImSchedulers;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import logging.KwaiLogger;
import config.AppInfo;
import senderstats.SenderActivityTracker;

public final class DelayedReceiveTask implements Runnable {
  public final PushCommandProcessor processor;
  public final KwaiMsg message;
  public final int targetType;
  public final long startAppTime;

  public DelayedReceiveTask(PushCommandProcessor pushCommandProcessor, KwaiMsg message,
      int targetType, long startAppTime) {
    this.processor = pushCommandProcessor;
    this.message = message;
    this.targetType = targetType;
    this.startAppTime = startAppTime;
  }

  @Override
  public final void run() {
    PushCommandProcessor pushCommandProcessor = this.processor;
    KwaiMsg message = this.message;
    int targetType = this.targetType;
    long startAppTime = this.startAppTime;
    SenderActivityTracker.getInstance(pushCommandProcessor.subBiz)
        .recordMessageFrom(message.getSender(), targetType);
    ImConfig.ClientConfig clientConfig =
        AppInfo.getInstance(pushCommandProcessor.subBiz).clientConfig;
    // A missing client config gives a delay of 0, which turns delayed insertion off.
    int pushDelayMs = clientConfig != null ? clientConfig.pushDelayMs : 0;
    boolean delayInsert = pushCommandProcessor.commandType == 5 && pushDelayMs > 0
        && pushCommandProcessor.needPullOld(message);
    // With pushDelayMs 5000 the delay lands in [2000, 5000); with 500 it lands in [500, 2000),
    // since the random part scales the gap between the value and 2000.
    if (delayInsert) {
      // random delay between min(pushDelayMs, 2000) and max(pushDelayMs, 2000)
      int delayMs = Math.min(pushDelayMs, 2000)
          + ((int) (((double) Math.abs(pushDelayMs - 2000)) * Math.random()));
      StringBuilder sb = new StringBuilder();
      sb.append("delayHandleReceivedMsg delayTimeMs: ");
      sb.append(delayMs);
      KwaiLogger.info("PushCommandProcessor", sb.toString());
      Observable.timer((long) delayMs, TimeUnit.MILLISECONDS, ImSchedulers.workScheduler).subscribe(
          new DelayedReceiveConsumer(pushCommandProcessor, startAppTime, delayMs, message),
          Functions.emptyConsumer());
    } else {
      // Without a delay the original start time is kept for the receive report.
      pushCommandProcessor.insertMessage(startAppTime, message);
    }
  }
}
