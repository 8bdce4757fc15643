/*
 * A QQ share operation that hands the share data and configuration to the common base under the
 * fixed key qq, together with an operation factory made from the configuration.
 */
package share.platform;

import com.velbeno.gifshow.share.factory.OperationFactory;

import model.PageMetrics;

import app.share3.ShareConfiguration;

import org.jetbrains.annotations.NotNull;

import sharebase.ShareOperationBase;

public final class QqShare extends ShareOperationBase {
    public QqShare(@NotNull PageMetrics.ShareData shareData, @NotNull ShareConfiguration configuration) {
        super(shareData, configuration, "qq", OperationFactory.create("", configuration));
    }
}
