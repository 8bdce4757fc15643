package app.view;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import qo3.c_2;

import tkview.TkViewCallback;

/**
 * onViewAttached requires a non-null view.
 */
@Metadata
public interface ViewListener {
    
    @c_2
    void onProgress(int state);
    
    @c_2
    void onViewAttached(@NotNull TkViewCallback view);
}
