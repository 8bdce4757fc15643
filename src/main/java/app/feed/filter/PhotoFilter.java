/*
 * Contract for a filter that runs over a list of QPhoto items and reports a title and a lock
 * state.
 */
package app.feed.filter;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

public interface PhotoFilter {

    void execute(List<QPhoto> items);

    boolean isLocked();

    String getTitle();
}
