package model;

/**
 * The plugin server's answer to a diff query.
 */
public class DiffResponse {
}
