/*
 * An empty class with no members or behavior.
 */
package loader2;

public class Placeholder {}
