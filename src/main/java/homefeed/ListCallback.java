/*
 * Callback that receives a list of items of type T.
 */
package homefeed;

import java.util.List;

public interface ListCallback<T> {
    void onItems(List<T> data);
}
