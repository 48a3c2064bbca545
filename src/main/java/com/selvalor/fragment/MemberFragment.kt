/*
 * Shows a member's barcode and QR code, card title, coupon and point totals and card-type styling,
 * all fed by LiveData in MemberViewModel. The entry point is refreshData: with no stored user
 * token it passes the login path to sendEvent; otherwise it shows a loading dialog and asks the
 * view model for the card list. The observers set in initData react to the title, the member data,
 * the card list and the current card. The member data's barcode string is decrypted and drawn as
 * both codes. An EventBus subscription re-runs refreshData when a token event carries no token.
 */
package com.selvalor.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selvalor.R
import com.selvalor.base.BaseFragment
import com.selvalor.data.MemberCardItem
import com.selvalor.data.MemberCardListData
import com.selvalor.databinding.FragmentMemberBinding
import com.selvalor.fragment.dialog.MemberSelectCardDialogFragment
import com.selvalor.other.event.TokenEvent
import com.selvalor.utils.codeFormat
import com.selvalor.utils.decryptByPrivateKey
import com.selvalor.utils.getWindowWidth
import com.selvalor.utils.registerEventBus
import com.selvalor.utils.toast
import com.selvalor.utils.unregisterEventBus
import com.selvalor.utils.UserInfoUtils
import com.selvalor.viewModel.MemberViewModel
import com.google.zxing.BarcodeFormat
import com.king.zxing.util.CodeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberFragment : BaseFragment<FragmentMemberBinding>() {
    /**
     * Created lazily on first use and scoped to this fragment, so every observer and click handler
     * below shares one view model instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MemberViewModel::class.java) }
    companion object {
        /**
         * Passed to sendEvent by refreshData whenever no user token is stored.
         */
        const val LOGIN_PATH = "/pages/verifyLogin"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and removed in onDestroy, so token events reach this fragment
        // across its whole life, including while no view exists.
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.refreshView.setOnClickListener {
            // Passes null as the card number when the current card value is not a MemberCardItem.
            viewModel.getCardNo((viewModel.currentCard.value as? MemberCardItem)?.card_no)
        }

        binding.switchView.setOnClickListener {
            showDialogFragment()
        }

        binding.couponView.setOnClickListener {
            sendEvent("/pages/couponBag", null)
        }

        binding.pointsView.setOnClickListener {
            sendEvent("/pages/myPoints", null)
        }

        binding.aliPayView.setOnClickListener {
            // Checks first whether any activity handles the scheme, so startActivity is only tried
            // when a handler exists; the catch covers failures at launch time.
            if(isAppInstalled("alipays://")){
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val url = "alipays://platformapi/startapp?saId=20000056"
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }else{
                toast("您的手机尚未安装支付宝应用程序")
            }
        }

        binding.wxPayView.setOnClickListener {
            if(isAppInstalled("weixin://")){
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val url = "weixin://"
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }else{
                toast("您的手机尚未安装微信应用程序")
            }
        }
    }

    override fun initData() {
        super.initData()

        // These observers are bound to the view lifecycle, and each one also returns early while
        // isActive() is false before touching binding.
        viewModel.userCardTitle.observe(viewLifecycleOwner) {
            if (!isActive) {
                return@observe
            }
            if (it != null) {
                binding.cardTitleTv.text = it
            }
        }
        viewModel.userMemberDataObserver.observe(viewLifecycleOwner) {
            if (!isActive) {
                return@observe
            }
            it?.barcode?.let {
                refreshCode(it)
            }

            it?.card_no?.let {
                binding.cardNoTv.text = it.codeFormat()
            }
        }

        viewModel.userCardListDataObserver.observe(viewLifecycleOwner) {
            if (!isActive) {
                return@observe
            }
            // The loading dialog closes on every card-list result, including a null one, which
            // also shows the failure view.
            dissmissLoading()
            if (it == null) {
                failView()
                return@observe
            }
            (it.total_coupon_num)?.let {
                binding.couponTv.text = "${it.toInt()} 张"
            }

            it.total_point?.let {
                binding.integralTv.text = "${it.toInt()}"
            }

            // The elvis binds tighter than the comparison: a null list counts as 0 and hides the
            // switch button; with 2 cards, 2 > 1 shows it.
            if (it.card_list?.size ?: 0 > 1) {
                binding.switchView.visibility = View.VISIBLE
            } else {
                binding.switchView.visibility = View.GONE
            }
        }

        viewModel.currentCard.observe(viewLifecycleOwner) {
            if (!isActive) {
                return@observe
            }
            // A null card clears the title text.
            binding.cardTitleTv.text = it?.card_product ?: ""

            // Only card types 1 and 2 change the styling; any other value keeps whatever colours
            // and images were set last.
            if (it?.card_type == 1) {
                binding.topIv.setImageResource(R.drawable.level_jx_bg)
                binding.titleBarTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
                binding.cardTopIv.setImageResource(R.drawable.jx_bg)
                binding.cardTitleTv.setTextColor(resources.getColor(R.color.color_tx_333))
                binding.switchIv.setImageResource(R.drawable.switch_icon)
                binding.switchTv.setTextColor(resources.getColor(R.color.green))
            } else if (it?.card_type == 2) {
                binding.topIv.setImageResource(R.drawable.level_zx_bg)
                binding.titleBarTv.setTextColor(resources.getColor(R.color.color_black))
                binding.cardTopIv.setImageResource(R.drawable.zx_bg)
                binding.cardTitleTv.setTextColor(resources.getColor(R.color.color_white))
                binding.switchIv.setImageResource(R.drawable.switch_icon_co)
                binding.switchTv.setTextColor(resources.getColor(R.color.color_white))
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }
    private fun getData() {
        showLoadingDialog(true)
        viewModel.getCardListData()
    }

    private fun refreshCode(code: String) {
        try {
            // Any exception from decrypting or encoding drops to failView, and the loading dialog
            // is dismissed afterwards in both cases.
            val realCode = decryptByPrivateKey(code)
            // Draws a CODE_128 barcode as wide as the window and 180 pixels high, then a square QR
            // code 324 pixels wide from the same decrypted text.
            val codeBitmap = CodeUtils.createBarCode(
                realCode,
                BarcodeFormat.CODE_128,
                getWindowWidth(),
                180
            )
            val codeQrBitmap = CodeUtils.createQRCode(realCode, 324)
            binding.barCode.setImageBitmap(codeBitmap)
            binding.qrCode.setImageBitmap(codeQrBitmap)
            binding.qrCodeFailView.visibility = View.GONE
            binding.qrCodeView.visibility = View.VISIBLE
        } catch (e: Exception) {
            failView()
        }
        dissmissLoading()
    }

    private fun failView() {
        binding.qrCodeFailView.visibility = View.VISIBLE
        binding.failTv.visibility = View.VISIBLE
        binding.qrCodeView.visibility = View.GONE
    }

    private fun showDialogFragment() {
        // Passes null to the dialog when the card-list value is not a MemberCardListData.
        MemberSelectCardDialogFragment.show(childFragmentManager, (viewModel.userCardListDataObserver.value as? MemberCardListData)?.card_list)
    }

    private fun isAppInstalled(url:String):Boolean{
        val uri = Uri.parse(url)
        val it = Intent(Intent.ACTION_VIEW, uri)
        // Returns false when the fragment has no activity or no activity can handle a VIEW intent
        // for the given scheme.
        val list = activity?.packageManager?.queryIntentActivities(it, 0)
        return (list?.size ?: 0) > 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenChangeEvent(event: TokenEvent?) {
        // Runs only for events whose token is null or empty; refreshData then reads the stored
        // token itself to choose between the login path and loading data.
        if (TextUtils.isEmpty(event?.token)) {
            refreshData()
        }
    }

    fun refreshData(){
        if(TextUtils.isEmpty(UserInfoUtils.getUserToken())){
            sendEvent(LOGIN_PATH, null)
        }else{
            getData()
        }
    }

    override fun getPageName(): String {
        return "会员码"
    }
}
