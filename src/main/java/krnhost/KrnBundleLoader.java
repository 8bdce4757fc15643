package krnhost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.router.RouterDispatcher;

import azeroth.AzerothHolder;

import env.AppEnvironment;

import loader.BundleLoader;

import routerequest.RubasPageRequest;

/**
 * The host's bundle loader: launching a bundle opens its page through the router, from the
 * activity in front or, with none, from the application in a new task.
 */
public class KrnBundleLoader implements BundleLoader {
    /** What the middleware was started with. */
    public final AzerothHolder.InitParams config;

    public KrnBundleLoader(AzerothHolder.InitParams config) {
        this.config = config;
    }

    @Override
    public void load(KrnBundleLoader loader, Activity activity, String bundleName, boolean force) {
        Context context = activity != null ? activity : AppEnvironment.getAppContext();
        RubasPageRequest request = RubasPageRequest.create(context, bundleName);
        if (activity == null) {
            request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        RouterDispatcher.startRequest(request, null);
    }
}
