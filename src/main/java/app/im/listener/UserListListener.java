/*
 * Callback that delivers a status code together with a list of MediaPayload entries.
 */
package app.im.listener;

import java.util.List;

import mediamodel.MediaPayload;

public interface UserListListener {
    void onUserList(int code, List<MediaPayload> payloads);
}
