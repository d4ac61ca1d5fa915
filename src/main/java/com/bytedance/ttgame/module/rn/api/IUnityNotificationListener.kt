/*
 * An empty interface: it declares no methods for implementers.
 */
package com.bytedance.ttgame.module.rn.api

interface IUnityNotificationListener
