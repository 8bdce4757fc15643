package pagemodel;

import model.GrootModel;

/**
 * An item shown on one page of the slide pager (app/pager2/PagerPresenter).
 */
public interface BaseModel extends GrootModel {
}
