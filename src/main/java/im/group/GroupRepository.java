package im.group;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The group data of one IM user (the business type its database is opened under), and the batching
 * of group ids into requests of limited size.
 */
public class GroupRepository {
    /** One repository per user's business type: the group observables of that user. */
    public static final BizDispatcher<GroupRepository> sDispatcher = new BizDispatcher<GroupRepository>() {
        @Override
        public GroupRepository create(String userId) {
            return new KwaiGroupObservables(userId);
        }
    };

    public final String userId;

    public GroupRepository(String userId) {
        this.userId = userId;
    }

    /**
     * Splits the ids into consecutive batches of at most size, e.g. 45 ids by 20 give 20, 20 and 5.
     * No ids give no batches.
     */
    public static <T> List<List<T>> partition(List<T> ids, int size) {
        if (ids == null || ids.isEmpty()) {
            return Collections.emptyList();
        }
        List<List<T>> batches = new ArrayList<>();
        for (int start = 0; start < ids.size(); start += size) {
            batches.add(new ArrayList<>(ids.subList(start, Math.min(ids.size(), start + size))));
        }
        return batches;
    }
}
