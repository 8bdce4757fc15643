/*
 * Listener that receives an integer progress state and, on attach, a non-null TkViewCallback view;
 * ViewHelperKt holds static helpers for it.
 */
package app.view;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmDefault;

import tkview.TkViewCallback;

@Metadata
public interface ViewListener {
    
    @JvmDefault
    void onProgress(int state);
    
    @JvmDefault
    void onViewAttached(@NotNull TkViewCallback view);
}
