package loginflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.login2.LoginResult;
import com.kuaishou.llmerchant.R;

/**
 * The account choice on the phone screen: when one phone has several accounts the form
 * (primaryView) is hidden and the list (accountListView) shows one row per account.
 */
public class PageLoadRecord {
    /** Gets the chosen account's user id. */
    public interface Callback {
        void onMultiUserCodeEntered(String userId);
    }

    public View primaryView;
    public View accountListView;
    public View accountOneView;
    public View accountTwoView;

    public PageLoadRecord(View root) {
        primaryView = root.findViewById(R.id.login_form);
        accountListView = root.findViewById(R.id.account_list);
    }

    /** Shows the user's name in the row; tapping the row picks that user. */
    public void bindAccount(Callback callback, LoginResult.UserInfo2 user, View row) {
        if (row == null) {
            return;
        }
        row.setVisibility(View.VISIBLE);
        TextView name = row.findViewById(R.id.user_name);
        if (name != null) {
            name.setText(user.mName);
        }
        ImageView icon = row.findViewById(R.id.user_icon);
        if (icon != null) {
            icon.setImageResource(R.drawable.account_avatar);
        }
        row.setOnClickListener(v -> callback.onMultiUserCodeEntered(user.mUserId));
    }
}
