package fanschat;

/** A fans chat group's name must hold some text and at most 20 characters. */
public class GroupNameValidator {
    public static final int MAX_LENGTH = 20;

    public boolean isValid(String name) {
        return name != null && !name.trim().isEmpty() && name.trim().length() <= MAX_LENGTH;
    }
}
