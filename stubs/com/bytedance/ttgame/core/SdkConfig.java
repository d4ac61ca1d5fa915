// Stand-in for the game SDK core's configuration, which cannot be had here. IRNService only names it.
package com.bytedance.ttgame.core;

public class SdkConfig {
}
