package share.platform;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import fn3.x_2;

import app.share4.ForwardPlatform;
import app.share4.ForwardTransformers;

import ro3.p_2;

import so3.h0_2;

public final class ForwardTransformerFour extends h0_2 implements p_2<KwaiOperator, ForwardPlatform, x_2<OperationModel, OperationModel>> {
    public static final ForwardTransformerFour INSTANCE = new ForwardTransformerFour();

    @Override
    public final x_2<OperationModel, OperationModel> invoke(KwaiOperator operator, ForwardPlatform platform) {
        return ForwardTransformers.createForwardTransformer(operator, platform);
    }

    public ForwardTransformerFour() {
        super(2, ForwardTransformers.class, "createForwardTransformer",
                "createForwardTransformer(Lcom/velbeno/gifshow/share/KwaiOperator;Lcom/velbeno/gifshow/share/ForwardPlatform;)Lio/reactivex/ObservableTransformer;",
                1);
    }
}
