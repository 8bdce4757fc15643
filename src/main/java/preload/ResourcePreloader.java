package preload;

import app.util3.VideoPlugin;

/** Downloads the resources of the video plugin before a page needs them. */
public interface ResourcePreloader extends VideoPlugin {
    void preloadMagicFace(String magicFaceId);

    /** Downloads what the drafts with these ids use. */
    void preloadDrafts(java.util.List<String> draftIds);
}
