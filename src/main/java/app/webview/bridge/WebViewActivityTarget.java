/*
 * Declares which web view activity class an annotated element targets.
 */
package app.webview.bridge;

import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RUNTIME retention lets the target be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface WebViewActivityTarget {
    Class<? extends KwaiYodaWebViewActivity> target();
}
