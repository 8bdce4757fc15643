package aliasstore;

/** The aliases (nicknames) the current user gave other users, by user id. */
public interface AliasStore {
    String getAlias(String userId, String defaultAlias);

    void putAlias(String userId, String alias);
}
