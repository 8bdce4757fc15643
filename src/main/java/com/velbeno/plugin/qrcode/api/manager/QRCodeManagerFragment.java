/*
 * Runs the QR scanning screen. It inflates the root layout, loads plugin resources when a feature
 * toggle is on, and moves the title bar below the status bar in immersive mode. Once the view
 * exists, it builds a data provider and a ScanController over the camera preview, then binds a
 * presenter group with itself as the QRCodeScanHost, so that presenters reach the camera, preview,
 * scan param and event subjects through its getters. Four PublishSubjects, created in the
 * constructor, carry torch, zoom, scan-result and preview-ready events between those presenters.
 * Many methods first ask PatchProxy for a replacement result.
 */
package com.velbeno.plugin.qrcode.api.manager;

import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.plugin.PluginModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.ScanController;

import objects.ObjectProvider;

import java.util.HashMap;
import java.util.Map;

import app.scan.model.QRCodeDataProvider;
import app.scan.model.QRCodeScanHost;
import app.scan.model.ScanPage;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.PublishSubject;
import feature.FeatureToggle;
import qrcode.provider.QrCodeInjector;
import qrcode.scan.CameraPermissionPresenter;
import qrcode.scan.QrCameraPresenter;
import qrcode.scan.QrCarouselPresenter;
import layoututil.LayoutInflaterUtil;
import androidx.annotation.NonNull;
import util.ActivityUtils;
import util.IntentUtils;
import utils.PermissionUtil;
import params.ScanParam;

import org.jetbrains.annotations.NotNull;

public class QRCodeManagerFragment extends BaseFragment implements QRCodeScanHost, ObjectProvider {
    /** The scan page the strip has selected. */
    public BaseFragment currentFragment;

    public void setCurrentFragment(BaseFragment fragment) {
        this.currentFragment = fragment;
    }

