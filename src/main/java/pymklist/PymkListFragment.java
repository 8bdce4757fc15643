package pymklist;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwai.framework.model.user.User;
import com.kwai.framework.model.user.UserItem;

import java.util.ArrayList;
import java.util.List;

import pymkitem.PymkItemHolder;
import pymklog.PymkLogger;

/**
 * A screen with a list of users the viewer may know; subclasses bind each row.
 */
public abstract class PymkListFragment extends Fragment {

    public static final String TAG = "PymkListFragment";

    /** The users that the list shows, in order. */
    public final List<UserItem> users = new ArrayList<>();

    /** Called when the list area comes into view. */
    public void onPymkAreaShown() {
        PymkLogger.log(TAG, "onPymkAreaShown()");
    }

    public abstract void onItemBind(UserItem model, PymkItemHolder holder, View itemView);

    /** Takes a user that was removed (followed or dismissed) at the given position off the list. */
    public void onUserRemoved(UserItem model, User user, int location) {
        users.remove(model);
    }
}
