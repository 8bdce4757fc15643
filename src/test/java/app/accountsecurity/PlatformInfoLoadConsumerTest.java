/*
 * Checks the two consumers of BindThirdPlatformPresenter's network results.
 * PlatformInfoLoadConsumer takes the list of bound platforms and, for each platform in it, shows
 * the nickname view and hides the bind button; an empty name shows the account_bind_unnamed string
 * instead. BindErrorConsumer turns a KwaiException into a toast that shows the server's error
 * message.
 */
package app.accountsecurity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.velbeno.login.http.response.BindedPlatformInfoResponse;
import com.velbeno.login.userlogin.presenter.accountsecurity.BindThirdPlatformPresenter;
import com.velbeno.retrofit.model.KwaiException;

import java.util.Arrays;

import app.toast.KsToast;
import response.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlatformInfoLoadConsumerTest {

    /**
     * Builds one list entry for a platform with the given nickname.
     */
    private static BindedPlatformInfoResponse.PlatformInfo info(BindedPlatformInfoResponse.Platform platform, String name) {
        BindedPlatformInfoResponse.PlatformInfo info = new BindedPlatformInfoResponse.PlatformInfo();
        info.mPlatform = platform;
        info.mName = name;
        return info;
    }

    /**
     * Gives the view the id the presenter looks it up by, adds it to the page and returns it for
     * later checks.
     */
    private static View add(LinearLayout page, View view, int id) {
        view.setId(id);
        page.addView(view);
        return view;
    }

    @Test
    public void boundPlatformsShowTheirNameInPlaceOfTheBindButton() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout page = new LinearLayout(activity);
        TextView wechatName = (TextView) add(page, new TextView(activity), R.id.wechat_nick_name);
        View wechatBind = add(page, new View(activity), R.id.wechat_bind_button);
        TextView qqName = (TextView) add(page, new TextView(activity), R.id.qq_nick_name);
        View qqBind = add(page, new View(activity), R.id.qq_bind_button);
        // Name views start hidden, so the test shows that the consumer makes them visible.
        wechatName.setVisibility(View.GONE);
        qqName.setVisibility(View.GONE);
        BindThirdPlatformPresenter presenter = new BindThirdPlatformPresenter();
        presenter.create(page);

        BindedPlatformInfoResponse response = new BindedPlatformInfoResponse();
        // WeChat gets a real name and QQ an empty one, so both text paths are covered.
        response.mInfo = Arrays.asList(info(BindedPlatformInfoResponse.Platform.WEXIN, "Tom"),
                info(BindedPlatformInfoResponse.Platform.QQ, ""));
        new PlatformInfoLoadConsumer(presenter).accept(response);

        assertEquals("Tom", wechatName.getText().toString());
        assertEquals(View.VISIBLE, wechatName.getVisibility());
        assertEquals(View.GONE, wechatBind.getVisibility());
        assertEquals(activity.getString(R.string.account_bind_unnamed), qqName.getText().toString());
        assertEquals(View.GONE, qqBind.getVisibility());
    }

    @Test
    public void aFailedBindShowsTheServersMessage() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new BindErrorConsumer(new BindThirdPlatformPresenter(), "wechat", new View(activity))
                .accept(new KwaiException(new ApiResponse<>(null, 500, "bind busy")));
        // The toast is posted on the main looper, so the looper is idled before the toast's text
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("bind busy", KsToast.getCurrent().builder.getText().toString());
    }
}
