package story;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import inbox.InboxPlugin;

/**
 * Built by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1843644446): the contacts plugin,
 * which asks the system for READ_CONTACTS.
 */
public class StoryHost implements InboxPlugin {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void requestContacts(Activity activity, boolean askUser, int requestCode) {
        if (!askUser || activity == null
                || activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, requestCode);
    }
}
