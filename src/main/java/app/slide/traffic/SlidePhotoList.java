/*
 * Keeps the current list of slide photos and a memoized traffic switch, which reads its config
 * value once, on the first get, and returns that cached value afterwards.
 */
package app.slide.traffic;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import util.CollectionUtils;

public class SlidePhotoList {
    public boolean enabled;
    public Supplier<Boolean> trafficSwitch;

    public SlidePhotoList() {
        if (PatchProxy.applyVoid(this, SlidePhotoList.class, "1")) {
            return;
        }
        trafficSwitch = Suppliers.memoize(SlideTrafficSwitch.INSTANCE);
        photos = new ArrayList<>();
    }

    public List<QPhoto> photos;

    public void replacePhotos(List<QPhoto> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, SlidePhotoList.class, "2")) {
            return;
        }
        // A list that CollectionUtils reports as empty leaves the current photos as they are.
        // Otherwise the entries are copied in, so later changes to the argument list do not show
        // here.
        if (!CollectionUtils.isEmpty(list)) {
            photos.clear();
            photos.addAll(list);
        }

    }
}
