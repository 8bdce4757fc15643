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

    ShareTarget getForward();

    default Observable<OperationModel> sendShare(WebpageObject webpage, TextObject text, ImageObject image, KwaiOperator operator) {
        return WeiboForwardHelper.launchWeiboShare(this, webpage, text, image, operator);
    }

    default Observable<OperationModel> shareText(KwaiOperator operator) {
        return WeiboForwardHelper.shareText(this, operator);
    }

    default Observable<OperationModel> shareImage(KwaiOperator operator) {
        return WeiboForwardHelper.shareImage(this, operator);
    }

    default Observable<OperationModel> shareImageAndText(KwaiOperator operator) {
        return WeiboForwardHelper.shareImageAndText(this, operator);
    }

    default Observable<OperationModel> shareWebpageCard(KwaiOperator operator) {
        return WeiboForwardHelper.shareWebpageCard(this, operator);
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
