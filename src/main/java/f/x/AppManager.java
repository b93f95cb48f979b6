/*
 * Keeps one instance that every activity and tool reaches through getAppManager. What the init
 * activity stores, such as the context, the print-log flag and the platform values, is what DBLog,
 * DBJNIInterface and the game read later. The state lasts for the process, not for one activity.
 */
package f.x;

import f.x.pojo.PlatformInfo;
import f.x.pojo.SettingInfo;

/**
 * Holds the framework's state: the settings the init activity gives, the platform info read from
 * the game config, and what the engine reads back (login message, SDK init state).
 */
public class AppManager
{
  private static final AppManager appManager = new AppManager();
  private final SettingInfo settingInfo = new SettingInfo();
  private final PlatformInfo platformInfo = new PlatformInfo();
  private String loginMsg = "";
  /**
   * Starts at 0 until the SDK's init answers; GameStartTest expects 1 after both a success answer
   * and a failure answer.
   */
  private int sdkInitState = 0;
  private boolean multiTouch;
  private boolean printLog;

  public static AppManager getAppManager()
  {
    return appManager;
  }

  public SettingInfo getSettingInfo()
  {
    return this.settingInfo;
  }

  public PlatformInfo getPlatformInfo()
  {
    return this.platformInfo;
  }

  public String getLoginMsg()
  {
    return this.loginMsg;
  }

  public void setLoginMsg(String loginMsg)
  {
    this.loginMsg = loginMsg;
  }

  public int getSDKInitState()
  {
    return this.sdkInitState;
  }

  public void setSDKInitState(int sdkInitState)
  {
    this.sdkInitState = sdkInitState;
  }

  public void setMultiTouch(boolean multiTouch)
  {
    this.multiTouch = multiTouch;
  }

  public boolean isPrintLog()
  {
    return this.printLog;
  }

  public void setPrintLog(boolean printLog)
  {
    this.printLog = printLog;
  }
}
