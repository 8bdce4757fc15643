package com.kwai.framework.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A user's counts as the server gives them: fans and the users followed. */
public class UserOwnerCount implements Serializable {
    @SerializedName("fan")
    public long mFan;

    @SerializedName("follow")
    public long mFollow;
}
