/*
 * Runs WindowCreator and RnRouter inside a Robolectric activity and inspects what they put in its
 * content frame. It checks which module name and properties the ReactRootView was started with,
 * the window's size and margins, dragging, teardown, and that activity lifecycle steps reach the
 * ReactInstanceManager. The root view here keeps its module name and properties until it is
 * unmounted, so a null module name marks an unmounted view. Each test gets a fresh activity.
 */
package optional.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.ttgame.module.rn.impl.R;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WindowCreatorTest {

  private ActivityController<Activity> controller;
  private Activity activity;
  private ViewGroup content;

  @Before
  public void setUp() {
    // setup() moves the activity through create, start and resume, so it is the resumed activity
    // when windows are shown.
    controller = Robolectric.buildActivity(Activity.class).setup();
    activity = controller.get();
    // Windows are added to this frame, so its child count is the number of windows on screen.
    content = activity.findViewById(android.R.id.content);
  }

  private static ViewGroup.LayoutParams size(int width, int height) {
    return new ViewGroup.LayoutParams(width, height);
  }

  private static void touch(View view, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
  }

  @Test
  public void openAndCloseShowTheModuleWithItsDecodedParams() {
    // The rctModuleParams value percent-decodes to "id=7&tab=news", which must arrive as the
    // string properties id and tab.
    RnRouter.open(activity, "app://rn?rctModule=m&rctModuleName=Home&rctModuleParams=id%3D7%26tab%3Dnews");
    RnRouter.close();

    // close() leaves the window in the content frame, still running Home.
    ReactRootView root = (ReactRootView) content.getChildAt(0);
    assertEquals("Home", root.getJSModuleName());
    assertEquals("7", root.getAppProperties().getString("id"));
    assertEquals("news", root.getAppProperties().getString("tab"));

    WindowCreator shown = RnRouter.getWindowCreator();
    // Opening without rctModuleName keeps the same WindowCreator.
    RnRouter.open(activity, "app://rn?rctModule=m");
    assertSame(shown, RnRouter.getWindowCreator());

    // Opening another module and closing it must leave only one window and unmount the earlier
    // root view.
    RnRouter.open(activity, "app://rn?rctModule=m&rctModuleName=Other");
    RnRouter.close();
    assertEquals(1, content.getChildCount());
    assertNull(root.getJSModuleName());
  }

  @Test
  public void fixedWindowReplacesTheRestoredOne() {
    RnRouter.open(activity, "app://rn?rctModule=m&rctModuleName=Home");
    RnRouter.close();
    // The fixed window replaces the restored one instead of stacking on it; its root view is found
    // by id inside the window.
    RnRouter.getWindowCreator().showFixedWindow("Home", size(200, 300));

    assertEquals(1, content.getChildCount());
    ReactRootView root = content.getChildAt(0).findViewById(R.id.react_root_view);
    assertEquals("Home", root.getJSModuleName());
  }

  @Test
  public void floatingWindowTakesTheCallersSizeAndFollowsTheFinger() {
    WindowCreator creator = new WindowCreator(activity);
    creator.showFloatingWindow("Home", size(200, 300));
    // A second call while a floating window is shown is ignored: the size 200x300 and module Home
    // from the first call stay.
    creator.showFloatingWindow("Other", size(10, 10));

    assertEquals(1, content.getChildCount());
    View window = content.getChildAt(0);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) window.getLayoutParams();
    assertEquals(200, params.width);
    assertEquals(300, params.height);
    ReactRootView root = window.findViewById(R.id.react_root_view);
    assertEquals("Home", root.getJSModuleName());

    // The finger moves by 450-400 = 50 and 560-500 = 60, and the margins must end at exactly those
    // values.
    touch(window, MotionEvent.ACTION_DOWN, 400, 500);
    touch(window, MotionEvent.ACTION_MOVE, 450, 560);
    assertEquals(50, params.leftMargin);
    assertEquals(60, params.topMargin);
  }

  @Test
  public void fixedWindowTakesTheCallersSizeAtFixedMargins() {
    // The fixed window keeps the caller's size but is placed at left margin 100 and top margin
    // 300.
    new WindowCreator(activity).showFixedWindow("Home", size(200, 300));

    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
    assertEquals(200, params.width);
    assertEquals(300, params.height);
    assertEquals(100, params.leftMargin);
    assertEquals(300, params.topMargin);
  }

  @Test
  public void destroyWindowTakesTheWindowAway() {
    WindowCreator creator = new WindowCreator(activity);
    creator.showFixedWindow("Home", size(200, 300));
    ReactRootView root = activity.findViewById(R.id.react_root_view);
    // destroyWindow(true) must both remove the window and unmount its root view.
    creator.destroyWindow(true);

    assertEquals(0, content.getChildCount());
    assertNull(root.getJSModuleName());
  }

  @Test
  public void activityLifecycleReachesTheReactHost() {
    new WindowCreator(activity).showFloatingWindow("Home", size(200, 300));
    ReactRootView root = activity.findViewById(R.id.react_root_view);
    // The manager is reached through the root view; its context knowing this activity shows that
    // the resume reached it.
    ReactInstanceManager manager = root.getReactInstanceManager();
    assertSame(activity, manager.getCurrentReactContext().getCurrentActivity());

    // A pause must put the manager in BEFORE_RESUME, and a resume must put it back in RESUMED.
    controller.pause();
    assertEquals(LifecycleState.BEFORE_RESUME, manager.getLifecycleState());
    controller.resume();
    assertEquals(LifecycleState.RESUMED, manager.getLifecycleState());
    // Destroying the activity must clear the context's activity and remove the window.
    controller.pause().stop().destroy();

    assertNull(manager.getCurrentReactContext().getCurrentActivity());
    assertEquals(0, content.getChildCount());
  }
}
