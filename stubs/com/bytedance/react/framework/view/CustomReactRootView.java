// Stand-in for the game SDK's React root view, which cannot be had here: a plain ReactRootView that
// the window layouts can inflate.
package com.bytedance.react.framework.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.react.ReactRootView;

public class CustomReactRootView extends ReactRootView {

  public CustomReactRootView(Context context) {
    super(context);
  }

  public CustomReactRootView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
