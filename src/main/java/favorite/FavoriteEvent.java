package favorite;

import com.kwai.framework.model.user.User;

/** Posted on the RxBus when a user's favorited state changes (user.getFavorited()). */
public class FavoriteEvent {
    public final User user;

    public FavoriteEvent(User user) {
        this.user = user;
    }
}
