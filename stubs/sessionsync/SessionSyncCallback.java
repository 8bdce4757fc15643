// Stands in for the IM SDK's session sync callback (not served by any registry): told when a
// session sync ends. No IM server is here, so no sync ends.
package sessionsync;

public interface SessionSyncCallback {
}
