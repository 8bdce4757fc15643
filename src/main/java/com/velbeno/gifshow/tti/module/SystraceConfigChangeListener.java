package com.velbeno.gifshow.tti.module;

import com.velbeno.gifshow.OnlineSystraceManager;

import service.ServiceLocator;
import switchlistener.SwitchListenerBase;
import switchlistener.SwitchValue;

/**
 * Applies a new value of the switch LaunchCfgOnlineSystrace as OnlineSystraceInitModule does at
 * launch: a missing version or "none" clears the config, any other is applied.
 */
public final class SystraceConfigChangeListener implements SwitchListenerBase {
    public static final SystraceConfigChangeListener INSTANCE = new SystraceConfigChangeListener();

    private SystraceConfigChangeListener() {
    }

    @Override
    public void onValueChanged(String key, SwitchValue value) {
        OnlineSystraceManager.OnlineSystraceConfigModel model = value.getValue(
                OnlineSystraceManager.OnlineSystraceConfigModel.class,
                new OnlineSystraceManager.OnlineSystraceConfigModel());
        OnlineSystraceManager manager = ServiceLocator.get(-2022051331);
        if (model.mVersion == null || model.mVersion.equals("none")) {
            manager.clearConfig();
        } else {
            manager.applyConfig(model);
        }
    }

    @Override
    public void onKeyChanged(String key) {
    }
}
