/*
 * Builds the RxJava chains that share to Weibo in four shapes: image only, image with title and
 * link, webpage card with text, and text only. The first three start from the operator's
 * OperationModel, load files and build Weibo SDK objects on RouteDefinition.scheduler, switch to
 * the main thread, then call PageDurationCalculator.shareWeiboObjects. The text-only path builds
 * its text object at once. The static shareWeiboObjects wraps WeiboShareSubscriber, which starts
 * WeiboShareActivity with the objects as extras and leaves the emitter to WeiboShareCallback.
 */
package app.share.forward;

import android.content.Intent;
import android.os.Parcelable;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.util.BitmapUtil;

import app.model.CoverRequest;

import route.RouteDefinition;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.StringUtils;

import util.files.FileUtils;

import weibo.WeiboShareActivity;

public final class WeiboForwardHelper {
  static {
    // 预先初始化 PageDurationCalculator.FACTORY
    PageDurationCalculator.ObjectFactory factory = PageDurationCalculator.FACTORY;
  }

  @NotNull
  public static Observable shareOperationAsync(@NotNull PageDurationCalculator weiboForward, KwaiOperator operator) {
    Intrinsics.checkNotNullParameter(operator, "operator");
    // Order matters here. The model is read when this method is called, and the file is pulled on
    // the subscribing thread. FileImageMapper then runs on RouteDefinition.scheduler, and
    // ImageSender runs on the main thread. A null image file ends the chain with an error before
    // any share starts.
    Observable flatMap = Observable.just(operator.getModel()).map(OperationFileMapper.INSTANCE).observeOn(RouteDefinition.scheduler).map(FileImageMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).flatMap(new ImageSender(weiboForward, operator));
    Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
    return flatMap;
  }

  @NotNull
  public static Observable shareByOperator(@NotNull PageDurationCalculator weiboForward, KwaiOperator operator) {
    Intrinsics.checkNotNullParameter(operator, "operator");
    OperationModel operationModel = operator.getModel();
    // The share info is resolved now, on the calling thread, for this helper's target; only the
    // image file read is deferred to the scheduler.
    CoverRequest.ShareImageSource shareImageSource = operationModel.getShareInfo(weiboForward.getForward());
    // The ShareBundle is created once per call by just(), so subscribing twice to the returned
    // Observable reuses the same bundle, and the loader fills it again.
    Observable flatMap = Observable.just(new PageDurationCalculator.ShareBundle()).observeOn(RouteDefinition.scheduler).doOnNext(new ImageAndTextLoader(operationModel, shareImageSource)).observeOn(AndroidSchedulers.mainThread()).flatMap(new ImageAndTextSender(weiboForward, operator));
    Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
    return flatMap;
  }

  @NotNull
  public static Observable shareViaOperator(@NotNull PageDurationCalculator weiboForward, KwaiOperator operator) {
    Intrinsics.checkNotNullParameter(operator, "operator");
    OperationModel operationModel = operator.getModel();
    CoverRequest.ShareImageSource shareImageSource = operationModel.getShareInfo(weiboForward.getForward());
    // Same shape as shareByOperator, but WebpageLoader fills a webpage card from the cover file
    // instead of an image from the image file.
    Observable flatMap = Observable.just(new PageDurationCalculator.ShareBundle()).observeOn(RouteDefinition.scheduler).doOnNext(new WebpageLoader(shareImageSource, operationModel)).observeOn(AndroidSchedulers.mainThread()).flatMap(new WebpageSender(weiboForward, operator));
    Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
    return flatMap;
  }

  @NotNull
  public static Observable shareWithOperator(@NotNull PageDurationCalculator weiboForward, KwaiOperator operator) {
    Intrinsics.checkNotNullParameter(operator, "operator");
    CoverRequest.ShareImageSource shareImageSource = operator.getModel().getShareInfo(weiboForward.getForward());
    // A positive mH5MaxTitleLength ellipsizes the title. The URL goes on its own line either way.
    int maxTitleLength = shareImageSource.mH5MaxTitleLength;
    // Example: with title Hi, URL u and no limit, the text is Hi, a line break, then u.
    String shareText = shareImageSource.mTitle + "\n" + shareImageSource.mShareUrl;
    if (maxTitleLength > 0) {
      shareText = StringUtils.ellipsize(shareImageSource.mTitle, maxTitleLength, "...") + "\n" + shareImageSource.mShareUrl;
    }
    // Only a text object is passed; the webpage and image slots are null, and nothing here moves
    // off the calling thread.
    return weiboForward.shareWeiboObjects(null, PageDurationCalculator.FACTORY.createTextObject(shareText), null, operator);
  }

