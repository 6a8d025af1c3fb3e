package app.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Service that asynchronously publishes Tweet to Twitter. */
public class TwitterService extends Service
{
  /**
   * Also used as the log tag and the wake lock tag.
   */
  static final String tag = TwitterService.class.getName();
  
  /** action identifier for intent that publishes Twitter message */
  public static final String actionTweet = tag + ".TWEET";
  
  /** extra input identifier for intent that publishes Twitter message, Tweet text */
  public static final String extraText = tag + ".TWEET";
  
  /** action identifier for intent that schedules stop of the service */
  public static final String actionStopSelf = tag + ".STOP_SELF";
  /**
   * RemoteCallbackList drops listeners whose process dies; every beginBroadcast must be paired
   * with finishBroadcast.
   */
  final RemoteCallbackList<TwitterServiceListener> callbacks = new RemoteCallbackList<>();
  
  /** thread pool executor instance for Twitter tasks */
  private ThreadPoolExecutor executor;
  
  private PowerManager.WakeLock wakeLock;

  /**
   * With an unbounded queue the executor never grows past its single core thread, so tweets are
   * posted one at a time in arrival order.
   */
  private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingDeque<>();
  
  /** last broadcasted state */
  int state = TweetSharingTask.STATE_IDLE;
  
  /** Schedules stop of the service in a minute. */
  public static void scheduleStop (Context context)
  {
    // Same action and component as in cancelScheduledStop, so that call can match this alarm.
    Intent intent = new Intent(actionStopSelf, null, context, TwitterService.class);
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 60000, pendingIntent);
  }
  
  /** Schedules to send Tweet using an instance of the service.
   * @param context from where the service is started
   * @param tweetText Tweet  */
  public static void enqueueTweet (Context context, String tweetText)
  {
    Intent intent = new Intent(actionTweet, null, context, TwitterService.class);
    intent.putExtra(extraText, tweetText);
    context.startService(intent);
  }
  
  /** Cancels the scheduled stop of the service. */
  public static void cancelScheduledStop (Context context)
  {
    Intent intent = new Intent(actionStopSelf, null, context, TwitterService.class);
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    alarm.cancel(pendingIntent);
  }
  
  /**
   * Broadcasts only when the value changes, so a repeated BUSY or IDLE sends nothing.
   */
  protected void setState (int state)
  {
    if (this.state != state)
    {
      this.state = state;
      sendState(null);
    }
  }
  
  /**
   * TweetSharingTask sends (0, 0) when a task completed and (0, 1) when it did not.
   */
  protected void broadcastProgress (int action, int result)
  {
    // First start all the existing callbacks in the list.
    final int n = callbacks.beginBroadcast();
    for (int i = 0; i < n; i++)
    {
      // A RemoteException from one listener is swallowed so the remaining listeners are still
      // notified.
      try
      {
        TwitterServiceListener callback = callbacks.getBroadcastItem(i); 
        callback.onProgress(action, result);
      }
      catch (RemoteException e)
      {
        // we do not care
      }
    }
    // Done with callbacks.
    callbacks.finishBroadcast();
  }
  
  /**
   * A missing or empty tweet text is dropped without starting a task.
   */
  protected void handleIntent (Intent intent)
  {
    if (intent == null)
    {
      scheduleStop(this);
    }
    else if (actionTweet.equals(intent.getAction()))
    {
      String tweetText = intent.getStringExtra(extraText);
      if (!TextUtils.isEmpty(tweetText))
      {
        executor.execute(new TweetSharingTask(this, tweetText));
      }
    }
    else if (actionStopSelf.equals(intent.getAction()))
    {
      stopSelf();
    }
  }
  
  /** Callback to update listeners about current state.
   * @param listener that will be notified, if null will notify all */
  protected void sendState (TwitterServiceListener listener)
  {
    // Read once so every listener in this broadcast sees the same value even if state changes
    // meanwhile.
    int state = this.state;
    if (listener == null)
    {
      final int n = callbacks.beginBroadcast();
      for (int i = 0; i < n; i++)
      {
        try
        {
          TwitterServiceListener callback = callbacks.getBroadcastItem(i); 
          callback.onState(state);
        }
        catch (RemoteException e)
        {
          // we do not care
        }
      }
      // Done with callbacks.
      callbacks.finishBroadcast();
    }
    else
    {
      try
      {
        listener.onState(state);
      }
      catch (RemoteException e)
      {
        // we do not care
      }
    }
  }

  protected void broadcastStatus (int status)
  {
    // First start all the existing callbacks in the list.
    final int n = callbacks.beginBroadcast();
    for (int i = 0; i < n; i++)
    {
      try
      {
        TwitterServiceListener callback = callbacks.getBroadcastItem(i); 
        callback.onStatus(status);
      }
      catch (RemoteException e)
      {
        // we do not care
      }
    }
    // Done with callbacks.
    callbacks.finishBroadcast();
  }

  /**
   * Created with the field initializers, so it already exists when onBind is called.
   */
  private final TwitterServiceStub binder = new TwitterServiceBinder(this);
  
  @Override
  public IBinder onBind(Intent intent)
  {
    return binder;
  }


  
  @Override
  public void onCreate()
  {
    super.onCreate();
    
    // keep the CPU awake while the service is running
    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE); 
    // Held from onCreate until onDestroy, so the CPU stays awake for the whole service lifetime,
    // which the scheduled stop bounds.
    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
    wakeLock.acquire();
    
    // The 60000 ms keep-alive applies only to threads above the single core thread.
    executor = new TwitterServiceExecutor(this, 1, Runtime.getRuntime().availableProcessors(),
        60000L, TimeUnit.MILLISECONDS, taskQueue); 
  }

  @Override
  public void onDestroy()
  {
    try
    {
      // Releasing an unheld reference-counted wake lock throws, hence the check; the catch lets
      // the stop cancellation and the super call still run.
      if (wakeLock.isHeld())
        wakeLock.release();
    }
    catch (Throwable t)
    {
      Log.e(tag, t.getMessage(), t);
    }

    cancelScheduledStop(this);
    // Tweets already queued are still posted; the worker thread ends after them.
    executor.shutdown();
    
    super.onDestroy();
  }
  

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    handleIntent(intent);
    return START_NOT_STICKY;
  }

}
