// Stands in for the IM SDK's list callback (not served by any registry): told the list an IM
// request answered with, or its error.
package listcallbacks;

import callbacks.BaseCallback;

public interface ListCallback<T> extends BaseCallback {
    void onSuccess(T list);
}
