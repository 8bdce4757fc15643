/*
 * Declares a share-panel factory that also extends PostPlugin. One method supplies
 * SharePlatformData as an Observable, one builds a SharePlatformPanel from such data, and one
 * builds a full PanelView.
 */
package feed.share.panel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.framework.model.feed.BaseFeed;

import io.reactivex.Observable;

import app.panelview.PanelView;
import app.util3.PostPlugin;
import app.sharepanel.SharePlatformData;
import app.sharepanel.SharePlatformPanel;

/**
 * 分享面板工厂类
 */
public interface PanelFactory extends PostPlugin {

  /**
   * 提供 operations
   */
  Observable<SharePlatformData> fetchOperations(int sharePlatform, BaseFeed feed);

  /**
   * Takes a raw-typed operation observable and a VoteCallback listener alongside the anchor, frame
   * and layout views.
   */
  PanelView createPanelView(
          Activity activity,
          BaseFeed feed,
          FrameLayout mFullscreenView,
          View anchor,
          Rect displayFrame,
          Observable mOperationObservable,
          View mForeground,
          VoteCallback iAggTagVoteSelectListener,
          int panelType
  );

  SharePlatformPanel createPanel(Context context, int shareFrom, SharePlatformData sharePlatformData);
}
