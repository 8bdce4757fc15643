/*
 * Defines a page component that hosts a scan fragment, takes back presses and new intents, and
 * reports its index and whether it is active.
 */
package fragmenthost;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import pagebase.PageComponent;

public interface ScanFragmentHost extends PageComponent {
    boolean onBackPressed();
    boolean isActive();
    void onNewIntent(@androidx.annotation.NonNull Intent intent);
    Fragment getFragment();
    int getIndex();
}
