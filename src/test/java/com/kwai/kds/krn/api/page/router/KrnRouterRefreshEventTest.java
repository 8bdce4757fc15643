/*
 * Starts a KwaiRnActivity for bundle B and component C, reaches the React context behind its
 * KwaiRnFragment, and records every JS event sent through that context. Opening KrnRouterActivity
 * with a refresh link for the same bundle and component must then emit exactly one
 * refreshPageWithParams event. That event's map must carry the link's extra query parameter.
 */
package com.kwai.kds.krn.api.page.router;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kuaishou.krn.model.LaunchModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import krncontext.KrnContext;

/** A KRN link with refreshTopPage=1 for the page on top tells that page's script to refresh, with the link's params. */
@RunWith(RobolectricTestRunner.class)
public class KrnRouterRefreshEventTest {

    @Test
    public void refreshLinkSendsRefreshPageWithParamsToTheTopPage() {
        LaunchModel model = new LaunchModel.Builder().setBundleId("B").setComponentName("C").build();
        KwaiRnActivity top = Robolectric.buildActivity(KwaiRnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KwaiRnActivity.class)
                        .putExtra(KwaiRnActivity.KEY_LAUNCH_MODEL, model)).setup().get();
        // Runs queued main-looper work so the fragment in fragment_container exists before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        Fragment page = top.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        KrnContext krnContext = (KrnContext) ((KwaiRnFragment) page).getKrnContext();
        ReactContext reactContext = krnContext.getReactInstanceManager().getCurrentReactContext();
        List<String> names = new ArrayList<>();
        List<Object> params = new ArrayList<>();
        // The listener is attached before the link is opened, so it records only events caused by
        // the refresh.
        reactContext.addJsEventListener((name, data) -> {
            names.add(name);
            params.add(data);
        });

        // tab=2 is the one parameter beyond routing and refreshTopPage; the check below looks for
        // it in the event.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("llmerchant://krn?bundleId=B&componentName=C&refreshTopPage=1&tab=2"));
        Robolectric.buildActivity(KrnRouterActivity.class, link).setup();
        // A singleton list: exactly one event is emitted, and it is refreshPageWithParams.
        assertEquals(Collections.singletonList("refreshPageWithParams"), names);
        // The query value arrives as the string "2", not as a number.
        assertEquals("2", ((ReadableMap) params.get(0)).getString("tab"));
    }
}
