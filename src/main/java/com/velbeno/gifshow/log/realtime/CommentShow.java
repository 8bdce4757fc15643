/*
 * Holds one COMMENT_SHOW row for CommentShowDao. id is a nullable Long, so a record built with a
 * null id has no key until the DAO sets one through setId after insert; setId is the only setter.
 */
package com.velbeno.gifshow.log.realtime;

/** One stored comment-show record: the photo and exp tag it was shown on, and the encoded show. */
public class CommentShow {
    private Long id;
    private String photoId;
    private String expTag;
    private String userId;
    private byte[] content;

    public CommentShow() {
    }

    public CommentShow(Long id, String photoId, String expTag, String userId, byte[] content) {
        this.id = id;
        this.photoId = photoId;
        this.expTag = expTag;
        this.userId = userId;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getExpTag() {
        return expTag;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the stored array itself.
     */
    public byte[] getContent() {
        return content;
    }
}
