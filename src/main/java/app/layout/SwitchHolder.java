/*
 * Holds one process-wide nullable Boolean flag, which stays null until something assigns it.
 */
package app.layout;

public class SwitchHolder {
	public static Boolean enabled;
}
