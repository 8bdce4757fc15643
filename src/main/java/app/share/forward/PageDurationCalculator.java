package app.share.forward;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share4.ShareTarget;

import io.reactivex.Observable;

import java.io.File;

/**
 * A Weibo forward: text, image, image with text or a webpage card, built from the share model and
 * sent through the Weibo share screen. WeiboForwardHelper holds the default bodies.
 */
public interface PageDurationCalculator {
    ObjectFactory FACTORY = new ObjectFactory();

    Companion Companion = new Companion();

    ShareTarget getForward();

    /** Sends the given message parts to Weibo. */
    default Observable<OperationModel> shareWeiboObjects(WebpageObject webpage, TextObject text, ImageObject image, KwaiOperator operator) {
        return WeiboForwardHelper.shareWeiboObjects(this, webpage, text, image, operator);
    }

    /** Shares the title and URL as text. */
    default Observable<OperationModel> shareWithOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareWithOperator(this, operator);
    }

    /** Shares the model's cover as an image. */
    default Observable<OperationModel> shareOperationAsync(KwaiOperator operator) {
        return WeiboForwardHelper.shareOperationAsync(this, operator);
    }

    /** Shares the cover with the title and URL as text. */
    default Observable<OperationModel> shareByOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareByOperator(this, operator);
    }

    /** Shares a webpage card with the cover as thumbnail. */
    default Observable<OperationModel> shareViaOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareViaOperator(this, operator);
    }

    final class Companion {
        /** The Weibo target a forward shares to when none is given. */
        public ShareTarget getDefaultForward() {
            return WeiboTarget.INSTANCE;
        }
    }

    /** Makes the Weibo message parts. */
    final class ObjectFactory {
        public TextObject createTextObject(String text) {
            TextObject object = new TextObject();
            object.text = text;
            return object;
        }

        public ImageObject createImageObject(File file) {
            ImageObject object = new ImageObject();
            object.imagePath = file.getAbsolutePath();
            return object;
        }
    }

    /** The parts of one message, filled in on the background scheduler. */
    final class ShareBundle {
        public WebpageObject webpage;
        public TextObject text;
        public ImageObject image;

        public WebpageObject getWebpage() {
            return webpage;
        }

        public TextObject getText() {
            return text;
        }

        public void setText(TextObject text) {
            this.text = text;
        }

        public ImageObject getImage() {
            return image;
        }
    }
}
