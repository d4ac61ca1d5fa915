/*
 * Turns a request type and its Bundle into launch parameters for the callback. Type 1 builds URL
 * parameters and strips spaces from the three scope strings, and type 2 builds schema parameters.
 * Any other type, a null argument or invalid parameters returns false without calling back.
 */
package optional.rn;

import android.os.Bundle;

public class RequestDispatcher implements RequestHandler {
  @Override
  public boolean handle(int type, Bundle extra, ResponseCallback callback) {
    if (extra == null || callback == null) {
      return false;
    }

    if (type == 1) {
      LaunchParams.UrlParams urlParams = new LaunchParams.UrlParams(extra);
      if (urlParams.isValid()) {
        if (urlParams.scope != null) {
          // Removes every space, not just leading or trailing ones, so a scope of "a, b" becomes
          // "a,b"; the two lines below treat the other scopes the same way.
          urlParams.scope = urlParams.scope.replace(" ", "");
        }
        if (urlParams.optionalScope != null) {
          urlParams.optionalScope = urlParams.optionalScope.replace(" ", "");
        }
        if (urlParams.extraScope != null) {
          urlParams.extraScope = urlParams.extraScope.replace(" ", "");
        }
        callback.onRequest(urlParams);
        return true;
      }
      return false;
    } else if (type == 2) {
      LaunchParams.SchemaParams schemaParams = new LaunchParams.SchemaParams(extra);
      if (schemaParams.isValid()) {
        callback.onRequest(schemaParams);
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
