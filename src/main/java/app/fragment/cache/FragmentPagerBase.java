/*
 * Abstract base for strategies that instantiate and destroy fragments in a ViewGroup and react to
 * primary item changes, with FragmentTransaction objects available through getTransaction.
 * Subclasses must supply the three abstract methods. onAttachFragment and removeFragments only
 * check their arguments by default, so a subclass overrides them to act.
 */
package app.fragment.cache;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util5.TransactionStarter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentPagerBase {

    @NotNull
    public final TransactionStarter<FragmentTransaction> transactionStarter;

    @NotNull
    public final FragmentTransaction getTransaction() {
        // Nothing is cached here: every call asks the starter again.
        Object result = PatchProxy.apply(this, FragmentPagerBase.class, "1");
        if (result != PatchProxyResult.class) {
            return (FragmentTransaction) result;
        }
        FragmentTransaction transaction = transactionStarter.get();
        // A null transaction from the starter throws NullPointerException here rather than later
        // at a call site.
        Intrinsics.checkNotNullExpressionValue(transaction, "get(...)");
        return transaction;
    }

    public FragmentPagerBase(@NotNull TransactionStarter<FragmentTransaction> transactionStarter) {
        Intrinsics.checkNotNullParameter(transactionStarter, "mFragmentTransactionStarter");
        this.transactionStarter = transactionStarter;
    }

    public abstract boolean destroyFragment(@NotNull Fragment fragment, @NotNull ViewGroup viewGroup, boolean force);

    public abstract void instantiateFragment(@NotNull Fragment fragment, @NotNull ViewGroup viewGroup, int primaryItem);

    public void onAttachFragment(@NotNull Fragment fragment, @NotNull ViewGroup viewGroup) {
        if (PatchProxy.applyVoidTwoRefs(fragment, viewGroup, this, FragmentPagerBase.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
    }

    public abstract void onPrimaryItemChanged(@NotNull Fragment fragment, @Nullable Fragment primaryItem);

    /**
     * The default only null-checks its three arguments and removes nothing, so a subclass that
     * must drop cached fragments when the data list changes has to override it.
     */
    public <T> void removeFragments(@NotNull List<? extends T> list, @NotNull FragmentCache fragmentCache, @NotNull Function1<? super FragmentInfo, Unit> removeCallback) {
        if (PatchProxy.applyVoidThreeRefs(list, fragmentCache, removeCallback, this, FragmentPagerBase.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(list, "dataList");
        Intrinsics.checkNotNullParameter(fragmentCache, "fragmentCaches");
        Intrinsics.checkNotNullParameter(removeCallback, "removeCallback");
    }
}
