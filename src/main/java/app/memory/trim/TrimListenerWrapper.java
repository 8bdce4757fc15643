/*
 * Passes each trim result on to the next listener so subclasses can chain; a null next simply
 * drops results.
 */
package app.memory.trim;

public class TrimListenerWrapper implements TrimListener {
    /**
     * 下一个监听器
     */
    public final TrimListener next;

    public TrimListenerWrapper(TrimListener next) {
        this.next = next;
    }

    @Override
    public void onTrim(TrimResult result) {
        if (next != null) {
            next.onTrim(result);
        }
    }
}
