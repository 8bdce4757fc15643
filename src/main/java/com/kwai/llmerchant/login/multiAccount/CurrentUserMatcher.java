/*
 * Kotlin-style Function1 predicate that returns Boolean true when an AccountItem belongs to the
 * current user. LLMultiAccountListFragment uses it to find that account. Its patch hook is
 * registered under the fragment class with key "10", and onMethodExit closes that hook on the
 * unpatched path.
 */
package com.kwai.llmerchant.login.multiAccount;

import android.text.TextUtils;

import accountmodel.AccountItem;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

public final class CurrentUserMatcher implements Function1 {
    public static final CurrentUserMatcher INSTANCE = new CurrentUserMatcher();

    @Override
    public final Object invoke(Object obj) {
        AccountItem account = (AccountItem) obj;
        int position = LLMultiAccountListFragment.defaultPosition;
        // With a listener-based hook, an unpatched run must reach onMethodExit below before
        // returning.
        Object result = PatchProxy.applyOneRefsWithListener((Object) account, (Object) null, LLMultiAccountListFragment.class, "10");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }

        // A null account yields a null id, and TextUtils.equals treats two nulls as equal. A null
        // account therefore matches when the current user id is also null.
        String id = account != null ? account.mUserId : null;
        boolean matches;
        if (TextUtils.equals(id, QCurrentUser.ME.getId())) {
            matches = true;
        } else {
            matches = false;
        }

        Boolean flag = matches;
        PatchProxy.onMethodExit(LLMultiAccountListFragment.class, "10");
        return flag;
    }

}