    /** Puts a page's own fragment (the commodity page's search entrance) into the container over the scan pages. */
    public void attachFragment(BaseFragment fragment) {
        // Both checks skip the replace when the view is not created yet or the layout has no
        // container; commitAllowingStateLoss lets it run after state is saved, though the change
        // is then lost if that state is restored.
        if (getView() != null && getView().findViewById(R.id.qrcode_attach_container) != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.qrcode_attach_container, fragment).commitAllowingStateLoss();
        }
    }

    /** Page 0 is the scan pages, page 1 the attached fragment's container over them. */
    public void switchPage(int page) {
        // Any page value other than 1 hides the container, and nothing happens while the view or
        // container is missing.
        View attached = getView() == null ? null : getView().findViewById(R.id.qrcode_attach_container);
        if (attached != null) {
            attached.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Set in onViewCreated and handed out by getDataProvider; getScanState reads the current page
     * from it.
     */
    public QRCodeDataProvider scanController;
    /**
     * Set in onViewCreated around the preview view and handed out by getScanController.
     */
    public ScanController previewHelper;

    public PresenterV2 presenter;
    /**
     * Null until setCamera is called; getCamera returns whatever was last set.
     */
    public Camera camera;
    public ScanParam scanParam;
    public PublishSubject<Object> objectSubject;
    public PublishSubject<Boolean> flagSubject;
    public PublishSubject<Boolean> toggleSubject;
    /**
     * Each subject backs one host getter: flagSubject is the torch status, toggleSubject the zoom
     * status, objectSubject the scan-result event and visibilitySubject the preview-ready signal.
     */
    public PublishSubject<Boolean> visibilitySubject;

    public QRCodeManagerFragment() {
        // When PatchProxy handles the constructor, the four subjects stay null and every getter
        // that returns them gives null.
        if (PatchProxy.applyVoid(this, QRCodeManagerFragment.class, "1")) {
            return;
        }
        objectSubject = PublishSubject.create();
        flagSubject = PublishSubject.create();
        toggleSubject = PublishSubject.create();
        visibilitySubject = PublishSubject.create();
    }

    @Override
    public int getCategory() {
        return 1;
    }

    @Override
    public PublishSubject<Boolean> getTorchStatus() {
        return flagSubject;
    }

    @Override
    public PublishSubject<Boolean> getZoomStatus() {
        return toggleSubject;
    }

    @Override
    public PublishSubject<Object> getScanResultEvent() {
        return objectSubject;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera){
        this.camera = camera;
    }

    @Override
    public ScanController getScanController() {
        return previewHelper;
    }

    @Override
    public QRCodeDataProvider getDataProvider() {
        return scanController;
    }

    @Override
    public PublishSubject<Boolean> getPreviewReady() {
        return visibilitySubject;
    }

    @Override
    public CameraPreviewV2 getPreview() {
        // Any result other than the PatchProxyResult.class sentinel replaces the rest of the
        // method; the other hooked methods here use the same check.
        Object result = PatchProxy.apply(this, QRCodeManagerFragment.class, "5");
        if (result != PatchProxyResult.class) {
            return (CameraPreviewV2) result;
        }

        CameraPreviewV2 previewV2 = null;

        // Looks in this fragment's view first, then falls back to the activity's view tree when
        // the view is absent or lacks the preview; onViewCreated calls this while building
        // previewHelper.
        if (this.getView() != null) {
            previewV2 = this.getView().findViewById(R.id.camera_preview_layout);
        }

        return previewV2 == null ?
                (CameraPreviewV2) getActivity().findViewById(R.id.camera_preview_layout) :
                previewV2;
    }

    @Override
    public ScanParam getPageContext() {
        Object result = PatchProxy.apply(this, QRCodeManagerFragment.class, "9");
        if (result != PatchProxyResult.class) {
            return (ScanParam) result;
        }

        // Reads the launch intent's KEY_SCAN_PARAM extra once and caches it; if the extra is
        // missing or not a ScanParam, the field stays null and the next call tries again.
        if( scanParam == null && getActivity() != null){
            if(IntentUtils.getExtra(getActivity().getIntent(), "KEY_SCAN_PARAM") instanceof ScanParam){
                scanParam = (ScanParam) IntentUtils.getExtra(getActivity().getIntent(), "KEY_SCAN_PARAM");
            }
        }
        return scanParam;
    }

    public ScanPage getScanState() {
        Object result = PatchProxy.apply(this, QRCodeManagerFragment.class, "6");
        if (result != PatchProxyResult.class) {
            return (ScanPage) result;
        }
        // Relies on scanController, which onViewCreated assigns.
        return scanController.getCurrentPage();
    }
    @Override
    public String getPageKey() {
        Object result = PatchProxy.apply(this, QRCodeManagerFragment.class, "7");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The page key is the same value as the page name.
        return this.getPageName();
    }

    public String getPageName() {
        Object result = PatchProxy.apply(this, QRCodeManagerFragment.class, "8");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        // For example, a current page of QR_CODE_SCAN gives the scan-code name; any other page, or
        // a null state, falls through to the empty string.
        if (getScanState() != null && getScanState().page == QRCodePage.QR_CODE_SCAN)
        {
            return "SYVORA_MERCHANT_SCAN_CODE";
        }

        return "";
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object result = PatchProxy.applyOneRefs(tag, this, QRCodeManagerFragment.class, "10");
        if (result != PatchProxyResult.class) {
            return result;
        }

        // tag must not be null, since equals is called on it; each "provider" call returns a new
        // QrCodeInjector.
        if (tag.equals("provider")) {
            return new QrCodeInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Object result = PatchProxy.applyOneRefs(tag, this, QRCodeManagerFragment.class, "11");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        }

        // Without a hook result the map holds exactly one entry keyed by this class: an injector
        // for "provider", otherwise null.
        Map<Class, Object> objectsByTag = new HashMap<>();
        if (tag.equals("provider")) {
            objectsByTag.put(QRCodeManagerFragment.class, new QrCodeInjector());
        } else {
            objectsByTag.put(QRCodeManagerFragment.class, null);
        }
        return objectsByTag;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, QRCodeManagerFragment.class, "3")) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Both helpers are assigned before bind so they are already set when the presenters are
        // bound to this host.
        scanController = new QRCodeDataProvider(this);
        previewHelper = new ScanController(getPreview());

        presenter = new PresenterV2();
        // The presenter group is created on the root view before its three presenters are added.
        presenter.create(getView());
        presenter.add(new CameraPermissionPresenter());
        presenter.add(new QrCameraPresenter());
        presenter.add(new QrCarouselPresenter());
        presenter.bind(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.applyVoid(this, QRCodeManagerFragment.class, "4")) {
            return;
        }
        super.onDestroyView();
        // The presenter group is torn down after the base class has handled the view's
        // destruction.
        presenter.destroy();
    }

    @Override
    public int getPageId() {
        return 26;
    }

    @NotNull
    @Override
    public String getUrl() {
        return "ks://qrcodescan";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object result = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, QRCodeManagerFragment.class, "2");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }

        // Plugin resources are applied to the container's context only when the toggle is on and a
        // container exists.
        if (FeatureToggle.isEnabled("qrcode_feature") && container != null) {
            PluginModule pluginModule = PluginModule.instance;
            Resources resources = container.getContext().getResources();
            // applyResources runs only when hook "81" does not handle the call, and PatchProxy
            // either has no support for PluginModule or hook "72" does not handle it either.
            if (!PatchProxy.applyVoidOneRefs(resources, pluginModule, PluginModule.class, "81")
                    && (!PatchProxy.isSupport(PluginModule.class)
                    || !PatchProxy.applyVoid(new Object[]{pluginModule, resources, Boolean.FALSE, Integer.valueOf(2), null}, null,
                    PluginModule.class, "72"))) {
                pluginModule.applyResources(resources, false);
            }
        }


        View rootView = LayoutInflaterUtil.inflate(container, R.layout.qrcode_manager_fragment);
        final FragmentActivity activity = getActivity();
        final View compatNavigation = rootView.findViewById(R.id.title_bar);
        // In immersive mode the content draws under the status bar, so the title bar is moved down
        // by the status bar's height.
        if (PermissionUtil.isImmersiveSupported()){
            PermissionUtil.setImmersive(activity, 0, false, true);
            compatNavigation.setTranslationY(ActivityUtils.getStatusBarHeight(activity));
        }

        return rootView;
    }
}
