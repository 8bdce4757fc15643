package response;

import java.io.Serializable;
import java.util.List;

/** A server response that carries a list of detail items. */
public interface DetailResponse<T> extends Serializable {
  List<T> getDetailList();
}
