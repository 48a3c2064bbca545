package com.selvalor.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.selvalor.network.base.HttpFailInfo
import com.selvalor.network.ext.syncHttp
import com.selvalor.setAsyncStorage
import com.selvalor.stub.backend.BackendStub
import com.selvalor.useBackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The network layer against the backend stand-in on loopback: RetrofitManager + HeaderInterceptor
 * (token read from AsyncStorage as React Native writes it, signed body), repositories and view
 * models with their flows.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {
    private val stub = BackendStub.shared()

    private fun cls(name: String): Class<*> = Class.forName("com.selvalor.$name")
    private fun new(name: String, vararg args: Any?): Any =
        cls(name).constructors.first { it.parameterCount == args.size }.newInstance(*args)
    private fun obj(name: String): Any = cls(name).getField("INSTANCE").get(null)
    private fun Any.call(name: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)
    private fun Any.get(property: String): Any? = call("get" + property.replaceFirstChar { it.uppercase() })
    private suspend fun Any.callSuspend(name: String, vararg args: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { cont ->
            javaClass.methods.first { it.name == name && it.parameterCount == args.size + 1 }.invoke(this, *args, cont)
        }
    private fun Any.send(): Any = (this as Call<*>).execute().body()!!

    @Before
    fun setUp() {
        useBackendStub()
        @Suppress("UNCHECKED_CAST")
        val main = cls("MainActivity") as Class<android.app.Activity>
        cls("MainActivity").getField("shareActivity").set(null, Robolectric.buildActivity(main).get())
        setAsyncStorage("TOKEN", null)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun Any.live(property: String): Any? = (get(property) as LiveData<*>).value

    @Test
    fun loggedInCallIsSignedAndPaged() = runBlocking {
        setAsyncStorage("TOKEN", "\"tok-alice\"")
        val page2 = new("coupon.repository.CardCouponListRepository").callSuspend("getCouponList", 0, 2)!!.send()
        assertEquals(200, page2.get("code"))
        assertEquals(12, page2.get("data")!!.get("total"))
        assertEquals(listOf("T011", "T012"), (page2.get("data")!!.get("list") as List<*>).map { it!!.get("ticket_id") })
    }

    @Test
    fun loggedOutGetsPublicDataButNoUserData() = runBlocking {
        val home = new("repository.HomeRepository")
        val ads = home.callSuspend("getHomeAdvData", new("data.HomeAdvReq", arrayListOf("diamond"), "824888"))!!.send()
        val areas = (ads.get("data")!!.get("list") as List<*>).single()!!.get("areas") as List<*>
        assertEquals(listOf("外卖", "堂食"), areas.map { it!!.get("name") })
        assertEquals(40100, new("repository.CommonRepository").callSuspend("getUserInfo")!!.send().get("code"))
    }

    @Test
    fun locationStoredByReactNativePicksTheNearbyStore() = runBlocking {
        setAsyncStorage("LOCATION_STORAGE_OF_LOCATE",
            """{"longitude":121.449,"latitude":31.229,"cityCode":"310100","cityName":"上海市"}""")
        assertEquals("上海市", obj("other.location.LocationUtils").call("getCurrentLocation")!!.get("cityName"))
        val store = new("repository.HomeRepository").callSuspend("getHomeNearByStoreInfo")!!.send()
        assertEquals("824901", store.get("data")!!.get("store_code"))
    }

    @Test
    fun cancelOrderThroughViewModelChangesItsState() {
        setAsyncStorage("TOKEN", "\"tok-alice\"")
        val viewModel = new("order.model.OrderViewModel")
        viewModel.call("cancelOrder", "O20261214001")
        idleUntil { viewModel.live("orderCancelSuccess") != null }
        assertEquals(true, viewModel.live("orderCancelSuccess"))
        viewModel.call("getOrderDetail", "O20261214001")
        idleUntil { viewModel.live("orderDetailObserver") != null }
        assertEquals(40, viewModel.live("orderDetailObserver")!!.get("status_v1"))
        // Cancelling again is refused by the server and ends in the view model's fail handler.
        val again = new("order.model.OrderViewModel")
        again.call("cancelOrder", "O20261214001")
        idleUntil { again.live("orderCancelSuccess") != null }
        assertEquals(false, again.live("orderCancelSuccess"))
    }

    @Test
    fun unknownTokenIs40107WhichClearsTheStoredToken() = runBlocking {
        setAsyncStorage("TOKEN", "\"tok-expired\"")
        val answer = new("repository.CommonRepository").callSuspend("getUserInfo")!!.send()
        assertEquals(40107, answer.get("code"))
        val failure = new("network.base.HttpThrowable", answer.get("code"), answer.get("msg"), null)
        cls("network.ext.HttpExtKt").getMethod("httpFailInfo", Throwable::class.java).invoke(null, failure)
        assertEquals("", obj("utils.UserInfoUtils").call("getUserToken"))
    }

    @Test
    fun noNetworkFailsWithoutARequest() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val before = stub.requestCount()
        val viewModel = new("order.list.model.OrderListViewModel")
        @Suppress("UNCHECKED_CAST")
        (viewModel.get("orderListObserver") as androidx.lifecycle.MutableLiveData<Any?>).value = Any()
        viewModel.call("getOrderList", "", 1)
        idleUntil { viewModel.live("orderListObserver") == null }
        assertEquals(null, viewModel.live("orderListObserver"))
        assertEquals(before, stub.requestCount())
        // A direct call fails with HttpFailInfo, as its callers tell failure by type.
        assertTrue(runBlocking { syncHttp<Any> { error("no request without a network") } } is HttpFailInfo)
    }
}
