// Stand-in for React Native's instance manager (see ReactRootView for why). It runs no JavaScript:
// it creates its context when an application starts in a root view, follows the host's lifecycle
// and drops the context when it is destroyed.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;

public class ReactInstanceManager {

  private final Application application;
  private final String bundleAssetName;
  private ReactContext currentReactContext;
  private LifecycleState lifecycleState = LifecycleState.BEFORE_CREATE;

  private ReactInstanceManager(Application application, String bundleAssetName) {
    this.application = application;
    this.bundleAssetName = bundleAssetName;
  }

  public static Builder builder() {
    return new Builder();
  }

  void attachRootView(ReactRootView rootView) {
    if (currentReactContext == null) {
      currentReactContext = new ReactContext(application);
    }
  }

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  public LifecycleState getLifecycleState() {
    return lifecycleState;
  }

  public void onHostResume(Activity activity) {
    lifecycleState = LifecycleState.RESUMED;
    if (currentReactContext != null) {
      currentReactContext.onHostResume(activity);
    }
  }

  /**
   * Only the state changes here; React Native's manager also passes the pause on to its context.
   */
  public void onHostPause(Activity activity) {
    lifecycleState = LifecycleState.BEFORE_RESUME;
  }

  /**
   * The activity is ignored here; React Native acts only for its current activity.
   */
  public void onHostDestroy(Activity activity) {
    lifecycleState = LifecycleState.BEFORE_CREATE;
    if (currentReactContext != null) {
      currentReactContext.onHostDestroy();
    }
  }

  public void destroy() {
    onHostDestroy(null);
    currentReactContext = null;
  }

  public static class Builder {
    private Application application;
    private String bundleAssetName;

    public Builder setApplication(Application application) {
      this.application = application;
      return this;
    }

    public Builder setBundleAssetName(String bundleAssetName) {
      this.bundleAssetName = bundleAssetName;
      return this;
    }

    public ReactInstanceManager build() {
      return new ReactInstanceManager(application, bundleAssetName);
    }
  }
}
