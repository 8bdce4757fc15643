/*
 * Holds one report with a type, a payload of any object and two identifiers that start as empty
 * strings.
 */
package app.report;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportMessage {
    @SerializedName("mtype")
    public String mType;
    @Expose
    @SerializedName("msg")
    public Object mMsg;
    @Expose
    @SerializedName("did")
    public String mDid;
    @Expose
    @SerializedName("aid")
    public String mAid;

    public ReportMessage() {
        if (PatchProxy.applyVoid(this, ReportMessage.class, "1")) {
            return;
        }
        mDid = "";
        mAid = "";
    }
}
