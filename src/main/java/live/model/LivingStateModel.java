/*
 * Serializable model whose boolean flag Gson maps from the JSON field isLiving.
 */
package live.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LivingStateModel implements Serializable {

  public static final long serialVersionUID = -1641482413281044616L;
  @SerializedName("isLiving")
  public boolean mIsLiving;
}
