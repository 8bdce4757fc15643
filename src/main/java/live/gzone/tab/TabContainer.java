/*
 * Contract for a live component that exposes tab state: loaded, switching, attached and enabled
 * flags, the tab count, the selected index and title, and streams of tab keys, selection and
 * loading state. It also gives the tab RecyclerView, plus openTab and updateTabSource to drive it
 * with a LiveGzoneTabSource.
 */
package live.gzone.tab;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;
import app.subject.ValueSubject;

import com.kwai.live.gzone.tab.bean.LiveGzoneTabSource;

import io.reactivex.Observable;

import component.LiveComponent;

public interface TabContainer extends LiveComponent {
    boolean isTabLoaded();

    boolean isTabSwitching();

    PublishSubject<String> getTabKeys();

    TabModule getTabModule();

    int getTabCount();

    ValueSubject<Integer> getSelectionPublisher();

    String getTabTitle();

    Observable<Boolean> getLoadingState();

    RecyclerView getTabRecyclerView();

    boolean isEmpty();

    void openTab(String tabKey, String tabName, LiveGzoneTabSource source, boolean isClick);

    void updateTabSource(LiveGzoneTabSource source, boolean dataChanged);

    boolean isTabEnabled();

    boolean isAttached();

    int getSelectedIndex();
}
