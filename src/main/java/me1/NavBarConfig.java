package me1;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation bar of a KRN container page: its title, buttons (at most two on the left and
 * three on the right), close icon type, background colours, and whether it keeps its light look
 * in the system's dark mode.
 */
public class NavBarConfig {
    public String titleText;
    public boolean disableDarkMode;
    public List<Button> leftButtons = new ArrayList<>();
    public List<Button> rightButtons = new ArrayList<>();
    /** 1: the black close icon; any other value: the white one. */
    public int closeType;
    public String navBarBackgroundColor;
    public String navBarBackgroundColorDark;

    public String getTitle() {
        return titleText;
    }

    /** A bar button; the page knows it by its id, which a click hands back. */
    public static class Button {
        public String id;

        public boolean isValid() {
            return !TextUtils.isEmpty(id);
        }
    }
}
