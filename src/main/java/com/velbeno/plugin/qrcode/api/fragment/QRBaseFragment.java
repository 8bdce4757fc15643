/*
 * A base for scan pages that finds the hosting QRCodeScanHost and the page's ScanParam context.
 * The host comes either from the constructor or, lazily, from a parent fragment that implements
 * the host interface. The context is copied from that host, or built with default settings when
 * the host has none. lifecycleSubject is created in onCreate and carries lifecycle state codes.
 * The ObjectProvider methods return a QRBaseRegistrar only for the "provider" tag.
 */
package com.velbeno.plugin.qrcode.api.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanManager;

import app.scan.model.QRCodeScanHost;
import app.scan.model.ScanPage;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.PublishSubject;

import objects.ObjectProvider;

import qrbase.QRBaseRegistrar;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import params.ScanParam;

public class QRBaseFragment extends LazyInitSupportedFragment implements ObjectProvider {
    @Nullable
    public QRCodeScanManager widgetCallback;
    public ScanPage dataHolder;
    public QRCodeScanHost parentHost;
    public QRBaseFragment self;
    /**
     * Null until onCreate, so the lifecycle overrides assume onCreate has already run. As a
     * PublishSubject it has no replay, so subscribers see only states emitted after they
     * subscribe.
     */
    public PublishSubject<Integer> lifecycleSubject;
    public ScanParam pageContext;

    @Override
    public boolean isLazyInitEnabled() {
        return true;
    }

    /**
     * Safe to call before onCreate runs, because it builds the context on first use.
     */
    public ScanParam getPageContext() {
        if (this.pageContext == null) {
            this.initPageContext();
        }

        return this.pageContext;
    }

    @Override
    public String getPageParams() {
        return super.getPageParams();
    }

    /** Whether this scan page is the pager's current page and is resumed. */
    public boolean isScanActive() {
        return isPageSelected() && isResumed();
    }

    public QRBaseFragment(QRCodeScanHost host) {
        this.parentHost = host;
    }

    public QRBaseFragment() {
    }

    /**
     * A host passed to the constructor always wins. Otherwise only a parent fragment implementing
     * QRCodeScanHost is adopted. If none is found the field stays null, and getParentHost and
     * onViewCreated try again later.
     */
    public final void resolveParentHost() {
        Fragment parent = this.getParentFragment();
        if (this.parentHost == null && parent instanceof QRCodeScanHost) {
            this.parentHost = (QRCodeScanHost) parent;
        }

    }

    public QRCodeScanHost getParentHost() {
        if (this.parentHost == null) {
            this.resolveParentHost();
        }

        return this.parentHost;
    }

    /**
     * Idempotent: once the context is set, later calls keep it. For example, a page with no host
     * parent ends up with the default-built ScanParam, and every later getPageContext call returns
     * that same object.
     */
    public final void initPageContext() {
        if (this.pageContext != null) {
            return;
        }

        if (this.getParentHost() != null) {
            this.pageContext = this.getParentHost().getPageContext();
        }

        // Fall back to a default context when no host provides one.
        if (this.pageContext == null) {
            this.pageContext = new ScanParam.Builder().build();
        }

    }

    // Lifecycle states published on lifecycleSubject: 1 create, 4 resume, 5 pause, 6 stop, 7 destroy.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self = this;
        // Runs before lifecycleSubject is created, so initPageContext and getParentHost must not
        // touch the subject.
        this.initPageContext();
        this.lifecycleSubject = PublishSubject.create();
        this.lifecycleSubject.onNext(1);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Retried here because the parent fragment may not have been available when the host was
        // first looked up.
        this.resolveParentHost();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycleSubject.onNext(7);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifecycleSubject.onNext(6);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lifecycleSubject.onNext(5);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(4);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // A fresh map is built on every call, so subclasses can put their own keys without
        // affecting other callers.
        Map<Class, Object> map = new HashMap();
        if (tag.equals("provider")) {
            map.put(QRBaseFragment.class, new QRBaseRegistrar());
        } else {
            map.put(QRBaseFragment.class, null);
        }

        return map;
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object obj = null;
        if (tag.equals("provider")) {
            obj = new QRBaseRegistrar();
        }

        return obj;
    }
}
