package com.kwai.llmerchant;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

import app.gson.GsonRegistry;
import app.mmkv.AppEnvironment;

/**
 * What app.mmkv needs from the app (AppEnvironment.environment), set by the Application before
 * anything opens MmkvPreferences: the platform preference files it imports from, the process name,
 * the app's Gson, the default preference file's name. No encryption key is given.
 */
class MmkvEnvironment implements AppEnvironment.Provider2 {

    private final Application application;

    MmkvEnvironment(Application application) {
        this.application = application;
    }

    @Override
    public File getCacheDir() {
        return new File(application.getApplicationInfo().dataDir, "shared_prefs");
    }

    @Override
    public String getProcessName() {
        return Application.getProcessName();
    }

    @Override
    public Gson getGson() {
        return GsonRegistry.kwaiGson;
    }

    @Override
    public String getDefaultFileName() {
        return application.getPackageName() + "_preferences";
    }

    @Override
    public String getSecureKey(String fileName) {
        return null;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
