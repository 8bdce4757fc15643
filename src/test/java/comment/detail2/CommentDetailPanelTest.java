/*
 * Lays out the comment detail panel at a fixed 1080×1920 inside a plain activity. It binds two
 * presenters, one for the comment detail and one for the selected comment, under one PresenterV2
 * parent with the photo, comment, panel and image. It checks the comment text and that clicking
 * the image starts ImageDetailActivity with one item bundle. The bundle holds the image id, the
 * big URL and the image view's bounds. Last, it checks that clicking the background closes the
 * panel.
 */
package comment.detail2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Photos.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.component.tabs.panel.TabsPanel;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.comment.image.ImageDetailActivity;

import java.util.ArrayList;
import java.util.Collections;

import image.model.ImageContent;
import image.model.ImageModel;
import image.model.ImageUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailPanelTest {

    @Test
    public void imageOpensTheViewerFromItsBoundsAndBackgroundClosesThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View panelView = activity.getLayoutInflater().inflate(R.layout.comment_detail_panel, null);
        activity.setContentView(panelView, new FrameLayout.LayoutParams(1080, 1920));
        // Measuring and laying out by hand gives the image view real bounds to compare the target
        // rect against; without layout they would all be zero.
        panelView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panelView.layout(0, 0, 1080, 1920);
        // show is called before bind, so the panel starts open and the background click below has
        // something to close.
        CommentPanel panel = new CommentPanel(new TabsPanel(panelView));
        panel.show();

        QComment comment = new QComment();
        comment.mId = "c1";
        comment.mComment = "Great shop";
        ImageUrl big = new ImageUrl();
        big.url = "https://cdn.example/big.jpg";
        ImageModel image = new ImageModel();
        image.id = "img7";
        image.content = new ImageContent();
        // The viewer's URL is expected to be this single bigUrl entry.
        image.content.bigUrl = Collections.singletonList(big);


        PresenterV2 presenter = new PresenterV2();
        presenter.add(new CommentDetailPresenter());
        presenter.add(new SelectedCommentPresenter());
        presenter.create(panelView);
        // Binding the parent passes the same objects to both child presenters.
        presenter.bind(photo("p1"), comment, panel, image);
        assertEquals("Great shop", ((TextView) panelView.findViewById(R.id.author_selected_comment_text)).getText().toString());

        View imageView = panelView.findViewById(R.id.comment_detail_image);
        imageView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<Bundle> items = started.getExtras().getParcelableArrayList("image_detail_items");
        assertEquals("img7", items.get(0).getString("id"));
        assertEquals("https://cdn.example/big.jpg", items.get(0).getString("imageUrl"));
        Rect from = items.get(0).getParcelable("targetRect");
        assertNotNull(from);
        // The rect equals the view's left, top, right and bottom, its bounds within its parent.
        assertEquals(new Rect(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom()), from);

        panelView.findViewById(R.id.comment_detail_background).performClick();
        // Closing both disables the panel and hides its root view.
        assertFalse(panel.enabled);
        assertEquals(View.GONE, panelView.getVisibility());
    }
}
