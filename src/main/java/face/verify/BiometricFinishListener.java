/*
 * Biometric callback that also receives a finish carrying string key-value results.
 */
package face.verify;

import java.util.HashMap;

public interface BiometricFinishListener extends BiometricCallback {
    void onFinish(HashMap<String, String> result);
}
