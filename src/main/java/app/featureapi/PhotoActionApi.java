package app.featureapi;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import creation.ActionData;

import app.util3.PostPlugin;

public interface PhotoActionApi extends PostPlugin {
    /**
     * Called with the user's choice: onConfirm or onCancel.
     */
    public interface ActionListener {
        public void onConfirm();
        public void onCancel();
    }

    boolean hasAction();
    /**
     * activity, photo and actionData are declared non-null, here and in showActionDialog.
     */
    void performAction(@nullness.NonNull GifshowActivity activity, @nullness.NonNull QPhoto photo, @nullness.NonNull ActionData actionData);

    void showActionDialog(@nullness.NonNull GifshowActivity activity, @nullness.NonNull QPhoto photo, @nullness.NonNull ActionData actionData);



}
