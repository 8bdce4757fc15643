/*
 * Value object that pairs a page lifecycle stage with its launch model. When PatchProxy reports
 * the constructor as handled, both fields stay null.
 */
package com.kuaishou.krn.event;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;

public class KrnLifeCycleEvent {
    public EventType eventType;
    public LaunchModel launchModel;

    public enum EventType {
        Create,
        Enter,
        LoadSuccess,
        LoadFail,
        Leave,
        Destroy
    }

    public KrnLifeCycleEvent(EventType eventType, LaunchModel launchModel) {
        if (PatchProxy.applyVoidThreeRefs("RNPage", eventType, launchModel, this, KrnLifeCycleEvent.class, "1")) {
            return;
        }
        this.launchModel = launchModel;
        this.eventType = eventType;
    }
}
