/*
 * Describes a fragment to show: its class, its tag and how to fill its argument Bundle.
 */
package fragment.route;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

public interface FragmentSpec {
    Bundle buildArguments(@NonNull Bundle bundle);

    Class<? extends Fragment> getFragmentClass();

    String getTag();
}
