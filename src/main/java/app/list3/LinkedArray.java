/*
 * Node in a chain of arrays: an item array, size and capacity counts, and a link to the next node.
 */
package app.list3;

/**
 * 链表结构
 */
public class LinkedArray<T> {

	public int size;
	public int capacity;
	public T[] items;

	public LinkedArray<T> next;
}
