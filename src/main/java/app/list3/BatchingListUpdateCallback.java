/*
 * Merges back-to-back insert, remove and change notifications into one pending event. That event
 * reaches the wrapped callback only when one of these happens: a notification of another kind
 * arrives, a range does not touch the pending one, a move arrives, or dispatchLastEvent is called.
 * Callers must call dispatchLastEvent at the end of a batch, or the last pending event is never
 * delivered.
 */
package app.list3;

/**
 * 批量更新回调
 */
public class BatchingListUpdateCallback implements BatchUpdateCallback {

	public final BatchUpdateCallback mWrapped;

	/**
	 * The pending event's type, position, count and payload. Position and count stay stale after a
	 * dispatch, but nothing reads them while the type is TYPE_NONE.
	 */
	public int mLastEventType = 0;
	public int mLastEventPosition = -1;
	public int mLastEventCount = -1;
	public Object mLastEventPayload = null;

	static final int TYPE_NONE = 0;
	static final int TYPE_ADD = 1;
	static final int TYPE_REMOVE = 2;
	static final int TYPE_CHANGE = 3;

	public BatchingListUpdateCallback(@androidx.annotation.NonNull BatchUpdateCallback callback) {
		this.mWrapped = callback;
	}

	public void dispatchLastEvent() {
		if(TYPE_NONE == mLastEventType) {
			return;
		}

		switch (mLastEventType) {
			case TYPE_ADD:
				mWrapped.onInserted(mLastEventPosition, mLastEventCount);
				break;
			case TYPE_REMOVE:
				mWrapped.onRemoved(mLastEventPosition, mLastEventCount);
				break;
			case TYPE_CHANGE:
				mWrapped.onChanged(mLastEventPosition, mLastEventCount, mLastEventPayload);
				break;
		}

		// Resetting the type stops a second dispatchLastEvent from delivering the event again.
		// Clearing the payload drops the reference to it.
		mLastEventType = TYPE_NONE;
		mLastEventPayload = null;
	}

	@Override
	public void onInserted(int position, int count) {
		// An insert merges when it starts anywhere from the pending start up to the pending end.
		// Example: a pending add at 5 with count 2, then an insert at 7 with count 3, becomes an
		// add at 5 with count 5.
		if(TYPE_ADD == mLastEventType &&
			position >= mLastEventPosition &&
			position <= mLastEventPosition + mLastEventCount) {
			mLastEventCount = mLastEventCount + count;
			mLastEventPosition = Math.min(position, mLastEventPosition);
			return;
		}

		dispatchLastEvent();

		mLastEventPosition = position;
		mLastEventCount = count;
		mLastEventType = TYPE_ADD;
	}

	@Override
	public void onRemoved(int position, int count) {
		// A remove merges when the pending removal's start lies inside [position, position +
		// count]. Example: a pending remove at 5 with count 2, then a remove at 3 with count 2,
		// gives 5 in [3, 5], so the result is a remove at 3 with count 4.
		if(TYPE_REMOVE == mLastEventType &&
				mLastEventPosition >= position &&
				mLastEventPosition <= position + count) {
			mLastEventCount = mLastEventCount + count;
			mLastEventPosition = position;
			return;
		}

		dispatchLastEvent();

		mLastEventPosition = position;
		mLastEventCount = count;
		mLastEventType = TYPE_REMOVE;
	}

	@Override
	public void onMoved(int fromPosition, int toPosition) {
		// Pending work is flushed before the move, so the wrapped callback sees events in the
		// order they happened.
		dispatchLastEvent();
		mWrapped.onMoved(fromPosition, toPosition);
	}

	@Override
	public void onChanged(int position, int count, Object payload) {
		// A change merges only when the ranges overlap or touch and the payload is the same
		// object, compared by reference. Example: a pending change at 4 with count 3 (end 7) and a
		// change at 6 with count 4 give position 4 and count max(7, 10) - 4 = 6.
		if(TYPE_CHANGE == mLastEventType &&
				position <= mLastEventPosition + mLastEventCount &&
				position + count >= mLastEventPosition &&
				mLastEventPayload == payload
		) {
			int previousEnd = mLastEventPosition + mLastEventCount;
			mLastEventPosition = Math.min(position, mLastEventPosition);
			mLastEventCount = Math.max(previousEnd, position + count) - mLastEventPosition;
			return;
		}

		dispatchLastEvent();

		mLastEventPosition = position;
		mLastEventCount = count;
		mLastEventPayload = payload;
		mLastEventType = TYPE_CHANGE;
	}
}
