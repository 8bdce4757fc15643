package commentlist;

/** The parameters a comment list is opened with; detailParams describe the detail list's entry. */
public class CommentListParams {
    public final DetailParams detailParams = new DetailParams();

    /** Where the comment detail list was entered from (its source type). */
    public static class DetailParams {
        public int sourceType;
    }
}
