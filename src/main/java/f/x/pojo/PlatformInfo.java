/*
 * Holds four channel values as strings, empty until read fills them from the game config; the sub
 * channel can also be set later.
 */
package f.x.pojo;

import org.json.JSONObject;

/**
 * The channel's platform values, read from the game config asset by the framework's init.
 */
public class PlatformInfo
{
  private String gameMark = "";
  private String gameFlag = "";
  private String login_url = "";
  private String subChannel = "";

  /**
   * Each key falls back to the value already held, so a config with only game_mark leaves the
   * other three as they were.
   */
  public void read(JSONObject config)
  {
    this.gameMark = config.optString("game_mark", this.gameMark);
    this.gameFlag = config.optString("game_flag", this.gameFlag);
    this.login_url = config.optString("login_url", this.login_url);
    this.subChannel = config.optString("sub_channel", this.subChannel);
  }

  public String getGameMark()
  {
    return this.gameMark;
  }

  public String getGameFlag()
  {
    return this.gameFlag;
  }

  public String getLogin_url()
  {
    return this.login_url;
  }

  public String getSubChannel()
  {
    return this.subChannel;
  }

  public void setSubChannel(String subChannel)
  {
    this.subChannel = subChannel;
  }
}
