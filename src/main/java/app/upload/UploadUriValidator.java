/*
 * Checks every upload URI of a task with UriChecker and stops at the first invalid one. An empty
 * list passes.
 */
package app.upload;

import bb1.UriChecker;

public final class UploadUriValidator {

    public static boolean hasValidUploadUris(UploadTask2 uploadTask) {
        for (String uri : uploadTask.getUploadKsUriList()) {
            if (!UriChecker.isValid(uri)) {
                return false;
            }
        }
        return true;
    }
}
