/*
 * Runs the camera-scan page that sits inside the scan host. onCreate creates four PublishSubjects
 * plus a map that exposes the mask subject under a key, and onContentViewCreated binds twelve
 * presenters to this fragment over the inflated layout. After binding, it logs a scan-click event
 * and, in test-channel builds, feeds a result taken from the launch URI into resultSubject. The
 * page params it reports carry the page source derived from the scan param, and its object lookups
 * add a ScanProvider under this class to the base fragment's entries. PatchProxy can supply a
 * method's result in place of its body.
 */
package com.velbeno.plugin.qrcode.api.scan;

import qrcode.ScanParamsBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.PublishSubject;
import app.scan.model.QRCodeScanHost;
import app.util3.JsonObjectBuilder;

import process.SessionIdProvider;
import scanmodel.ScanProvider;
import process.ProcessResult;

import app.qrcode.scan.AlbumClickPresenter;
import app.qrcode.scan.AlbumEntryPresenter;
import app.qrcode.scan.FlashLightPresenter;
import app.qrcode.scan.QRCodeProcessV2Presenter;
import app.qrcode.scan.QRCodeScanInitPresenter;
import app.qrcode.scan.QRCodeScanPresenter;
import app.qrcode.scan.ScanBackPressPresenter;
import app.qrcode.scan.ScanMaskPresenter;
import app.qrcode.scan.ScanSessionPresenter;
import app.qrcode.scan.ScanTitlePresenter;
import app.qrcode.scan.WriteOffEntryPresenter;
import app.qrcode.scan.ZXingLocalScanPresenter;

import pagesource.PageSourceUtil;

import util.StringUtils;
import utils.UriUtils2;

import json.ButtonData;
import logging.AccountLogger;
import env.AppEnvironment;
import scanlog.QrScanLogger;
import layoututil.LayoutInflaterUtil;
import androidx.annotation.NonNull;
import params.ScanParam;
import com.kuaishou.llmerchant.R;

public class QRScanFragmentV2 extends QRBaseFragment {
    /**
     * Filled in onCreate with one entry, KEY_SHOW_MASK mapped to maskSubject.
     */
    public Map<String, PublishSubject> subjectsByKey;
    public QRCodeScanManager cameraView;
    public PresenterV2 presenter;
    public SessionIdProvider scanConfig;
    public PublishSubject<Boolean> statusSubject;
    public PublishSubject<ProcessResult> resultSubject;
    public PublishSubject<ScanParamsBuilder> maskSubject;
    public PublishSubject<Boolean> boolSubject;

    /**
     * The host is handed to QRBaseFragment.
     */
    public QRScanFragmentV2(QRCodeScanHost host) {
        super(host);
    }

    /**
     * A public no-argument constructor lets the system recreate the fragment; no host is passed in
     * this case.
     */
    public QRScanFragmentV2() {
    }

    @Override
    public int getCategory() {
        return 8;
    }

    @Override
    public int getPageId() {
        // Uses the same page id as QRCodeManagerFragment.
        return 26;
    }

    @Override
    public String getPageParams() {
        Object result = PatchProxy.apply(this, QRScanFragmentV2.class, "7");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }

        ScanParam scanParam = getPageContext();
        // A result from the PageSourceUtil hook is used as the whole params string; otherwise a
        // one-property object holding page_source is built and turned into a string.
        Object sourceResult = PatchProxy.applyOneRefs(scanParam, null, PageSourceUtil.class, "2");
        String pageParams;
        if (sourceResult != PatchProxyResult.class) {
            pageParams = (String) sourceResult;
        } else {
            ButtonData params = new ButtonData();
            params.addProperty("page_source", PageSourceUtil.getPageSource(scanParam));
            pageParams = params.toString();
        }
        return pageParams;
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object result = PatchProxy.applyOneRefs(tag, this, QRScanFragmentV2.class, "8");
        if (result != PatchProxyResult.class) {
            return result;
        }

