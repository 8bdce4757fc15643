package app.model.button;

import gi.c_2;

import java.io.Serializable;

public class ButtonConfig implements Serializable {

    @c_2("buttonType")
    public int btnType;

    /**
     * DEFAULT is not final and is mutable; changes are seen by every user.
     */
    public static ButtonConfig DEFAULT = new ButtonConfig();
    public static final long serialVersionUID = -7119652964750677230L;
}
