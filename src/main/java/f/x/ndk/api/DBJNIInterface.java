/*
 * Answers the engine's device queries from Build and from the connectivity service. Only
 * getNetTypeJNI needs AppManager's context, so it must not run before initSetting has stored one.
 */
package f.x.ndk.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import f.x.AppManager;

/**
 * Device facts that the engine asks for.
 */
public class DBJNIInterface
{
  /** The API level, as a number string. */
  public static String getOSVersion()
  {
    return String.valueOf(Build.VERSION.SDK_INT);
  }

  public static String getPhoneModelJNI()
  {
    return Build.MODEL;
  }

  /** The active network's type name, such as WIFI or MOBILE, or "none" when offline. */
  public static String getNetTypeJNI()
  {
    Context context = AppManager.getAppManager().getSettingInfo().getContext();
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // An absent network and one not yet connected both give "none"; GameStartTest's goOffline
    // clears the active network to reach this case.
    return info != null && info.isConnected() ? info.getTypeName() : "none";
  }
}
