package view.inflate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 功能：布局加载完成的监听
 */
public interface InflateListener {
    /**
     * 回调，某个试图被加载完成了
     */
    void onInflateFinished(@NonNull View view, int layoutId, ViewGroup parent);

}
