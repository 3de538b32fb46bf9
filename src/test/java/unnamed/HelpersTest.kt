/*
 * Runs small helpers against the Robolectric test app. ContextHelper and NetworkUtils answer from
 * that app. ScreenTimer forwards each static nameTimer(id) call to the matching method of the
 * Timer stored under id in its shared timers map. ObjectPool hands back released items and caps
 * how many it keeps.
 */
package unnamed

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * An empty Poolable, used only to fill the pool.
     */
    class Item : Poolable

    @Test
    fun contextAndNetworkAnswerFromTheApp() {
        assertEquals("1.0.0", ContextHelper.getVersionName(app))
        assertTrue(ContextHelper.isEnabled(app))
        // Under Robolectric no non-local network interface is reported, and a null context gives
        // false rather than throwing.
        assertFalse(NetworkUtils.hasNonLocalInterface())
        assertFalse(NetworkUtils.isNetworkAvailable(app))
        assertFalse(NetworkUtils.isNetworkAvailable(null))
    }

    @Test
    fun screenTimerCallsTheNamedTimersMatchingMethod() {
        val calls = mutableListOf<String>()
        // The proxy records each method name. Returning null works only while the called Timer
        // methods return void or an object, since a primitive result would fail when unboxed.
        ScreenTimer.timers["quiz"] = Proxy.newProxyInstance(Timer::class.java.classLoader, arrayOf(Timer::class.java)) { _, method, _ ->
            calls.add(method.name); null
        } as Timer
        val names = listOf("start", "stop", "pause", "resume", "reset", "lap", "record", "flush", "clear",
            "mark", "poll", "sample", "split", "end", "tick", "snap", "finish")
        for (name in names) {
            ScreenTimer::class.java.getMethod(name + "Timer", String::class.java).invoke(null, "quiz")
            // No timer is stored under unknown, so this call must record nothing. The recorded
            // calls then equal the names exactly once each and in order.
            ScreenTimer::class.java.getMethod(name + "Timer", String::class.java).invoke(null, "unknown")
        }
        assertEquals(names, calls)
    }

    @Test
    fun poolHandsBackReleasedItemsAndKeepsTwenty() {
        val pool = object : ObjectPool<Item>() {
            override fun create() = Item()
        }
        val item = pool.obtain()
        pool.release(item)
        assertSame(item, pool.obtain())
        // The pool is empty again after the previous obtain, so a new item is created.
        assertNotSame(item, pool.obtain())
        repeat(21) { pool.release(Item()) }
        // The pool was empty before these 21 releases, so keeping 20 shows that releases beyond
        // twenty are dropped.
        assertEquals(20, pool.pool.size)
    }
}
