/*
 * Builds by hand the views that QrCameraPresenter binds to, registers one back camera with
 * ShadowCamera, and binds the presenter through Presenters.bind. The manager fragment and two
 * subjects are passed under their injection keys. An event on the permission subject opens the
 * camera and sends one value to the camera-ready subject. onPause releases the camera and onResume
 * opens it again. Destroying the root presenter releases it as well.
 */
package qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import testing.Presenters;

/** The scan manager page holds the camera from the end of the permission flow until a pause. */
@RunWith(RobolectricTestRunner.class)
public class QrCameraPresenterTest {

    @Test
    public void permissionFlowOpensTheBackCameraAndPauseReleasesIt() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing, so the presenter has a back camera to open.
        ShadowCamera.addCameraInfo(0, back);

        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout page = new FrameLayout(activity);
        CameraPreviewV2 preview = new CameraPreviewV2(activity);
        // The ids must match the views the presenter looks up in the page.
        preview.setId(R.id.camera_preview_layout);
        page.addView(preview);
        View backButton = new View(activity);
        backButton.setId(R.id.back_iv);
        page.addView(backButton);

        QRCodeManagerFragment manager = new QRCodeManagerFragment();
        PublishSubject<Object> permissionDone = PublishSubject.create();
        PublishSubject<Boolean> cameraReady = PublishSubject.create();
        List<Boolean> readyValues = new ArrayList<>();
        cameraReady.subscribe(readyValues::add);
        // The arguments after the page come in pairs: a key or a class, then the object injected
        // for it.
        PresenterV2 root = Presenters.bind(new QrCameraPresenter(), page, QRCodeManagerFragment.class, manager,
                "KEY_REQUEST_CAMERA_PERMISSION", permissionDone, "KEY_QRCODE_CAMERA_INIT", cameraReady);

        // An event carrying FALSE is enough here to open the camera.
        permissionDone.onNext(Boolean.FALSE);
        assertNotNull(manager.getCamera());
        // Exactly one ready value for the one opening.
        assertEquals(1, readyValues.size());

        manager.onPause();
        assertNull(manager.getCamera());

        manager.onResume();
        assertNotNull(manager.getCamera());
        // Destroying the presenter tree releases the camera even while the fragment is resumed.
        root.destroy();
        assertNull(manager.getCamera());
    }
}
