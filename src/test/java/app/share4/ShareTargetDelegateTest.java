/*
 * Robolectric tests for ShareTargetDelegate.buildEventInfo, which reads the share id and a content
 * type from the server's share info stored on the operation model. The content type depends on the
 * share method together with the platform. It also checks that ShareEventInfo keeps the extra info
 * passed to it.
 */
package app.share4;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.CoverRequest;
import io.reactivex.Observable;
import testing.ShareTargets;

@RunWith(RobolectricTestRunner.class)
public class ShareTargetDelegateTest {

    /** The content type that a share through the target reports, for the server's share method and platform. */
    private static int contentType(String method, String platform) {
        // Only buildEventInfo is called, so the abstract members get fixed values and the share is
        // an empty Observable.
        ShareTargetDelegate delegate = new ShareTargetDelegate(ShareTargets.named("weixin")) {
            @Override public int getShareTargetType() { return 1; }
            @Override public int getShareType() { return 0; }
            @Override public Observable<OperationModel> share(KwaiOperator operator) { return Observable.empty(); }
        };
        OperationModel model = new OperationModel(OperationModel.Type.PAGE, null);
        CoverRequest request = new CoverRequest();
        request.mShareMethod = method;
        request.mSharePlatform = platform;
        request.mShareId = "s1";
        // The share info is stored on the model, where buildEventInfo reads the method, platform
        // and id.
        model.putShareInfo("", request, new CoverRequest.ShareImageSource());
        ShareEventInfo info = delegate.buildEventInfo(model);
        assertEquals("s1", info.shareId);
        return info.newShareType;
    }

    @Test
    public void miniProgramSharesToWechatReportTheirOwnContentType() {
        // "miniprogram" gives 9 for both the "weixin" and "timeline" platforms, but 1 for "qq".
        // The platform decides as well as the method.
        assertEquals(9, contentType("miniprogram", "weixin"));
        assertEquals(9, contentType("miniprogram", "timeline"));
        assertEquals(1, contentType("miniprogram", "qq"));
        assertEquals(6, contentType("picture", "weixin"));
        // A "picture" share gives 6, and a missing method gives 0.
        assertEquals(0, contentType(null, "weixin"));
    }

    @Test
    public void extraInfoGivenToTheEventIsKept() {
        // The ninth constructor argument comes back unchanged as shareExtraInfo.
        assertEquals("{\"k\":1}", new ShareEventInfo(null, 1, 2, null, null, null, null, null, "{\"k\":1}", 0, null).shareExtraInfo);
    }
}
