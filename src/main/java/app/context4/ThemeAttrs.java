/*
 * Holds a fixed array of three attribute resource ids.
 */
package app.context4;

public final class ThemeAttrs {
  public static final int[] ATTRS = {2130969004, 2130969197, 2130969201};
}
