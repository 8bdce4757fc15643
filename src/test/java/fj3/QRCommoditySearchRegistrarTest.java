/*
 * Checks the accessor registry that the registrar builds for a QRCommoditySearchFragment. A
 * picture sent to the subject under KEY_QRCODE_PICTURE reaches the fragment's resultSubject, and
 * the fragment and its searchHelper can be fetched by class and by key.
 */
package fj3;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.commoditysearch.QRCommoditySearchFragment;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCommoditySearchRegistrarTest {
    @Test
    public void pickedPictureReachesTheFragmentsResultSubject() {
        QRCommoditySearchFragment fragment = new QRCommoditySearchFragment();
        fragment.resultSubject = PublishSubject.create();
        // The observer subscribes before any value is sent, because a PublishSubject only passes
        // on values emitted after subscription.
        TestObserver<PictureData> results = fragment.resultSubject.test();
        AccessorRegistry registry = new QRCommoditySearchRegistrar().createRegistry(fragment);

        @SuppressWarnings("unchecked")
        PublishSubject<PictureData> picture = (PublishSubject<PictureData>) registry.getByKey("KEY_QRCODE_PICTURE");
        // A 4 by 4 bitmap is enough, since the picture is only passed along and compared.
        PictureData data = new PictureData(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), false);
        picture.onNext(data);

        results.assertValue(data);
        assertSame(fragment, registry.getByClass(QRCommoditySearchFragment.class));
        assertSame(fragment.searchHelper, registry.getByKey("KEY_QRCODE_PICTURE_SEARCH_HELPER"));
    }
}
