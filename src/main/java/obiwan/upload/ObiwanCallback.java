/*
 * Declares an empty interface with no methods or constants.
 */
package obiwan.upload;

public interface ObiwanCallback {
}
