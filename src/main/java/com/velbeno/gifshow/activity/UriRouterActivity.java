package com.velbeno.gifshow.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.router.RouterDispatcher;
import routerequest.RubasPageRequest;

/** Hands the URI it is started with to the in-app router, then closes. */
public class UriRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            RouterDispatcher.startRequest(new RubasPageRequest(this, uri.toString()), null);
        }
        finish();
    }
}
