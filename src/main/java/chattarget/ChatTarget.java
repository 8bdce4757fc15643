package chattarget;

/** One chat partner: the sub business, the target type (0 for a user) and the target's id. */
public class ChatTarget {
    private final String subbiz;
    private final int targetType;
    private final String targetId;

    public ChatTarget(String subbiz, int targetType, String targetId) {
        this.subbiz = subbiz;
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public String getSubbiz() {
        return subbiz;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }
}
