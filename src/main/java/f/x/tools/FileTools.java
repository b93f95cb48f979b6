/*
 * Tests for an asset by opening and closing it. Any IOException, including one from close, gives
 * false, and no stream is left open after a true result.
 */
package f.x.tools;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class FileTools
{
  /**
   * True when the named file can be opened from the assets.
   */
  public static boolean existsFileInAssest(AssetManager assets, String fileName)
  {
    try {
      InputStream inputStream = assets.open(fileName);
      inputStream.close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
