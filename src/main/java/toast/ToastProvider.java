package toast;

/** An error that carries the toast text to show for it, or null for none. */
public interface ToastProvider {
  String getToast();
}
