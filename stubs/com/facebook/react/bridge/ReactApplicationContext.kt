// Stand-in for React Native's bridge: what JS would receive is kept in events, in order.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.facebook.react.ReactNativeHost
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter

class ReactApplicationContext(base: Context, private val host: ReactNativeHost) : ContextWrapper(base) {
  var currentActivity: Activity? = null
  val events = mutableListOf<Pair<String, Any?>>()

  fun hasActiveReactInstance() = host.reactContext === this

  /**
   * Other types fail the cast; React Native returns a proxy for any JS module interface.
   */
  fun <T> getJSModule(type: Class<T>): T = type.cast(RCTDeviceEventEmitter { name, data -> events.add(name to data) })
}

interface NativeModule {
  fun getName(): String
}

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule

interface Promise {
  fun resolve(value: Any?)
  fun reject(code: String, message: String, throwable: Throwable? = null)
}

annotation class ReactMethod
