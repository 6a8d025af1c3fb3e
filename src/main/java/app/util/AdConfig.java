package app.util;

import android.os.Build;

import com.google.android.gms.ads.b_2;

/** Helper class with basic methods to build AdRequest and retrieve
 * API level specific properties */
public class AdConfig
{
  /** hashed test device ids */
  static public final String[] testDeviceIds = new String[] {
    "784D1D621525543268065F3009C2741A"
  };
  
  /** legacy ad key */
  @Deprecated
  static public final String legacyKey = null;
  
  /** @return if the API level is Android version 2.3 or later */
  static public boolean isGingerbreadOrLater ()
  {
    // Compares against the constant, so every later API level also returns true.
    return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
  }
  
  /** Creates configured AdRequest instance for the public interface of AdMob.
   *  Registers the emulator and the listed test devices as test devices. */
  static public b_2 buildAdRequest ()
  {
    com.google.android.gms.ads.d builder = new com.google.android.gms.ads.d().b(b_2.a);
    // Each hashed id is passed to the builder in array order; an empty array passes none.
    for(String id: testDeviceIds)
    {
      builder.b(id);
    }
    return builder.a();
  }

}
