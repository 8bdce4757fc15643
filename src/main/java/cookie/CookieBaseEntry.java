/*
 * Empty class that declares no fields or methods of its own.
 */
package cookie;

public class CookieBaseEntry {

}
