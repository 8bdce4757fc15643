/*
 * Replaces the exception reporting of ExceptionsManagerModule with log lines under the "KdsNsr"
 * tag. Unless PatchProxy intercepts, each of the three report methods writes one log entry and
 * does nothing else, so the superclass handling never runs.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.ExceptionsManagerModule;
import com.kwai.robust.PatchProxy;

import log.RnLog;

public class NsrExceptionsManagerModule extends ExceptionsManagerModule {
    public NsrExceptionsManagerModule(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
    }

    @Override
    public void reportException(ReadableMap data) {
        // Only a fixed text is logged; the contents of data are not written out.
        if(PatchProxy.applyVoidOneRefs(data,this,NsrExceptionsManagerModule.class,"1")) return;
        RnLog.log("KdsNsr","reportException data");
    }

    @Override
    public void reportFatalException(String message, ReadableArray stack, int id) {
        if(PatchProxy.applyVoidObjectObjectInt(NsrExceptionsManagerModule.class,"2",this,message,stack,id)) return;
        RnLog.log("KdsNsr","reportFatalException message:" + message + "stack:"+stack + " id:" + id);
    }

    @Override
    public void reportSoftException(String message, ReadableArray stack, int id) {
        if(PatchProxy.applyVoidObjectObjectInt(NsrExceptionsManagerModule.class,"3",this,message,stack,id)) return;
        RnLog.log("KdsNsr","reportSoftException message:" + message + "stack:"+stack + " id:" + id);
    }
}
