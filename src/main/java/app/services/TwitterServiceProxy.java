/*
 * Client-side ITwitterService that forwards each call to the service's Binder as a synchronous
 * transaction, in the format TwitterServiceStub.onTransact expects: the interface token first,
 * then the arguments. Each call waits for the reply, and readException rethrows any exception the
 * stub reported before a result is read.
 */
package app.services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class TwitterServiceProxy implements ITwitterService
{
  private IBinder remote;

  TwitterServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return remote;
  }

  @Override
  public void register(TwitterServiceListener listener) throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterService");
      // A listener travels as its binder. A null listener is sent as a null binder, which the
      // service side ignores.
      _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
      remote.transact(TwitterServiceStub.TRANSACTION_register, _data, _reply, 0);
      _reply.readException();
    }
    finally
    {
      // Both Parcels are recycled even when transact or readException throws.
      _reply.recycle();
      _data.recycle();
    }
  }

  @Override
  public void unregister(TwitterServiceListener listener) throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterService");
      _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
      remote.transact(TwitterServiceStub.TRANSACTION_unregister, _data, _reply, 0);
      _reply.readException();
    }
    finally
    {
      _reply.recycle();
      _data.recycle();
    }
  }

  @Override
  public int getState() throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken("app.services.ITwitterService");
      remote.transact(TwitterServiceStub.TRANSACTION_getState, _data, _reply, 0);
      _reply.readException();
      // The state comes after the no-exception marker in the reply, in the order
      // TwitterServiceStub writes them.
      return _reply.readInt();
    }
    finally
    {
      _reply.recycle();
      _data.recycle();
    }
  }
}
