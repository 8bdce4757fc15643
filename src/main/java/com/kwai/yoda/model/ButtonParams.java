package com.kwai.yoda.model;

import java.io.Serializable;

/**
 * A title or title-bar button a page sets: its id, its text, and the page's function that a tap
 * on it calls.
 */
public class ButtonParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @com.google.gson.annotations.SerializedName("buttonId")
    public String mButtonId;
    @com.google.gson.annotations.SerializedName("text")
    public String mText;
    @com.google.gson.annotations.SerializedName("onClick")
    public String mOnClick;
}
