// Stands in for the IM SDK's database open helper (not served by any registry): opens, and on
// first use creates, one per-user IM database file under the given name.
package imdb;

import android.content.Context;

import imdao.DaoMaster;

public class ImDbOpenHelper extends DaoMaster.OpenHelper {
    public ImDbOpenHelper(Context context, String name) {
        super(context, name);
    }
}
