/*
 * Declares the SDK operations a channel's game activity must supply. The default doActionFromGame
 * only logs, and only while print-log is on, so a subclass overrides it to act on game actions.
 */
package f.x.sdk.ui;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import f.x.pojo.PayInfo;
import f.x.tools.DBLog;

/**
 * The game activity that the engine calls for the channel SDK's work.
 */
public abstract class GameAcitivity extends Cocos2dxActivity
{
  public abstract void createSid(JSONObject sidJson);

  public void doActionFromGame(String action, String bssm)
  {
    DBLog.e("doActionFromGame: " + action + " " + bssm);
  }

  public abstract void exitSDK();

  public abstract void gotoHome();

  public abstract void gotoLogin();

  public abstract void gotoPay(PayInfo payinfo);

  public abstract void initSDK();

  public abstract void logoutSDK();
}
