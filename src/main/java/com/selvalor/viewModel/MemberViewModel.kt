/*
 * Exposes member-card state to the UI as LiveData, driven by user-center data from
 * UserInfoRepository. When that data arrives with cards, the init observer restores the saved
 * selection index, marks and publishes the chosen card, and loads its member info through
 * getMemberCardData, which posts the result or toasts the failure. setSelectCardItem changes the
 * selection and saves the new index under the same key the observer reads.
 */
package com.selvalor.viewModel

import androidx.lifecycle.MutableLiveData
import com.selvalor.data.MemberCardItem
import com.selvalor.data.MemberCardListData
import com.selvalor.data.MemberInfoData
import com.selvalor.network.ext.httpFailInfo
import com.selvalor.network.ext.httpFlow
import com.selvalor.network.ext.onSuccess
import com.selvalor.repository.MemberRepository
import com.selvalor.repository.UserInfoRepository
import com.selvalor.utils.Logger
import com.selvalor.utils.SpUtils
import com.selvalor.utils.toast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.await

class MemberViewModel : BaseViewModel() {

    /**
     * Preferences key for the selected card's position; read in init and written on every
     * selection.
     */
    private val CARD_INDEX = "select_card_index"
    val userMemberDataObserver = MutableLiveData<MemberInfoData>()
    val userCardListDataObserver = MutableLiveData<MemberCardListData>()
    val userCardTitle = MutableLiveData<String>()
    var currentCard = MutableLiveData<MemberCardItem>()
    internal val memberRepository : MemberRepository by lazy {
        MemberRepository()
    }
    private val userInfoRepository : UserInfoRepository by lazy {
        UserInfoRepository()
    }
    init {
        // Runs on each user-center emission, rebuilding the selection from the stored index rather
        // than from any earlier card_selected flags.
        userInfoRepository.userCenterData.observeForever {
            val cardList = it?.card_list
            if (!cardList.isNullOrEmpty()){
                var i = SpUtils.getInt(CARD_INDEX,0)
                Logger.e("card---selected----",i.toString())
                val size = cardList.size
                // saved index no longer valid for this list: fall back to the first card
                if (size>0&&i>=size){
                    i = 0
                }
                currentCard.postValue(cardList[i])
                cardList[i].card_selected = true
                userCardTitle.postValue(cardList[i].card_product)
                userCardListDataObserver.postValue(it)
                // A null card number is sent as an empty string.
                getCardNo(cardList[i].card_no?:"")
                // Saving the index keeps a reset value, e.g. a stored 3 against a 2-card list
                // becomes 0, so later emissions start from a valid position.
                SpUtils.saveValue(CARD_INDEX,i)
            }else{
                userCardListDataObserver.postValue(null)
            }
        }
    }

    fun getMemberCardData(careNo: String?) {
        scope.launch {
            val req = httpFlow {
                memberRepository.getMemberInfoData(careNo).await()
            }
                .catch {
                    val httpFailInfo = it.httpFailInfo<Any>()
                    when(httpFailInfo.code){
                        // no toast for this code
                        40100 -> return@catch

                    }
                    // Any other failure shows the server message as a toast, if there is one.
                    httpFailInfo.msg?.let { toast(it) }
                }

            req.onSuccess {
                userMemberDataObserver.postValue(it)
            }
        }
    }

    fun getCardListData(){
         scope.launch {
            userInfoRepository.getCardListData()
        }
    }


    fun getCardNo(cardNo: String?) {
        getMemberCardData(cardNo)
    }

    fun setSelectCardItem(position: Int,list: ArrayList<MemberCardItem>?) {
        val cardList = userCardListDataObserver.value?.card_list?: return
        // A position past the current list is ignored, leaving the selection and stored index
        // unchanged.
        if (position < cardList.size)
        {
            getMemberCardData(cardList[position].card_no)
            currentCard.postValue(cardList[position])
            cardList[position].card_selected = true
            SpUtils.saveValue(CARD_INDEX,position)
            // Changes a field on the held object without posting, so observers are not notified by
            // this step.
            userCardListDataObserver.value?.card_list = list
        }
    }
}
