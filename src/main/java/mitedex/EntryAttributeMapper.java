package mitedex;

import com.kwai.chat.sdk.signal.BizDispatcher;

import io.reactivex.functions.Function;

import java.util.Map;

public final class EntryAttributeMapper implements Function {
    public static final EntryAttributeMapper INSTANCE = new EntryAttributeMapper();

    @Override
    public final Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        BizDispatcher<UserImDatabase> bizDispatcher = UserImDatabase.INSTANCES;
        // The value is passed as a bind argument, not written into the statement
        return ((String) entry.getKey()) + "=?";
    }
}
