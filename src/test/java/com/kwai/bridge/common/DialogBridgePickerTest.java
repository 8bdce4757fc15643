package com.kwai.bridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import bridgebeans.CascadePickerParams;
import bridgebeans.CascadePickerResult;
import bridgecore.BridgeCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ui namespace's cascade picker refuses data that does not fit its columns. */
@RunWith(RobolectricTestRunner.class)
public class DialogBridgePickerTest {

    @Test
    public void moreColumnsThanDataListsAnswers412() {
        Activity page = Robolectric.buildActivity(DialogBridgeImplTest.PageActivity.class).setup().get();
        CascadePickerParams.Item item = new CascadePickerParams.Item();
        item.mValue = "a";
        item.mItemText = "A";
        CascadePickerParams params = new CascadePickerParams();
        params.mParam = new CascadePickerParams.Params();
        params.mParam.mColumn = 2;
        params.mParam.mDatas = Collections.singletonList(Collections.singletonList(item));
        List<String> answers = new ArrayList<>();

        new DialogBridgeImpl().showPicker(page, params, new BridgeCallback<CascadePickerResult>() {
            public void onSuccess(CascadePickerResult result) { answers.add("ok"); }
            public void onError(int code, String message) { answers.add(code + ":" + message); }
        });

        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("412:malformed params"));
    }
}
