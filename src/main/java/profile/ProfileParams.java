/*
 * Holds one user id, fixed at creation. Instances come only from create, which passes the id on
 * unchecked.
 */
package profile;

/** Which user's profile to open. */
public final class ProfileParams {

    public final String userId;

    private ProfileParams(String userId) {
        this.userId = userId;
    }

    public static ProfileParams create(String userId) {
        return new ProfileParams(userId);
    }
}
