/*
 * Captures the generic type List<? extends AccountItem> at runtime through Guava's TypeToken
 * subclassing.
 */
package com.kwai.llmerchant.login.multiAccount;

import accountmodel.AccountItem;

import com.google.common.reflect.TypeToken;

import java.util.List;

public final class AccountListTypeToken extends TypeToken<List<? extends AccountItem>> {
}
