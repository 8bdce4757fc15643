package face.toyger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the vendor face SDK's base capture activity: why the SDK last closed (e.g.
 * "FINISH_WITH_EXCEPTION"), read when a capture page opens, and the capture screen's arguments.
 */
public class KrnPageLoadTimeReport extends Activity {
    public static String closeReason = "";

    /** The capture screen's arguments: the extras the page was started with. */
    public Bundle buildArguments(Intent intent) {
        Bundle arguments = new Bundle();
        if (intent != null && intent.getExtras() != null) {
            arguments.putAll(intent.getExtras());
        }
        return arguments;
    }
}
