/*
 * Holds a toast callback handler and a SparseArray of toast nodes keyed by int.
 */
package app.welvilio.toast;

import android.util.SparseArray;

import com.kwai.robust.PatchProxy;

public class ToastNodeHolder{

    public ToastCallbackHandler toastCallback;
    public SparseArray<WelviLioToastNode> toastNodes;

    public ToastNodeHolder(){
        if (PatchProxy.applyVoid(this, ToastNodeHolder.class, "1")) {
            return;
        }
        // When PatchProxy handles construction, this line is skipped and toastNodes stays null.
        toastNodes = new SparseArray<>();
    }


}
