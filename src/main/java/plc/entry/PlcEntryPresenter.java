/*
 * Presenter contract that links a photo card to a PLC. The activity and photo are fed in, entry
 * state can be refreshed or reset, and outcomes flow out as PresenterResult events through a
 * subscription. It extends Readiness, so callers can ask whether it is ready. The Disposable
 * returned by subscribe is the caller's handle for ending that subscription.
 */
package plc.entry;

import android.app.Activity;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import app.factory.Readiness;

import plc.event.Event;

import plc.presenter.PlcPresenter;
import plc.presenter.PresenterConfig;

import plc.log.LogParams;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import plc.result.PresenterResult;

/**
 * PLC 入口项，这里主要处理和Plc交互的逻辑
 */
public interface PlcEntryPresenter extends Readiness {

    /**
     * 初始化
     */

    void attachActivity(Activity activity);

    /**
     * Assigns a string tag to the entry; the tag must not be null.
     */
    void setEntryTag(@NonNull String tag);

    long getEntryId();

    /**
     * 处理Photo数据
     */
    void bindPhoto(QPhoto qPhoto, @NonNull LogParams param);

    /**
     * 当QPhoto在UI层发生了变化时调用
     */
    void onPhotoSelected(@NonNull QPhoto photo);

    /**
     * 刷新Entry
     */
    void refresh();

    /**
     * 重置Entry
     */
    void reset();

    /**
     * Only logCtx lacks the NonNull annotation among these arguments.
     */
    void logEvent(@NonNull ClientContent.ContentPackage contentPackage, FeedLogCtx logCtx, @NonNull
            LogParams logParam);

    /**
     * 基础整体配置
     */
    PlcPresenter createPresenter(PresenterConfig presenterConfig);

    /**
     * 订阅内容状态
     */
    Disposable subscribe(Event<PresenterResult> subscriber);
}
