package app.services;

import android.os.RemoteException;
import android.util.Log;

import com.gazillion.browser.R;
import com.twitter.sdk.android.core.services.AccountService;
import com.twitter.sdk.android.core.x;

/**
 * Run by the executor as a Runnable: authenticate, verify credentials, then post, stopping at the
 * first failure.
 */
class TweetSharingTask extends Thread
{
  static final int STATE_IDLE = 0;
  static final int STATE_BUSY = 1;
  
  final TwitterService service;
  final String tweetText;
  private x core;

  public TweetSharingTask (TwitterService service, String tweetText)
  {
    this.service = service;
    this.tweetText = tweetText;
  }
  
  /**
   * Any Throwable aborts the task; listeners get onError with the tweet text, not the exception
   * message.
   */
  private boolean authenticate ()
  {
    try
    {
      core = com.twitter.sdk.android.a_2.e();
      
      return true;
    }
    catch (Throwable t)
    {
      Log.e(TwitterService.tag, t.getMessage(), t);
      
      final int n = service.callbacks.beginBroadcast();
      for (int i = 0; i < n; i++)
      {
        try
        {
          TwitterServiceListener callback = service.callbacks.getBroadcastItem(i); 
          callback.onError(tweetText);
        }
        catch (RemoteException e)
        {
          // we do not care
        }
      }
      // Done with callbacks.
      service.callbacks.finishBroadcast();
      return false;
    }
  }
  
  /** Verifies Twitter credentials, waiting for the asynchronous result. */
  private boolean verifyCredentials ()
  {
    final AccountService accountService;
    
    try
    {
      accountService = core.a();
    }
    catch (Throwable t)
    {
      // just report the exception
      Log.e(TwitterService.tag, t.getMessage(), t);
      return false;
    }
    
    // One-element arrays let VerifyCallback write results that this polling loop reads; both lock
    // running, so the loop sees the callback's writes.
    final boolean[] running = new boolean[] { true };
    final boolean verified[] = new boolean[] { false };
    
    VerifyCallback callback = new VerifyCallback(this, verified, running);
    
    // try to use callback to verify
    accountService.verifyCredentials(false, false, callback);
    
    // Polls every 200 ms until the callback clears running[0]; an interrupted sleep ends the wait
    // with false.
    do
    {
      synchronized (running)
      {
        if (!running[0])
        {
          break;
        }
      }
      
      // check for interruption
      if (isInterrupted())
      {
        break;
      }
      
      try
      {
        Thread.sleep(200);
      }
      catch (InterruptedException e)
      {
        return false;
      }
    }
    while (true);

    // True only when VerifyCallback's a(u) ran; its a(ad) path leaves it false.
    return verified[0];
  }
  
  private void postTweet ()
  {
    final boolean[] running = new boolean[] { true };
    core.b().update(tweetText, null, null, null,
        null, null, null, null,
        new TweetCallback(this, running));
    
    do
    {
      synchronized (running)
      {
        if (!running[0])
        {
          break;
        }
      }
      
      // check for interruption
      if (isInterrupted())
      {
        break;
      }
      
      try
      {
        Thread.sleep(200);
      }
      catch (InterruptedException e)
      {
        // keep waiting for the response
      }
    }
    while (true);
  }
  
  @Override 
  public void run ()
  {
    boolean completed = false;
    // The finally block reports failure for early returns and thrown exceptions alike.
    try
    {    
      // Status 0 is broadcast at the start of every task.
      service.broadcastStatus(STATE_IDLE);
      // 1/ Authenticate
      
      if (!authenticate())
      {
        // if failed, abort
        return;
      }
      
      // 2/ Verify credentials
      
      if (!verifyCredentials())
      {
        // if failed, abort
        return;
      }
      
      // Sent only after credentials are verified, so the sharing notice never shows for an aborted
      // task.
      ToastsService.enqueueToast(service, service.getString(R.string.msg_sharing_to_twitter));
      
      
      // 3/ upload the tweet   
      postTweet();
      // Set once the wait ends, whether or not the tweet was accepted; TweetCallback reports that
      // outcome with its own toast.
      completed = true;
    }
    finally
    {
      // 0 reports completion, 1 reports failure
      service.broadcastProgress(0, completed ? 0 : 1);
    }
    
  }
}
