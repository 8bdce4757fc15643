package contacts;

import android.content.Context;

/**
 * Recent share contacts of one user, kept in that user's own preferences file.
 */
public abstract class ContactsStore {
    public final Context context;

    public ContactsStore(Context context) {
        this.context = context;
    }

    /** The id whose contacts this store holds. */
    public abstract String getUserId();
}
