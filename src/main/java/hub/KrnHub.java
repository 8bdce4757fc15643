package hub;

/** One tag that an upload page loads (UploadActions.onTagsLoaded); no member of it is read. */
public class KrnHub {
}
