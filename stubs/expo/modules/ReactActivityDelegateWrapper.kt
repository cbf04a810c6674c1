// Stand-in for Expo's delegate wrapper: it hands each call on to the delegate that it wraps.
package expo.modules

import android.app.Activity
import com.facebook.react.ReactActivityDelegate

class ReactActivityDelegateWrapper(activity: Activity, isNewArchitectureEnabled: Boolean, private val delegate: ReactActivityDelegate) :
  ReactActivityDelegate(activity, null) {
  override fun onCreate() = delegate.onCreate()

  override fun onDestroy() = delegate.onDestroy()
}
