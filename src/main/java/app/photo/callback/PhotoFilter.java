/*
 * Decides whether a given non-null photo passes, and also carries the Readiness contract.
 */
package app.photo.callback;

import com.velbeno.gifshow.entity.QPhoto;

import app.factory.Readiness;

public interface PhotoFilter extends Readiness {

    public boolean isAllowed(@androidx.annotation.NonNull QPhoto photo);
}
