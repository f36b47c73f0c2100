package cn.mtjandroidkc.plpctseasy

import android.content.Intent
import android.hardware.Sensor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import app.coins.model.StepProvider
import app.common.lib.base.data.storage.ApiHolder
import app.container.ContainerActivity
import app.history.day.HistoryViewModel
import app.history.log.HistoryStore
import app.layout.margin.Margins
import app.pages.viewmodel.PageViewModel
import app.playlist.ui.SleepViewModel
import app.common.core.signin.morning.ui.dialog.SignInDialog
import app.steps.adapter.StepAdapter
import app.util.crypto.StringDecryptor
import backend.LocalBackend
import backend.awaitMain
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.amazing.module_movement.view.MovementHistoryFragment
import com.mc.cpyr.amazing.module_water.view.WaterHistoryFragment
import com.mc.cpyr.walk_run.module_signin.view.GetUpEarlyFragment
import com.mc.cpyr.walk_run.module_sleep.view.SleepHistoryFragment
import com.mc.cpyr.walk_run.module_step.view.StepFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * The health trackers, each driven through the app's own code: the step counter provider fed by
 * sensor events, the screens that open opened by their routes in the app's container activity, and
 * the view models of the screens that cannot open (a hidden colour given to Color.parseColor throws). The trackers keep their records in the
 * server store (ApiHolder), here the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class HealthTrackersTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun boot() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${app.packageName}.lifecycle-process")
    }

    /**
     * The store keeps every tracker under one hidden key (""): once the test's saves are through (the store sends
     * requests in order, so an answer to a later one means they are), the next test starts from an empty store.
     */
    @After
    fun restoreZoneAndStore() {
        TimeZone.setDefault(zone)
        var through = false
        ApiHolder.service().fetch("").subscribe({ through = true }, { through = true })
        awaitMain { through }
        LocalBackend.shared().store.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens [route] the way the app opens a page: in ContainerActivity, the route under its extra. */
    private fun openPage(route: String): Fragment? {
        val intent = Intent(app, ContainerActivity::class.java).putExtra(StringDecryptor.decrypt(byteArrayOf(), 200), route)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.fragments.firstOrNull()
    }

    private fun recyclerOf(fragment: Fragment?): RecyclerView = findRecycler(fragment!!.requireView())!!

    private fun findRecycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRecycler(group.getChildAt(it)) } }

    @Test
    fun stepProviderCountsSensorSteps() {
        val provider = ARouter.getInstance().build("/common/step/provider").navigation() as StepProvider
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        provider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1000f)).build())
        provider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1042f)).build())
        assertEquals(42, provider.getTodaySteps().value)
        // the day's reset counts on from the reading it came at
        provider.onRefresh()
        provider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1050f)).build())
        assertEquals(8, provider.getTodaySteps().value)
    }

    @Test
    fun stepHistoryOpensByRoute() {
        val page = openPage("/steep/page/home")
        assertTrue(page is StepFragment)
        assertTrue(recyclerOf(page).adapter is StepAdapter)
    }

    /** Checks in on the early-rise page until [rows] check-ins are stored, then tries again the same day (refused: one more toast); gives the history page's list. */
    private fun checkInAndTryAgain(backend: LocalBackend, rows: Int): RecyclerView {
        val page = openPage("/morning/page/signIn") as GetUpEarlyFragment
        // the store answers on the main thread
        assertTrue(awaitMain { page.binding.timerText.text.isNotEmpty() })
        val before = page.binding.timerText.text.toString().toInt()
        page.binding.signInButton.performClick()
        idle()
        val dialog = page.childFragmentManager.fragments.filterIsInstance<SignInDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.confirm_button).performClick()
        idle()
        assertEquals(before + 1, page.binding.timerText.text.toString().toInt())
        assertTrue(awaitMain { backend.store.values.any { JSONObject(it).getJSONArray("items").length() == rows } })
        page.binding.signInButton.performClick() // already checked in: a toast instead of the dialog
        assertEquals(rows, ShadowToast.shownToastCount())
        return recyclerOf(openPage("/morning/page/history"))
    }

    @Test
    fun earlyRiseCheckInIsStoredAndListedOncePerDay(): Unit = LocalBackend.serving { backend ->
        backend.store.clear()
        // Local time 07:xx, inside the check-in window.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(SimpleTimeZone(((7 - utcHour + 36) % 24 - 12) * 3_600_000, "morning"))
        val history = checkInAndTryAgain(backend, 1)
        assertTrue(awaitMain { history.adapter!!.itemCount == 1 })

        // The next day: every stored time a day earlier, then a second check-in is taken and listed.
        val day = 86_400_000L
        backend.store.replaceAll { _, json ->
            JSONObject(json).apply {
                put("timestamp", getLong("timestamp") - day)
                val items = getJSONArray("items")
                for (i in 0 until items.length()) items.getJSONObject(i).run { put("timestamp", getLong("timestamp") - day) }
            }.toString()
        }
        val nextHistory = checkInAndTryAgain(backend, 2)
        assertTrue(awaitMain { nextHistory.adapter!!.itemCount == 2 })
    }

    @Test
    fun sleepTimerStartsAndStops() {
        val vm = SleepViewModel()
        idle()
        vm.onStartClick(View(app)) // not the start button: ignored
        assertEquals(false, vm.isTiming.value)
        val button = AppCompatButton(app)
        vm.onStartClick(button)
        assertEquals(true, vm.isTiming.value)
        assertTrue(vm.startTime > 0)
        vm.onStopClick(button) // under three minutes: the session is dropped
        assertEquals(false, vm.isTiming.value)
        assertEquals(0L, vm.startTime)
    }

    @Test
    fun sleepHistoryOpensByRoute() {
        val page = openPage("/sleep/history/home")
        assertTrue(page is SleepHistoryFragment)
        assertEquals(0, recyclerOf(page).adapter!!.itemCount)
    }

    @Test
    fun bodyDataIsSubmittedToTheStore(): Unit = LocalBackend.serving { backend ->
        backend.store.clear()
        val vm = PageViewModel()
        idle()
        vm.deletePage(Margins(1, 60, 170, 30))
        assertTrue(awaitMain { backend.store.isNotEmpty() })
        // the body page's next start reads it back
        val reloaded = PageViewModel()
        assertTrue(awaitMain { reloaded.secondIntSubject.value == 60 })
    }

    @Test
    fun exerciseChecklistMarksAnItemDone() {
        val vm = HistoryStore()
        assertTrue(awaitMain { vm.resultSubject.value != null })
        val today = vm.resultSubject.value!!
        assertEquals(7, today.items.size)
        vm.markCompleted(2)
        assertTrue(today.items[2].enabled)
        assertTrue(today.items[2].duration > 0)
        assertFalse(today.items[3].enabled)
    }

    @Test
    fun exerciseHistoryOpensByRoute() {
        val page = openPage("/movement/page/history")
        assertTrue(page is MovementHistoryFragment)
        assertEquals(0, recyclerOf(page).adapter!!.itemCount)
    }

    @Test
    fun waterTrackerKeepsAtMostEightDrinksADay() {
        val vm = HistoryViewModel()
        idle()
        repeat(9) { vm.recordVisit() }
        assertEquals(8, vm.historySubject.value!!.size)
        assertTrue(vm.historySubject.value!!.all { it.done })
    }

    @Test
    fun waterHistoryOpensByRoute() {
        val page = openPage("/water/page/history")
        assertTrue(page is WaterHistoryFragment)
        assertNotNull(recyclerOf(page).adapter)
    }
}
