/*
 * Serializable layout snapshot with short Gson JSON keys, holding the root's measured width and
 * height, a node list and the layout data version.
 */
package app.nsr2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NsrLayoutSnapshot implements Serializable {

  @SerializedName("rmw")
  public int mRootMeasureWidth;

  @SerializedName("rmh")
  public int mRootMeasureHeight;

  @SerializedName("nl")
  public List<NsrNode> mNodeList;

  @SerializedName("vc")
  public int mVersionCode; // 记录layout数据的版本号


}
