// Stand-in for React Native's host lifecycle states (see ReactRootView for why).
package com.facebook.react.common;

public enum LifecycleState {
  BEFORE_CREATE,
  BEFORE_RESUME,
  RESUMED
}
