/*
 * Serializable button settings where Gson maps the JSON key buttonType to btnType; DEFAULT is a
 * shared instance whose btnType is 0.
 */
package app.model.button;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ButtonConfig implements Serializable {

    @SerializedName("buttonType")
    public int btnType;

    public static ButtonConfig DEFAULT = new ButtonConfig();
    public static final long serialVersionUID = -7119652964750677230L;
}
