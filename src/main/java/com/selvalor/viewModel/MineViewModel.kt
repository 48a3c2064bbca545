/*
 * Loads the data for a member page and exposes it to observers as LiveData. getPageData starts a
 * card list refresh, builds one cold flow each for main group info, the ad list and the message
 * notice, and hands the recommend and task lists to methods that launch their own coroutines. Each
 * flow checks connectivity, awaits the Retrofit call on the IO dispatcher, and emits the response
 * data only when it reports success. Other exceptions become HttpThrowable with code 444, while
 * cancellation passes through. Failures go through httpFlowHandler and httpFailInfo; successes are
 * written into the matching LiveData with postValue.
 */
package com.selvalor.viewModel

import androidx.lifecycle.MutableLiveData
import com.selvalor.MainApplication
import com.selvalor.data.AdItem
import com.selvalor.data.MainGroupInfo
import com.selvalor.data.MemberCardListData
import com.selvalor.data.MessageNotice
import com.selvalor.data.RecommendItem
import com.selvalor.data.TaskListItem
import com.selvalor.network.base.HttpResponse
import com.selvalor.network.base.HttpThrowable
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlowHandler
import com.selvalor.network.ext.onSuccess
import com.selvalor.repository.MemberRepository
import com.selvalor.repository.UserInfoRepository
import com.selvalor.utils.NetworkUtil
import com.selvalor.utils.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.await

class MineViewModel : BaseViewModel() {

    /**
     * Filled only by forwarding the repository's userCenterData, never from a flow in this class.
     */
    val userCardListDataObserver = MutableLiveData<MemberCardListData>()
    var mainGroupInfo = MutableLiveData<MainGroupInfo>()
    var recommendList = MutableLiveData<ArrayList<RecommendItem>>()
    var taskList = MutableLiveData<ArrayList<TaskListItem>>()
    var adList = MutableLiveData<ArrayList<AdItem>>()
    var getCouponFlag = MutableLiveData<Boolean>()
    var messageNoticeCount = MutableLiveData<Float>()

    /**
     * Lazy, so the repository is created on first use; it is internal rather than private, unlike
     * userInfoRepository.
     */
    internal val memberRepository: MemberRepository by lazy { MemberRepository() }
    private val userInfoRepository: UserInfoRepository by lazy { UserInfoRepository() }

    /**
     * observeForever needs no lifecycle owner, and postValue lets the forwarded value arrive from
     * any thread.
     */
    init {
        userInfoRepository.userCenterData.observeForever {
            userCardListDataObserver.postValue(it)
        }

    }

