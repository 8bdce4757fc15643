/*
 * Holds the single CloudIdBridge, created when this class first loads.
 */
package app.cloudid;

public class InstanceHolder {
    public static CloudIdBridge instance = new CloudIdBridge();
}
