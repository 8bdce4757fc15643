/*
 * Forwards RCTLog messages to JavaScript for NSR. While no React context exists, the message is
 * deferred. It is queued as a PendingEventTask in the listener set for the current nsrMode if that
 * set exists, and otherwise added to releaseTasks.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.util.RCTLog;
import com.kwai.robust.PatchProxy;

import nsr.NsrReactContext;

import rn.bridge.PendingEventTask;

import java.util.Set;

public class NsrRCTLog implements RCTLog {

    public NsrReactContext mNsrThemedReactContext;

    public NsrRCTLog(NsrReactContext context) {
        if(PatchProxy.applyVoidOneRefs(context,this,NsrRCTLog.class,"1")) return;
        mNsrThemedReactContext = context;
    }

    @Override
    public void logIfNoNativeHook(final String tag, final String message) {
        if(PatchProxy.applyVoidTwoRefs(tag,message,this,NsrRCTLog.class,"2")) return;
        if(mNsrThemedReactContext.getReactContext() != null){
            mNsrThemedReactContext.getReactContext().getJSModule(RCTLog.class).logIfNoNativeHook(tag,message);
        }else {
            // nsrMode is the id most recently stored through setNsrMode, as NsrProfileModule and
            // NsrRCTEventEmitter do when they queue events.
            final Set<PendingEventTask> tasks = mNsrThemedReactContext.getListeners(mNsrThemedReactContext.nsrMode);
            if(tasks != null){
                PendingEventTask task = new PendingEventTask(){

                    // Log messages carry no key, so coalescing has nothing to update.
                    @Override
                    public void resolveCoalescingKey(int oldKey, int key) {
                    }

                    @Override
                    public void run() {
                        if(PatchProxy.applyVoid(this,getClass(),"1")) return;
                        mNsrThemedReactContext.getReactContext().getJSModule(RCTLog.class).logIfNoNativeHook(tag,message);
                    }
                };
                tasks.add(task);
            }else {
                mNsrThemedReactContext.releaseTasks.add((Runnable) () ->
                        mNsrThemedReactContext.getReactContext().getJSModule(RCTLog.class).logIfNoNativeHook(tag,message));
            }


        }

    }
}
