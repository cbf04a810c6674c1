// Stand-in for React Native's event emitter to JS.
package com.facebook.react.modules.core

class DeviceEventManagerModule {
  fun interface RCTDeviceEventEmitter {
    fun emit(eventName: String, data: Any?)
  }
}
