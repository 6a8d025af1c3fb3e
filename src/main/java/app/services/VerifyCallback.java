/*
 * Receives the result of the credential check started by TweetSharingTask.verifyCredentials. It
 * reports back through two one-element arrays shared with that method's polling loop: verified
 * holds the outcome, and done is the loop's running flag, set to false when a reply arrives. The
 * overload taking ad also sends onFailure with the tweet text to every registered listener before
 * clearing the flag.
 */
package app.services;

import android.os.RemoteException;

import com.twitter.sdk.android.core.a.n;
import com.twitter.sdk.android.core.ad;
import com.twitter.sdk.android.core.u;

class VerifyCallback extends com.twitter.sdk.android.core.f<n>
{
  final TweetSharingTask parent;
  private final boolean[] verified;
  private final boolean[] done;

  VerifyCallback(TweetSharingTask parent, boolean verified[], boolean[] done)
  {
    this.parent = parent;
    this.verified = verified;
    this.done = done;
  }

  @Override
  public void a(u<n> result)
  {
    verified[0] = true;
    synchronized (done)
    {
      done[0] = false;
    }
  }

  @Override
  public void a(ad exception)
  {
    final int n = parent.service.callbacks.beginBroadcast();
    for (int i = 0; i < n; i++)
    {
      try
      {
        TwitterServiceListener callback = parent.service.callbacks
            .getBroadcastItem(i);
        callback.onFailure(parent.tweetText);
      }
      catch (RemoteException e)
      {
        // we do not care
      }
    }
    // Done with callbacks.
    parent.service.callbacks.finishBroadcast();
    
    synchronized (done)
    {
      done[0] = false;
    }
  }
}
