package app.services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class TwitterServiceListenerProxy implements TwitterServiceListener
{
  private IBinder remote;
  
  TwitterServiceListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.remote;
  }
  
  @Override
  public void onState (int state) throws RemoteException
  {
    // The Parcel is taken from the pool and recycled in finally, even when transact throws.
    Parcel _data = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterServiceEventListener");
      _data.writeInt(state);
      remote.transact(TwitterServiceListenerStub.TRANSACTION_onState, _data, null,
          IBinder.FLAG_ONEWAY);
    }
    finally
    {
      _data.recycle();
    }
  }

  @Override
  public void onError (String text) throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterServiceEventListener");
      _data.writeString(text);
      remote.transact(TwitterServiceListenerStub.TRANSACTION_onError, _data, null,
          IBinder.FLAG_ONEWAY);
    }
    finally
    {
      _data.recycle();
    }
  }
  
  @Override
  public void onFailure (String text) throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterServiceEventListener");
      _data.writeString(text);
      remote.transact(TwitterServiceListenerStub.TRANSACTION_onFailure, _data, null,
          IBinder.FLAG_ONEWAY);
    }
    finally
    {
      _data.recycle();
    }
  }

  @Override
  public void onStatus (int status) throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterServiceEventListener");
      _data.writeInt(status);
      remote.transact(TwitterServiceListenerStub.TRANSACTION_onStatus, _data, null,
          IBinder.FLAG_ONEWAY);
    }
    finally
    {
      _data.recycle();
    }
  }

  @Override
  public void onProgress (int action, int result) throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterServiceEventListener");
      // action is written before result, which is the order in which the stub reads them back.
      _data.writeInt(action);
      _data.writeInt(result);
      remote.transact(TwitterServiceListenerStub.TRANSACTION_onProgress, _data, null,
          IBinder.FLAG_ONEWAY);
    }
    finally
    {
      _data.recycle();
    }
  }
}
