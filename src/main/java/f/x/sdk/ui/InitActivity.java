/*
 * Runs initSetting with the app's debuggable flag before anything else, so the context and
 * print-log flag are set when initGame reads the config and logs. A missing or unreadable config
 * leaves the platform values as they were and still moves on.
 */
package f.x.sdk.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import f.x.AppManager;
import f.x.tools.DBLog;
import f.x.tools.FileTools;
import f.x.tools.JsonTools;

import java.io.IOException;

import org.json.JSONException;

/**
 * The framework's first activity: the subclass gives the settings, then the framework inits and
 * hands on to the update step.
 */
public abstract class InitActivity extends Activity
{
  private static final String GAME_CONFIG = "qiaoqu_game_config.json";

  public abstract void initSetting(boolean isDebug);

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initSetting((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    initGame();
  }

  /**
   * Reads the platform info from the game config, then enters the update step.
   */
  public void initGame()
  {
    try {
      // The asset is opened twice, once to test for it and once to read it; a failure on the
      // second open is caught below, like a parse error.
      if (FileTools.existsFileInAssest(getAssets(), GAME_CONFIG)) {
        AppManager.getAppManager().getPlatformInfo().read(JsonTools.inputStream2Json(getAssets().open(GAME_CONFIG)));
      }
    } catch (IOException | JSONException e) {
      DBLog.e("initGame: " + e);
    }
    enterUpdateActivity();
  }

  public void enterUpdateActivity()
  {
    // The base only logs, so a subclass overrides this to start the next screen.
    DBLog.e("enterUpdateActivity");
  }
}
