package timesheet.ui.listeners;

import D9.l_2;

public final class IntArgFunction implements l_2 {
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
   public final Object i(Object it) {
      return this.loader.load(index);
   }

   public interface IntLoader {
      Object load(int index);
   }
}
