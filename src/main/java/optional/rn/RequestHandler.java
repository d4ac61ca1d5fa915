package optional.rn;

import android.os.Bundle;

/**
 * Turns a request bundle of the given type into typed parameters and hands them to the callback.
 * Returns whether the request was accepted.
 */
public interface RequestHandler {
  /**
   * Extra may be null; the dispatcher under test then returns false.
   */
  boolean handle(int type, Bundle extra, ResponseCallback callback);
}
