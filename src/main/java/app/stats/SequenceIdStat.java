/*
 * Abstract value type for sequence-id statistics: success and failure ids keyed by Channel and by
 * name, totals, a success count, and the last success and failure. Each id is a ValueOrException,
 * so an entry can hold either an integer or an exception. Instances come from the Builder, and
 * toBuilder gives a builder for a modified copy.
 */
package app.stats;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.stat.ValueOrException;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

public abstract class SequenceIdStat {
  public abstract Map<Channel, ValueOrException<Integer>> getChannelSuccessIds();
  public abstract int getSuccessTotal();
  public abstract int getFailTotal();
  public abstract Map<Channel, ValueOrException<Integer>> getChannelFailIds();
  public abstract int getSuccessCount();
  public abstract Map<String, ValueOrException<Integer>> getNameSuccessIds();
  public abstract Map<String, ValueOrException<Integer>> getNameFailIds();
  public abstract ValueOrException<Integer> getLastSuccess();
  public abstract ValueOrException<Integer> getLastFailure();
  public abstract Builder toBuilder();
  public static Builder builder() {
    // Robust hotfix hook: an installed patch may supply the builder.
    Object result = PatchProxy.apply(null, SequenceIdStat.class, "1");
    // The PatchProxyResult.class sentinel means no patch answered, so the default BuilderImpl is
    // returned.
    if (result != PatchProxyResult.class) {
      return (Builder) result;
    }
    return new SequenceIdStatImpl.BuilderImpl();
  }
  /**
   * Each setter returns the builder so calls can be chained, and build produces the finished stat.
   */
  public abstract static class Builder {
    public abstract Builder setChannelSuccessIds(Map<Channel, ValueOrException<Integer>> value);
    public abstract Builder setSuccessTotal(int value);
    public abstract Builder setFailTotal(int value);
    public abstract Builder setChannelFailIds(Map<Channel, ValueOrException<Integer>> value);
    public abstract Builder setSuccessCount(int value);
    public abstract Builder setNameSuccessIds(Map<String, ValueOrException<Integer>> value);
    public abstract Builder setNameFailIds(Map<String, ValueOrException<Integer>> value);
    public abstract Builder setLastSuccess(ValueOrException<Integer> lastSuccess);
    public abstract Builder setLastFailure(ValueOrException<Integer> lastFailure);
    public abstract SequenceIdStat build();
  }
}
