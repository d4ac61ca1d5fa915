/*
 * Parses the query part of a URL into a Bundle, decodes the nested rctModuleParams query, and
 * hands the module name and decoded params to a fresh WindowCreator. close and getWindowCreator
 * act on whichever creator the last valid open call stored.
 */
package optional.rn;

import android.app.Activity;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Turns a query-style URL into a React window. It keeps one static WindowCreator, which each valid
 * open call replaces after removing the previous one's window.
 */
public class RnRouter {

  private static WindowCreator windowCreator;

  public static void open(Activity activity, String url) {
    // Splits on every '?', so only the text between the first and second '?' is read, and a URL
    // with no '?' is ignored.
    String[] params = url.split("\\?");
    if (params.length < 2) {
      return;
    }
    String[] items = params[1].split("&");
    Bundle bundle = new Bundle();

    for (String item : items) {
      String[] pair = item.split("=");
      // Items with no '=' or an empty value are skipped; for "a=b=c" only "b" is stored under "a",
      // since text after a second '=' is dropped.
      if (pair.length >= 2) {
        bundle.putString(pair[0], pair[1]);
      }
    }

    String module = bundle.getString("rctModule");
    String moduleName = bundle.getString("rctModuleName");
    Bundle rctModuleParams = new Bundle();

    // A malformed percent-escape makes URLDecoder throw IllegalArgumentException before any pair
    // is stored, so the window still opens but with empty params.
    try {
      String encodedParams = bundle.getString("rctModuleParams");
      if (encodedParams != null) {
        String decoded = URLDecoder.decode(encodedParams, "UTF-8");
        String[] decodedItems = decoded.split("&");

        for (String item : decodedItems) {
          String[] pair = item.split("=");
          if (pair.length >= 2) {
            rctModuleParams.putString(pair[0], pair[1]);
          }
        }
      }
    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
      e.printStackTrace();
    }

    // Both rctModule and rctModuleName must be present, although only rctModuleName is passed on;
    // the old creator's host is released before the new one replaces it.
    if (module != null && moduleName != null) {
      if (windowCreator != null) {
        windowCreator.removeWindow();
      }
      windowCreator = new WindowCreator(activity);
      windowCreator.initRootView(moduleName, rctModuleParams);
    }
  }


  public static void close() {
    windowCreator.restoreWindow();
  }

  public static WindowCreator getWindowCreator() {
    return windowCreator;
  }
}
