/*
 * Final class overriding equals and hashCode; each call throws NullPointerException.
 */
package app.measurement;

public final class Reserved30 {
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }
  
  @Override
  public final int hashCode() {
    throw null;
  }
}
