// Stands in for RxBinding's com.jakewharton.rxbinding2.view.RxView under its obfuscated name yj.a_2 (a: clicks).
package yj;

import android.view.View;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;

public final class a_2 {
    private a_2() {}

    public static Observable<Object> a(View view) { return RxView.clicks(view); }
}
