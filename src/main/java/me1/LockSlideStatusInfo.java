package me1;

import com.google.gson.annotations.SerializedName;

/**
 * What a page sends when it locks or unlocks the sliding of its bottom sheet.
 */
public class LockSlideStatusInfo {
    @SerializedName("lockSlide")
    public boolean mLockSlide;
}
