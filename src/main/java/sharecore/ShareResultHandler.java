package sharecore;

import app.share3.ShareConfiguration;

import model.Panel;

/**
 * Told how a share ended: shared to a panel item, failed there, or the share data failed to load.
 */
public interface ShareResultHandler {
    void onShareSuccess(ShareConfiguration conf, Panel.OperationInfo element);

    void onShareFailure(ShareConfiguration conf, Panel.OperationInfo element, Throwable error);

    void onLoadFailure(ShareConfiguration conf, Throwable error);
}
