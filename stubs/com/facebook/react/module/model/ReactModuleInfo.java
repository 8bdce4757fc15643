// Stand-in for React Native's ReactModuleInfo (react-android is not served): what the runtime
// knows of a native module before it is made.
package com.facebook.react.module.model;

public class ReactModuleInfo {
    public final String name;
    public final boolean canOverrideExistingModule;
    public final boolean needsEagerInit;
    public final boolean isCxxModule;

    public ReactModuleInfo(String name, boolean canOverrideExistingModule, boolean needsEagerInit, boolean isCxxModule) {
        this.name = name;
        this.canOverrideExistingModule = canOverrideExistingModule;
        this.needsEagerInit = needsEagerInit;
        this.isCxxModule = isCxxModule;
    }
}