  @NotNull
  public static Observable shareWeiboObjects(@Nullable PageDurationCalculator weiboForward, @Nullable WebpageObject webpageObject, @Nullable TextObject textObject, @NotNull ImageObject image, KwaiOperator operator) {
    Intrinsics.checkNotNullParameter(operator, "operator");
    // The activity and model are captured when the Observable is built; the Activity is started
    // only when someone subscribes.
    GifshowActivity activity = operator.getActivity();
    OperationModel model = operator.getModel();
    Observable create = Observable.create(new WeiboShareSubscriber(activity, webpageObject, textObject, image, model));
    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
    return create;
  }

  /**
   * doOnNext step for shareByOperator: puts the image and a title-plus-link text into the bundle.
   */
  static final class ImageAndTextLoader implements Consumer {
    public final OperationModel model;
    public final CoverRequest.ShareImageSource shareInfo;

    ImageAndTextLoader(OperationModel model, CoverRequest.ShareImageSource shareInfo) {
      this.model = model;
      this.shareInfo = shareInfo;
    }

    @Override
    public void accept(Object obj) {
      PageDurationCalculator.ShareBundle bundle = (PageDurationCalculator.ShareBundle) obj;
      if (!PatchProxy.applyVoidOneRefs(bundle, this, ImageAndTextLoader.class, "1")) {
        PageDurationCalculator.ObjectFactory objectFactory = PageDurationCalculator.FACTORY;
        // Runs on RouteDefinition.scheduler; a null image file throws, and the chain ends in
        // onError.
        File file = model.getImageFile();
        Intrinsics.checkNotNull(file);
        bundle.image = objectFactory.createImageObject(file);
        // The text is the title, a line break and the share URL, with no length limit, unlike
        // shareWithOperator.
        bundle.setText(objectFactory.createTextObject(shareInfo.mTitle + "\n" + shareInfo.mShareUrl));
      }
    }
  }

  /**
   * flatMap step for shareByOperator: on the main thread, forwards whatever the bundle holds to
   * the Weibo forward.
   */
  static final class ImageAndTextSender implements Function {
    public final PageDurationCalculator forward;
    public final KwaiOperator operator;

    ImageAndTextSender(PageDurationCalculator forward, KwaiOperator operator) {
      this.forward = forward;
      this.operator = operator;
    }

    @Override
    public Object apply(Object obj) {
      PageDurationCalculator.ShareBundle shareBundle = (PageDurationCalculator.ShareBundle) obj;
      Object applyOneRefs = PatchProxy.applyOneRefs(shareBundle, this, ImageAndTextSender.class, "1");
      ObservableSource source;
      if (applyOneRefs != PatchProxyResult.class) {
        source = (ObservableSource) applyOneRefs;
      } else {
        Intrinsics.checkNotNullParameter(shareBundle, "it");
        // getWebpage is passed as well, although ImageAndTextLoader sets only the image and text.
        source = forward.shareWeiboObjects(shareBundle.getWebpage(), shareBundle.getText(), shareBundle.getImage(), operator);
      }
      return source;
    }
  }

  /**
   * flatMap step for shareOperationAsync: shares the loaded ImageObject alone, with null webpage
   * and text.
   */
  static final class ImageSender implements Function {
    public final PageDurationCalculator forward;
    public final KwaiOperator operator;

    ImageSender(PageDurationCalculator forward, KwaiOperator operator) {
      this.forward = forward;
      this.operator = operator;
    }

    @Override
    public Object apply(Object obj) {
      ImageObject loadedImage = (ImageObject) obj;
      Object applyOneRefs = PatchProxy.applyOneRefs(loadedImage, this, ImageSender.class, "1");
      ObservableSource source;
      if (applyOneRefs != PatchProxyResult.class) {
        source = (ObservableSource) applyOneRefs;
      } else {
        Intrinsics.checkNotNullParameter(loadedImage, "it");
        source = forward.shareWeiboObjects(null, null, loadedImage, operator);
      }
      return source;
    }
  }

  /**
   * Runs once per subscription: builds the Intent, launches WeiboShareActivity for a result, then
   * relies on WeiboShareCallback to signal the emitter.
   */
  static final class WeiboShareSubscriber implements ObservableOnSubscribe<OperationModel> {
    public final GifshowActivity activity;
    public final WebpageObject webpage;
    public final TextObject text;
    public final ImageObject image;
    public final OperationModel model;

    WeiboShareSubscriber(GifshowActivity activity, WebpageObject webpage, TextObject text, ImageObject image, OperationModel model) {
      this.activity = activity;
      this.webpage = webpage;
      this.text = text;
      this.image = image;
      this.model = model;
    }

