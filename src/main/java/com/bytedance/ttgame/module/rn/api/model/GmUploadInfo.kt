/*
 * An empty class: it declares no properties, methods or constructor parameters.
 */
package com.bytedance.ttgame.module.rn.api.model

class GmUploadInfo
