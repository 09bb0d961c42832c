/*
 * Final class overriding equals and hashCode; each call throws NullPointerException.
 */
package app.measurement;

public final class RemarksHolder {
  @Override
  public final boolean equals(Object object) {
    throw null;
  }
  
  @Override
  public final int hashCode() {
    throw null;
  }
}
