/*
 * Hosts a React root view inside an Activity's content window, either as a draggable floating
 * panel, as a fixed panel, or as a detached root view that restoreWindow later attaches full
 * screen. windowState is static and shared by all instances: 1 means a window is shown and 0 means
 * none, and the show and init paths check it to refuse or replace an existing window. Each path
 * builds activity lifecycle callbacks that forward resume, pause and destroy events to the React
 * instance manager. When the host activity is destroyed, those callbacks also tear the window
 * down.
 */
package optional.rn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.react.framework.view.CustomReactRootView;
import com.bytedance.ttgame.module.rn.impl.R;
import com.facebook.react.ReactInstanceManager;

public class WindowCreator {

  public static final String TAG = "BRNWindowCreator";

  private CustomReactRootView rootView;
  private Activity activity;
  private ReactHost reactHost;

  private ViewGroup windowContainer;
  /**
   * Static, so constructing any WindowCreator resets it to 0, even while another instance still
   * shows a window.
   */
  private static Integer windowState = 0;
  /**
   * Distance from the touch point to the container's margins, set on ACTION_DOWN and reused on
   * each ACTION_MOVE.
   */
  private int offsetX;
  private int offsetY;

  /**
   * Built for the host's instance manager by initRootView and by each show path; the show, restore
   * and remove methods register or unregister it.
   */
  private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  public WindowCreator(Activity activity) {
    windowState = 0;
    this.activity = activity;
    reactHost = new ReactHost();
  }

