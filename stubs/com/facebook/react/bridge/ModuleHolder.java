package com.facebook.react.bridge;

import java.util.function.Supplier;

/**
 * Stand-in for React Native's ModuleHolder (react-android is not served): a native module by name,
 * made on first use and then kept.
 */
public class ModuleHolder {
    private final String name;
    private final Supplier<NativeModule> provider;
    private NativeModule module;

    public ModuleHolder(String name, Supplier<NativeModule> provider) {
        this.name = name;
        this.provider = provider;
    }

    public String getName() {
        return name;
    }

    public synchronized NativeModule getModule() {
        if (module == null) {
            module = provider.get();
        }
        return module;
    }
}
