/*
 * Binds the comment avatar pendant presenter to an inflated comment row twice, flipping the remote
 * CommentSwitchConfig between the binds. The test shows that the pendant's visibility follows the
 * enableDetailComment switch as it stands when bind runs.
 */
package comment.detail;

import static org.junit.Assert.assertEquals;
import static testing.Photos.photo;

import android.app.Activity;
import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.model.CDNUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pendantmodel.CommentPendantInfo;

@RunWith(RobolectricTestRunner.class)
public class CommentAvatarPendantPresenterTest {

    @Test
    public void authorPendantShowsOnlyWhileDetailCommentsAreSwitchedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = activity.getLayoutInflater().inflate(R.layout.comment_detail_item, null);
        View pendant = row.findViewById(R.id.detail_comment_avatar_pendant);
        // The app's config reader is cast to the JSON reader so the test can push
        // CommentSwitchConfig values directly.
        config.JsonConfigReader remote = (config.JsonConfigReader) azeroth.Azeroth.INSTANCE.getConfigReader();

        CDNUrl url = new CDNUrl();
        url.mUrl = "https://cdn.example/pendant.png";
        QComment comment = new QComment();
        comment.mId = "c1";
        comment.mUser = new User("buyer", "Buyer", null, null, null);
        comment.mCommentAuthorPendantInfo = new CommentPendantInfo();
        comment.mCommentAuthorPendantInfo.mRootCommentPendantUrls = new CDNUrl[] {url};
        // bind takes a registry with a DETAIL_PAGE_LIST entry; here that entry supplies null.
        AccessorRegistry pageList = new AccessorRegistry();
        pageList.registerByKey("DETAIL_PAGE_LIST", new Accessor<Object>() {
            @Override
            public Object get() {
                return null;
            }
        });

        CommentAvatarPendantPresenter presenter = new CommentAvatarPendantPresenter(true);
        presenter.create(row);
        // The switch is written before bind, so bind sees it on.
        remote.update(null, "CommentSwitchConfig", "{\"enableDetailComment\":true}");
        presenter.bind(photo("p1"), comment, pageList);
        assertEquals(View.VISIBLE, pendant.getVisibility());
        // The first root pendant URL ends up as the view's content description.
        assertEquals("https://cdn.example/pendant.png", pendant.getContentDescription());

        remote.update(null, "CommentSwitchConfig", "{\"enableDetailComment\":false}");
        presenter.bind(photo("p1"), comment, pageList);
        // Rebinding the same comment after the switch is turned off hides the pendant again.
        assertEquals(View.GONE, pendant.getVisibility());
    }
}
