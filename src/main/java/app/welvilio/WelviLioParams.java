/*
 * Gathers the options for opening the WelviLio page, set through chainable setters and read back
 * through getters. Three getters for NonNull strings first let PatchProxy supply the value and
 * otherwise pass the field through StringUtils.emptyIfNull; the constructor makes isFansGroupsV2
 * true and mInterStid empty. WelviLioLogSupplier reads the source, author, V2 and joined flags
 * from an instance. Two static getHalfDialogHeight overloads size the half dialog, preferring a
 * positive caller height, then a fixed height for REWARD_GIFT, then a fraction of screen height.
 */
package app.welvilio;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.io.Serializable;

import app.util3.ResUtil;

import env.AppEnvironment;

import util.ActivityUtils;
import util.StringUtils;

/**
 * Builder-style parameters. On deserialization the constructor does not run, so the transient
 * activity, welviLioCallback and mIsLight come back as null or 0, while the other fields are
 * restored.
 */
public class WelviLioParams implements Serializable {
  /**
   * Fixed so serialized instances stay readable after class changes that keep this value; changing
   * it makes older streams fail with InvalidClassException.
   */
  public static final long serialVersionUID = -3018609067031443456L;

  public boolean mIsFromSpringTask;
  public String mAnchorUsername;
  public QComment mComment;
  public String mComponentName;
  public String mExpTag;
  public String mWelviLioName;
  public boolean isHalf;
  public int mHalfRnFragmentHeight;
  public boolean mHasJoinedWelviLio;
  public boolean mIsWelviLioPageV2;
  public boolean mIsOriginWelviLio;
  public int mPrivilegeId;
  public FansGroupSourceType mSource;
  public int mTabStatus;
  public String shareId;
  public String shareUserID;
  /**
   * Defaults to true through the constructor, unlike the other boolean flags, which start false.
   */
  public boolean isFansGroupsV2;
  public String mMedalType;
  public transient GifshowActivity activity;
  public transient ActionCallback welviLioCallback;
  /**
   * WelviLioLogSupplier calls getId on this, so it must be set before that supplier is invoked.
   */
  public User mAuthorUser;
  public QPhoto mPhoto;

  /**
   * Epoch milliseconds written by startRecordTime; stays 0 until that is called.
   */
  public long mStartTime;
  public int mWatchTimeSecond;
  public transient int mIsLight;

  public int mDrawChanceId;
  public String mCreateStatus;

  public String mSFLiveTaskParams;

  public String mLiveStreamId;
  /**
   * The annotation is not checked at runtime; the constructor starts the field as an empty string.
   */
  @androidx.annotation.NonNull
  public String mInterStid;

  public String mLuckyBagDetailPageEntrySource;

  public boolean isHalf(){
    return isHalf;
  }

  public int getHalfRnFragmentHeight() {
    return mHalfRnFragmentHeight;
  }
  
  public GifshowActivity getActivity() {
    return activity;
  }
  
  /**
   * PatchProxy may supply the value under key 7; otherwise the field goes through
   * StringUtils.emptyIfNull, since the return is declared NonNull while setAnchorUsername accepts
   * null.
   */
  public @androidx.annotation.NonNull String getAnchorUsername() {
    Object result = PatchProxy.apply(this, WelviLioParams.class, "7");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    return StringUtils.emptyIfNull(mAnchorUsername);
  }
  
  public User getAuthorUser() {
    return mAuthorUser;
  }
  
  public QComment getComment() {
    return mComment;
  }
  
  /**
   * Same pattern as getAnchorUsername, with PatchProxy key 5.
   */
  public @androidx.annotation.NonNull String getComponentName() {
    Object result = PatchProxy.apply(this, WelviLioParams.class, "5");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    return StringUtils.emptyIfNull(mComponentName);
  }
  
  public String getCreateStatus() {
    return mCreateStatus;
  }

  public int getDrawChanceId() {
    return mDrawChanceId;
  }
  
  public String getExpTag() {
    return mExpTag;
  }
  
  public ActionCallback getWelviLioCallback() {
    return welviLioCallback;
  }
  
  public String getWelviLioName() {
    return mWelviLioName;
  }

