package listener;

/** Stand-in of the wheel-picker library's (not served) change listener: the index of each column after a wheel moved. */
public interface OnWheelScrollListener {
    void onWheelScroll(int option1, int option2, int option3);
}
