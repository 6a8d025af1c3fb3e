/*
 * Handles the reply to the tweet update that TweetSharingTask.postTweet starts. Either overload
 * enqueues a toast if the task thread was not interrupted, then clears the shared pending flag
 * under its lock so the polling loop in postTweet stops waiting.
 */
package app.services;

import com.gazillion.browser.R;
import com.twitter.sdk.android.core.ad;
import com.twitter.sdk.android.core.u;

class TweetCallback extends com.twitter.sdk.android.core.f<com.twitter.sdk.android.core.a.j>
{
  final TweetSharingTask parent;
  private final boolean[] pending;

  TweetCallback(TweetSharingTask parent, boolean[] pending)
  {
    this.parent = parent;
    this.pending = pending;
  }

  @Override
  public void a(u<com.twitter.sdk.android.core.a.j> result)
  {
    if (!parent.isInterrupted())
    {
      ToastsService.enqueueToast(parent.service, parent.service.getString(R.string.shared));
    }
    // The flag is cleared in both overloads and even after an interrupt, so the poller never waits
    // on a flag nothing will clear.
    synchronized (pending)
    {
      pending[0] = false;
    }
  }

  @Override
  public void a(ad exception)
  {
    if (!parent.isInterrupted())
    {
      ToastsService.enqueueToast(parent.service, parent.service.getString(R.string.msg_failed_sharing_to_twitter));
    }
    synchronized (pending)
    {
      pending[0] = false;
    }
   
  }
}
