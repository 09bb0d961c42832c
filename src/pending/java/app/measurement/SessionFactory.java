/*
 * Creator subclass that turns an ArgumentHolderB into a Session by combining the application
 * context, the app's AppService component and the argument's variant string.
 */
package app.measurement;

import android.content.Context;
import app.AppInstance;
import app.AppService;
import app.Creator;

public final class SessionFactory
  extends Creator
{
  @Override
  public final Object create(Object paramObject)
  {
    ArgumentHolderB argumentHolder = (ArgumentHolderB)paramObject;
    Object lock = Session.LOCK;
    AppInstance app = AppInstance.getInstance();
    Context context = AppInstance.getInstance().getContext();
    // The argument holder is wrapped together with the application context into the ContextHolderA
    // that is passed to Session.
    ContextHolderA ctx = new ContextHolderA(context, argumentHolder);
    
    String variantType = argumentHolder.getVariant();
    Context appCtx = app.getContext();
    AppService loggerService = app.getComponent(AppService.class);
    
    return new Session(appCtx, loggerService, ctx, variantType);
  }
  
  public SessionFactory(int paramInt)
  {
    // The integer is passed unchanged to the Creator constructor.
    super(paramInt);
  }
}
