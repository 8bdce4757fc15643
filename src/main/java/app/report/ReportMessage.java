package app.report;

import com.kwai.robust.PatchProxy;

import gi.a_2;
import gi.c_2;

public class ReportMessage {
    @c_2("mtype")
    public String mType;
    @a_2
    @c_2("msg")
    public Object mMsg;
    @a_2
    @c_2("did")
    public String mDid;
    @a_2
    @c_2("aid")
    public String mAid;

    public ReportMessage() {
        if (PatchProxy.applyVoid(this, ReportMessage.class, "1")) {
            return;
        }
        // mDid and mAid default to empty strings, while mType and mMsg stay null until assigned.
        mDid = "";
        mAid = "";
    }
}
