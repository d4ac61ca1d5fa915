package optional.rn;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.react.framework.view.CustomReactRootView;
import com.facebook.react.ReactInstanceManager;

/**
 * Starts React applications in one root view and owns the instance manager that runs them. The
 * manager is built on the first start and again after each release.
 */
public class ReactHost {

  private CustomReactRootView rootView;
  private ReactInstanceManager reactInstanceManager;

  public void setRootView(CustomReactRootView rootView) {
    this.rootView = rootView;
  }

  public void startApplication(String bundleName, Activity activity, Bundle launchOptions,
      String moduleName) {
    // An existing manager is reused, so bundleName only takes effect on the first start after
    // construction or release.
    if (reactInstanceManager == null) {
      reactInstanceManager = ReactInstanceManager.builder()
          .setApplication(activity.getApplication())
          .setBundleAssetName(bundleName)
          .build();
    }
    // Throws if setRootView was never called.
    rootView.startReactApplication(reactInstanceManager, moduleName, launchOptions);
  }

  public ReactInstanceManager getReactInstanceManager() {
    return reactInstanceManager;
  }

  public void release(Activity activity) {
    if (rootView != null) {
      rootView.unmountReactApplication();
    }
    if (reactInstanceManager != null) {
      reactInstanceManager.onHostDestroy(activity);
      reactInstanceManager.destroy();
      // Cleared so the next startApplication builds a new manager.
      reactInstanceManager = null;
    }
  }
}
