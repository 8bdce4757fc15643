/*
 * Serializable bubble settings mapped by Gson through SerializedName. They hold the text, a valid
 * range in days, a has-task flag and a sub-business key.
 */
package app.feed.model;

import java.io.Serializable;

public class BubbleConfig implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable after compatible changes to
	 * the class.
	 */
	public static final long serialVersionUID = -2906140143741611841L;

	/**
	 * 气泡文案
	 */
	@com.google.gson.annotations.SerializedName("bubble")
	public String mBubble;

	/**
	 * 任务有效期（天）
	 */
	@com.google.gson.annotations.SerializedName("clickTaskValidRangeDays")
	public int mClickTaskValidityInDay;

	/**
	 * 是否有任务
	 */
	@com.google.gson.annotations.SerializedName("hasTask")
	public boolean mHasTask;

	/**
	 * 子业务
	 */
	@com.google.gson.annotations.SerializedName("subBiz")
	public String mSubBiz;

}
