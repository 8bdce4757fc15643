package model;

/**
 * The plugin server's answer to a dispatch request.
 */
public class PluginDispatchResponse {
}
