package app.preload;

import java.util.List;

/**
 * The user's preferred file types for disk-cache scoring (KwaiDDCUserLikeData): type names and
 * their scores, paired by index, and how many of the first pairs count.
 */
public class UserLikeData {
    public List<String> diskFtList;
    public List<Float> diskFtScoreList;
    public int diskFtTop;
}
