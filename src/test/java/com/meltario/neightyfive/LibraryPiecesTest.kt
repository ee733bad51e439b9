/*
 * Unit tests for separate library classes, each checked through given inputs and expected outputs.
 * They cover ConscryptAdapter's name lookup, message formatting, joining and socket class
 * matching, PlayerFinder's depth-first search, and coroutine context key lookups. They also cover
 * ObserverWrapper equality, LazyProvider kinds, MultiPurposeHandler.evaluate, running a block on
 * the main thread and a few ad-side classes. Small SSLSocket subclasses give a class hierarchy
 * without any connection, and Robolectric supplies the main Looper that one test relies on.
 */
package com.meltario.neightyfive

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import app.ssl.ConscryptAdapter
import app.ui.handlers.LazyProvider
import app.ui.handlers.ObserverWrapper
import app.ui.listeners.ClickDispatcher
import billing.purchase.MultiPurposeHandler
import com.velvovik.adapters.exchange.rendering.video.AdEventHandler
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidTask
import com.velvovik.mediation.MediationAdapter
import expression.Resolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.AbstractContextElement
import kotlinx.coroutines.internal.KeyWrapper
import model.Container
import model.DivHolder
import model.DivItem
import model.Grid
import model.GridCell
import model.Pager
import model.Player
import model.Row
import model.Tabs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.player.PlayerFinder
import video.player.PlayerRoot
import javax.net.ssl.HandshakeCompletedListener
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {

    @Test
    fun conscryptAdapterCodecStringsAndMessages() {
        // fromBitstream returns a named entry for some inputs and null for others. These three
        // cases fix the expected results.
        assertEquals("dvhe.05.41", ConscryptAdapter.fromBitstream(K3.C_2(byteArrayOf(0, 0, 11, 72)))!!.name)
        assertEquals("avc3.09.09", ConscryptAdapter.fromBitstream(K3.C_2(byteArrayOf(0, 0, 18, 72)))!!.name)
        assertNull(ConscryptAdapter.fromBitstream(K3.C_2(byteArrayOf(0, 0, 2, 72))))

        // With no arguments the text is not formatted, so a lone percent sign passes through.
        assertEquals("p : 100%", ConscryptAdapter.formatMessage("p", "100%"))
        assertEquals("p : a 7", ConscryptAdapter.formatMessage("p", "a %d", 7))
        // When the arguments do not fit the format, the text is kept as it is and the arguments
        // are appended in brackets.
        assertEquals("p : a %d [x, y]", ConscryptAdapter.formatMessage("p", "a %d", "x", "y"))

        // Joins with the given separator, with none before the first item and nothing at all for
        // an empty list.
        val joiner = ConscryptAdapter(", ", 0, false)
        assertEquals("a, b, c", StringBuilder().also { joiner.appendJoined(it, arrayListOf("a", "b", "c")) }.toString())
        assertEquals("a", StringBuilder().also { joiner.appendJoined(it, arrayListOf("a")) }.toString())
        assertEquals("", StringBuilder().also { joiner.appendJoined(it, arrayListOf<String>()) }.toString())
    }

    /** A socket that is never connected: only its class hierarchy matters here. */
    open class BareSocket : SSLSocket() {
        /**
         * Every method is a no-op or returns a fixed value, which is enough to make the class
         * concrete.
         */
        override fun getSupportedCipherSuites() = arrayOf<String>()
        override fun getEnabledCipherSuites() = arrayOf<String>()
        override fun setEnabledCipherSuites(suites: Array<out String>?) {}
        override fun getSupportedProtocols() = arrayOf<String>()
        override fun getEnabledProtocols() = arrayOf<String>()
        override fun setEnabledProtocols(protocols: Array<out String>?) {}
        override fun getSession(): SSLSession? = null
        override fun addHandshakeCompletedListener(listener: HandshakeCompletedListener?) {}
        override fun removeHandshakeCompletedListener(listener: HandshakeCompletedListener?) {}
        override fun startHandshake() {}
        override fun setUseClientMode(mode: Boolean) {}
        override fun getUseClientMode() = true
        override fun setNeedClientAuth(need: Boolean) {}
        override fun getNeedClientAuth() = false
        override fun setWantClientAuth(want: Boolean) {}
        override fun getWantClientAuth() = false
        override fun setEnableSessionCreation(flag: Boolean) {}
        override fun getEnableSessionCreation() = true
    }

    /**
     * i is expected to find this class above PlatformSocket. A socket without it in its hierarchy
     * makes i throw an AssertionError.
     */
    abstract class OpenSSLSocketImpl : BareSocket()

    class PlatformSocket : OpenSSLSocketImpl()

    @Test
    fun conscryptAdapterSocketMatchers() {
        val socket = PlatformSocket()
        /**
         * a matches by package. An adapter built with this test's package accepts the socket, and
         * one built with another package does not.
         */
        assertTrue(ConscryptAdapter(javaClass.`package`!!.name, 0, false).a(socket))
        assertFalse(ConscryptAdapter("com.meltario.neightyfive.app", 0, false).a(socket))
        /**
         * The result of i is expected to record OpenSSLSocketImpl as its socket class.
         */
        assertSame(OpenSSLSocketImpl::class.java, (ConscryptAdapter().i(socket) as s8.e_2).socketClass)
        /**
         * The AssertionError is the expected outcome. Reaching the throw means i matched a socket
         * it should not have, and the IllegalStateException is not caught, so the test fails.
         */
        try {
            ConscryptAdapter().i(BareSocket())
            throw IllegalStateException("a socket without OpenSSLSocketImpl above it was matched")
        } catch (expected: AssertionError) {
        }
    }

    @Test
    fun playerFinderTakesTheFirstPlayerDepthFirst() {
        // An implementation with no overrides is passed through to every item and to findPlayer.
        val resolver = object : Resolver {}
        val nested = Player("b")
        val later = Player("b")
        // The tree holds a row with player a, then a grid with an empty cell and the nested player
        // b, then a pager with a second player b. Depth-first order reaches nested before later,
        // so later is never returned, and the empty cell must be skipped without failing.
        val root = Container(listOf(
            DivItem(DivHolder(Row(listOf(DivItem(DivHolder(Player("a")), resolver)))), resolver),
            DivItem(DivHolder(Grid(listOf(GridCell(null), GridCell(DivHolder(nested))))), resolver),
            DivItem(DivHolder(Pager(listOf(DivHolder(later)))), resolver),
        ))
        val finder = PlayerFinder(PlayerRoot())
        assertSame(nested, finder.findPlayer(root, "b", resolver))
        assertNull(finder.findPlayer(root, "c", resolver))
        // Tabs with null content has nothing to search, so the result is null.
        assertNull(finder.findPlayer(Tabs(null), "b", resolver))
    }

    /**
     * A context element that also acts as a ContinuationInterceptor: it runs dispatched blocks
     * inline and returns continuations unchanged.
     */
    object Interceptor : AbstractContextElement() {
        override fun dispatchImpl(context: CoroutineContext, block: Runnable) = block.run()
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
    }

    @Test
    fun contextElementLookupsByKeyAndWrapper() {
        // Lookups by ContinuationInterceptor and by the element's own Key both give the element.
        // An unrelated key such as Job gives null.
        assertSame(Interceptor, Interceptor[ContinuationInterceptor])
        assertSame(Interceptor, Interceptor[AbstractContextElement.Key])
        assertNull(Interceptor[Job])
        // The wrapper's cast function always returns null. Its topmost key is still
        // ContinuationInterceptor, but lookups through it give null because the cast rejects the
        // element.
        val rejecting = KeyWrapper<ContinuationInterceptor>(AbstractContextElement.Key) { null }
        assertSame(ContinuationInterceptor, rejecting.topmostKey)
        assertNull(Interceptor[rejecting])
        // minusKey removes the element only for its own Key. For the rejecting wrapper or for Job,
        // it returns the element unchanged.
        assertSame(EmptyCoroutineContext, Interceptor.minusKey(AbstractContextElement.Key))
        assertSame(Interceptor, Interceptor.minusKey(rejecting))
        assertSame(Interceptor, Interceptor.minusKey(Job))
        assertTrue(Interceptor.isDispatchNeeded())
    }

    @Test
    fun observerWrapperEqualsByFunction() {
        val function: (Any?) -> Any? = { it }
        // Equality and hash code depend only on the wrapped function, not on the first number. A
        // different lambda with the same body is not equal.
        assertEquals(ObserverWrapper(0, function), ObserverWrapper(2, function))
        assertEquals(ObserverWrapper(0, function).hashCode(), ObserverWrapper(1, function).hashCode())
        assertNotEquals(ObserverWrapper(0, function), ObserverWrapper(0) { it })
    }

    @Test
    fun lazyProviderKinds() {
        // The first argument picks the kind. With 0 the result is what the lambda gives, with 1 it
        // is Unit instead of the lambda's 5, and with 2 it is an empty list where the lambda would
        // throw.
        val owner = ViewModelStoreOwner { androidx.lifecycle.ViewModelStore() }
        assertSame(owner, LazyProvider(0) { owner }())
        assertEquals(Unit, LazyProvider(1) { 5 }())
        assertEquals(emptyList<Any?>(), LazyProvider(2) { throw SSLPeerUnverifiedException("peer") }())
    }

    @Test
    fun multiPurposeHandlerEvaluatesCodes() {
        val handler = MultiPurposeHandler(0)
        // With type 0, both four-code sequences match. With type 2, three codes followed by 0
        // match. The same three codes with 0 under type 0 do not match, and neither does a
        // four-code sequence under type 2.
        assertTrue(handler.evaluate(0, 'C'.code, 'O'.code, 'M'.code, 'M'.code))
        assertTrue(handler.evaluate(0, 'M'.code, 'L'.code, 'L'.code, 'T'.code))
        assertTrue(handler.evaluate(2, 'C'.code, 'O'.code, 'M'.code, 0))
        assertFalse(handler.evaluate(0, 'C'.code, 'O'.code, 'M'.code, 0))
        assertFalse(handler.evaluate(2, 'M'.code, 'L'.code, 'T'.code, 'T'.code))
    }

    @Test
    fun mainThreadRunnerRunsInlineOrWaitsForTheMainLooper() {
        val main = Looper.getMainLooper()
        var ranOn: Looper? = null
        // On the test thread, which runs the main looper, the block runs before the call returns.
        com.velvovik.sdk.base.CASThreads.runOnMainThread(0) { ranOn = Looper.myLooper() }
        assertSame(main, ranOn)

        ranOn = null
        // From a worker thread the block has to reach the main looper. The test expects the worker
        // to wait until the block has run, so the loop idles the main looper until the worker ends
        // or 5 seconds pass.
        val worker = Thread { com.velvovik.sdk.base.CASThreads.runOnMainThread(5) { ranOn = Looper.myLooper() } }
        worker.start()
        val deadline = System.currentTimeMillis() + 5_000
        while (worker.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(main).idle()
            Thread.sleep(10)
        }
        assertFalse(worker.isAlive)
        assertSame(main, ranOn)
    }

    @Test
    fun adEventHandlerReportsDownloadProgress() {
        val task = s3.i()
        val request = s3.r_2().apply { e = task }
        AdEventHandler(request, 0).b(1000, 250)
        assertEquals(25.0f, task.d.b)
        assertEquals(1000L, task.k)
        AdEventHandler(request, 0).b(-1, 10)
        assertEquals(-1.0f, task.d.b)
    }

    @Test
    fun mraidTaskMarksAnAdapterThatDidNotInitialise() {
        val adapter = MediationAdapter("Test")
        // With an adapter whose isInitialized is not overridden, running the task sets status 52
        // and the logic-error message.
        MraidTask(11, adapter, null).run()
        assertEquals(52, adapter.statusCode)
        assertEquals("Adapter logic error. Override isInitialized is wrong!", adapter.errorMessage)

        // For an adapter that reports itself initialised, the same task resets the status to 0 and
        // initTask to null. Both are set beforehand so the change shows.
        val ready = object : MediationAdapter("Ready") {
            override fun isInitialized() = true
        }.apply { statusCode = 52; initTask = Any() }
        MraidTask(11, ready, null).run()
        assertEquals(0, ready.statusCode)
        assertNull(ready.initTask)
    }

    @Test
    fun clickDispatcherTogglesALabel() {
        val label = TextView(RuntimeEnvironment.getApplication())
        // Each click flips the label between GONE and VISIBLE. The second click uses a new
        // dispatcher, so the state comes from the view and not from the dispatcher.
        ClickDispatcher(label, 8).onClick(label)
        assertEquals(android.view.View.GONE, label.visibility)
        ClickDispatcher(label, 8).onClick(label)
        assertEquals(android.view.View.VISIBLE, label.visibility)
    }
}
