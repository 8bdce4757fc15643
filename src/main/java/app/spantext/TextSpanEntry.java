package app.spantext;

import java.io.Serializable;
import java.util.Map;

/**
 * One span of a saved text: its kind (an ordinal of SpanType, or UNSET with the kind's name in
 * mTypeString), the character range and the kind's values by short key.
 */
public class TextSpanEntry implements Serializable {
  public int mType;
  public int mStart;
  public int mEnd;
  public String mTypeString;
  public Map<String, Object> mExtra;
}
