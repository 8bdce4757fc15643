package app.feed.ui2;

import com.velbeno.gifshow.entity.QPhoto;

import org.jetbrains.annotations.Nullable;

import app.factory.Readiness;

/**
 * Provides photo text content
 */
public interface PhotoTextProvider extends Readiness {

    /**
     * Checks if photo text is empty
     *
     * @param feed feed
     * @return true if empty
     */
    boolean isPhotoTextEmpty(@Nullable QPhoto feed);

    /**
     * Gets photo text
     *
     * @param feed feed
     * @return photo text
     */
    @Nullable
    String getPhotoText(@Nullable QPhoto feed);
}
