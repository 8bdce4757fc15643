package share.platform;

import com.velbeno.gifshow.share.factory.OperationFactory;

import sharedata.ShareModel;

import app.share3.ShareConfiguration;

import org.jetbrains.annotations.NotNull;

import sharebase.ShareOperationBase;

public final class QqShare extends ShareOperationBase {
    public QqShare(@NotNull ShareModel.ShareData shareData, @NotNull ShareConfiguration configuration) {
        super(shareData, configuration, "qq", OperationFactory.create("", configuration));
    }
}