  /**
   * Every callback filters on windowActivity except onActivityPaused, which instead matches the
   * activity that the current React context reports. Destroying the window activity destroys the
   * window first and then tells the manager that the host is gone.
   */
  public static Application.ActivityLifecycleCallbacks createLifecycleCallbacks(final Activity windowActivity,
      final ReactInstanceManager reactInstanceManager, final WindowCreator windowCreator) {
    return new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {
        if (windowActivity == activity) {
          Log.d(TAG, "onActivityCreated.");
        }
      }

      @Override
      public void onActivityStarted(Activity activity) {
        if (windowActivity == activity) {
          Log.d(TAG, "onActivityStarted.");
        }
      }

      @Override
      public void onActivityResumed(Activity activity) {
        if (windowActivity == activity) {
          Log.d(TAG, "onActivityResumed.");
          if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(activity);
          }
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        if (reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() != null
            && reactInstanceManager.getCurrentReactContext().getCurrentActivity() == activity) {
          Log.d(TAG, "onActivityPaused.");
          reactInstanceManager.onHostPause(activity);
        }
      }

      @Override
      public void onActivityStopped(Activity activity) {
        if (windowActivity == activity) {
          Log.d(TAG, "onActivityStopped.");
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        if (windowActivity == activity) {
          Log.d(TAG, "onActivityDestroyed.");
          if (windowCreator != null) {
            windowCreator.destroyWindow(true);
          }
          if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(activity);
          }
        }
      }
    };
  }

  public void showFloatingWindow(String bundleName, ViewGroup.LayoutParams params) {
    // Unlike showFixedWindow, a floating window never replaces an existing one; the call simply
    // returns.
    if (windowState == 1) {
      Log.d(TAG, "已有一个弹窗了");
      return;
    }
    windowContainer = (ViewGroup) activity.getLayoutInflater()
        .inflate(R.layout.layout_rn_window_move, null);
    activity.getWindow()
        .addContentView(windowContainer,
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // The container is added with WRAP_CONTENT and then takes the caller's width and height;
    // addContentView gave it FrameLayout params, which the drag listener casts to.
    ViewGroup.LayoutParams containerParams = windowContainer.getLayoutParams();
    containerParams.height = params.height;
    containerParams.width = params.width;
    windowContainer.setLayoutParams(containerParams);
    enableDrag(windowContainer);
    rootView = windowContainer.findViewById(R.id.react_root_view);
    reactHost.setRootView(rootView);
    reactHost.startApplication(bundleName, activity, null, bundleName);
    lifecycleCallbacks = createLifecycleCallbacks(activity, reactHost.getReactInstanceManager(), this);
    windowState = 1;
    activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    // Resume is forwarded at once rather than waiting for the next onActivityResumed callback.
    if (reactHost.getReactInstanceManager() != null) {
      reactHost.getReactInstanceManager().onHostResume(activity);
    }
  }

  public void showFixedWindow(String bundleName, ViewGroup.LayoutParams params) {
    if (windowState == 1) {
      Log.d(TAG, "已有一个弹窗了");
      // When the state is 1 but there is no container, the call does nothing. After restoreWindow
      // the root view itself is the container, and it is replaced like any other window.
      if (windowContainer == null) {
        return;
      }
      // Only in the restored case is rootView a direct child of this parent; for an inflated
      // container, removeWindow below detaches the whole container instead.
      ViewGroup parent = (ViewGroup) windowContainer.getParent();
      parent.removeView(rootView);
      removeWindow();
      rootView = null;
    }

    windowContainer = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_rn_window_fix, null);
    activity.getWindow()
        .addContentView(windowContainer,
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) windowContainer.getLayoutParams();
    containerParams.width = params.width;
    containerParams.height = params.height;
    // Fixed placement: 100 px from the left and 300 px from the top of the content area, since
    // margins are raw pixel ints.
    containerParams.leftMargin = 100;
    containerParams.topMargin = 300;
    windowContainer.setLayoutParams(containerParams);
    rootView = windowContainer.findViewById(R.id.react_root_view);
    reactHost.setRootView(rootView);
    reactHost.startApplication(bundleName, activity, null, bundleName);
    lifecycleCallbacks = createLifecycleCallbacks(activity, reactHost.getReactInstanceManager(), this);
    windowState = 1;
    activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    if (reactHost.getReactInstanceManager() != null) {
      reactHost.getReactInstanceManager().onHostResume(activity);
    }
  }

  /**
   * Starts the bundle in a root view that has no parent, passing the caller's Bundle as launch
   * options where the show methods pass null. Nothing is shown and nothing is registered until
   * restoreWindow attaches the view.
   */
  public void initRootView(String bundleName, Bundle bundle) {
    if (windowState == 1) {
      Log.d(TAG, "已有一个弹窗了");
      if (windowContainer == null) {
        return;
      }
      ViewGroup parent = (ViewGroup) windowContainer.getParent();
      parent.removeView(rootView);
      removeWindow();
      rootView = null;
    }

    // When the state was 0 and a root view already exists, that view is kept and the bundle name
    // and options are ignored.
    if (rootView == null) {
      rootView = new CustomReactRootView(activity);
      reactHost.setRootView(rootView);
      reactHost.startApplication(bundleName, activity, bundle, bundleName);
      lifecycleCallbacks = createLifecycleCallbacks(activity, reactHost.getReactInstanceManager(), this);
    }
  }

  /**
   * Registers the callbacks built when the root view was started, so initRootView or a show method
   * must have run first.
   */
  public void restoreWindow() {
    if (rootView != null && rootView.getParent() == null) {
      // A root view that is already attached stays as it is. Otherwise the root view itself
      // becomes the container, so destroyWindow and removeWindow detach it directly.
      windowContainer = rootView;
      activity.getWindow().addContentView(rootView, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      windowState = 1;
      activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
      if (reactHost.getReactInstanceManager() != null) {
        reactHost.getReactInstanceManager().onHostResume(activity);
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private void enableDrag(View layout) {
    layout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
          case MotionEvent.ACTION_DOWN:
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            // For a down at raw x 500 with leftMargin 100, offsetX is 400; a later move to x 650
            // sets leftMargin to 250, keeping the grab point under the finger.
            offsetX = x - lp.leftMargin;
            offsetY = y - lp.topMargin;
            break;
          case MotionEvent.ACTION_MOVE:
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = x - offsetX;
            params.topMargin = y - offsetY;
            view.setLayoutParams(params);
            break;
          default:
            break;
        }
        // Returning true claims the gesture, so the later move events of the same gesture keep
        // reaching this listener.
        return true;
      }
    });
  }

  /**
   * Does nothing when no window is shown. Otherwise it unmounts the React app and detaches both
   * views but keeps the host, unlike removeWindow.
   */
  public void destroyWindow(boolean all) {
    if (windowState == 0) {
      return;
    }
    if (reactHost.getReactInstanceManager() != null) {
      reactHost.getReactInstanceManager().onHostDestroy(activity);
    }

    if (rootView != null) {
      rootView.unmountReactApplication();
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }

    if (windowContainer != null) {
      ViewGroup parent = (ViewGroup) windowContainer.getParent();
      if (parent != null) {
        parent.removeView(windowContainer);
      }
    }
    windowState = 0;
    // Unregistering stops the callbacks from destroying this window again when the activity later
    // goes away.
    activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
  }


  /**
   * Releases the whole React host rather than just unmounting it, and detaches the container when
   * it still has a parent.
   */
  public void removeWindow() {
    if (reactHost != null) {
      reactHost.release(activity);
    }
    if (windowContainer != null) {
      ViewGroup parent = (ViewGroup) windowContainer.getParent();
      if (parent != null) {
        parent.removeView(windowContainer);
      }
    }
    // Resetting the shared state lets the next show or init call build a new window instead of
    // refusing or replacing one.
    windowState = 0;
    activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
  }
}
