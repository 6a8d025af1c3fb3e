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
    // This descriptor differs from the interface's class name; the proxy and asInterface use the
    // same string, so all three must change together.
    this.attachInterface(this, "app.services.ITwitterServiceEventListener");
  }
  
  public static TwitterServiceListener asInterface (IBinder iBinder)
  {
    if (iBinder == null)
      return null;
    // A listener in the same process is called directly, without parceling.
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
  public boolean onTransact(int paramInt, Parcel paramParcel1,
      Parcel paramParcel2, int paramInt2) throws RemoteException
  {
    switch (paramInt)
    {
    case IBinder.INTERFACE_TRANSACTION:
      paramParcel2.writeString("app.services.ITwitterServiceEventListener");
      return true;
    
    // These calls are one-way, so no reply is written and no exception marker is sent.
    case TRANSACTION_onState:
      paramParcel1.enforceInterface("app.services.ITwitterServiceEventListener");
      onState(paramParcel1.readInt());
      return true;
    
    case TRANSACTION_onError:
      paramParcel1.enforceInterface("app.services.ITwitterServiceEventListener");
      onError(paramParcel1.readString());
      return true;
    
    case TRANSACTION_onFailure:
      paramParcel1.enforceInterface("app.services.ITwitterServiceEventListener");
      onFailure(paramParcel1.readString());
      return true;
      
    case TRANSACTION_onStatus:
      paramParcel1.enforceInterface("app.services.ITwitterServiceEventListener");
      onStatus(paramParcel1.readInt());
      return true;
      
    case TRANSACTION_onProgress:
      paramParcel1.enforceInterface("app.services.ITwitterServiceEventListener");
      // Reads progress, then max: the order in which the proxy writes them.
      onProgress(paramParcel1.readInt(), paramParcel1.readInt());
      return true;
    
    }
    return super.onTransact(paramInt, paramParcel1, paramParcel2, paramInt2);
  }

  /**
   * Shared with TwitterServiceListenerProxy; renumbering breaks listeners built with different
   * values.
   */
  static final int TRANSACTION_onState = IBinder.FIRST_CALL_TRANSACTION + 0;
  static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;
  static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 2;
  static final int TRANSACTION_onStatus = IBinder.FIRST_CALL_TRANSACTION + 3;
  static final int TRANSACTION_onProgress = IBinder.FIRST_CALL_TRANSACTION + 4;

}
