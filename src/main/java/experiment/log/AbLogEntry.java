/*
 * Keeps a running count of entries into an experiment group, to be written to a log. create builds
 * an immutable protobuf message with the holder's group id and dynamic flag, and a count of one.
 * update rebuilds that message with the count raised by one and takes the newer holder's log
 * policy. The message and policy are the state carried between calls, and the class is
 * Serializable so both can be stored.
 */
package experiment.log;

import com.velbeno.experiment.proto.AbEntranceEventProto;

import com.velbeno.experiment.ServiceHolder;

import java.io.Serializable;

public class AbLogEntry implements Serializable {
    public static final long serialVersionUID = 6307890562249037279L;

    public AbEntranceEventProto.AbExperiment mLogItem;
    public int mLogPolicy;


    /**
     * Returns null instead of an entry when there is no holder or no group id, so callers must
     * check the result.
     */
    public static AbLogEntry create(ServiceHolder holder) {
        if (holder == null || holder.getGroupId() == null) {
            return null;
        } else {
            AbEntranceEventProto.AbExperiment.Builder abExperimentBuilder = AbEntranceEventProto.AbExperiment.newBuilder();
            abExperimentBuilder.setGroupId(holder.getGroupId());
            abExperimentBuilder.setCount(1);
            abExperimentBuilder.setDynamicFlag(holder.getDynamicFlag());

            AbLogEntry entry = new AbLogEntry();
            entry.mLogItem = abExperimentBuilder.build();
            entry.mLogPolicy = holder.getLogPolicy();

            return entry;
        }
    }

    /**
     * Protobuf messages can't be changed in place, so the count is raised by copying to a builder
     * and rebuilding: a count of 3 becomes 4. mLogItem must already be set, as create does. A null
     * holder or group id leaves the entry unchanged. The same object is returned either way, so
     * calls can be chained.
     */
    public AbLogEntry update(ServiceHolder holder) {
        if (holder != null && holder.getGroupId() != null) {
            int count = mLogItem.getCount();
            AbEntranceEventProto.AbExperiment.Builder abExperimentBuilder = mLogItem.toBuilder();
            abExperimentBuilder.setCount(count + 1);
            mLogItem = abExperimentBuilder.build();

            this.mLogPolicy = holder.getLogPolicy();
        }

        return this;
    }


    public interface LogCallback {
    }
}
