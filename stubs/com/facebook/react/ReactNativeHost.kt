// Stand-in for React Native's host and the parts it starts; no JS runs here.
package com.facebook.react

import android.app.Activity
import android.app.Application
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
}

interface ReactPackage {
  fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
  fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>>
}

abstract class ReactNativeHost(private val application: Application) {
  var reactContext: ReactApplicationContext? = null
  var nativeModules = emptyList<NativeModule>()
  var mainComponentName: String? = null

  protected abstract fun getPackages(): List<ReactPackage>

  /**
   * Builds the context and modules on the first call only and reuses them after; React Native's
   * host has no such method, as its instance manager handles resume.
   */
  fun onHostResume(activity: Activity, mainComponentName: String?) {
    val context = reactContext ?: ReactApplicationContext(application, this).also { context ->
      nativeModules = getPackages().flatMap { it.createNativeModules(context) }
      reactContext = context
    }
    context.currentActivity = activity
    this.mainComponentName = mainComponentName
  }
}

open class ReactActivityDelegate(private val activity: Activity, private val mainComponentName: String?) {
  private val host get() = (activity.application as ReactApplication).reactNativeHost

  open fun onCreate() = host.onHostResume(activity, mainComponentName)

  open fun onDestroy() {
    host.reactContext?.run { if (currentActivity === activity) currentActivity = null }
  }
}
