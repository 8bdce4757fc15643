/*
 * Toast message paired with an end time, which is compared against System.currentTimeMillis.
 */
package app.welvilio.toast;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class WelviLioToastNode{

    public String toastMsg;
    public long endTime;

    public String getToastMsg(){
        return toastMsg;
    }

    /**
     * A node is expired only when more than 1000 ms have passed since endTime. With an endTime of
     * 5000, the result is false at 6000 and true at 6001; an endTime in the future gives a
     * negative offset and counts as not expired.
     */
    public boolean isExpired(){
        // A value from PatchProxy that is not PatchProxyResult replaces the computed answer.
        Object result = PatchProxy.apply(this, WelviLioToastNode.class, "1");
        if(result != PatchProxyResult.class){
            return (Boolean) result;
        }
        long offsetTime = System.currentTimeMillis() - endTime;
        return offsetTime > 1000;
    }

    @Override
    public String toString() {
        Object result = PatchProxy.apply(this, WelviLioToastNode.class, "2");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The mEndTime part shows the milliseconds elapsed since endTime, not endTime itself.
        return "WelviLioToastNode{" +
                "mToastMsg='" + toastMsg + '\'' +
                ", mEndTime=" + (System.currentTimeMillis() - endTime) +
                '}';
    }
}
