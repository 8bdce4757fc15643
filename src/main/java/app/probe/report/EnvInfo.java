/*
 * Holds a network type code and name for a probe report. The name defaults to empty.
 */
package app.probe.report;

import com.kwai.robust.PatchProxy;

public class EnvInfo {

    public int networkType;

    public String networkName;

    public EnvInfo() {

        // If the patch handles construction, networkName stays null.
        if(PatchProxy.applyVoid(this, EnvInfo.class, "1")) {
            return;
        }

        networkName = "";
    }
}
