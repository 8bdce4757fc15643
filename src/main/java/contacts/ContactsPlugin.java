package contacts;

import android.app.Activity;

import app.factory.Readiness;

/** Asks for access to the phone's contacts, from a screen of the app. */
public interface ContactsPlugin extends Readiness {

    /** Asks for READ_CONTACTS when it is not granted; the answer comes back with requestCode. */
    void requestContacts(Activity activity, boolean askUser, int requestCode);
}
