/*
 * Copies the stream into memory in 4096-byte chunks, then parses the text as one JSON object. The
 * finally block closes the stream even when reading or parsing throws, and empty or non-object
 * text throws JSONException.
 */
package f.x.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTools
{
  /**
   * Reads the whole stream as UTF-8 JSON and closes it.
   */
  public static JSONObject inputStream2Json(InputStream inputStream) throws IOException, JSONException
  {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int len;
      while ((len = inputStream.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
      return new JSONObject(out.toString("UTF-8"));
    } finally {
      inputStream.close();
    }
  }
}
