package vh2;

import com.google.gson.JsonParseException;
import com.kwai.yoda.model.LaunchModel;

import org.jetbrains.annotations.Nullable;

import webutils.GsonUtil2;

/**
 * Column converter for BizInfo.launchOptions in yoda_biz_info: BizInfoDaoImpl writes the launch
 * model as JSON ("{}" when there is none), and reading parses it back. Text that is not a launch
 * model reads as no launch options.
 */
public final class LaunchOptionsConverter {

    @Nullable
    public LaunchModel toLaunchModel(@Nullable String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GsonUtil2.GSON.fromJson(json, LaunchModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
