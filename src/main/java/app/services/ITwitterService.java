package app.services;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; its method order matches the transaction codes in TwitterServiceStub, which
 * the proxy must use unchanged.
 */
public interface ITwitterService extends IInterface
{
  
  /** Registers callback interface for event listener */
  abstract public void register(TwitterServiceListener listener) throws RemoteException;
  
  /** Unregisters callback interface for event listener */
  abstract public void unregister(TwitterServiceListener listener) throws RemoteException;
  
  /** Queries current state of the service */
  public int getState () throws RemoteException;
}