    fun getPageData() {
        getScope().launch {
            // The result is not read here; the refreshed data reaches observers through the
            // forwarding set up in init.
            userInfoRepository.getCardListData()

            //mainGroupInfo
            val flow = flow {
                // A network type of 0 counts as no connection. This check sits outside the try, so
                // its HttpThrowable goes straight to the downstream catch operators without being
                // wrapped again.
                if(NetworkUtil.getNetworkType(MainApplication.context) == 0) throw HttpThrowable(code = 444, msg = "no network")
                try {
                    // await suspends until the Retrofit call finishes. The when only handles
                    // HttpResponse, so any other result emits nothing and the flow completes
                    // without a value.
                    memberRepository.getMainGroupInfo().await().also {
                        when (it) {
                            is HttpResponse -> if(it.success) emit(it.data) else throw HttpThrowable(code = it.code, msg = it.msg, data = it.data)
                        }
                    }
                } catch (e: CancellationException) {
                    // Rethrowing cancellation keeps a cancelled coroutine from being reported as a
                    // 444 error.
                    throw e
                } catch (e: Exception) {
                    // Any other Exception from the request or parsing is rethrown as code 444, keeping
                    // only its message.
                    throw HttpThrowable(code = 444, msg = e.message)
                }
            }.flowOn(Dispatchers.IO).catch(httpFlowHandler()).flowOn(Dispatchers.Main).catch { e -> e.httpFailInfo<Any>() }

            // flowOn(IO) runs the request block on the IO dispatcher, and the first catch runs on
            // Main because of the second flowOn. The last catch block emits nothing itself, so on
            // failure this collector may receive no value.
            flow.onSuccess(object : FlowCollector<MainGroupInfo?> {
                override suspend fun emit(value: MainGroupInfo?) {
                    // The value can be null when a successful response carries null data, and
                    // observers then receive null.
                    mainGroupInfo.postValue(value)
                }
            })

            //recommendList
            getRecommendList_2()

            //taskList
            getTaskList_2()

            //AD
            val flow3 = flow {
                if(NetworkUtil.getNetworkType(MainApplication.context) == 0) throw HttpThrowable(code = 444, msg = "no network")
                try {
                    memberRepository.getAdList().await().also {
                        when (it) {
                            is HttpResponse -> if(it.success) emit(it.data) else throw HttpThrowable(code = it.code, msg = it.msg, data = it.data)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw HttpThrowable(code = 444, msg = e.message)
                }
            }.flowOn(Dispatchers.IO).catch(httpFlowHandler()).flowOn(Dispatchers.Main).catch { e -> e.httpFailInfo<Any>() }

            // Same request pattern as above, but for the ad list; only a successful response
            // reaches adList.
            flow3.onSuccess(object : FlowCollector<ArrayList<AdItem>?> {
                override suspend fun emit(value: ArrayList<AdItem>?) {
                    adList.postValue(value)
                }
            })

            val flow4 = flow {
                if(NetworkUtil.getNetworkType(MainApplication.context) == 0) throw HttpThrowable(code = 444, msg = "no network")
                try {
                    memberRepository.getMessageNotice().await().also {
                        when (it) {
                            is HttpResponse -> if(it.success) emit(it.data) else throw HttpThrowable(code = it.code, msg = it.msg, data = it.data)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw HttpThrowable(code = 444, msg = e.message)
                }
            }.flowOn(Dispatchers.IO).catch(httpFlowHandler()).flowOn(Dispatchers.Main).catch { e -> e.httpFailInfo<Any>() }

            // The notice's unread count is published as a Float.
            flow4.onSuccess(object : FlowCollector<MessageNotice?> {
                override suspend fun emit(value: MessageNotice?) {
                    // A null notice leaves the previous count untouched, and a null unread posts
                    // 0f, so observers never see null from here.
                    if(value != null) {
                        messageNoticeCount.postValue(value.unread ?: 0f)
                    }
                }
            })
        }
    }



    fun getCardListData() {
        getScope().launch {
            userInfoRepository.userCenterData.observeForever {
                userCardListDataObserver.postValue(it)
            }
            // Registers forwarding from userCenterData and then triggers the repository refresh;
            // the data arrives through that forwarding rather than as a return value.
            userInfoRepository.getCardListData()
        }
    }



    fun getTaskList_2() {
        getScope().launch {
            val flow = flow {
                if(NetworkUtil.getNetworkType(MainApplication.context) == 0) throw HttpThrowable(code = 444, msg = "no network")
                try {
                    memberRepository.getTaskList().await().also {
                        when (it) {
                            is HttpResponse -> if(it.success) emit(it.data) else throw HttpThrowable(code = it.code, msg = it.msg, data = it.data)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw HttpThrowable(code = 444, msg = e.message)
                }
            }.flowOn(Dispatchers.IO).catch(httpFlowHandler()).flowOn(Dispatchers.Main).catch { e -> e.httpFailInfo<Any>() }

            flow.onSuccess(object : FlowCollector<ArrayList<TaskListItem>?> {
                override suspend fun emit(value: ArrayList<TaskListItem>?) {
                    // posts the task list as received, including null data from a successful
                    // response.
                    taskList.postValue(value)
                }
            })

        }
    }

    fun getRecommendList_2() {
        getScope().launch {
            val flow = flow {
                if(NetworkUtil.getNetworkType(MainApplication.context) == 0) throw HttpThrowable(code = 444, msg = "no network")
                try {
                    memberRepository.getRecommendList().await().also {
                        when (it) {
                            is HttpResponse -> if(it.success) emit(it.data) else throw HttpThrowable(code = it.code, msg = it.msg, data = it.data)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw HttpThrowable(code = 444, msg = e.message)
                }
            }.flowOn(Dispatchers.IO).catch(httpFlowHandler()).flowOn(Dispatchers.Main).catch { e ->
                e.httpFailInfo<Any>()
                // Unlike the other lists, a failure posts null, so observers also get a signal
                // when the load ends without data.
                recommendList.postValue(null)
            }

            flow.onSuccess(object : FlowCollector<ArrayList<RecommendItem>?> {
                override suspend fun emit(value: ArrayList<RecommendItem>?) {
                    recommendList.postValue(value)
                }
            })

        }
    }

    fun getCoupon(type: Int?) {
        getScope().launch {
            val flow = flow {
                if(NetworkUtil.getNetworkType(MainApplication.context) == 0) throw HttpThrowable(code = 444, msg = "no network")
                try {
                    // A null type is sent to the repository as -1000.
                    memberRepository.getCoupon(type ?: -1000).await().also {
                        when (it) {
                            is HttpResponse -> if(it.success) emit(it.data) else throw HttpThrowable(code = it.code, msg = it.msg, data = it.data)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw HttpThrowable(code = 444, msg = e.message)
                }
            }.flowOn(Dispatchers.IO).catch(httpFlowHandler()).flowOn(Dispatchers.Main).catch { e ->
                e.httpFailInfo<Any>().let {
                    // A toast appears only when the failure info carries a message.
                    it.msg?.let { msg ->
                        toast(msg)
                    }
                }
                // false on failure and true in the success collector, so observers can tell the
                // two outcomes apart.
                getCouponFlag.postValue(false)
            }

            flow.onSuccess(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    // The response data is ignored: any emitted value, including null, counts as
                    // success.
                    getCouponFlag.postValue(true)
                }
            })

        }
    }
}
