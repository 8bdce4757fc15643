package app.feed.model;

import java.io.Serializable;

public class BubbleConfig implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after compatible field changes.
	 */
	public static final long serialVersionUID = -2906140143741611841L;

	/**
	 * 气泡文案
	 */
	@gi.c_2("bubble")
	public String mBubble;

	/**
	 * 任务有效期（天）
	 */
	@gi.c_2("clickTaskValidRangeDays")
	public int mClickTaskValidityInDay;

	/**
	 * 是否有任务
	 */
	@gi.c_2("hasTask")
	public boolean mHasTask;

	/**
	 * 子业务
	 */
	@gi.c_2("subBiz")
	public String mSubBiz;

}
