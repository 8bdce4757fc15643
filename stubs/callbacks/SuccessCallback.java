// Stands in for the IM SDK's operation callback (not served by any registry): told that an IM
// request succeeded.
package callbacks;

public interface SuccessCallback extends BaseCallback {
    void onSuccess();
}
