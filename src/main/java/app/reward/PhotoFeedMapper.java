/*
 * Function that ignores its input and loads the held photo through PhotoFeedLoader, by its photo
 * id and server exp tag.
 */
package app.reward;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.feed.PhotoFeedLoader;

import io.reactivex.functions.Function;

public final class PhotoFeedMapper implements Function {


    public final QPhoto photo;

    public PhotoFeedMapper(QPhoto qPhoto) {
        this.photo = qPhoto;
    }

    @Override
    public Object apply(Object obj) {
        // The stream value is ignored; the result depends only on the photo captured at
        // construction.
        return PhotoFeedLoader.load(this.photo.getPhotoId(), this.photo.getServerExpTag());
    }
}
