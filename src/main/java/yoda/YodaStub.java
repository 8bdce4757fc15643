/*
 * Empty class with no members, fields or methods to call.
 */
package yoda;

public class YodaStub {
}
