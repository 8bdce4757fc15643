package config;

/** Stand-in of the wheel-picker library's (not served) options: the index each column starts on. */
public class PickerParams {
    public int option1;
    public int option2;
    public int option3;
}
