package com.velbeno.gifshow.comment;

import android.app.Activity;

import app.saver.ImageSaver;
import io.reactivex.functions.Consumer;

/**
 * Saves the image once the storage permission is answered; nothing is saved when it is refused.
 */
public final class SaveImageConsumer implements Consumer<Boolean> {
    private final ImageSaver saver;
    private final String imageUrl;
    private final String imagePath;
    private final Activity activity;

    public SaveImageConsumer(ImageSaver saver, String imageUrl, String imagePath, Activity activity) {
        this.saver = saver;
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.activity = activity;
    }

    @Override
    public void accept(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            saver.save(imageUrl, imagePath, activity);
        }
    }
}
