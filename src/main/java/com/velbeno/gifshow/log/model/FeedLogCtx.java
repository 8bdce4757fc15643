package com.velbeno.gifshow.log.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's log context of a feed item, sent back with the item's log packages.
 */
public class FeedLogCtx implements Serializable {

    @SerializedName("stidContainer")
    public String mStidContainer;
}
