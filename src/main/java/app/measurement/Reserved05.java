/*
 * Final class with no declared members, built only through its implicit constructor.
 */
package app.measurement;

public final class Reserved05 {}
