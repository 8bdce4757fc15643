/*
 * Fills in a title bar made of a left button, a right button and a title view, found by the ids
 * left_btn, right_btn and title_tv. The Activity and View entry points resolve the title string
 * and the views. All of them end in bindTitleBarViews, which shows an icon or text when its
 * resource id is positive and makes the view invisible otherwise.
 */
package app.util3;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

public class TitleBarBinder {

    /**
     * 标题栏的设置逻辑，目前是：
     * <ol>
     * <li>左边按钮有icon就显示出来，并可以点击，否则隐藏，不能点击</li>
     * <li>右边按钮有icon就显示出来，并可以点击，否则隐藏，不能点击</li>
     * <li>中间标题换成你要显示的内容显示出来，只是显示，也不能点击</li>
     * </ol>
     *
     * @param leftResId  左边的icon的res Id
     * @param rightResId 右边的icon的res Id
     * @param titleResId 标题内容的res Id
     */
    public static void bindTitleBarFromResource(Activity activity, int leftResId, int rightResId, int titleResId) {
        // getString runs first, so an invalid title id throws Resources.NotFoundException before
        // any view is touched.
        String title = activity.getString(titleResId);

        View leftView = activity.findViewById(R.id.left_btn);
        View rightView = activity.findViewById(R.id.right_btn);
        View titleView = activity.findViewById(R.id.title_tv);

        TitleBarBinder.bindTitleBarViews(leftView, rightView, titleView, leftResId, rightResId, title);
    }

    public static void bindTitleBarResource(View view, int leftResId, int rightResId, int titleResId) {
        // A null root view returns quietly; the Activity path has no such check.
        if (view == null) {
            return;
        }

        // The title id must be a valid string resource, since it gets no positive-id check like
        // the icon ids do.
        String title = view.getContext().getString(titleResId);

        TitleBarBinder.bindTitleBarText(view, leftResId, rightResId, title);
    }

    public static void bindTitleBarText(View view, int leftResId, int rightResId, CharSequence title) {
        View leftView = view.findViewById(R.id.left_btn);
        View rightView = view.findViewById(R.id.right_btn);
        View titleView = view.findViewById(R.id.title_tv);

        TitleBarBinder.bindTitleBarViews(leftView, rightView, titleView, leftResId, rightResId, title);
    }

    public static void bindTitleBarViews(View leftView, View rightView,
                                          View titleView, int leftResId, int rightResId, CharSequence title) {
        if (leftView != null) {
            // The left view is cast without a type check, so it must be an ImageButton or a
            // ClassCastException is thrown.
            ImageButton leftButton = (ImageButton) leftView;
            // Zero or negative ids mean no icon, so leftResId 0 hides the button.
            if (leftResId > 0) {
                leftButton.setImageResource(leftResId);
                leftButton.setVisibility(View.VISIBLE);
            } else {
                leftButton.setVisibility(View.INVISIBLE);
            }
        }

        if (rightView != null) {
            // A right view that is neither an ImageButton nor a FrameLayout keeps its current
            // state.
            if (rightView instanceof ImageButton) {
                ImageButton rightButton = (ImageButton) rightView;
                if (rightResId > 0) {
                    rightButton.setImageResource(rightResId);
                    rightButton.setVisibility(View.VISIBLE);
                } else {
                    rightButton.setVisibility(View.INVISIBLE);
                }
            } else if (rightView instanceof FrameLayout) {
                // A FrameLayout right view acts as a text button. Its child right_tv, which must
                // be a TextView, gets the string resource rightResId, and the frame itself is
                // shown or hidden.
                TextView rightTextView = (TextView) rightView.findViewById(R.id.right_tv);
                if (rightTextView != null && rightResId > 0) {
                    rightTextView.setText(rightResId);
                    rightView.setVisibility(View.VISIBLE);
                } else {
                    rightView.setVisibility(View.INVISIBLE);
                }
            }

        }

        if (titleView != null) {
            if (titleView instanceof TextView) {
                TextView textView = (TextView) titleView;
                // A null title clears the text instead of keeping the old one. The view is made
                // visible either way.
                if (title != null) {
                    textView.setText(title);
                } else {
                    textView.setText("");
                }
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
