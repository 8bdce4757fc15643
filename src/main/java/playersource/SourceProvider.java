package playersource;

import io.reactivex.Observable;

/** Supplies the player with its input (CDN, URL or speed params) for a photo. */
public interface SourceProvider {
    Observable request();
}
