/*
 * Compares two page configurations. CommentPanelProvider returns no page adapter for a comments
 * fragment, while CommentsPageConfig's adapter builds an editor over a page view. Picking an
 * emotion in that editor writes its id in brackets into the page's EditText and runs the dismiss
 * callback once.
 */
package app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import app.comment.editor.CommentEditor;
import app.comment.presenter.CommentsPageConfig;
import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comment panel's page opens no editor; the plain comments page writes into its own input. */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelProviderTest {

    @Test
    public void panelHasNoEditorAndThePageEditorTypesAPickedEmotion() {
        assertNull(new CommentPanelProvider().createPageAdapter(new CommentsFragment()));

        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());
        EditText input = new EditText(page.getContext());
        page.addView(input);
        CommentEditor editor = new CommentsPageConfig().createPageAdapter(new CommentsFragment()).createEditor(page, null);
        EmotionInfo emotion = new EmotionInfo();
        emotion.mId = "smile";
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] dismissed = {0};
        editor.onEmotionSelected(emotion, null, () -> dismissed[0]++);
        assertEquals("[smile]", input.getText().toString());
        assertEquals(1, dismissed[0]);
    }
}
