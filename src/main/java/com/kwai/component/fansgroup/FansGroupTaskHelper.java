package com.kwai.component.fansgroup;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.Log;

import org.greenrobot.eventbus.EventBus;

import data.ButtonData;
import event.WelviLioTaskEvent;
import kotlin.jvm.functions.Function0;

/**
 * Runs a fans-group task button (action type 11) for the host page that opened the fans-group
 * page: the task, with its button data, goes to the host as a WelviLioTaskEvent; then onDone runs
 * (the emit handlers close the fans-group page there).
 */
public final class FansGroupTaskHelper {
    public static final FansGroupTaskHelper INSTANCE = new FansGroupTaskHelper();

    public static final int TASK_ACTION_TYPE = 11;

    private FansGroupTaskHelper() {
    }

    public void performTask(GifshowActivity activity, String authorId, FansGroupSourceType source, ButtonData buttonData,
            Function0<?> onDone) {
        Log.i("FansGroupTaskHelper", "performTask author " + authorId + " source " + source + " on " + activity.getPageName());
        EventBus.getDefault().post(new WelviLioTaskEvent(TASK_ACTION_TYPE, buttonData != null ? buttonData.toString() : null,
                null, authorId, source, 0, null));
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
