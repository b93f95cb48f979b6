/*
 * Stores what the init activity's initSetting passes in; of these values, the shown code reads
 * back only the context and the login field name.
 */
package f.x.pojo;

import android.content.Context;

/**
 * The framework's settings, filled by the init activity's initSetting.
 */
public class SettingInfo
{
  /**
   * Must be set before DBJNIInterface.getNetTypeJNI runs, because that method calls into it;
   * GameStartTest expects the application context here, not the activity.
   */
  private Context context;
  private String gameDocName;
  private String gameResDirName;
  private String soFileName;
  private String soLibName;
  private String logFileName;
  private String upLoadFileUrl;
  // Nothing sets the field name, so createSid always stores the login URL under this default.
  private String loginActionField = "login_url";

  public Context getContext()
  {
    return this.context;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  public void setGameDocName(String gameDocName)
  {
    this.gameDocName = gameDocName;
  }

  public void setGameResDirName(String gameResDirName)
  {
    this.gameResDirName = gameResDirName;
  }

  public void setSoFileName(String soFileName)
  {
    this.soFileName = soFileName;
  }

  public void setSoLibName(String soLibName)
  {
    this.soLibName = soLibName;
  }

  public void setLogFileName(String logFileName)
  {
    this.logFileName = logFileName;
  }

  public void setUpLoadFileUrl(String upLoadFileUrl)
  {
    this.upLoadFileUrl = upLoadFileUrl;
  }

  public String getLoginActionField()
  {
    return this.loginActionField;
  }
}
