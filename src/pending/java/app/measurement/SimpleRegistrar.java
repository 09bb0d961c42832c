/*
 * Provides a singleton ValueWriter for KeyHolderE, and loading the class registers a single entry
 * created directly from argument 1, with no appended chain.
 */
package app.measurement;

import core.Registry;
import encoding.ValueWriter;
import encoding.WriteContext;

public final class SimpleRegistrar
  implements ValueWriter
{
  public static final SimpleRegistrar INSTANCE = new SimpleRegistrar();
  
  static
  {
    Registry.register(RegistrationFactory.create(RegistrationKey.class, new RegistrationArgument(1)));
  }
  
  @Override
  public final void write(Object paramObject, Object paramObject2)
  {
    // Casting first means an argument of the wrong type fails with ClassCastException at this
    // line.
    KeyHolderE paramGenericType = (KeyHolderE)paramObject;
    WriteContext paramConfigBuilder = (WriteContext)paramObject2;
    throw null;
  }
}
