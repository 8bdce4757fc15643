package response;

import java.io.Serializable;
import java.util.List;

/** A server response that carries a list of groups. */
public interface GroupResponse<T> extends Serializable {
  List<T> getGroupList();
}
