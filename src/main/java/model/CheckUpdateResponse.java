package model;

/**
 * The plugin server's answer to an update check.
 */
public class CheckUpdateResponse extends RemoteResponse {
}
