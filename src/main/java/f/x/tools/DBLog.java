/*
 * Sends each message to Android's error log under the tag DBLog; the flag starts false, so calls
 * made earlier are dropped.
 */
package f.x.tools;

import android.util.Log;

import f.x.AppManager;

/**
 * The framework's log, written only while AppManager's print-log setting is on.
 */
public class DBLog
{
  private static final String TAG = "DBLog";

  public static void e(String msg)
  {
    if (AppManager.getAppManager().isPrintLog()) {
      Log.e(TAG, msg);
    }
  }
}
