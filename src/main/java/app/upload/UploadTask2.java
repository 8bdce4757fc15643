/*
 * Contract for an upload job: a completion flag, the non-null list of upload URIs, and the message
 * objects involved.
 */
package app.upload;

import ga1.UploadMessage;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.List;

import androidx.annotation.NonNull;

public interface UploadTask2 {

    boolean isUploadComplete();

    @NonNull
    List<String> getUploadKsUriList();

    KwaiMessage getMessage();

    UploadMessage getUploadMessage();
}
