/*
 * Returns the key-value DAO from the session of the UserImDatabase given for a null biz type. The
 * session is for the current user key, so getSession may open or switch the database file first.
 */
package mitedex;

import com.kwai.imsdk.internal.entity.KeyValueDao;

import java.util.Objects;

public class KeyValueDaoProvider {
    public static KeyValueDao getKeyValueDao() {
        UserImDatabase userImDatabase = UserImDatabase.getInstance(null);
        // Fails fast with NullPointerException if the dispatcher returns no instance.
        Objects.requireNonNull(userImDatabase);
        return userImDatabase.getSession(UserImDatabase.getCurrentUserKey()).keyValueDao;
    }
}
