/*
 * Checks the snapshot presenter on a set-up album page. The snapshot view sits in the list
 * container 50dp from its top, uses the activity's view model, and follows the alpha subject only
 * while attached.
 */
package album.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.album.home.AlbumFragment;
import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumListSnapshotPresenterTest {

    @Test
    public void theAlbumPageBindsItsSnapshotOverTheListAndItHidesAtAlphaZero() {
        AlbumGifshowActivity activity = Robolectric.setupActivity(AlbumGifshowActivity.class);
        AlbumFragment fragment = (AlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("album");
        AlbumListSnapshotPresenter presenter = fragment.getSnapshotPresenter();

        View snapshot = presenter.getSnapshotView();
        assertSame(fragment.listContainer(), snapshot.getParent());
        assertSame(activity.getViewModel(), presenter.getViewModel());
        assertEquals(app.util3.ResUtil.dpToPx(50F), ((ViewGroup.MarginLayoutParams) snapshot.getLayoutParams()).topMargin);

        // An alpha above 0 shows the view at that alpha, and an alpha of 0 sets it to GONE.
        presenter.getAlphaSubject().onNext(0.4F);
        assertEquals(View.VISIBLE, snapshot.getVisibility());
        assertEquals(0.4F, snapshot.getAlpha(), 0F);
        presenter.getAlphaSubject().onNext(0F);
        assertEquals(View.GONE, snapshot.getVisibility());

        // After detach, new alpha values no longer reach the view, so 0.7 leaves it GONE.
        presenter.onDetach();
        presenter.getAlphaSubject().onNext(0.7F);
        assertEquals(View.GONE, snapshot.getVisibility());
    }
}
