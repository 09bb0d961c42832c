/*
 * Declares a final class overriding equals and hashCode, with no fields to compare.
 */
package app.measurement;

public final class ValueHolderFour
{
  @Override
  public final boolean equals(Object paramObject)
  {
    throw null;
  }
  
  @Override
  public final int hashCode()
  {
    throw null;
  }
}
