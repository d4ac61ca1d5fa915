/*
 * Declares the service contract, an IService, through which callers reach this module. Setup takes
 * an Application with an SdkConfig, and lookups report through listener callbacks instead of
 * returning values.
 */
package com.bytedance.ttgame.module.rn.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.bytedance.ttgame.core.SdkConfig
import com.bytedance.ttgame.framework.module.spi.IService
import com.bytedance.ttgame.module.rn.api.model.GmUploadInfo

interface IRNService : IService {
    fun init(context: Application, config: SdkConfig)

    fun copyCommonBundle(context: Context)

    fun fetchActivityUrlById(id:String, markets: IMarketListener)

    /**
     * 获取配置Key-value时使用
     */
    fun queryConfigValueByKey(gameActivity: Activity,url :String,callback : IConfigLoadListener)

    fun openPage(context: Activity, bundle: Bundle)

    /**
     * 注册unity向rn传递数据的通知
     */
    fun registerRNUnityNotificationListener(listener: IUnityNotificationListener)

    /**
     * Uses the same IConfigLoadListener type as queryConfigValueByKey, but takes no url.
     */
    fun queryActivityNotify(gameActivity: Activity, callback : IConfigLoadListener)

    fun gameWarDidFinish(context: Activity)

    fun gameHomeDidLoadWithRoleId(gameActivity: Activity,info: GmUploadInfo)

    /**
     * This is the only method here that returns a value.
     */
    fun appOpenMarketUrl(gameActivity: Activity,url :String):Boolean
}
