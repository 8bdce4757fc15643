/*
 * Base holder for a non-null value of type T, plus a deprecated flag and a tag that the
 * constructor sets to fixed defaults.
 */
package patch.holder;

import androidx.annotation.NonNull;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.LogClient;

import logmodel.LogSession;

import service.ServiceLocator;

public abstract class BaseHolder<T> {
    @NonNull
    public T value;
    @Deprecated
    public int flag;
    @NonNull
    public String tag;

    public BaseHolder(@NonNull T value) {
        // The log session is fetched first and passed with the value to the patch proxy; if a
        // patch takes the call, no field is assigned.
        LogClient mLogClient = (LogClient) ServiceLocator.getService(1261527171);
        LogSession session = mLogClient.getSession();
        if (PatchProxy.applyVoidTwoRefs(value, session, this, BaseHolder.class, "1")) {
            return;
        }
        this.value = value;
        if (session != null) {
            flag = 0;
            tag = "";
        } else {
            flag = 0;
            tag = "";
        }
    }
}
