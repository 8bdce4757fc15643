// Stands in for the web core's com.kuaishou.webkit.ValueCallback (not served): the platform's value callback.
package com.kuaishou.webkit;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
