/*
 * Emits JavaScript events for NSR views. With a React context present, receiveEvent forwards
 * straight to the JS RCTEventEmitter. Without one, it passes the event to the context's
 * eventHandler and, when a listener set exists for the id, also queues a PendingEventTask that
 * replays the event to JavaScript later.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.kwai.robust.PatchProxy;

import nsr.NsrReactContext;

import rn.bridge.PendingEventTask;

import app.nsr2.NsrManager;

import java.util.Set;

public class NsrRCTEventEmitter implements RCTEventEmitter {
    public NsrReactContext mNsrThemedReactContext;

    public NsrRCTEventEmitter(NsrReactContext context){
        if(PatchProxy.applyVoidOneRefs(context,this,NsrRCTEventEmitter.class,"1")) return;
        mNsrThemedReactContext = context;
    }

    @Override
    public void receiveEvent(int nsrId, final String eventName, final WritableMap event) {
        if(PatchProxy.applyVoidIntObjectObject(NsrRCTEventEmitter.class,"2",this,nsrId,eventName,event)) return;
        if(mNsrThemedReactContext.getReactContext() != null){
            mNsrThemedReactContext.getReactContext().getJSModule(RCTEventEmitter.class)
                    .receiveEvent(nsrId, eventName,event);
        }else {
            final Set<PendingEventTask> tasks = mNsrThemedReactContext.getListeners(nsrId);
            NsrReactContext themedContext = mNsrThemedReactContext;
            // Hand the event to the NSR UI manager while no React context is available.
            if(!PatchProxy.applyVoidIntObjectObject(NsrReactContext.class,"17",themedContext,nsrId,eventName,event)){
                NsrManager uiManager = themedContext.eventHandler;
                if(uiManager != null){
                    uiManager.onNativeEvent(nsrId,eventName,event);
                }
            }
            if (tasks != null) {
                PendingEventTask task = new PendingEventTask(){
                    // Starts at 0 and is set only by resolveCoalescingKey, so run sends the id
                    // from the last coalescing call, or 0 if none was made.
                    public int key;
                    @Override
                    public void resolveCoalescingKey(int oldKey, int key) {
                        this.key = key;
                    }

                    @Override
                    public void run() {
                        if(PatchProxy.applyVoid(this,getClass(),"1")) {
                            return;
                        }
                        // The replay needs getReactContext to be non-null by the time run
                        // executes.
                        mNsrThemedReactContext.getReactContext().getJSModule(RCTEventEmitter.class).receiveEvent(key,eventName,event);
                    }
                };
                tasks.add(task);
                // Records this id as the current mode, which NsrRCTLog uses to choose where to
                // queue log messages.
                mNsrThemedReactContext.setNsrMode(nsrId);
            }
        }
    }

    /**
     * Touch batches are discarded by this emitter.
     */
    @Override
    public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices){

    }
}
