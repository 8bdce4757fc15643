package playerparams;

import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.Observable;

/** What a player source reads: the photo, or a stream of it that the caller supplies instead. */
public class ServiceHolder {
    public QPhoto photo;
    public Observable<QPhoto> photoObservable;

    public ServiceHolder(QPhoto photo) {
        this.photo = photo;
    }
}
