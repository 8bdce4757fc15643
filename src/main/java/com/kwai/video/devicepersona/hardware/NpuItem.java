/*
 * Records the outcome of a neural-network run: open and process step results, error and sub-error
 * codes, backend, model type and name, average run figure and a message. convertToMap copies every
 * field into a flat map under its JSON name.
 */
package com.kwai.video.devicepersona.hardware;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@Keep
public class NpuItem {
    @SerializedName("step_nn_open_device")
    public int step_nn_open_device;
    @SerializedName("step_nn_process")
    public int step_nn_process;
    @SerializedName("nn_err")
    public int nn_err;
    @SerializedName("nn_sub_err")
    public int nn_sub_err;
    @SerializedName("nn_backend")
    public String nn_backend;
    @SerializedName("nn_model_type")
    public String nn_model_type;
    @SerializedName("nn_model_name")
    public String nn_model_name;
    @SerializedName("nn_run_avg")
    public int nn_run_avg;
    @SerializedName("msg")
    public String msg;

    public NpuItem() {
        if (PatchProxy.applyVoid(this, NpuItem.class, "1")) {
            return;
        }
        this.step_nn_open_device = 0;
        this.step_nn_process = 0;
        this.nn_err = 0;
        this.nn_sub_err = 0;
        // The strings start empty rather than null, so the map built by convertToMap carries ""
        // for any unset text field.
        this.nn_backend = "";
        this.nn_model_type = "";
        this.nn_model_name = "";
        this.nn_run_avg = 0;
        this.msg = "";
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> convertToMap() {
        Object patched = PatchProxy.apply(this, NpuItem.class, "2");
        if (patched != PatchProxyResult.class) {
            return (Map<String, Object>) patched;
        }
        // Nine entries are always written, one per field. The HashMap does not preserve the order
        // in which they are put.
        Map<String, Object> output = new HashMap<>();
        output.put("step_nn_open_device", this.step_nn_open_device);
        output.put("step_nn_process", this.step_nn_process);
        output.put("nn_err", this.nn_err);
        output.put("nn_sub_err", this.nn_sub_err);
        output.put("nn_backend", this.nn_backend);
        output.put("nn_model_name", this.nn_model_name);
        output.put("nn_model_type", this.nn_model_type);
        output.put("nn_run_avg", this.nn_run_avg);
        output.put("msg", this.msg);
        return output;
    }
}
