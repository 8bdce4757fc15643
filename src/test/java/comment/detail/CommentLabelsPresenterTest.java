/*
 * Binds the comment labels presenter to a detail comment row for two comments on a photo whose
 * author is set, and checks which labels and whether the recommend text show. A comment from
 * another user with labels of types 1, 9 and 13 shows only the type 1 label. A comment from the
 * photo's author shows neither labels nor the recommend label, even with a recommend text set.
 */
package comment.detail;

import static org.junit.Assert.assertEquals;
import static testing.Photos.photo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.comment.utils.Labels.CommentLabelsView;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Arrays;
import java.util.Collections;

import comment.config.CommentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;

@RunWith(RobolectricTestRunner.class)
public class CommentLabelsPresenterTest {

    /**
     * Builds a label from just a type and a text.
     */
    private static QComment.Label label(int type, String text) {
        QComment.Label label = new QComment.Label();
        label.mLabelType = type;
        label.mLabelText = text;
        return label;
    }

    /**
     * Fresh registry for each bind, exposing a new CommentsFragment under the FRAGMENT key.
     */
    private static AccessorRegistry fragment() {
        AccessorRegistry registry = new AccessorRegistry();
        CommentsFragment fragment = new CommentsFragment();
        registry.registerByKey("FRAGMENT", new Accessor<Object>() {
            @Override
            public Object get() {
                return fragment;
            }
        });
        return registry;
    }

    @Test
    public void onlyTypeOneLabelShowsAndAuthorsOwnCommentShowsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = activity.getLayoutInflater().inflate(R.layout.comment_detail_item, null);
        CommentLabelsView labelsView = row.findViewById(R.id.labels);
        TextView recommend = row.findViewById(R.id.comment_recommend_label);

        User author = new User("author", "Shop", null, null, null);
        QPhoto photo = photo("p1");
        // The photo's user is set to the author, so the second comment, written by the same User
        // object, counts as the author's own.
        photo.mEntity.set(author);

        QComment comment = new QComment();
        comment.mId = "c1";
        comment.mUser = new User("buyer", "Buyer", null, null, null);
        comment.mRecommendDesc = "Recommended";
        // Of these three types, only type 1 is expected to render.
        comment.mLabels = Arrays.asList(label(1, "Top fan"), label(9, "Hidden"), label(13, "Hidden too"));

        CommentLabelsPresenter presenter = new CommentLabelsPresenter();
        presenter.create(row);
        presenter.bind(photo, comment, new CommentConfig(), fragment());
        assertEquals(View.VISIBLE, labelsView.getVisibility());
        // The recommend label stays hidden even though mRecommendDesc is set.
        assertEquals(View.GONE, recommend.getVisibility());
        // One child view: the two other labels produced no view.
        assertEquals(1, labelsView.getChildCount());
        assertEquals("Top fan", ((TextView) labelsView.getChildAt(0)).getText().toString());

        QComment own = new QComment();
        own.mId = "c2";
        own.mUser = author;
        own.mRecommendDesc = "Recommended";
        own.mLabels = Collections.singletonList(label(1, "Author"));
        // The same presenter instance is rebound, so this also shows that a second bind hides the
        // labels left by the first.
        presenter.bind(photo, own, new CommentConfig(), fragment());
        assertEquals(View.GONE, labelsView.getVisibility());
        assertEquals(View.GONE, recommend.getVisibility());
    }
}
