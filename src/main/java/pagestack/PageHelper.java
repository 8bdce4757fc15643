package pagestack;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/**
 * What the page stack asks of the app: whether it is a debug build, which route keys lead to each
 * page, an activity's page code, and a message dialog for problems it finds.
 */
public interface PageHelper {
    boolean isDebuggable();

    Map<String, List<String>> getTargetPageMap();

    String getPageCode(Activity activity);

    void showMessageDialog(Activity activity, String message);
}
