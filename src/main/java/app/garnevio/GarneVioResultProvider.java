package app.garnevio;

import app.share3.ShareConfiguration;

/**
 * Makes the object that one share sends (an IM share object, or the share kit's result) from the
 * share's configuration; implementations narrow the return type.
 */
public interface GarneVioResultProvider {
    Object provideResult(ShareConfiguration configuration);
}
