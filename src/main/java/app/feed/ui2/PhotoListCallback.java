/*
 * Readiness callbacks that receive photos as a List, a String-keyed Multimap, or an ArrayList with
 * an append flag; each of these arguments may be null.
 */
package app.feed.ui2;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.common.collect.Multimap;
import app.factory.Readiness;

public interface PhotoListCallback extends Readiness {
    void onClear();

    void onPhotosChanged(@Nullable List<? extends QPhoto> photos);

    void onPhotoMapLoaded(@Nullable Multimap<String, QPhoto> photoMap);

    void onPhotosLoaded(@Nullable ArrayList<QPhoto> photos, boolean isAppend);
}
