package app.share;

import java.util.List;

import app.share3.ShareConfiguration;
import app.share3.ShareOperation;
import app.share3.UpdatedPlaceHolder;
import io.reactivex.Observable;
import model.PageMetrics;
import model.Panel;

/**
 * A channel that puts entries of its own into the share panel (IM targets): the entries for a panel
 * element, and a section that updates while the panel shows.
 */
public interface ShareChannel<TConf extends ShareConfiguration> {
    boolean available();

    Observable<UpdatedPlaceHolder> createImSection();

    boolean isImChannel(String channel);

    List<ShareOperation> createShareItems(Observable<PageMetrics> shareInfo, TConf conf, Panel.OperationInfo parent);
}
