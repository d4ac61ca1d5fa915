// Stand-in for the game SDK's module service type, which cannot be had here. IRNService extends it.
package com.bytedance.ttgame.framework.module.spi;

public interface IService {
}
