package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The mini-program (applet) part of a feed item.
 */
public class AppletsMeta implements Serializable {

    @SerializedName("authorId")
    public long mAuthorId;
}
