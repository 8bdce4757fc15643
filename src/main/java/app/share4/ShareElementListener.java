/*
 * Receives the panel entry a user selected or dismissed. NoOpListener does nothing beyond throwing
 * when the entry is null, so it can stand in where no reaction is wanted.
 */
package app.share4;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import model.Panel;

public interface ShareElementListener {
    void onElementDismissed(@NotNull Panel.OperationInfo operationInfo);

    void onElementSelected(@NotNull Panel.OperationInfo operationInfo);

    public static class NoOpListener implements ShareElementListener {
        @Override
        public void onElementSelected(@NotNull Panel.OperationInfo element) {
            Intrinsics.checkNotNullParameter(element, "element");
        }

        @Override
        public void onElementDismissed(@NotNull Panel.OperationInfo element) {
            Intrinsics.checkNotNullParameter(element, "element");
        }
    }
}
