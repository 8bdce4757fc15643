package bridgeapi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Params of selectVideoAndUpload and recordVideoAndUpload: the upload task and the video limits. */
public class VideoUploadParams implements Serializable {
    @SerializedName("taskId")
    public String mTaskId;
    /** Regular expressions that a picked file's path must match. */
    @SerializedName("limitPattern")
    public List<String> mLimitPattern;
    @SerializedName("limitDuration")
    public long mLimitDurationInSeconds;
    @SerializedName("limitSize")
    public long mLimitSize;

    public String getTaskID() {
        return mTaskId;
    }

    /** The path patterns compiled; null when the page gave none. */
    public List<Pattern> getLimitPattern() {
        if (mLimitPattern == null) {
            return null;
        }
        List<Pattern> patterns = new ArrayList<>();
        for (String regex : mLimitPattern) {
            patterns.add(Pattern.compile(regex));
        }
        return patterns;
    }

    public long getLimitDurationInSeconds() {
        return mLimitDurationInSeconds;
    }

    public long getLimitSize() {
        return mLimitSize;
    }
}
