/*
 * Holds a namespace and command name as one value, so filters can keep commands in sets and
 * compare them. Equality and hash both cover the two fields. toString joins them with a dot, e.g.
 * namespace "a" and command "b" give "a.b".
 */
package jsbridge;

import java.util.Objects;

/**
 * One bridge command a page may call: its namespace and its name.
 */
public final class BridgeCommand {
    public final String namespace;
    public final String command;

    public BridgeCommand(String namespace, String command) {
        this.namespace = namespace;
        this.command = command;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BridgeCommand)) {
            return false;
        }
        BridgeCommand other = (BridgeCommand) o;
        // Objects.equals lets a null namespace or command match another null, and Objects.hash
        // accepts nulls the same way, so equal commands always hash alike.
        return Objects.equals(namespace, other.namespace) && Objects.equals(command, other.command);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, command);
    }

    @Override
    public String toString() {
        return namespace + "." + command;
    }
}
