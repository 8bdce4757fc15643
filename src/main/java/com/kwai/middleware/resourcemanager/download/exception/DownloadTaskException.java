/*
 * A final checked exception that carries only an optional message, which is passed straight to
 * Exception.
 */
package com.kwai.middleware.resourcemanager.download.exception;

import org.jetbrains.annotations.Nullable;

public final class DownloadTaskException extends Exception {

    public DownloadTaskException(@Nullable String message) {
        super(message);
    }

}
