/*
 * Provides a singleton ValueWriter for KeyHolderD, and loading the class registers one entry with
 * Registry. That entry comes from RegistrationFactory.create wrapped around
 * RegistrationChain.append eight levels deep, seeded with argument 1, with 2 through 8 appended
 * outward.
 */
package app.measurement;

import core.Registry;
import encoding.ValueWriter;
import encoding.WriteContext;

public final class ChainRegistrarFour
  implements ValueWriter
{
  public static final ChainRegistrarFour INSTANCE = new ChainRegistrarFour();
  
  static
  {
    // Read it inside out: the innermost create takes argument 1, each append adds the next number,
    // and only the outermost result is registered.
    Registry.register(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, RegistrationChain.append(RegistrationFactory.create(RegistrationKey.class, new RegistrationArgument(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
  }
  
  @Override
  public final void write(Object paramObject, Object paramObject2)
  {
    // Both casts run first, so an argument of the wrong type fails with ClassCastException right
    // here.
    KeyHolderD paramGenericType = (KeyHolderD)paramObject;
    WriteContext paramConfigBuilder = (WriteContext)paramObject2;
    throw null;
  }
}
