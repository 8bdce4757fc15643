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

import f0.a_2;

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

    void setEntryTag(@a_2 String tag);

    long getEntryId();

    /**
     * 处理Photo数据
     */
    void bindPhoto(QPhoto qPhoto, @a_2 LogParams param);

    /**
     * 当QPhoto在UI层发生了变化时调用
     */
    void onPhotoSelected(@a_2 QPhoto photo);

    /**
     * 刷新Entry
     */
    void refresh();

    /**
     * 重置Entry
     */
    void reset();

    /**
     * Only logCtx lacks the a_2 annotation among these arguments.
     */
    void logEvent(@a_2 ClientContent.ContentPackage contentPackage, FeedLogCtx logCtx, @a_2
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
