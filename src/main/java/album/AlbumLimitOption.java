/*
 * Collects the album's pick limits through a Builder and turns them into launch values. writeTo
 * covers counts, durations, file size, dimensions, alerts and the two pattern lists. limitEnabled,
 * mediaType and scene are written by album.AlbumOptions, and selectFilter is moved into the hub's
 * filter there. AlbumOptions keeps this object, so fields changed after the build are still
 * written when its bundle is made.
 */
package album;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.regex.Pattern;

import albumkit.AlbumFilter;
import media.AlbumMediaType;

/**
 * What the album may list (media type, files not matching the disallow patterns, the select
 * filter), the scene whose limits apply, and how many items and how long a video may be picked,
 * with the alerts shown past those limits.
 */
public class AlbumLimitOption {
    public boolean limitEnabled;
    /**
     * Defaults to all media types when the builder never sets one.
     */
    public int mediaType = AlbumMediaType.ALL;
    public String scene;
    public int maxCount;
    public String maxCountAlert;
    public int minDuration;
    public long maxDuration;
    public String maxDurationAlert;
    public String minDurationAlert;
    public ArrayList<Pattern> disallowPatterns;
    public AlbumFilter selectFilter;
    public long minFileSize;
    public int minWidth;
    public int minHeight;
    public String minSizeAlert;
    public String minHeightWidthAlert;
    public long maxFileSize;
    public String maxFileSizeAlert;
    /** The file name patterns a pick must match. */
    public ArrayList<Pattern> patterns;

    /**
     * Set on the built option, as the Builder has no setter for this or for the select filter.
     */
    public void setDisallowPatterns(ArrayList<Pattern> disallowPatterns) {
        this.disallowPatterns = disallowPatterns;
    }

    public void setSelectFilter(AlbumFilter selectFilter) {
        this.selectFilter = selectFilter;
    }

    /** The limits as album launch values (the disallow patterns as their regular expressions). */
    public void writeTo(Bundle values) {
        // Every numeric limit and alert is put whatever its value, so an unset limit goes out as 0
        // and an unset alert as null, overwriting any earlier value under the same key.
        values.putInt("max_count", maxCount);
        values.putString("max_count_alert", maxCountAlert);
        values.putInt("min_duration", minDuration);
        values.putLong("max_duration", maxDuration);
        values.putString("max_duration_alert", maxDurationAlert);
        values.putString("min_duration_alert", minDurationAlert);
        values.putLong("min_file_size", minFileSize);
        values.putInt("min_width", minWidth);
        values.putInt("min_height", minHeight);
        values.putString("min_size_alert", minSizeAlert);
        values.putString("min_height_width_alert", minHeightWidthAlert);
        values.putLong("max_file_size", maxFileSize);
        values.putString("max_file_size_alert", maxFileSizeAlert);
        // The pattern lists go out as their regex source strings in list order, so a Pattern
        // compiled from "a+b" is written as "a+b". A null list writes no key and leaves any value
        // from an earlier call in place, while an empty list writes an empty one.
        if (patterns != null) {
            ArrayList<String> list = new ArrayList<>();
            for (Pattern pattern : patterns) {
                list.add(pattern.pattern());
            }
            values.putStringArrayList("patterns", list);
        }
        if (disallowPatterns != null) {
            ArrayList<String> patterns = new ArrayList<>();
            for (Pattern pattern : disallowPatterns) {
                patterns.add(pattern.pattern());
            }
            values.putStringArrayList("disallow_patterns", patterns);
        }
    }

    public static class Builder {
        private final AlbumLimitOption option = new AlbumLimitOption();
        /**
         * These size fields are copied into the option only by build, which overwrites the
         * option's size fields with the builder's values each time it runs.
         */
        public long minFileSize;
        public int minWidth;
        public int minHeight;
        public String minSizeAlert;
        public String minHeightWidthAlert;
        public long maxFileSize;
        public String maxFileSizeAlert;

        public Builder setPatterns(ArrayList<Pattern> patterns) {
            option.patterns = patterns;
            return this;
        }

        public Builder setLimitEnabled(boolean limitEnabled) {
            option.limitEnabled = limitEnabled;
            return this;
        }

        public Builder setMediaType(int mediaType) {
            option.mediaType = mediaType;
            return this;
        }

        public Builder setScene(String scene) {
            option.scene = scene;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            option.maxCount = maxCount;
            return this;
        }

        public Builder setMaxCountAlert(String maxCountAlert) {
            option.maxCountAlert = maxCountAlert;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            option.minDuration = minDuration;
            return this;
        }

        public Builder setMaxDuration(long maxDuration) {
            option.maxDuration = maxDuration;
            return this;
        }

        public Builder setMaxDurationAlert(String maxDurationAlert) {
            option.maxDurationAlert = maxDurationAlert;
            return this;
        }

        public Builder setMinDurationAlert(String minDurationAlert) {
            option.minDurationAlert = minDurationAlert;
            return this;
        }

        /**
         * Returns the same option instance on every call, not a copy.
         */
        public AlbumLimitOption build() {
            option.minFileSize = minFileSize;
            option.minWidth = minWidth;
            option.minHeight = minHeight;
            option.minSizeAlert = minSizeAlert;
            option.minHeightWidthAlert = minHeightWidthAlert;
            option.maxFileSize = maxFileSize;
            option.maxFileSizeAlert = maxFileSizeAlert;
            return option;
        }
    }
}