  /**
   * Returns the field directly with no emptyIfNull step, so its non-null value rests on the
   * constructor default and on callers of setInterStid.
   */
  public @androidx.annotation.NonNull String getInterStid() {
    return mInterStid;
  }

  public String getLiveStreamId() {
    return mLiveStreamId;
  }

  /**
   * Same pattern as getAnchorUsername, with PatchProxy key 6.
   */
  public @androidx.annotation.NonNull String getLuckyBagDetailPageEntrySource() {
    Object result = PatchProxy.apply(this, WelviLioParams.class, "6");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    return StringUtils.emptyIfNull(mLuckyBagDetailPageEntrySource);
  }

  public String getMedalType() {
    return mMedalType;
  }
  
  public QPhoto getPhoto() {
    return mPhoto;
  }
  
  public int getPrivilegeId() {
    return mPrivilegeId;
  }

  public String getSFLiveTaskParams() {
    return mSFLiveTaskParams;
  }
  
  public String getShareId() {
    return shareId;
  }

  public String getShareUserID() {
    return shareUserID;
  }

  public FansGroupSourceType getSource() {
    return mSource;
  }
  
  public long getStartTime() {
    return mStartTime;
  }
  
  public int getTabStatus() {
    return mTabStatus;
  }
  
  public int getWatchTimeSecond() {
    return mWatchTimeSecond;
  }
  
  public boolean isWelviLioPageV2() {
    return mIsWelviLioPageV2;
  }
  
  public boolean isFansGroupsV2() {
    return isFansGroupsV2;
  }
  
  public boolean isFromSpringTask() {
    return mIsFromSpringTask;
  }
  
  public boolean isHasJoinedWelviLio() {
    return mHasJoinedWelviLio;
  }
  

  /**
   * If PatchProxy takes over key 1 the constructor returns before the defaults, leaving
   * isFansGroupsV2 false and mInterStid null.
   */
  public WelviLioParams() {
    if (PatchProxy.applyVoid(this, WelviLioParams.class, "1")) {
      return;
    }
    isFansGroupsV2 = true;
    mIsLight = 0;
    mInterStid = "";
  }
  
  /**
   * Uses wall-clock time, and each call overwrites the previous start; PatchProxy key 2 can skip
   * the write.
   */
  public void startRecordTime() {
    if (PatchProxy.applyVoid(this, WelviLioParams.class, "2")) {
      return;
    }
    mStartTime = System.currentTimeMillis();
  }
  
  /**
   * Setters return this so calls chain, for example new
   * WelviLioParams().setSource(s).setAuthorUser(u).setHalf(true).
   */
  public WelviLioParams setActivity(GifshowActivity activity) {
    this.activity = activity;
    return this;
  }
  
  public WelviLioParams setAnchorUsername(String anchorUsername) {
    this.mAnchorUsername = anchorUsername;
    return this;
  }
  
  public WelviLioParams setAuthorUser(User authorUser) {
    this.mAuthorUser = authorUser;
    return this;
  }
  
  public WelviLioParams setComment(QComment comment) {
    this.mComment = comment;
    return this;
  }
  
  public WelviLioParams setComponentName(String mComponentName) {
    this.mComponentName = mComponentName;
    return this;
  }
  
  public WelviLioParams setCreateStatus(String createStatus) {
    this.mCreateStatus = createStatus;
    return this;
  }

  public WelviLioParams setDrawChanceId(int drawChanceId) {
    this.mDrawChanceId = drawChanceId;
    return this;
  }
  
  public WelviLioParams setExpTag(String expTag) {
    this.mExpTag = expTag;
    return this;
  }
  
  public WelviLioParams setWelviLioCallback(ActionCallback welviLioCallback) {
    this.welviLioCallback = welviLioCallback;
    return this;
  }
  
  public WelviLioParams setWelviLioName(String welviLioName) {
    this.mWelviLioName = welviLioName;
    return this;
  }
  
  public WelviLioParams setFansGroupsV2(boolean fansGroupsV2) {
    isFansGroupsV2 = fansGroupsV2;
    return this;
  }
  
  public WelviLioParams setFromSpringTask(boolean fromSpringTask) {
    mIsFromSpringTask = fromSpringTask;
    return this;
  }

