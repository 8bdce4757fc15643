/*
 * Single-method callback that OperationClickListener uses to close the panel.
 */
package share.panel;

public interface Dismissible {
    void dismiss();
}
