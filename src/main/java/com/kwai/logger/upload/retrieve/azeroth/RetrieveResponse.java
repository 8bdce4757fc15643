package com.kwai.logger.upload.retrieve.azeroth;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a log-retrieval poll: the upload tasks it asks for.
 */
public class RetrieveResponse {

    /** One log-retrieval task, named by its id. */
    public static class Task {
        @SerializedName("taskId")
        public String taskId;
    }
}
