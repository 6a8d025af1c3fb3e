/*
 * Base class for listeners that receive TwitterServiceListener calls through Binder. asInterface
 * turns a binder received over IPC into a listener: the local object itself if it lives in this
 * process, otherwise a TwitterServiceListenerProxy. onTransact is the receiving end of that proxy.
 * It checks the interface token, reads the arguments and calls the matching abstract method, which
 * subclasses implement.
 */
package app.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TwitterServiceListenerStub extends Binder implements TwitterServiceListener
{

  public TwitterServiceListenerStub()
  {
    // Registers this object under the token, so queryLocalInterface in asInterface finds it within
    // the same process and skips the Parcel round trip.
    this.attachInterface(this, "app.services.ITwitterServiceEventListener");
  }
  
  public static TwitterServiceListener asInterface (IBinder iBinder)
  {
    // A null binder yields a null listener, which TwitterServiceBinder.register and unregister
    // ignore.
    if (iBinder == null)
      return null;
    IInterface iInterface = iBinder.queryLocalInterface("app.services.ITwitterServiceEventListener");
    
    if (iInterface != null && iInterface instanceof TwitterServiceListener)
    {
      return (TwitterServiceListener) iInterface;
    }
    else
    {
      return new TwitterServiceListenerProxy(iBinder);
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
      reply.writeString("app.services.ITwitterServiceEventListener");
      return true;
    
    case TRANSACTION_onState:
      data.enforceInterface("app.services.ITwitterServiceEventListener");
      onState(data.readInt());
      return true;
    
    case TRANSACTION_onError:
      data.enforceInterface("app.services.ITwitterServiceEventListener");
      onError(data.readString());
      return true;
    
    case TRANSACTION_onFailure:
      data.enforceInterface("app.services.ITwitterServiceEventListener");
      onFailure(data.readString());
      return true;
      
    case TRANSACTION_onStatus:
      data.enforceInterface("app.services.ITwitterServiceEventListener");
      onStatus(data.readInt());
      return true;
      
    case TRANSACTION_onProgress:
      data.enforceInterface("app.services.ITwitterServiceEventListener");
      // Reads action, then result: the order in which the proxy writes them.
      onProgress(data.readInt(), data.readInt());
      return true;
    
    }
    // Any code not handled above falls through to Binder's default handling.
    return super.onTransact(code, data, reply, flags);
  }

  /**
   * Codes are numbered from FIRST_CALL_TRANSACTION, and the proxy sends these same constants, so
   * both sides always agree.
   */
  static final int TRANSACTION_onState = IBinder.FIRST_CALL_TRANSACTION + 0;
  static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;
  static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 2;
  static final int TRANSACTION_onStatus = IBinder.FIRST_CALL_TRANSACTION + 3;
  static final int TRANSACTION_onProgress = IBinder.FIRST_CALL_TRANSACTION + 4;

}
