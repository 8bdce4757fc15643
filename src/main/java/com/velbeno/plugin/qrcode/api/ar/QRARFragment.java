/*
 * Fragment for AR scanning. It inflates the AR layout and builds one PresenterV2 from six
 * presenters: resource fetch, resource download, activity view, scan, result processing and back.
 * It binds them to this fragment and destroys them in onDestroy. Each instance owns an ARScanState
 * whose currentUrl is reported as the activity id in the page params. It supplies an
 * ARAccessorProvider for the "provider" tag, reports fixed page id, mode and name values, and most
 * overridden methods first offer the call to PatchProxy.
 */
package com.velbeno.plugin.qrcode.api.ar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.qrcode.ar.ARAccessorProvider;
import app.qrcode.ar.ARScanState;

import qrcode.ar.QrArScanPresenter;
import qrcode.ar.QRARDownloadResourcePresenter;
import qrcode.ar.ArActivityViewPresenter;
import qrcode.ar.ARResourceFetchPresenter;
import qrcode.ar.ARScanResultProcessPresenter;
import qrcode.ar.ARBackPresenter;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import com.google.gson.JsonObject;

import layoututil.LayoutInflaterUtil;

import app.scan.model.QRCodeScanHost;

import params.ScanParam;

import pagesource.PageSourceUtil;

import java.util.Map;
import com.kuaishou.llmerchant.R;

public class QRARFragment extends QRBaseFragment {
    public PresenterV2 presenter;
    /**
     * Created in both constructors unless the patch hook handles construction; getPageParams reads
     * currentUrl from it.
     */
    public ARScanState arState;

    public QRARFragment() {
        if (PatchProxy.applyVoid(this, QRARFragment.class, "1")) {
            return;
        }
        arState = new ARScanState();
    }

    public QRARFragment(QRCodeScanHost host) {
        // The base constructor receives the host even when the patch hook then takes over.
        super(host);
        if (PatchProxy.applyVoidOneRefs(host, this, QRARFragment.class, "2")) {
            return;
        }
        arState = new ARScanState();
    }

    @Override
    public int getPageId() {
        return 26;
    }

    @Override
    public String getPageParams() {
        Object patchedNew = PatchProxy.apply(this, QRARFragment.class, "7");
        if (patchedNew != PatchProxyResult.class) {
            return (String) patchedNew;
        }
        // {"page_source":"xxx","activity_id":"xxx"}
        ScanParam pageContext = getPageContext();
        String activityId = arState.currentUrl;
        // The PageSourceUtil patch hook may supply the whole string; otherwise it is built from
        // the page source and activity id.
        Object patchedParams = PatchProxy.applyTwoRefs(pageContext, activityId, null, PageSourceUtil.class, "1");
        String params;
        if (patchedParams != PatchProxyResult.class) {
            params = (String) patchedParams;
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("page_source", PageSourceUtil.getPageSource(pageContext));
            // Gson's addProperty stores a null string as JSON null, so a missing currentUrl still
            // yields an activity_id key.
            json.addProperty("activity_id", activityId);
            params = json.toString();
        }
        return params;
    }

    @Override
    public int getPageMode() {
        return 8;
    }

    @Override
    public String getPageName() {
        return "AR_COMMON_SCAN";
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object patchedNew = PatchProxy.applyOneRefs(tag, this, QRARFragment.class, "8");
        if (patchedNew != PatchProxyResult.class) {
            return patchedNew;
        }
        // tag must not be null; only "provider" yields an object, and each call creates a new
        // ARAccessorProvider.
        if (tag.equals("provider")) {
            return new ARAccessorProvider();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Object patchedNew = PatchProxy.applyOneRefs(tag, this, QRARFragment.class, "9");
        if (patchedNew != PatchProxyResult.class) {
            return (Map) patchedNew;
        }
        // Adds to the base class's map under this fragment's class key: a new ARAccessorProvider
        // for "provider", or an explicit null entry for any other tag.
        Map<Class, Object> cacheMap = super.getObjectsByTag(tag);
        if (tag.equals("provider")) {
            cacheMap.put(QRARFragment.class, new ARAccessorProvider());
        } else {
            cacheMap.put(QRARFragment.class, null);
        }
        return cacheMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, QRARFragment.class, "3")) {
            return;
        }
        super.onCreate(savedInstanceState);
        setPageMode(1);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        Object patchedNew = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, QRARFragment.class, "4");
        if (patchedNew != PatchProxyResult.class) {
            return (View) patchedNew;
        }
        return LayoutInflaterUtil.inflate(inflater, R.layout.qrcode_ar_fragment, container, false);
    }

    @Override
    public void onContentViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, QRARFragment.class, "5")) {
            return;
        }
        super.onContentViewCreated(view, savedInstanceState);
        // The presenters are added in a fixed order, then create attaches them to the inflated
        // view and bind hands them this fragment.
        presenter = new PresenterV2();
        presenter.add(new ARResourceFetchPresenter());
        presenter.add(new QRARDownloadResourcePresenter());
        presenter.add(new ArActivityViewPresenter());
        presenter.add(new QrArScanPresenter());
        presenter.add(new ARScanResultProcessPresenter());
        presenter.add(new ARBackPresenter());
        presenter.create(view);
        presenter.bind(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, QRARFragment.class, "6")) {
            return;
        }
        super.onDestroy();
        // presenter stays null if onContentViewCreated never ran or its patch hook took over, and
        // the guard covers that case.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
