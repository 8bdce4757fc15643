package com.kwai.llmerchant;

import android.app.Application;

import com.kwai.framework.model.user.QCurrentUser;

/**
 * The program's Application: sets the app-wide stores and registries going before any screen.
 */
public class LLMerchantApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        QCurrentUser.init(this);
    }
}
