package com.kwai.kds.krn.api.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.router.RouteResultListener;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;
import service.ServiceLocator;
import tracker.TrackerHost;

@RunWith(RobolectricTestRunner.class)
public class KwaiKrnDialogUriHandlerTest {
    private static final String PAGE = "llmerchant://krndialog?bundleId=B&componentName=C";

    private static void open(Context context, String uri) {
        new KwaiKrnDialogUriHandler().handle(RubasPageRequest.create(context, uri), new RouteResultListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(TaskResult taskResult) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fragmentModeShowsTheDialogAndActivityModeStartsANewTask() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        open(activity, PAGE + "&maskClickable=1");
        KwaiKrnDialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KwaiKrnDialogFragment) {
                dialog = (KwaiKrnDialogFragment) fragment;
            }
        }
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("C", dialog.krnFloatingConfig.getLaunchModel().getComponentName());
        assertTrue(dialog.krnFloatingConfig.isMaskClickable());

        Application app = RuntimeEnvironment.getApplication();
        open(app, PAGE + "&useActivity=1");
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(KwaiKrnDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = started.getData();
        assertNotNull(data.getQueryParameter("startTimestamp"));
        assertEquals("1", data.getQueryParameter("fromActivityScene"));

        KwaiKrnDialogActivity screen = Robolectric.buildActivity(KwaiKrnDialogActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        KwaiKrnDialogFragment shown = (KwaiKrnDialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        shown.closeFloating();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keepPlayingAsksThePlaybackServiceToGoOn() {
        Application app = RuntimeEnvironment.getApplication();
        open(app, PAGE + "&useActivity=1&keepPlaying=1");
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(KwaiKrnDialogActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(((TrackerHost) ServiceLocator.get(26579234)).keepPlaying);
    }
}
