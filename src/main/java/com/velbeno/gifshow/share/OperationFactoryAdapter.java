package com.velbeno.gifshow.share;

import app.share4.OperationFactory;
import app.share4.ShareOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The base of a panel's operation factory: the subclass makes the operations, and
 * filterOperations keeps those that the model supports and the factory's filter lets through.
 */
public abstract class OperationFactoryAdapter implements OperationFactory {
    @Nullable
    private final Function1<ShareOperation, Boolean> mFilter;

    /** Bit 1 of mask leaves the filter at its default: every supported operation is kept. */
    public OperationFactoryAdapter(@Nullable Function1<ShareOperation, Boolean> filter, int mask,
            @Nullable DefaultConstructorMarker marker) {
        mFilter = (mask & 1) != 0 ? null : filter;
    }

    /** A factory that offers no operation. */
    @NotNull
    public static OperationFactory create() {
        return new OperationFactoryAdapter(null, 1, null) {
            @NotNull
            @Override
            public List<ShareOperation> createOperations(@NotNull OperationModel model) {
                return Collections.emptyList();
            }
        };
    }

    /** The created operations, in their order, that the model supports and the filter keeps. */
    @NotNull
    public List<ShareOperation> filterOperations(@NotNull OperationModel model) {
        List<ShareOperation> kept = new ArrayList<>();
        for (ShareOperation operation : createOperations(model)) {
            if (operation.isSupported(model) && (mFilter == null || mFilter.invoke(operation))) {
                kept.add(operation);
            }
        }
        return kept;
    }
}
