/*
 * Class with no members beyond its default constructor.
 */
package app.util3;

public class EmptyStub { }
