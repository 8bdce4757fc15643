/*
 * Node of a doubly linked list of NodeValue items. The value must be set before getValue is
 * called, and next and previous start as null. The setters change only this node's link, so
 * callers must update the neighbour's opposite link themselves to keep the chain consistent in
 * both directions.
 */
package app.thread;

import app.node.NodeValue;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LinkedNode<V extends NodeValue> {
	@NotNull
	public V value;

	@Nullable
	public LinkedNode<V> next;

	@Nullable
	public LinkedNode<V> previous;

	@NotNull
	public final V getValue() {
		Object o = PatchProxy.apply(this, LinkedNode.class, "1");
		if (o != PatchProxyResult.class) {
			return (V) o;
		}
		V v = this.value;
		// The no-argument and mask constructors leave value unset, and reading it then throws the
		// uninitialized-property exception.
		if (v == null) {
			Intrinsics.throwUninitializedPropertyAccessException("value");
		}
		return v;
	}

	@Nullable
	public final LinkedNode<V> getNext() {
		return this.next;
	}

	public final void setNext(@Nullable LinkedNode<V> linkedNode) {
		this.next = linkedNode;
	}

	@Nullable
	public final LinkedNode<V> getPrevious() {
		return this.previous;
	}

	public final void setPrevious(@Nullable LinkedNode<V> linkedNode) {
		this.previous = linkedNode;
	}

	public LinkedNode(@NotNull V v) {
		// this() clears both links first; the value is then checked for null and stored.
		this();
		Intrinsics.checkNotNullParameter(v, "v");
		this.value = v;
	}

	public LinkedNode(LinkedNode nextNode, LinkedNode previousNode, int mask, DefaultConstructorMarker marker) {
		if (PatchProxy.applyVoidTwoRefs(null, null, this, LinkedNode.class, "3")) {
			return;
		} else {
			this.next = null;
			this.previous = null;
		}

	}

	public LinkedNode() {
		this(null, null, 3, null);
	}
}
