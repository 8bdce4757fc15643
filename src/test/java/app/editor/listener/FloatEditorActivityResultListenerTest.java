/*
 * Checks that FloatEditorActivityResultListener turns a contact picker result into "@" mentions in
 * the floating editor and ends the pending mention in both the OK and the cancelled case. The test
 * builds a real FragmentActivity under Robolectric and shows a FloatEditorFragment in it. It types
 * "hi @" so the fragment sets atTriggered, then hands the listener an Intent whose
 * "key_select_users_result_data" extra is a PickedUsers object. The fragment's editText and
 * atTriggered are shared state: they are read after each onActivityResult call.
 */
package app.editor.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.model.ContactTargetItem;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.ParcelWrapper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The floating comment editor puts the users picked for an "@" in as mentions. */
@RunWith(RobolectricTestRunner.class)
public class FloatEditorActivityResultListenerTest {

    /** The picker's result: the set of picked contacts, as Parcels wraps it. */
    private static final class PickedUsers implements Parcelable, ParcelWrapper<Set<ContactTargetItem>> {
        /**
         * A LinkedHashSet keeps insertion order, so "a" is written before "b" in the expected
         * text, and it accepts the single null entry the test adds.
         */
        final Set<ContactTargetItem> items = new LinkedHashSet<>();

        /**
         * Returns the live set, so items added after construction are what the listener unwraps.
         */
        @Override
        public Set<ContactTargetItem> getParcel() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing; the Intent is never marshalled here, so the Bundle hands the listener
         * this same object.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    private static ContactTargetItem contact(String kwaiId) {
        ContactTargetItem item = new ContactTargetItem();
        item.mUser = new User(kwaiId + "-id", kwaiId, "F", null, null);
        item.mUser.mKwaiId = kwaiId;
        return item;
    }

    @Test
    public void pickedUsersReplaceTheTypedAt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FloatEditorFragment fragment = new FloatEditorFragment();
        fragment.show(activity.getSupportFragmentManager(), "editor");
        // Idling the main looper lets the show transaction commit, so the fragment's view and
        // editText exist before they are touched.
        shadowOf(Looper.getMainLooper()).idle();

        fragment.editText.setText("hi ");
        // The cursor goes to the end of "hi " so the appended "@" lands at index 3; moving the
        // cursor past it to index 4 is what sets atTriggered.
        fragment.editText.setSelection(3);
        fragment.editText.getText().append("@");
        fragment.editText.setSelection(4);
        assertTrue(fragment.atTriggered);

        PickedUsers picked = new PickedUsers();
        picked.items.add(contact("a"));
        // A null entry sits between the two contacts to show that the listener skips it and still
        // writes both mentions.
        picked.items.add(null);
        picked.items.add(contact("b"));
        Intent data = new Intent().putExtra("key_select_users_result_data", picked);
        new FloatEditorActivityResultListener(fragment).onActivityResult(0, Activity.RESULT_OK, data);
        // "hi @" becomes "hi  @a @b ": the typed "@" is gone, each contact adds one mention, and
        // the null adds nothing.
        assertEquals("hi  @a @b ", fragment.editText.getText().toString());
        assertFalse(fragment.atTriggered);

        // A cancelled pick inserts nothing and still ends the mention.
        fragment.atTriggered = true;
        new FloatEditorActivityResultListener(fragment).onActivityResult(0, Activity.RESULT_CANCELED, data);
        assertEquals("hi  @a @b ", fragment.editText.getText().toString());
        assertFalse(fragment.atTriggered);
    }
}
