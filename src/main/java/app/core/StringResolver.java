/*
 * Contract for turning two input strings into one result string.
 */
package app.core;

public interface StringResolver {
    String resolve(String first, String second);
}
