package timesheet.ui.listeners;

import kotlin.jvm.functions.Function1;

public final class IntArgFunction implements Function1 {
   public final IntLoader loader;
   public final int index;

   public IntArgFunction(IntLoader loader, int index) {
      this.loader = loader;
      this.index = index;
   }

   /**
    * The argument is ignored; every call loads the index fixed at construction.
    */
   @Override
   public final Object invoke(Object it) {
      return this.loader.load(index);
   }

   public interface IntLoader {
      Object load(int index);
   }
}
