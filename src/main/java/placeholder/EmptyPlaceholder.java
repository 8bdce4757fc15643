/*
 * Declares a class with no fields, methods or behavior.
 */
package placeholder;

public class EmptyPlaceholder {

}
