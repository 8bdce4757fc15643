package app.share4;

import com.velbeno.gifshow.share.OperationModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Makes the operations one share panel offers for a model (OperationFactoryAdapter holds the base). */
public interface OperationFactory {

    @NotNull
    List<ShareOperation> createOperations(@NotNull OperationModel model);
}
