package com.veltazo.player

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    // The extra keeps the PiP state on the activity's intent, and the same flag is sent to JS so
    // both always agree.
    intent.putExtra("veltaZoPip", isInPictureInPictureMode)
    VeltaZoPipModule.emitMode(isInPictureInPictureMode)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set the theme to AppTheme BEFORE onCreate.
    setTheme(R.style.AppTheme);
    // The saved bundle is never passed to super, so the activity always starts without restoring
    // earlier view state.
    super.onCreate(null)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return ReactActivityDelegateWrapper(
          this,
          true,
          object : DefaultReactActivityDelegate(
              this,
              mainComponentName,
              DefaultNewArchitectureEntryPoint.fabricEnabled
          ){})
  }

  /**
    * On Android R and below, moves the task to the background instead of
    * finishing the root activity.
    */
  override fun invokeDefaultOnBackPressed() {
      // On R and below, back sends the task to the background instead of finishing the activity.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
          if (!moveTaskToBack(false)) {
              // moveTaskToBack returns false when the task was not moved; only then is the default
              // back handling used.
              super.invokeDefaultOnBackPressed()
          }
          // Without this return, the default handling would also run and finish the activity.
          return
      }

      super.invokeDefaultOnBackPressed()
  }
}
