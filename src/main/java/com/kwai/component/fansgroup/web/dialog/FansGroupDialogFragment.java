package com.kwai.component.fansgroup.web.dialog;

import android.os.Bundle;

import com.kwai.component.fansgroup.core.dialog.BaseFansGroupDialogFragment;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The fans-group page shown in a dialog; the emit handlers close it, or hand it their own dialogs
 * and bind their requests to its lifecycle (lifecycleSubject).
 */
public class FansGroupDialogFragment extends BaseFansGroupDialogFragment {
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
