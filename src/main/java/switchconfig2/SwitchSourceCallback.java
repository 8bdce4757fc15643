/*
 * Callback interface reporting success or failure, with no data passed.
 */
package switchconfig2;

public interface SwitchSourceCallback {
   void onSuccess();

   void onFailure();
}
