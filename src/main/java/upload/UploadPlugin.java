package upload;

import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import albumkit.AlbumFilter;

/**
 * The upload plugin (IOC plugin -791572483, and PLUGIN_MAP id -141700944): the album screen that
 * media for an upload is picked in, and what that album may offer (no file kind is refused, no
 * extra filter).
 */
public class UploadPlugin {
    public ArrayList<Pattern> getDisallowPatterns() {
        return new ArrayList<>();
    }

    public AlbumFilter getSelectFilter() {
        return null;
    }

    public Class<?> getAlbumActivityClass() {
        return AlbumGifshowActivity.class;
    }
}
