package com.selvalor.fragment.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvalor.R
import com.selvalor.adapter.CardSelectDialogAdapter
import com.selvalor.base.ex.BottomDialogFragment
import com.selvalor.data.MemberCardItem
import com.selvalor.databinding.FragmentSelectCardLayoutBinding
import com.selvalor.utils.getWindowWidth
import com.selvalor.viewModel.MemberViewModel

/**
 * Bottom sheet of the member's cards; the checked card becomes the member code's card on confirm.
 */
class MemberSelectCardDialogFragment : BottomDialogFragment() {

    private var cardList: ArrayList<MemberCardItem>? = null

    companion object {
        fun show(fm: FragmentManager, data: ArrayList<MemberCardItem>?) {
            val dialog = MemberSelectCardDialogFragment()
            dialog.cardList = data
            dialog.show(fm, "select_card_dialog")
        }
    }

    /**
     * The member fragment's own view model: the dialog is shown in its child fragment manager.
     */
    private val memberViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(MemberViewModel::class.java)
    }

    private val mAdapter by lazy {
        CardSelectDialogAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MatchWidthDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSelectCardLayoutBinding.inflate(inflater, null, false)
        binding.titleTv.text = "切换会员卡"
        binding.priceView.visibility = View.GONE
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(cardList ?: arrayListOf())

        // Only one card is checked at a time.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { index, item -> item.card_selected = index == position }
            mAdapter.notifyDataSetChanged()
        }

        binding.btnConfirm.setOnClickListener {
            val position = mAdapter.data.indexOfFirst { it.card_selected == true }
            if (position >= 0) {
                memberViewModel.setSelectCardItem(position, ArrayList(mAdapter.data))
            }
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(getWindowWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
