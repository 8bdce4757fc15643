package plugin;

import android.app.Activity;

import app.factory.Readiness;

import com.kwai.yoda.bridge.YodaJavascriptBridge;

import face.verify.VerifyTimingTracker;

/** Adds further page functions to the face recognition screen (IOC 1399279644). */
public interface ExtensionFunctionRegistrar extends Readiness {
    void registerFunctions(YodaJavascriptBridge bridge, Activity activity, VerifyTimingTracker tracker);
}
