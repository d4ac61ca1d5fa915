// Stand-in for React Native's context (see ReactRootView for why): it knows the resumed activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {

  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  /**
   * Notifies no lifecycle listeners, unlike React Native.
   */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public void onHostDestroy() {
    currentActivity = null;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }
}
