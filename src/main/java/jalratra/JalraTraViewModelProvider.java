/*
 * Supplies a SlidePlayViewModel through getJalraTraViewModel.
 */
package jalratra;

import com.kwai.library.groot.api.viewmodel.SlidePlayViewModel;

public interface JalraTraViewModelProvider {

    SlidePlayViewModel getJalraTraViewModel();
}
