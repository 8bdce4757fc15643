/*
 * Drives the face verification screen through its static start method. The screen loads the
 * LaunchModel's URL in a web view. When the page asks for a photo, it first asks for the camera
 * permission and then opens the camera; both requests use request code 2. The screen also answers
 * bridge calls made by the page. The bridge and the timing tracker sit in static fields of the
 * activity, so tearDown nulls them and runs ten seconds of pending main-looper work. A proxy
 * bridge records the tags the screen reports, and the page's file callback records every array it
 * receives.
 */
package com.kwai.middleware.facerecognition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import com.kuaishou.llmerchant.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModel;

import face.verify.VerifyTimingTracker;
import facerecognition.bridge.FaceRecognitionBridge;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.toast.KsToast;
import util.ActivityUtils;

/** The verification screen: its page, a photo the page asks for, and a function the page calls. */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionActivityTest {

    @org.junit.Before
    public void forgetFileProviderRoots() throws Exception {
        // Clears the file provider roots before each test, so each photo URI is built from a fresh
        // state.
        testing.FileProviders.forgetRoots();
    }
    private static final String URL = "https://verify.example/face?token=t1";
    /**
     * This is the only permission the photo flow asks for.
     */
    private static final String[] CAMERA = {"android.permission.CAMERA"};

    /**
     * Filled by the recording bridge, whose setTagList calls append their items here.
     */
    private final List<Object> tags = new ArrayList<>();
    /**
     * Each entry is one array given to the page's file callback, and it is null when no photo was
     * taken.
     */
    private final List<Uri[]> pageFiles = new ArrayList<>();

    @After
    public void tearDown() {
        FaceRecognitionActivity.sBridge = null;
        FaceRecognitionActivity.sTracker = null;
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    private FaceRecognitionActivity startScreen(FaceRecognitionBridge bridge) {
        return startScreen(bridge, new LaunchModel(URL));
    }

    /**
     * start only sends an intent from the application. The test takes that intent from the
     * application's shadow and builds the activity from it, so extras added by start reach
     * onCreate.
     */
    private FaceRecognitionActivity startScreen(FaceRecognitionBridge bridge, LaunchModel model) {
        Application app = RuntimeEnvironment.getApplication();
        FaceRecognitionActivity.start(app, null, model, bridge, new VerifyTimingTracker());
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(FaceRecognitionActivity.class, started).setup().get();
    }

    private FaceRecognitionBridge recordingBridge() {
        // The proxy returns null from every bridge method, and only setTagList has an effect,
        // appending its list to tags.
        return (FaceRecognitionBridge) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FaceRecognitionBridge.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setTagList")) {
                        tags.addAll((List<?>) args[0]);
                    }
                    return null;
                });
    }

    private void pageAsksForPhoto(FaceRecognitionActivity activity) {
        YodaBaseWebView webView = activity.controller.getWebView();
        WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();
        chromeClient.onShowFileChooser(webView, pageFiles::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return true; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
    }

    @Test
    public void pageLoadsThenAPhotoIsTakenAfterThePermissionTip() {
        FaceRecognitionActivity activity = startScreen(new DefaultOnFaceRecognitionListener());
        assertEquals(URL, shadowOf(activity.controller.getWebView()).getLastLoadedUrl());

        pageAsksForPhoto(activity);
        // The first step is the permission request with code 2, before any camera intent.
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Advancing the main looper by 600 ms runs the delayed task that shows the permission tip.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());

        // Granting on the application shadow lets later permission checks pass, and the result
        // itself is then delivered by hand.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(2, CAMERA, new int[] {PackageManager.PERMISSION_GRANTED});
        // The grant dismisses the tip before the camera opens.
        assertFalse(tip.isShowing());
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo target is a content URI from the app's file provider, passed to the camera as
        // EXTRA_OUTPUT.
        assertEquals("com.kuaishou.llmerchant.fileprovider", photo.getAuthority());

        // The result has no data, so the URI the page receives is the one the screen created
        // itself.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[] {photo}, pageFiles.get(0));
    }

    @Test
    public void layoutTypeFourDrawsThePageUnderTheStatusBar() {
        LaunchModel model = new LaunchModel(URL);
        // Layout type "4" asks for a page drawn under the status bar.
        model.setLayoutType("4");
        FaceRecognitionActivity activity = startScreen(new DefaultOnFaceRecognitionListener(), model);

        assertEquals(View.GONE, activity.findViewById(R.id.status_space).getVisibility());
        RelativeLayout.LayoutParams page = (RelativeLayout.LayoutParams) activity.findViewById(R.id.yoda_refresh_layout).getLayoutParams();
        // A value of 0 means there is no BELOW rule, so the page no longer sits under the status
        // space.
        assertEquals(0, page.getRule(RelativeLayout.BELOW));
        RelativeLayout.LayoutParams titleBar = (RelativeLayout.LayoutParams) activity.findViewById(R.id.yoda_title_bar).getLayoutParams();
        // The title bar instead gets a top margin equal to the status bar height.
        assertEquals(ActivityUtils.getStatusBarHeight(activity), titleBar.topMargin);

        // A model without a layout type keeps the status space visible.
        FaceRecognitionActivity plain = startScreen(new DefaultOnFaceRecognitionListener());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.status_space).getVisibility());
    }

    @Test
    public void deniedCameraTellsTheUserThePageAndTheBridge() {
        FaceRecognitionActivity activity = startScreen(recordingBridge());
        pageAsksForPhoto(activity);

        // The denial is delivered directly, without any grant on the application.
        activity.onRequestPermissionsResult(2, CAMERA, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The page's callback is called exactly once, with null, so its file input is answered
        // even without a photo.
        assertEquals(1, pageFiles.size());
        assertNull(pageFiles.get(0));
        // The bridge is told the denied permission's name.
        assertEquals(List.of(CAMERA[0]), tags);
        assertEquals(activity.getString(R.string.face_camera_permission_denied), KsToast.getCurrent().builder.getText().toString());
        // The second request is no first one: no delayed tip is posted.
        activity.requestPermissionsIfNeeded(CAMERA, 2);
        assertNull(activity.pendingPermissionTask);
    }

    @Test
    public void aCameraDeniedOnceOpensWhenGrantedOnTheNextAsk() {
        FaceRecognitionActivity activity = startScreen(recordingBridge());
        // The first ask is denied and the second is granted, and each round starts again from the
        // page's photo request.
        for (int result : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            pageAsksForPhoto(activity);
            assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
            // The answer as the system's permission screen sends it back.
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 2, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", CAMERA)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        }
        // Only after the grant on the second ask does the camera intent follow.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void startNfcWithoutAppIdAnswersThePageWithTheParamsError() {
        FaceRecognitionActivity activity = startScreen(new DefaultOnFaceRecognitionListener());
        YodaBaseWebView webView = activity.controller.getWebView();

        // The params are empty and so lack an appId, and "cb1" is the callback id the answer must
        // name.
        webView.getJavascriptBridge().callAsync("Kwai", "startNFC", "{}", "cb1");
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        // The answer written back to the page names the callback, a progress field and the params
        // error text.
        assertTrue(answer, answer.contains("cb1") && answer.contains("progress") && answer.contains("jsEndNFCInfoParams params has question"));
        // The tracker's pending count is back to 0, so the failed call leaves no measurement open.
        assertEquals(0, FaceRecognitionActivity.sTracker.pendingCount.get());
    }
}
