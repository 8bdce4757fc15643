/*
 * Static cancel and confirm handlers that ignore both arguments and do nothing.
 */
package app.relation.alias;

import com.kwai.framework.model.user.User;

public final class NoOpAliasCallbacks {
    public static void onCancel(RelationAliasModifyUtil.AliasDialogCallback callback, User user) {}

    public static void onConfirm(RelationAliasModifyUtil.AliasDialogCallback callback, User user) {}
}
