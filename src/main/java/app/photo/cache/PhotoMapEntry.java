/*
 * Holds a string key and its own ArrayListMultimap of QPhoto values, filled from the multimap
 * passed in, so later structural changes to the caller's multimap don't reach it.
 */
package app.photo.cache;

import com.google.common.collect.ArrayListMultimap;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.collect.Multimap;

public class PhotoMapEntry {

    public String key;
    public Multimap<String, QPhoto> photoMap;

    public PhotoMapEntry(@androidx.annotation.NonNull String key, @androidx.annotation.NonNull Multimap<String, QPhoto> photoMap) {
        // When PatchProxy handles the call, the constructor returns before either field is set,
        // leaving key and photoMap null.
        if (PatchProxy.applyVoidTwoRefs(key, photoMap, this, PhotoMapEntry.class, "1")) {
            return;
        }
        this.photoMap = ArrayListMultimap.create();
        this.photoMap.putAll(photoMap);
        this.key = key;
    }
}
