/*
 * Exposes picture-in-picture to JavaScript: it reports device support, asks the current activity
 * to enter PiP at a 16:9 aspect ratio, and sends mode changes back as "VeltaZoPipChanged" events.
 * Each new module instance overwrites a shared weak reference to its context, and the static
 * emitMode reads that reference. Events therefore reach only the most recently created context,
 * and only while it still has an active React instance. The "veltaZoPip" intent extra is set to
 * true before entry and reset to false if entry fails or throws.
 */
package com.veltazo.player

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.lang.ref.WeakReference

class VeltaZoPipModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName(): String = "VeltaZoPip"

  @ReactMethod
  fun supported(promise: Promise) {
    promise.resolve(reactApplicationContext.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE))
  }

  @ReactMethod
  fun enter(promise: Promise) {
    val activity: Activity? = reactApplicationContext.currentActivity
    if (activity == null) {
      promise.reject("PIP_UNAVAILABLE", "Picture-in-Picture is unavailable.")
      return
    }
    // Entering PiP runs on the UI thread, and the promise is resolved or rejected from there with
    // the platform's boolean result.
    activity.runOnUiThread {
      try {
        val builder = PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9))
        // Auto-enter exists only from Android S, so it is turned off explicitly only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          builder.setAutoEnterEnabled(false)
        }
        activity.intent.putExtra("veltaZoPip", true)
        val entered = activity.enterPictureInPictureMode(builder.build())
        if (!entered) activity.intent.putExtra("veltaZoPip", false)
        promise.resolve(entered)
      } catch (error: Exception) {
        activity.intent.putExtra("veltaZoPip", false)
        promise.reject("PIP_FAILED", "Could not start Picture-in-Picture. Check the app's PiP permission.", error)
      }
    }
  }

  @ReactMethod
  fun addListener(eventName: String) {
  }

  @ReactMethod
  fun removeListeners(count: Int) {
  }

  companion object {
    private var contextRef: WeakReference<ReactApplicationContext>? = null

    fun emitMode(active: Boolean) {
      contextRef?.get()?.takeIf { it.hasActiveReactInstance() }
          ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
          ?.emit("VeltaZoPipChanged", active)
    }
  }

  init {
    contextRef = WeakReference(context)
  }
}
