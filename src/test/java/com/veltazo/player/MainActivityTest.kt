/*
 * Robolectric tests that launch MainActivity, reach the React Native host through its application,
 * and check the theme, back handling, PiP events and the VeltaZoPip module's promises. JS is
 * simulated twice: the context's events list keeps emits in order, and the local promise appends
 * each settled value to settled.
 */
package com.veltazo.player

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import com.facebook.react.bridge.Promise
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()
  private val controller = launch()
  private val activity = controller.get()
  private val host = (activity.application as MainApplication).reactNativeHost
  /**
   * single() throws unless the host holds exactly one native module.
   */
  private val module = host.nativeModules.single() as VeltaZoPipModule

  /** Stands in for JS: keeps what each call settles with. */
  private val settled = mutableListOf<Any?>()
  private val promise = object : Promise {
    override fun resolve(value: Any?) { settled.add(value) }
    // Records the code and message as a pair and drops the throwable.
    override fun reject(code: String, message: String, throwable: Throwable?) { settled.add(code to message) }
  }

  @Test
  fun launchStartsTheHostWithThePipModule() {
    assertEquals(R.style.AppTheme, activity.themeResId)
    assertEquals("VeltaZoPip", module.getName())
    assertSame(activity, host.reactContext!!.currentActivity)
    assertEquals("main", host.mainComponentName)
  }

  @Test
  fun backRunsTheDefaultOnSAndAboveAndMovesTheTaskBackOnRAndBelow() {
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
    // SDK_INT stays at R for the rest of this test, so activities launched after this take the
    // R-and-below path.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    val root = launch().get()
    root.onBackPressed()
    assertTrue(shadowOf(root).isTaskMovedToBack)
    assertFalse(root.isFinishing)
    val notRoot = launch().get()
    // An activity that is not its task's root is expected to finish even on R.
    shadowOf(notRoot).setIsTaskRoot(false)
    notRoot.onBackPressed()
    assertTrue(notRoot.isFinishing)
  }

  @Test
  fun pipModeChangesSetTheExtraAndReachJsInOrder() {
    activity.onPictureInPictureModeChanged(true, Configuration())
    assertTrue(activity.intent.getBooleanExtra("veltaZoPip", false))
    activity.onPictureInPictureModeChanged(false, Configuration())
    assertFalse(activity.intent.getBooleanExtra("veltaZoPip", true))
    assertEquals(listOf("VeltaZoPipChanged" to true, "VeltaZoPipChanged" to false), host.reactContext!!.events)
  }

  @Test
  fun supportedFollowsTheDeviceFeature() {
    for (feature in listOf(false, true)) {
      // Expects false then true, in step with the feature value set before each call.
      shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, feature)
      module.supported(promise)
    }
    assertEquals(listOf(false, true), settled)
  }

  @Test
  fun enterStartsPipAndRejectsOnceTheActivityIsGone() {
    module.enter(promise)
    assertTrue(activity.isInPictureInPictureMode)
    assertTrue(activity.intent.getBooleanExtra("veltaZoPip", false))
    // Tearing the activity down should leave the context without a current activity, so the next
    // enter is expected to reject.
    controller.pause().stop().destroy()
    module.enter(promise)
    assertEquals(listOf(true, "PIP_UNAVAILABLE" to "Picture-in-Picture is unavailable."), settled)
  }
}
