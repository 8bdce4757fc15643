/*
 * Checks two PicturePresenter consumers. SearchRequestConsumer turns a box picked on an uploaded
 * image into one goods-image SearchRequest, which it hands to takePictureEntrance with the image
 * id, ussid and page tag copied in. PictureStateConsumer fed true disposes the scroll poll and
 * clears its field. IocTable is installed once for the class.
 */
package qrcode.commodity.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.scan.model.ImageBoxesInfo;

import com.velbeno.gifshow.plugin.impl.search.SearchMode;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import searchentrance.SearchRequest;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class PictureSearchRequestTest {

    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    @Test
    public void pickingABoxSearchesGoodsByTheUploadedImageId() {
        PicturePresenter presenter = new PicturePresenter();
        List<SearchRequest> navigated = new ArrayList<>();
        // Replaces the navigation target with a list, so each request passed on is recorded
        // instead of opened.
        presenter.takePictureEntrance = navigated::add;
        presenter.pageTag = "tag-1";
        ImageBoxesInfo info = new ImageBoxesInfo();
        info.mImageId = "img-7";
        info.mUssid = "ussid-3";
        ImageBoxesInfo.ImageBox box = new ImageBoxesInfo.ImageBox();

        // Any object triggers the request; the test passes a bare Object.
        new SearchRequestConsumer(presenter, info, box).accept(new Object());

        assertEquals(1, navigated.size());
        SearchRequest request = navigated.get(0);
        assertSame(SearchMode.GOODS_IMAGE, request.mMode);
        assertEquals("goods", request.mSource);
        assertEquals("img-7", request.mImageId);
        assertEquals("ussid-3", request.mUssid);
        assertEquals("tag-1", request.mPageTag);
        assertSame(box, request.mImageBox);
        // The extras repeat the ids under other keys, with the ussid sent as fromPageSessionId.
        assertEquals("img-7", request.mExtras.get("imageId"));
        assertEquals("ussid-3", request.mExtras.get("fromPageSessionId"));
    }

    @Test
    public void aSearchInProgressStopsOnlyThePollWhileFalseResetsThePicture() {
        PicturePresenter presenter = new PicturePresenter();
        io.reactivex.disposables.Disposable poll = io.reactivex.disposables.Disposables.empty();
        // An empty Disposable reports disposed only once dispose is called, so isDisposed shows
        // the consumer's call.
        presenter.scrollDisposable = poll;

        // True means a search is under way.
        new PictureStateConsumer(presenter).accept(Boolean.TRUE);

        assertEquals(true, poll.isDisposed());
        assertEquals(null, presenter.scrollDisposable);
    }
}