  public WelviLioParams setHalf(boolean isHalf) {
    this.isHalf = isHalf;
    return this;
  }

  public WelviLioParams setHalfRnFragmentHeight(int halfRnFragmentHeight) {
    this.mHalfRnFragmentHeight = halfRnFragmentHeight;
    return this;
  }

  public WelviLioParams setHasJoinedWelviLio(boolean hasJoinedWelviLio) {
    this.mHasJoinedWelviLio = hasJoinedWelviLio;
    return this;
  }

  public WelviLioParams setInterStid(@androidx.annotation.NonNull String interStid) {
    this.mInterStid = interStid;
    return this;
  }
  
  public WelviLioParams setIsWelviLioPageV2(boolean mIsWelviLioPageV2) {
    this.mIsWelviLioPageV2 = mIsWelviLioPageV2;
    return this;
  }

  public WelviLioParams setLiveStreamId(String liveStreamId) {
    this.mLiveStreamId = liveStreamId;
    return this;
  }
  
  public WelviLioParams setLuckyBagDetailPageEntrySource(String entrySource) {
    this.mLuckyBagDetailPageEntrySource = entrySource;
    return this;
  }

  public WelviLioParams setMedalType(String medalType) {
    this.mMedalType = medalType;
    return this;
  }

  public WelviLioParams setPhoto(QPhoto photo) {
    this.mPhoto = photo;
    return this;
  }
  
  public WelviLioParams setPrivilegeId(int privilegeId) {
    this.mPrivilegeId = privilegeId;
    return this;
  }

  public WelviLioParams setSFLiveTaskParams(String SFLiveTaskParams) {
    this.mSFLiveTaskParams = SFLiveTaskParams;
    return this;
  }
  
  /**
   * Unlike most setters this returns void, so it ends a chain; setShareUserID behaves the same.
   */
  public void setShareId(String shareId) {
    this.shareId = shareId;
  }

  public void setShareUserID(String shareUserID) {
    this.shareUserID = shareUserID;
  }

  public WelviLioParams setSource(FansGroupSourceType source) {
    this.mSource = source;
    return this;
  }
  
  public WelviLioParams setTabStatus(int tabStatus) {
    this.mTabStatus = tabStatus;
    return this;
  }
  
  public WelviLioParams setWatchTimeSecond(int watchTimeSecond) {
    this.mWatchTimeSecond = watchTimeSecond;
    return this;
  }
  
  /**
   * PatchProxy key 3 may supply the height. REWARD_GIFT always gets 582dp converted to pixels, and
   * any other source, null included, falls through to the ratio.
   */
  public static int getHalfDialogHeight(FansGroupSourceType source, boolean isPreHalfDialog) {
    Object applyObjectBoolean = PatchProxy.applyObjectBoolean(WelviLioParams.class, "3", null, source, isPreHalfDialog);
    if (applyObjectBoolean != PatchProxyResult.class) {
      return ((Number)applyObjectBoolean).intValue();
    }
    if (source == FansGroupSourceType.REWARD_GIFT) {
      return ResUtil.dpToPx(582.0F);
    }
    // Otherwise a fraction of the screen height
    double ratio = isPreHalfDialog ? 0.7 : 0.618d;
    // The cast truncates: a 2400 px screen gives 1680 for a pre-half dialog and 1483 (from 1483.2)
    // otherwise; the height is read again on each call.
    return (int)(ActivityUtils.getScreenHeight(AppEnvironment.getContext()) * ratio);
  }
  
  /**
   * A positive height is returned as-is, so 900 stays 900, while 0 or a negative value falls back
   * to the computed default; PatchProxy is checked with isSupport before applyThreeRefs under key
   * 4.
   */
  public static int getHalfDialogHeight(int height, FansGroupSourceType source, boolean isPreHalfDialog) {
    Object applyThreeRefs;
    if (PatchProxy.isSupport(WelviLioParams.class) && (applyThreeRefs = PatchProxy.applyThreeRefs(height, source, isPreHalfDialog, null, WelviLioParams.class, "4")) != PatchProxyResult.class) {
      return ((Number)applyThreeRefs).intValue();
    }
    return height <= 0 ? getHalfDialogHeight(source, isPreHalfDialog) : height;
  }
}