        // tag must not be null; each "provider" call returns a new ScanProvider, and other tags
        // give null.
        if (tag.equals("provider")) {
            return new ScanProvider();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Object result = PatchProxy.applyOneRefs(tag, this, QRScanFragmentV2.class, "9");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        }

        // Adds this class's entry to the base fragment's map: a ScanProvider for "provider", null
        // for any other tag.
        Map<Class, Object> objectsByTag = super.getObjectsByTag(tag);
        if (tag.equals("provider")) {
            objectsByTag.put(QRScanFragmentV2.class, new ScanProvider());
        } else {
            objectsByTag.put(QRScanFragmentV2.class, null);
        }
        return objectsByTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, QRScanFragmentV2.class, "3")) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Hooks "1" and "2" can each skip their step separately, so the map may be built while the
        // subjects are null.
        if (!PatchProxy.applyVoid(this, QRScanFragmentV2.class, "1")) {
            statusSubject = PublishSubject.create();
            resultSubject = PublishSubject.create();
            maskSubject = PublishSubject.create();
            boolSubject = PublishSubject.create();
        }

        if (!PatchProxy.applyVoid(this, QRScanFragmentV2.class, "2")) {
            // Capacity 1 fits the single entry it holds.
            subjectsByKey = new HashMap<>(1);
            subjectsByKey.put("KEY_SHOW_MASK", maskSubject);
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, QRScanFragmentV2.class, "6")) {
            return;
        }
        super.onDestroy();
        // presenter is only set in onContentViewCreated, so it is null if the content view was
        // never created.
        if(presenter != null){
            presenter.destroy();
        }
    }

    @Override
    public void onContentViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, QRScanFragmentV2.class, "5")) {
            return;
        }
        super.onContentViewCreated(view, savedInstanceState);

        // All twelve presenters are added before create(view), and binding comes last, with this
        // fragment as the context.
        presenter = new PresenterV2();
        presenter.add(new QRCodeScanInitPresenter());
        presenter.add(new AlbumClickPresenter());
        presenter.add(new AlbumEntryPresenter());
        presenter.add(new WriteOffEntryPresenter());
        presenter.add(new QRCodeScanPresenter());
        presenter.add(new ScanTitlePresenter());
        presenter.add(new FlashLightPresenter());
        presenter.add(new QRCodeProcessV2Presenter());
        presenter.add(new ScanMaskPresenter());
        presenter.add(new ZXingLocalScanPresenter());
        presenter.add(new ScanSessionPresenter());
        presenter.add(new ScanBackPressPresenter());
        presenter.create(view);
        presenter.bind(this);

        // Logs the scan-click event unless the QrScanLogger patch point handles it.
        if (!PatchProxy.applyVoid(null, QrScanLogger.class, "3")) {
            // The event records status QRCODE_CLICK_SCAN under QRCODE_SCAN_DECODE_EVENT.
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.put("status", "QRCODE_CLICK_SCAN");
            AccountLogger.logEvent("QRCODE_SCAN_DECODE_EVENT", builder.build());
        }

        // In test builds, a scan result passed in the launch URI is emitted directly
        if(AppEnvironment.get().isTestChannel()
                && getActivity() != null
                && getActivity().getIntent() != null
                && getActivity().getIntent().getData() != null
        ) {
            // For example, a launch URI with result=abc gives the content "abc"; a missing or
            // empty parameter sends nothing.
            String content = UriUtils2.getQueryParameter(getActivity().getIntent().getData(), "result");

            if (resultSubject != null && !StringUtils.isEmpty(content)) {
                // This is emitted after bind because a PublishSubject delivers only to observers
                // that are already subscribed.
                resultSubject.onNext(new ProcessResult(content));
            }
        }

    }
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object result = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, QRScanFragmentV2.class, "4");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        return LayoutInflaterUtil.inflate(inflater, R.layout.qrcode_scan_fragment, container, false);
    }
}
