/*
 * Holds the album's display options and writes them into a launch bundle through writeTo, which
 * AnalyticsHub.toBundle calls. album.AlbumOptions's builders change singleSelect in place on the
 * hub's instance.
 */
package albumkit;

import android.os.Bundle;

/** What the album shows: single or multiple pick, the screen size it lays out for, a file to open at. */
public class AlbumOptions {
    public boolean singleSelect;
    /**
     * Screen size is 0 when never set, and is then written as 0.
     */
    public int screenWidth;
    public int screenHeight;
    public String filePath;

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void writeTo(Bundle bundle) {
        bundle.putBoolean("album_single_select", singleSelect);
        bundle.putInt("album_screen_width", screenWidth);
        bundle.putInt("album_screen_height", screenHeight);
        // The file path key is put only when a path is set, so a bundle reused from an earlier
        // call keeps its old path.
        if (filePath != null) {
            bundle.putString("album_file_path", filePath);
        }
    }

    public static class Builder {
        private final AlbumOptions options = new AlbumOptions();

        public Builder setSingleSelect(boolean singleSelect) {
            options.singleSelect = singleSelect;
            return this;
        }

        public Builder setScreenWidth(int screenWidth) {
            options.screenWidth = screenWidth;
            return this;
        }

        public Builder setScreenHeight(int screenHeight) {
            options.screenHeight = screenHeight;
            return this;
        }

        public Builder setFilePath(String filePath) {
            options.filePath = filePath;
            return this;
        }

        public AlbumOptions build() {
            return options;
        }
    }
}
