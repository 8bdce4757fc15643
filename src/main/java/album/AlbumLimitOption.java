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

    public void setDisallowPatterns(ArrayList<Pattern> disallowPatterns) {
        this.disallowPatterns = disallowPatterns;
    }

    public void setSelectFilter(AlbumFilter selectFilter) {
        this.selectFilter = selectFilter;
    }

    /** The limits as album launch values (the disallow patterns as their regular expressions). */
    public void writeTo(Bundle values) {
        values.putInt("max_count", maxCount);
        values.putString("max_count_alert", maxCountAlert);
        values.putInt("min_duration", minDuration);
        values.putLong("max_duration", maxDuration);
        values.putString("max_duration_alert", maxDurationAlert);
        values.putString("min_duration_alert", minDurationAlert);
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

        public AlbumLimitOption build() {
            return option;
        }
    }
}
