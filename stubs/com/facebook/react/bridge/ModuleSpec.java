// Stand-in for React Native's ModuleSpec (react-android is not served): a named provider of a
// native module or view manager, made when the runtime first asks for it.
package com.facebook.react.bridge;

import javax.inject.Provider;

public class ModuleSpec {
    private final String name;
    private final Provider<?> provider;

    private ModuleSpec(String name, Provider<?> provider) {
        this.name = name;
        this.provider = provider;
    }

    public static ModuleSpec nativeModuleSpec(String name, Provider<?> provider) {
        return new ModuleSpec(name, provider);
    }

    public static ModuleSpec viewManagerSpec(Provider<?> provider, String name) {
        return new ModuleSpec(name, provider);
    }

    public String getName() {
        return name;
    }

    public Provider<?> getProvider() {
        return provider;
    }
}
