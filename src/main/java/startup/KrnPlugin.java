package startup;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.model.LaunchModel;

/**
 * The KRN plugin, once loaded: it makes the fragment that runs a KRN page.
 */
public interface KrnPlugin {
    Fragment createKrnFragment(LaunchModel launchModel);
}
