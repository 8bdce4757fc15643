/*
 * Tests the image preview's presenters on a hand-built view tree, in which each view carries the
 * id a presenter looks up. Each test builds the page and binds a presenter through shared keys:
 * the fragment, the params, the action-bar subject and the menu subject. It then drives the
 * presenter by clicks, subject events or direct calls and checks what the activity and the gallery
 * directory show. The tests cover the save presenter, which copies the current image and opens
 * reports, and the older ImagePreviewPresenter, which handles back, result code and menu.
 */
package app.imagepreview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.ImageDetailItem;
import app.photo.download.PhotoDownloader;

import com.kuaishou.llmerchant.R;
import com.kwai.component.misc.report.ReportActivity;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

import detailparams.ImageDetailParams;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.Presenters;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** The image preview's save button, more-menu report, and the older action bar. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewSavePresenterTest {

    public static class PreviewActivity extends GifshowActivity {
    }

    /**
     * Rebuilt by setUpPage in each test, so no views are shared between tests.
     */
    private PreviewActivity activity;
    private FrameLayout root;
    private PreviewViewPager pager;
    private KwaiActionBar actionBar;
    private ImageView saveButton;
    /**
     * The params the presenters read; tests add items and a comment id before binding.
     */
    private final ImageDetailParams params = new ImageDetailParams();
    /**
     * Emitting on this subject is what the presenters treat as an action-bar show event.
     */
    private final PublishSubject<Boolean> actionBarShow = PublishSubject.create();
    /**
     * Emitting on this subject opens the older presenter's menu.
     */
    private final PublishSubject<Boolean> menuShow = PublishSubject.create();

    /**
     * Builds the preview page with the status-bar padding, action bar, pager, index layout and
     * save button, each under the id the presenters find it by.
     */
    private void setUpPage(int pages) {
        activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        root = new FrameLayout(activity);
        View padding = new View(activity);
        padding.setId(R.id.status_bar_padding_view);
        root.addView(padding, new FrameLayout.LayoutParams(10, 10));
        actionBar = new KwaiActionBar(activity);
        actionBar.setId(R.id.title_root);
        root.addView(actionBar);
        pager = new PreviewViewPager(activity);
        pager.setId(R.id.view_pager);
        pager.setAdapter(plainPages(pages));
        root.addView(pager, 400, 800);
        View indexLayout = new View(activity);
        indexLayout.setId(R.id.preview_index_layout);
        root.addView(indexLayout);
        saveButton = new ImageView(activity);
        saveButton.setId(R.id.tvImagePreviewSave);
        root.addView(saveButton);
        activity.setContentView(root);
    }

    /** A pager adapter of count blank pages. */
    static PagerAdapter plainPages(int count) {
        // Each page is a bare View added to the container and returned as its own key, so
        // isViewFromObject can compare by identity.
        return new PagerAdapter() {
            public int getCount() { return count; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }

    /**
     * Binds the presenter with the four injected objects under the keys both presenters look up,
     * and returns it typed for later calls.
     */
    private <P extends PresenterV2> P bind(P presenter) {
        return Presenters.bind(presenter, root, "IMAGES_PREVIEW_FRAGMENT", new BaseFragment(), "IMAGES_PREVIEW_PARAMS", params,
                "IMAGES_PREVIEW_ACTIONBAR_SHOW", actionBarShow, "IMAGES_PREVIEW_MENU_SHOW", menuShow);
    }

    /**
     * Builds an item that has only a local image path, which the save presenter copies from.
     */
    private static ImageDetailItem image(String path) {
        ImageDetailItem item = new ImageDetailItem();
        item.imagePath = path;
        return item;
    }

    /** With the permission granted, tapping save copies the shown image into the gallery; an index past the list saves image 0. */
    @Test
    public void saveCopiesTheImageAndFallsBackToTheFirst() throws Exception {
        // The pager has three pages but only one item is added, so moving to page 2 points past
        // the list and exercises the fallback to item 0.
        setUpPage(3);
        File source = File.createTempFile("preview", ".jpg");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(source.toPath(), bytes);
        params.items.add(image(source.getAbsolutePath()));
        // Granting the storage permission up front lets the save go through without a permission
        // prompt.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagePreviewSavePresenter presenter = bind(new ImagePreviewSavePresenter());
        pager.setCurrentItem(2, false);

        File dir = PhotoDownloader.getCameraDir();
        // The gallery directory may already hold files, so the count before the click tells a new
        // file apart.
        int before = dir.exists() ? dir.listFiles().length : 0;
        saveButton.performClick();
        File saved = null;
        // The copy can finish after the click returns, so the loop idles the main looper and
        // sleeps, giving it up to 100 × 20 ms ≈ 2 s to appear.
        for (int i = 0; i < 100 && saved == null; i++) {
            ShadowLooper.idleMainLooper();
            File[] files = dir.listFiles();
            if (files != null && files.length > before) {
                // The newest listed entry is taken as the saved copy.
                saved = files[files.length - 1];
            } else {
                Thread.sleep(20);
            }
        }
        assertNotNull(saved);
        // Byte-for-byte equality shows that the file was copied unchanged.
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));

        // the action bar shows on each event; the save button hides again when saving is off
        actionBarShow.onNext(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, saveButton.getVisibility());
        // Unbinding releases the presenter's subscriptions to the shared subjects.
        presenter.unbind();
    }

    /** Logged out, report sends the user to log in; logged in, the report page opens for the comment. */
    @Test
    public void reportNeedsLoginThenOpensTheReportPage() {
        setUpPage(1);
        params.items.add(image("/none.jpg"));
        // The report launched below is for this comment id.
        params.commentId = "c9";
        ImagePreviewSavePresenter presenter = bind(new ImagePreviewSavePresenter());

        // Clearing the id and pass token leaves the user logged out, so report has to send the
        // user to login first.
        QCurrentUser.ME.setId(null).setPassToken(null).commitChanges();
        presenter.report();
        Intent login = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LLLoginActivity.class.getName(), login.getComponent().getClassName());

        // With an id and a token set, the user counts as logged in, so report opens the report
        // page.
        QCurrentUser.ME.setId("42").setPassToken("pass").commitChanges();
        try {
            presenter.report();
            Intent report = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
            // The report page receives a serialized launch model under its key; the test only
            // checks that it is not empty.
            assertTrue(report.getSerializableExtra(ReportActivity.KEY_LAUNCH_MODEL).toString().length() > 0);
        } finally {
            // QCurrentUser.ME is global, so the logged-out state is restored even when an
            // assertion fails.
            QCurrentUser.ME.setId(null).setPassToken(null).commitChanges();
        }
    }

    /** Older action bar: back is a system back, an action-bar event sets RESULT_OK, the one-item menu runs the menu action only for its item. */
    @Test
    public void olderActionBarBackResultAndMenu() {
        setUpPage(1);
        ImagePreviewPresenter presenter = bind(new ImagePreviewPresenter());

        actionBarShow.onNext(true);
        // The action-bar event makes the older presenter set RESULT_OK on the activity.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());

        menuShow.onNext(true);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The menu holds exactly one entry for the single item, and it can be cancelled.
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertTrue(Shadows.shadowOf(menu).isCancelable());
        menu.dismiss();

        // The menu listener gets a string resource as the choice; report_comment_image starts
        // nothing here.
        new ConfirmDialogListener(presenter).onClick(null, R.string.report_comment_image);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // report_image is the choice that launches the report page.
        new ConfirmDialogListener(presenter).onClick(null, R.string.report_image);
        assertEquals(ReportActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        new BackClickListener(presenter).onClick(actionBar);
        // Back acts as a system back, which finishes the host activity.
        assertTrue(activity.isFinishing());
    }
}
