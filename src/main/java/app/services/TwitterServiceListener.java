package app.services;

import android.os.IInterface;
import android.os.RemoteException;

/** Interface to define callback listener of TwitterService. */
public interface TwitterServiceListener extends IInterface
{
  /** State codes (idle, busy) */
  public void onState (int state) throws RemoteException;
  
  /** Twitter error  */
  public void onError (String text) throws RemoteException;

  /** Status code of the current task */
  public void onStatus (int status) throws RemoteException;

  /** Progress or result of the current task */
  public void onProgress (int action, int result) throws RemoteException;

  /** Twitter failure response */
  public void onFailure (String detail) throws RemoteException;
  
}
