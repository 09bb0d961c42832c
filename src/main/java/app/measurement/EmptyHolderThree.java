/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.measurement;

public final class EmptyHolderThree
{
}
