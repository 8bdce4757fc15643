package com.kwai.performance.component.manager.provider;

import android.content.ContentProvider;

/**
 * Base of the app's own content providers (e.g. app/cloudid/CloudIdProvider).
 */
public abstract class BaseContentProvider extends ContentProvider {
}
