package app.share4;

import sharelog.ShareLog;

/** Fills in the share log of a finished share from its configuration; by default it adds nothing. */
public class ShareLogFiller<T> {
    public void fillLog(T conf, ShareLog log) {
    }
}
