/*
 * PostPlugin contract for an action on a QPhoto: hasAction reports whether one exists, and
 * performAction and showActionDialog take the same three NonNull arguments.
 */
package app.featureapi;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import creation.ActionData;

import app.util3.PostPlugin;

public interface PhotoActionApi extends PostPlugin {
    /**
     * Two callbacks with no arguments, one for confirming and one for cancelling.
     */
    public interface ActionListener {
        public void onConfirm();
        public void onCancel();
    }

    boolean hasAction();
    void performAction(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull QPhoto photo, @androidx.annotation.NonNull ActionData actionData);

    void showActionDialog(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull QPhoto photo, @androidx.annotation.NonNull ActionData actionData);



}
