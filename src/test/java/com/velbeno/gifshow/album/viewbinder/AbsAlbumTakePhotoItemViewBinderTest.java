/*
 * Checks that setItemViewSize on the abstract take-photo item binder, reached through an empty
 * anonymous subclass, makes an item fill its parent's width at the given height, whether or not
 * the view already has layout params.
 */
package com.velbeno.gifshow.album.viewbinder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbsAlbumTakePhotoItemViewBinderTest {

    @Test
    public void takePhotoItemFillsTheWidthAtTheGivenHeight() {
        // The empty body is enough because the test calls only setItemViewSize, which the abstract
        // class itself provides.
        AbsAlbumTakePhotoItemViewBinder binder = new AbsAlbumTakePhotoItemViewBinder(new Fragment(), 1) {};
        View fresh = new View(RuntimeEnvironment.getApplication());
        // A fresh View has no layout params, so setItemViewSize must create them.
        binder.setItemViewSize(fresh, 240);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fresh.getLayoutParams().width);
        assertEquals(240, fresh.getLayoutParams().height);

        // Existing layout params are reused and resized.
        View laidOut = new View(RuntimeEnvironment.getApplication());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(100, 100);
        laidOut.setLayoutParams(params);
        binder.setItemViewSize(laidOut, 320);
        // ViewGroup.LayoutParams does not override equals, so this assertEquals compares identity
        // and proves the same object was kept.
        assertEquals(params, laidOut.getLayoutParams());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(320, params.height);
    }
}
