/*
 * Provides a singleton ValueWriter for KeyHolderA, and class initialization registers one nested
 * entry built from argument 1 with 2, 3 and 4 appended.
 */
package app.measurement;

import core.Registry;
import encoding.ValueWriter;
import encoding.WriteContext;

public final class ChainRegistrarTwo
  implements ValueWriter
{
  public static final ChainRegistrarTwo INSTANCE = new ChainRegistrarTwo();
  
  static
  {
    Registry.register(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, new RegistrationArgument(1)), 2)), 3)), 4)));
  }
  
  @Override
  public final void write(Object paramObject, Object paramObject2)
  {
    // The casts come first, so an argument of the wrong type raises ClassCastException before
    // anything else in the method runs.
    KeyHolderA paramGenericType = (KeyHolderA)paramObject;
    WriteContext paramConfigBuilder = (WriteContext)paramObject2;
    throw null;
  }
}
