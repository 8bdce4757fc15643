package chat.ui;

import com.google.protobuf.GeneratedMessageLite;

/** An EVE event message as rule scripts hold it: built by "new", posted by "postEveEvent". */
public final class ServiceHolder {
    private final GeneratedMessageLite<?, ?> lite;

    public ServiceHolder(GeneratedMessageLite<?, ?> lite) {
        this.lite = lite;
    }

    public GeneratedMessageLite getLite() {
        return lite;
    }
}
