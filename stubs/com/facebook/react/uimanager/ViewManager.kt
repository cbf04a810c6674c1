// Stand-in for React Native's native view manager.
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
