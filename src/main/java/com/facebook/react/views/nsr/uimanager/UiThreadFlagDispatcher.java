/*
 * Moves a FlagCallback result onto the UI thread by wrapping it, together with the stored
 * uploader, key and NsrCallback, in an NsrTemplateJsUploadTask.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.react.bridge.UiThreadUtil;

import app.nsr2.NsrTemplateJsUploadTask;
import app.nsr2.NsrTemplateUploader;

import nsr.NsrCallback;

import java.util.Objects;

import app.garsalin.FlagCallback;

/**
 * Posts an {@link NsrTemplateJsUploadTask} to the UI thread when the flag arrives.
 */
public final class UiThreadFlagDispatcher implements FlagCallback {
    public final NsrTemplateUploader uploader;
    public final String key;
    public final NsrCallback callback;

    public UiThreadFlagDispatcher(NsrTemplateUploader nsrTemplateUploader, String key, NsrCallback nsrCallback) {
        this.uploader = nsrTemplateUploader;
        this.key = key;
        this.callback = nsrCallback;
    }

    @Override
    public final void onResult(boolean flag) {
        NsrTemplateUploader nsrTemplateUploader = this.uploader;
        String key = this.key;
        NsrCallback nsrCallback = this.callback;
        // Fails on the caller's thread before anything is posted if the uploader is null; key and
        // callback are passed on unchecked.
        Objects.requireNonNull(nsrTemplateUploader);
        // The flag is passed through unchanged; this task type is the only difference from
        // UiThreadFlagSetter.
        UiThreadUtil.runOnUiThread(new NsrTemplateJsUploadTask(nsrTemplateUploader, flag, key, nsrCallback));
    }
}