    @Override
    public final void subscribe(ObservableEmitter<OperationModel> emitter) {
      if (PatchProxy.applyVoidOneRefs(emitter, this, WeiboShareSubscriber.class, "1")) {
        return;
      }
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      // Only non-null objects become extras, so WeiboShareActivity sees missing keys for absent
      // parts.
      Intent intent = new Intent(activity, WeiboShareActivity.class);
      WebpageObject webpageObject = webpage;
      if (webpageObject != null) {
        intent.putExtra("share_web_page", (Parcelable) webpageObject);
      }
      TextObject textObject = text;
      if (textObject != null) {
        intent.putExtra("share_text", (Parcelable) textObject);
      }
      ImageObject imageObject = image;
      if (imageObject != null) {
        intent.putExtra("share_image", (Parcelable) imageObject);
      }
      // Nothing is emitted here; the emitter is handed to WeiboShareCallback, which ignores the
      // request code 1911.
      activity.startActivityForCallback(intent, 1911, new WeiboShareCallback(emitter, model));
    }
  }

  /**
   * doOnNext step for shareViaOperator: builds a webpage card with an optional cover thumbnail and
   * sets the text to the title alone.
   */
  static final class WebpageLoader implements Consumer {
    public final CoverRequest.ShareImageSource shareInfo;
    public final OperationModel model;

    WebpageLoader(CoverRequest.ShareImageSource shareInfo, OperationModel model) {
      this.shareInfo = shareInfo;
      this.model = model;
    }

    @Override
    public void accept(Object obj) {
      PageDurationCalculator.ShareBundle bundle = (PageDurationCalculator.ShareBundle) obj;
      if (!PatchProxy.applyVoidOneRefs(bundle, this, WebpageLoader.class, "1")) {
        PageDurationCalculator.ObjectFactory objectFactory = PageDurationCalculator.FACTORY;
        String mTitle = shareInfo.mTitle;
        // A null title, subtitle or URL throws NullPointerException here, which ends the chain in
        // onError before the Activity starts.
        Intrinsics.checkNotNullExpressionValue(mTitle, "mTitle");
        String mSubTitle = shareInfo.mSubTitle;
        Intrinsics.checkNotNullExpressionValue(mSubTitle, "mSubTitle");
        String mShareUrl = shareInfo.mShareUrl;
        Intrinsics.checkNotNullExpressionValue(mShareUrl, "mShareUrl");
        File file = model.getCoverFile();
        // Fails fast if FACTORY is null, before the hook call.
        Objects.requireNonNull(objectFactory);
        // A handled hook keyed to PageDurationCalculator.ObjectFactory supplies the WebpageObject
        // and skips the construction below.
        Object applyFourRefs = PatchProxy.applyFourRefs(mTitle, mSubTitle, mShareUrl, file, objectFactory, PageDurationCalculator.ObjectFactory.class, "5");
        WebpageObject webpageObject;
        if (applyFourRefs != PatchProxyResult.class) {
          webpageObject = (WebpageObject) applyFourRefs;
        } else {
          Intrinsics.checkNotNullParameter(mTitle, "title");
          Intrinsics.checkNotNullParameter(mSubTitle, "subTitle");
          Intrinsics.checkNotNullParameter(mShareUrl, "shareUrl");
          webpageObject = new WebpageObject();
          webpageObject.title = mTitle;
          // Each build gets a fresh random identify, so two shares of the same URL carry different
          // ids.
          webpageObject.identify = UUID.randomUUID().toString();
          webpageObject.description = mSubTitle;
          webpageObject.actionUrl = mShareUrl;
          if (file != null) {
            try {
              // The cover file is first passed to BitmapUtil.compressToLimit with 32768, then read
              // in full into thumbData; a null cover skips both.
              BitmapUtil.compressToLimit(file, 32768);
              webpageObject.thumbData = FileUtils.toByteArray(new FileInputStream(file));
            } catch (Exception e) {
              // 缩略图可选，失败时不带缩略图分享
            }
          }
        }
        bundle.webpage = webpageObject;
        // The text object carries only the title, while the URL travels in the webpage's
        // actionUrl.
        bundle.setText(PageDurationCalculator.FACTORY.createTextObject(shareInfo.mTitle));
      }
    }
  }

  /**
   * flatMap step for shareViaOperator: on the main thread, passes the bundle's webpage, text and
   * image to the Weibo forward.
   */
  static final class WebpageSender implements Function {
    public final PageDurationCalculator forward;
    public final KwaiOperator operator;

    WebpageSender(PageDurationCalculator forward, KwaiOperator operator) {
      this.forward = forward;
      this.operator = operator;
    }

    @Override
    public Object apply(Object obj) {
      PageDurationCalculator.ShareBundle shareBundle = (PageDurationCalculator.ShareBundle) obj;
      Object applyOneRefs = PatchProxy.applyOneRefs(shareBundle, this, WebpageSender.class, "1");
      ObservableSource source;
      if (applyOneRefs != PatchProxyResult.class) {
        source = (ObservableSource) applyOneRefs;
      } else {
        Intrinsics.checkNotNullParameter(shareBundle, "it");
        // getImage is passed too, although WebpageLoader does not set an image.
        source = forward.shareWeiboObjects(shareBundle.getWebpage(), shareBundle.getText(), shareBundle.getImage(), operator);
      }
      return source;
    }
  }
}
