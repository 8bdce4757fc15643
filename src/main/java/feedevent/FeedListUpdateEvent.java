package feedevent;

import java.util.List;

import patch.holder.BaseHolder;

/**
 * Posted when a home feed list has its first page; the value is the list.
 */
public class FeedListUpdateEvent extends BaseHolder<List<?>> {

    public FeedListUpdateEvent(List<?> list) {
        super(list);
    }
}
