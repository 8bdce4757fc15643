/*
 * Loads CommonCommentsFragment against a local JsonServer that is set as the API host, then checks
 * what its view shows. setUp installs the server's answers and drops the cached CommentApi
 * instance, so the next client is built against the new host. show() attaches a fragment for a
 * photo id and an anchored comment, and await() polls the page list until loading ends. The
 * server's request count confirms that each click sends exactly one more request.
 */
package com.velbeno.gifshow.comment.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static testing.Photos.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.comment.page.CommentPageListImpl;
import commentapi.CommentApi;
import testing.IocTable;
import testing.JsonServer;

/** The comment panel page as its panel shows it: empty state, last error, and its retry, reload and reply clicks. */
@RunWith(RobolectricTestRunner.class)
public class CommonCommentsFragmentTest {
    /**
     * Keeps every request it receives in requests, which the tests count to tell whether a click
     * triggered a reload.
     */
    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        // Requests whose text contains photoId=pfail& get an error body with an error_msg. Every
        // other request gets an empty page whose pcursor is no_more, so a single load completes
        // with no comments.
        server = new JsonServer().answerRest(request -> request.contains("photoId=pfail&")
                ? "{\"result\":109,\"error_msg\":\"comments unavailable\"}"
                : "{\"result\":1,\"pcursor\":\"no_more\",\"rootComments\":[]}").asApiHost();
        // The API client keeps the host it was first built with.
        IocTable.forget(CommentApi.class, "sInstance");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Parameters are set on the fragment before it is attached. commitNow creates its view
     * synchronously, so await() can read its page list straight away.
     */
    private static CommonCommentsFragment show(String photoId, QComment comment) throws InterruptedException {
        CommonCommentsFragment fragment = new CommonCommentsFragment();
        fragment.params.mQPhoto = photo(photoId);
        fragment.params.mQPhoto.mEntity.set(new PhotoMeta());
        fragment.params.mComment = comment;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(fragment);
        return fragment;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps (about five seconds), giving time to work that does
     * not run on the main looper. Each pass idles the main looper so that results posted back to
     * it are delivered. The final idle runs work posted after loading stops.
     */
    private static void await(CommonCommentsFragment fragment) throws InterruptedException {
        CommentPageListImpl list = (CommentPageListImpl) fragment.getPageList();
        for (int i = 0; i < 500 && list.isLoading(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static TextView text(CommonCommentsFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    @Test
    public void postWithNoCommentsShowsTheEmptyStateAndAClickOnItReloads() throws Exception {
        CommonCommentsFragment fragment = show("p0", null);
        ImageView image = fragment.requireView().findViewById(R.id.comment_empty_image);
        // The drawable's shadow reports which resource it was created from, so the check compares
        // resource ids rather than pixels.
        assertEquals(R.drawable.comment_empty_icon, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(fragment.getString(R.string.comment_empty_tips), text(fragment, R.id.comment_empty_text).getText().toString());
        assertEquals(1, server.requests.size());

        // Clicking the empty-state text triggers a reload, taking the request count from 1 to 2.
        text(fragment, R.id.comment_empty_text).performClick();
        await(fragment);
        assertEquals(2, server.requests.size());
    }

    @Test
    public void failedLoadShowsTheLastErrorAndAClickOnItRetries() throws Exception {
        CommonCommentsFragment fragment = show("pfail", null);
        // The server's error body leads to load status 2, and its error_msg is shown verbatim in
        // the error text view.
        assertEquals(2, ((CommentPageListImpl) fragment.getPageList()).getLoadStatus());
        TextView error = text(fragment, R.id.comment_error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("comments unavailable", error.getText().toString());

        // The retry sends one more request for the same photo id, which fails again, so the same
        // message stays on screen.
        error.performClick();
        await(fragment);
        assertEquals(2, server.requests.size());
        assertEquals("comments unavailable", error.getText().toString());
    }

    @Test
    public void replyOpensTheInputForTheAnchoredComment() throws Exception {
        QComment comment = new QComment();
        comment.mUser = new User("u1", "ann", null, null, null);
        CommonCommentsFragment fragment = show("p0", comment);
        // Clicking reply focuses the input, builds its hint as @ plus the anchored comment's user
        // name (ann here), and stores the comment itself as the input's tag.
        fragment.requireView().findViewById(R.id.comment_reply).performClick();
        TextView input = text(fragment, R.id.comment_input);
        assertTrue(input.hasFocus());
        assertEquals("@ann", input.getHint().toString());
        assertEquals(comment, input.getTag());
    }
}
