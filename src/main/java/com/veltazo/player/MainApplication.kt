/*
 * Gives the app a React Native host whose only package is VeltaZoPipPackage, so its native modules
 * come from that package.
 */
package com.veltazo.player

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class MainApplication : Application(), ReactApplication {
  override val reactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages(): List<ReactPackage> = listOf(VeltaZoPipPackage())
  }
}
