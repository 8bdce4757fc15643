package media;

/** The media loaders' hook key: the loader for an option comes from medialoader.MediaLoaderManager. */
public final class MediaLoaders {

    private MediaLoaders() {
    }
}
