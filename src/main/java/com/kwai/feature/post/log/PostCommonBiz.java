package com.kwai.feature.post.log;

import aq2.BizType;

/** The post (creation) businesses that monitor logs are filed under. */
public enum PostCommonBiz implements BizType {
    RECORD
}
