package share.platform;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.ObservableTransformer;

import app.share4.ForwardPlatform;
import app.share4.ForwardTransformers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ForwardTransformerTwo extends FunctionReferenceImpl implements Function2<KwaiOperator, ForwardPlatform, ObservableTransformer<OperationModel, OperationModel>> {
    public static final ForwardTransformerTwo INSTANCE = new ForwardTransformerTwo();

    @Override
    public final ObservableTransformer<OperationModel, OperationModel> invoke(KwaiOperator operator, ForwardPlatform platform) {
        return ForwardTransformers.createForwardTransformer(operator, platform);
    }

    public ForwardTransformerTwo() {
        super(2, ForwardTransformers.class, "createForwardTransformer",
                "createForwardTransformer(Lcom/velbeno/gifshow/share/KwaiOperator;Lcom/velbeno/gifshow/share/ForwardPlatform;)Lio/reactivex/ObservableTransformer;",
                1);
    }
}
