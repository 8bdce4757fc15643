/*
 * A Serializable holder with public, mutable fields that carries the ids, sources and feed a
 * comment or report action needs.
 */
package comment.model;

import com.kwai.framework.model.feed.BaseFeed;

import java.io.Serializable;

public class CommentParams2 implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    public static final long serialVersionUID = 5542233470049982096L;
    public String mCommentContent;
    public String mCommentId;
    public String mEntrySource;
    public String mExpTag;
    public String mExtraParams;
    public String mGroupId;
    public String mIMSubbiz;
    public String mImReportSource;
    public String mLiveId;
    public String mMessageId;
    public int mMessageType;
    public String mMomentCommentId;
    public String mMomentId;
    public String mMusicId;
    public int mMusicType;
    public String mNegativeSource;
    /**
     * Unlike the other fields, this holds a whole feed object rather than an id or a flag.
     */
    public BaseFeed mPhoto;
    public String mPhotoId;
    public String mPreRefer;
    public String mRefer;
    public String mReportSource;
    public String mReportType;
    public String mReportedUserId;
    public int mSource;
    public String mSourceType;
    public String mVoicePartyId;
}
