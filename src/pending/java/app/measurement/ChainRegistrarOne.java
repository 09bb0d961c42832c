/*
 * Provides a singleton ValueWriter for KeyHolderB, and loading the class registers one nested
 * entry seeded with argument 1 and appended with 2 then 3.
 */
package app.measurement;

import core.Registry;
import encoding.ValueWriter;
import encoding.WriteContext;

public final class ChainRegistrarOne
  implements ValueWriter
{
  public static final ChainRegistrarOne INSTANCE = new ChainRegistrarOne();
  
  static
  {
    // INSTANCE already exists when this block runs, since static initializers execute in textual
    // order.
    Registry.register(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, new RegistrationArgument(1)), 2)), 3)));
  }
  
  @Override
  public final void write(Object paramObject, Object paramObject2)
  {
    KeyHolderB paramGenericType = (KeyHolderB)paramObject;
    WriteContext paramConfigBuilder = (WriteContext)paramObject2;
    throw null;
  }
}
