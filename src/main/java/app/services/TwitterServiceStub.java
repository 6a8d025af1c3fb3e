/*
 * Service-side base of the ITwitterService Binder interface, extended by TwitterServiceBinder.
 * asInterface gives a caller in the same process the local object and any other caller a
 * TwitterServiceProxy. onTransact decodes the proxy's Parcels: it checks the token, turns a
 * received listener binder into a TwitterServiceListener, calls the abstract method, then writes
 * the no-exception marker and any result into the reply.
 */
package app.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TwitterServiceStub extends Binder implements ITwitterService
{

  public TwitterServiceStub()
  {
    this.attachInterface(this, "app.services.ITwitterService");
  }
  
  public static ITwitterService asInterface (IBinder iBinder)
  {
    if (iBinder == null)
      return null;
    IInterface iInterface = iBinder.queryLocalInterface("app.services.ITwitterService");
    
    if (iInterface != null && iInterface instanceof ITwitterService)
    {
      return (ITwitterService) iInterface;
    }
    else
    {
      return new TwitterServiceProxy(iBinder);
    }
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data,
      Parcel reply, int flags) throws RemoteException
  {
    switch (code)
    {
    case IBinder.INTERFACE_TRANSACTION:
    {
      reply.writeString("app.services.ITwitterService");
    }
    return true;
    
    case TRANSACTION_register:
    {
      data.enforceInterface("app.services.ITwitterService");
      // A remote listener arrives here as a fresh proxy. RemoteCallbackList in the service keys
      // entries by binder, so an unregister call with a new proxy still matches the listener that
      // was registered.
      TwitterServiceListener listener = TwitterServiceListenerStub.asInterface(data.readStrongBinder());
      register(listener);
      reply.writeNoException();
    }
    return true;
    
    case TRANSACTION_unregister:
    {
      data.enforceInterface("app.services.ITwitterService");
      TwitterServiceListener listener = TwitterServiceListenerStub.asInterface(data.readStrongBinder());
      unregister(listener);
      reply.writeNoException();
    }
    return true;
    
    case TRANSACTION_getState:
    {
      data.enforceInterface("app.services.ITwitterService");
      int value = getState();
      // The marker is written first and the value second, the order in which
      // TwitterServiceProxy.getState reads them.
      reply.writeNoException();
      reply.writeInt(value);
    }
    return true;
    
    }
    return super.onTransact(code, data, reply, flags);
  }

  static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 0;
  static final int TRANSACTION_unregister = IBinder.FIRST_CALL_TRANSACTION + 1;
  static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 2;

}
