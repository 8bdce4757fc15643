/*
 * Dispatches UI events for NSR. With a live React context, an event goes straight to the
 * UIManagerModule event dispatcher. Otherwise it is wrapped in a PendingEventTask and queued in
 * the listener set for its view tag, to be dispatched when the task's run is called.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.ProfileModule;
import com.kwai.robust.PatchProxy;

import nsr.NsrReactContext;

import rn.bridge.PendingEventTask;

import java.util.Set;

public class NsrProfileModule extends ProfileModule {
    public final NsrReactContext mNsrThemedReactContext;
    public NsrProfileModule(NsrReactContext context){
        // The superclass receives a new ReactApplicationContext built from the NSR context, while
        // the NSR context itself is kept for dispatching.
        super((new ReactApplicationContext(context)));
        mNsrThemedReactContext = context;
    }

    @Override
    public void dispatchEvent(Event event) {
        if(PatchProxy.applyVoidOneRefs(event,this,NsrProfileModule.class,"1")) return;
        if(mNsrThemedReactContext == null){
            return;
        }
        if(mNsrThemedReactContext.getReactContext()!=null){
            mNsrThemedReactContext.getReactContext().getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
        }else {
            // The value from getViewTag() selects the listener set and is also recorded through setNsrMode.
            int mode = event.getViewTag();
            final Set<PendingEventTask> tasks = mNsrThemedReactContext.getListeners(mode);
            // Without a listener set for this tag, the event is dropped.
            if (tasks != null) {
                PendingEventTask task = new PendingEventTask(){

                    @Override
                    public void resolveCoalescingKey(int oldKey, int key) {
                        if(PatchProxy.applyVoidIntInt(getClass(),"1",this,oldKey,key)) return;
                        // The key given by coalescing is written into the queued event through
                        // setViewTag().
                        event.setViewTag(key);
                    }

                    @Override
                    public void run() {
                        // run reads getReactContext without a null check, so it must only run once
                        // a React context exists.
                        if(PatchProxy.applyVoid(this,getClass(),"2")) {
                            return;
                        }
                        mNsrThemedReactContext.getReactContext().getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
                    }
                };
                tasks.add(task);
                mNsrThemedReactContext.setNsrMode(mode);
            }
        }
    }
}
