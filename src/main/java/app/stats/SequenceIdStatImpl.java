/*
 * Immutable snapshot of sequence-id statistics: success and failure id maps per channel and per
 * name, three counts, and the last success and failure. BuilderImpl collects the nine values, its
 * build refuses any value left null, and the private constructor copies them from the builder.
 * values() lists the fields in one fixed order that toString, equals and hashCode all share, which
 * keeps the three consistent. equals also accepts any SequenceIdStat through its getters.
 */
package app.stats;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.stat.ValueOrException;

import java.util.Arrays;
import java.util.Map;

/** The value class behind SequenceIdStat: equal when all nine values are. */
final class SequenceIdStatImpl extends SequenceIdStat {
  private final Map<Channel, ValueOrException<Integer>> channelSuccessIds;
  private final int successTotal;
  private final int failTotal;
  private final Map<Channel, ValueOrException<Integer>> channelFailIds;
  private final int successCount;
  private final Map<String, ValueOrException<Integer>> nameSuccessIds;
  private final Map<String, ValueOrException<Integer>> nameFailIds;
  private final ValueOrException<Integer> lastSuccess;
  private final ValueOrException<Integer> lastFailure;

  /**
   * Reads the builder's fields directly. The Integer counts unbox here, which cannot fail because
   * build checks them for null first. The maps are stored as given, not copied.
   */
  private SequenceIdStatImpl(BuilderImpl b) {
    channelSuccessIds = b.channelSuccessIds;
    successTotal = b.successTotal;
    failTotal = b.failTotal;
    channelFailIds = b.channelFailIds;
    successCount = b.successCount;
    nameSuccessIds = b.nameSuccessIds;
    nameFailIds = b.nameFailIds;
    lastSuccess = b.lastSuccess;
    lastFailure = b.lastFailure;
  }
  @Override
  public Map<Channel, ValueOrException<Integer>> getChannelSuccessIds() {
    return channelSuccessIds;
  }
  @Override
  public int getSuccessTotal() {
    return successTotal;
  }
  @Override
  public int getFailTotal() {
    return failTotal;
  }
  @Override
  public Map<Channel, ValueOrException<Integer>> getChannelFailIds() {
    return channelFailIds;
  }
  @Override
  public int getSuccessCount() {
    return successCount;
  }
  @Override
  public Map<String, ValueOrException<Integer>> getNameSuccessIds() {
    return nameSuccessIds;
  }
  @Override
  public Map<String, ValueOrException<Integer>> getNameFailIds() {
    return nameFailIds;
  }
  @Override
  public ValueOrException<Integer> getLastSuccess() {
    return lastSuccess;
  }
  @Override
  public ValueOrException<Integer> getLastFailure() {
    return lastFailure;
  }
  @Override
  public Builder toBuilder() {
    // Loads every value into a fresh builder. The maps are handed over by reference, so the copy
    // and this instance share them.
    return new BuilderImpl().setChannelSuccessIds(channelSuccessIds).setSuccessTotal(successTotal)
        .setFailTotal(failTotal).setChannelFailIds(channelFailIds).setSuccessCount(successCount)
        .setNameSuccessIds(nameSuccessIds).setNameFailIds(nameFailIds).setLastSuccess(lastSuccess)
        .setLastFailure(lastFailure);
  }
  /**
   * This order must match the getter order in equals and the names and values arrays in build. The
   * int counts are boxed into Integer, so Arrays.equals compares them by value.
   */
  private Object[] values() {
    return new Object[] {channelSuccessIds, successTotal, failTotal, channelFailIds, successCount,
        nameSuccessIds, nameFailIds, lastSuccess, lastFailure};
  }
  public String toString() {
    return "SequenceIdStat" + Arrays.toString(values());
  }
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SequenceIdStat) {
      SequenceIdStat that = (SequenceIdStat) o;
      // Arrays.equals compares element by element with equals, so the maps compare by content and
      // the counts compare as boxed Integers. For example, successTotal 3 on both sides matches
      // even when the Integer objects differ.
      return Arrays.equals(values(), new Object[] {that.getChannelSuccessIds(), that.getSuccessTotal(),
          that.getFailTotal(), that.getChannelFailIds(), that.getSuccessCount(), that.getNameSuccessIds(),
          that.getNameFailIds(), that.getLastSuccess(), that.getLastFailure()});
    }
    return false;
  }
  public int hashCode() {
    // Uses Arrays.hashCode over the same array that equals uses, so equal stats give equal hashes.
    return Arrays.hashCode(values());
  }

  /** Every value must have been set, and none may be null. */
  static final class BuilderImpl extends SequenceIdStat.Builder {
    private Map<Channel, ValueOrException<Integer>> channelSuccessIds;
    /**
     * The counts are boxed so that null means never set. build rejects a count while it is null,
     * and zero counts as set.
     */
    private Integer successTotal;
    private Integer failTotal;
    private Map<Channel, ValueOrException<Integer>> channelFailIds;
    private Integer successCount;
    private Map<String, ValueOrException<Integer>> nameSuccessIds;
    private Map<String, ValueOrException<Integer>> nameFailIds;
    private ValueOrException<Integer> lastSuccess;
    private ValueOrException<Integer> lastFailure;

    @Override
    public SequenceIdStat.Builder setChannelSuccessIds(Map<Channel, ValueOrException<Integer>> value) {
      channelSuccessIds = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setSuccessTotal(int value) {
      successTotal = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setFailTotal(int value) {
      failTotal = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setChannelFailIds(Map<Channel, ValueOrException<Integer>> value) {
      channelFailIds = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setSuccessCount(int value) {
      successCount = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setNameSuccessIds(Map<String, ValueOrException<Integer>> value) {
      nameSuccessIds = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setNameFailIds(Map<String, ValueOrException<Integer>> value) {
      nameFailIds = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setLastSuccess(ValueOrException<Integer> value) {
      lastSuccess = value;
      return this;
    }
    @Override
    public SequenceIdStat.Builder setLastFailure(ValueOrException<Integer> value) {
      lastFailure = value;
      return this;
    }
    @Override
    public SequenceIdStat build() {
      // names and values are parallel arrays: entry i of names labels entry i of values in the
      // error message.
      String[] names = {"channelSuccessIds", "successTotal", "failTotal", "channelFailIds", "successCount",
          "nameSuccessIds", "nameFailIds", "lastSuccess", "lastFailure"};
      Object[] values = {channelSuccessIds, successTotal, failTotal, channelFailIds, successCount,
          nameSuccessIds, nameFailIds, lastSuccess, lastFailure};
      StringBuilder missing = new StringBuilder();
      // Collects every missing name before throwing, so one error lists them all. For example,
      // with only failTotal and lastFailure unset, the message reads "Missing required properties:
      // failTotal lastFailure".
      for (int i = 0; i < names.length; i++) {
        if (values[i] == null) {
          missing.append(' ').append(names[i]);
        }
      }
      if (missing.length() > 0) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes itself to the constructor; reaching this line means all nine values are non-null.
      return new SequenceIdStatImpl(this);
    }
  }
}
