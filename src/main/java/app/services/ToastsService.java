package app.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

/** Helper service to asynchronously display Toast. */
public class ToastsService extends Service
{
  /** static state, Toast instance */
  static private Toast toast;
  
  /**
   * Prefixing with the class name keeps these action and extra keys distinct from keys of other
   * components.
   */
  private static final String className = ToastsService.class.getName();
  
  /** action identifier for intent that will display Toast */
  private static final String actionShowToast = className + ".SHOW_TOAST";
  
  /** extra input identifier for intent that displays Toast, specifies displayed message */
  private static final String extraMessage = className + ".MESSAGE";
  
  /** extra input identifier for intent that displays Toast, specifies toast duration; use 0 for Toast.LENGTH_SHORT */
  private static final String extraDuration = className + ".DURATION";
  
  /** action identifier for intent that schedules stop of the service */
  public static final String actionStopSelf = className + ".STOP_SELF";
  
  /**
   * Serves both start callbacks. A null intent or a shown toast schedules the stop one minute
   * ahead, STOP_SELF stops at once, and other actions are ignored.
   */
  protected void handleIntent (Intent intent)
  {
    if (intent == null)
    {
      scheduleStop(this);
    }
    else if (actionShowToast.equals(intent.getAction()))
    {
      CharSequence message = intent.getCharSequenceExtra(extraMessage);
      int durationCode = intent.getIntExtra(extraDuration, 0);
      // Only 0 means short; any other value, negative ones included, selects Toast.LENGTH_LONG.
      boolean durationShort = durationCode == 0;
      displayToast(this, message, durationShort); 
      scheduleStop(this);
    }
    else if (actionStopSelf.equals(intent.getAction()))
    {
      stopSelf();
    }
  }
  
  /** Creates Intent to display Toast. 
   * @param context 
   * @param message to display as Toast content
   * @param duration use 0 for Toast.LENGTH_SHORT, any other specifies Toast.LENGTH_LONG
   * @return prepared Intent to display Toast */
  public static Intent createShowIntent (Context context, CharSequence message, int duration)
  {
    Intent intent = new Intent(actionShowToast, null, context, ToastsService.class);
    
    intent.putExtra(extraMessage, message);
    intent.putExtra(extraDuration, duration);
    
    return intent;
  }
  
  /** Schedules stop of the service in a minute. */
  public static void scheduleStop (Context context)
  {
    Intent intent = new Intent(actionStopSelf, null, context, ToastsService.class);
    // FLAG_CANCEL_CURRENT replaces any earlier pending intent, so each call restarts the
    // one-minute timer instead of keeping the first.
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    // RTC does not wake a sleeping device; 60000 ms puts the stop one minute after now.
    alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 60000, pendingIntent);
  }
  
  /** Cancels the scheduled stop of the service. */
  public static void cancelScheduledStop (Context context)
  {
    // Must match the intent built in scheduleStop in action and component, or cancel finds no
    // alarm.
    Intent intent = new Intent(actionStopSelf, null, context, ToastsService.class);
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    alarm.cancel(pendingIntent);
  }

  public static void displayToast (Context context, CharSequence message, boolean shortDuration)
  {
    // Cancelling the previous toast makes a new message replace it at once rather than queue
    // behind it.
    if (toast != null)
    {
      toast.cancel();
    }
    
    toast = Toast.makeText(context, message, shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    toast.show();
  }
  
  /** Enqueues execution of Toast display using an instance of the service, actual
   * Toast display may be with some delay depending on the workload of the application
   * at the moment.
   * @param context from where Toast would be displayed
   * @param message to display */
  public static void enqueueToast (Context context, CharSequence message)
  {
    Intent intent = createShowIntent(context, message, 0);
    context.startService(intent);
  }
  


  @Override
  public void onDestroy()
  {
    cancelScheduledStop(this);
    
    super.onDestroy();
  }

  /**
   * Reached only where the platform calls onStart itself; onStartCommand is overridden without
   * super, so newer platforms never get here and intents are not handled twice.
   */
  @Override
  public void onStart(Intent intent, int startId)
  {
    handleIntent(intent);
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    handleIntent(intent);
    // Not sticky: a killed service is not recreated just to receive a null intent.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

}
