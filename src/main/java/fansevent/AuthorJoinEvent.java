package fansevent;

/**
 * Posted on RxBus when the user's fans-group status with an author changes (joined or not), with
 * what the page sent along.
 */
public class AuthorJoinEvent {
    public final String authorId;
    public final boolean joined;
    public final String intimacyInfo;
    public final String csLogCorrelateInfo;
    public final boolean joinSuperGroup;
    public final String joinTicketGiftId;

    public AuthorJoinEvent(String authorId, boolean joined, String intimacyInfo, String csLogCorrelateInfo,
            boolean joinSuperGroup, String joinTicketGiftId) {
        this.authorId = authorId;
        this.joined = joined;
        this.intimacyInfo = intimacyInfo;
        this.csLogCorrelateInfo = csLogCorrelateInfo;
        this.joinSuperGroup = joinSuperGroup;
        this.joinTicketGiftId = joinTicketGiftId;
    }
}
