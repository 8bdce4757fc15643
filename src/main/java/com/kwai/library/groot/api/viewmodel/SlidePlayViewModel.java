package com.kwai.library.groot.api.viewmodel;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The state of a slide-play (swipe between photos) page: the photo it shows now. A page makes one
 * for its fragment, and others find it from that fragment.
 */
public class SlidePlayViewModel {
    private static final Map<Fragment, SlidePlayViewModel> MODELS = new WeakHashMap<>();

    private QPhoto currentPhoto;

    public SlidePlayViewModel(Fragment fragment) {
        MODELS.put(fragment, this);
    }

    /** The model of the fragment's page, or null when the fragment shows none (or is null). */
    public static SlidePlayViewModel fromFragment(Fragment fragment) {
        return fragment == null ? null : MODELS.get(fragment);
    }

    public QPhoto getCurrentPhoto() {
        return currentPhoto;
    }

    public void setCurrentPhoto(QPhoto photo) {
        currentPhoto = photo;
    }
}
