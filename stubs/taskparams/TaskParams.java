package taskparams;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import value.StringParam;

/**
 * Stand-in for the on-device inference SDK: the named values that a task's pipeline starts with.
 */
public class TaskParams {
    public final Context context;
    public final String pipelineName;
    public final Map<String, StringParam> values = new LinkedHashMap<>();

    public TaskParams(Context context, String pipelineName) {
        this.context = context;
        this.pipelineName = pipelineName;
    }

    public void put(String key, StringParam value) {
        values.put(key, value);
    }
}
