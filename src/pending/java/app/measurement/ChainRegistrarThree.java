/*
 * Provides a singleton ValueWriter for KeyHolderC, and its static block registers one nested entry
 * seeded with argument 3, then appended with 4 and 5.
 */
package app.measurement;

import core.Registry;
import encoding.ValueWriter;
import encoding.WriteContext;

public final class ChainRegistrarThree
  implements ValueWriter
{
  public static final ChainRegistrarThree INSTANCE = new ChainRegistrarThree();
  
  static
  {
    // This chain starts at 3 rather than 1, so the registered sequence is 3, 4, 5.
    Registry.register(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, new RegistrationArgument(3)), 4)), 5)));
  }
  
  @Override
  public final void write(Object paramObject, Object paramObject2)
  {
    KeyHolderC paramGenericType = (KeyHolderC)paramObject;
    WriteContext paramConfigBuilder = (WriteContext)paramObject2;
    throw null;
  }
}
