package pageradapter;

import androidx.viewpager.widget.PagerAdapter;

import pagemodel.BaseModel;

/**
 * The adapter of a slide pager whose pages show MODEL items.
 */
public abstract class BasePagerAdapter<MODEL extends BaseModel> extends PagerAdapter {
}
