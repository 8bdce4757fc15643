package listener;

/** Stand-in of the wheel-picker library's (not served) dismiss listener: told the picker that closed. */
public interface OnDismissListener {
    void onDismiss(Object picker);
}
