/*
 * Joins SlideDispatcher and TaskCanceller into one type without members of its own.
 */
package app.tordania;

public interface TextInlineViewSpan extends SlideDispatcher, TaskCanceller {

}
