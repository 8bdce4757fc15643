/*
 * PresenterV2 carrying a tab's index, key and name as public fields.
 */
package live.gzone.tab;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class TabPresenter extends PresenterV2 {
    public int tabIndex;
    public String tabKey;
    public String tabName;
}
