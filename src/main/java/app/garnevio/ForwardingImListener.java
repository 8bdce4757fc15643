package app.garnevio;

import app.dialog.ShareLog;
import app.share4.ShareLogFiller;
import model.Panel;
import sharemodel.ShareRequest;

/**
 * Hears that an IM share went through and hands its log on: the log is filled by this listener
 * (fillLog) and then by the caller's filler, and written to the share log.
 */
public class ForwardingImListener<T> {
    public final ShareLogFiller<T> callback;
    /** The request the result is for; set before onSuccess. */
    public ShareRequest request;

    public ForwardingImListener(ShareLogFiller<T> callback) {
        this.callback = callback;
    }

    public void onSuccess(T conf, Panel.OperationInfo element) {
        sharelog.ShareLog log = new sharelog.ShareLog();
        fillLog(conf, log);
        if (callback != null) {
            callback.fillLog(conf, log);
        }
        ShareLog.logMessage("im share done: " + (request == null ? null : request.transaction) + " " + log);
    }

    public void fillLog(T conf, sharelog.ShareLog log) {
    }
}
