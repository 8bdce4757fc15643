/*
 * Data listener that writes a PagingPresenter's paging fields into each ListPageState it receives.
 */
package app.paging.presenter;

import app.page.list.ListPageState;

import observable.data.DataListener;

public final class PagingStateCopier
  implements DataListener {
  public final PagingPresenter presenter;

  @Override
  public final void onData(Object object) {
    // The event must be a ListPageState or the cast throws; references are assigned, so the state
    // shares the presenter's own items list.
    ListPageState listPageState = (ListPageState) object;
    PagingPresenter p = this.presenter;
    listPageState.items = p.items;
    listPageState.selectedIndex = p.pageNum;
    listPageState.basePresenter = p.pageRequest;
    listPageState.pageCursor = p.stateOwner;
    listPageState.data = p.lastItem;
  }

  public PagingStateCopier(PagingPresenter pagingPresenter) {
    this.presenter = pagingPresenter;
  }
}
