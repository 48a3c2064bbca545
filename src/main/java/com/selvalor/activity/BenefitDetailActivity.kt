/*
 * Shows a benefit detail page as a stack of images loaded with Glide into imageContainer. A
 * missing or empty benefitType extra shows only the image from the imageUrl extra. Otherwise the
 * type goes to getBenefitDetail, and the images arrive through benefitDetailData, which initData
 * observes.
 */
package com.selvalor.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.selvalor.R
import com.selvalor.base.BaseActivity
import com.selvalor.coupon.viewModel.CardCouponListViewModel
import com.selvalor.databinding.ActivityBenefitDetailBinding
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBar

class BenefitDetailActivity : BaseActivity<ActivityBenefitDetailBinding>() {
    override fun getPageName(): String = "权益详情"
    val viewModel by lazy {
        ViewModelProvider(this).get(CardCouponListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getStatusBar {
            colorRes = R.color.color_white
            light = true
        }
        val benefitType = intent.getStringExtra("benefitType")
        // getStringExtra gives null for a missing extra, and TextUtils.isEmpty treats null as
        // empty, so both cases take this branch. A missing imageUrl then leaves the container
        // empty.
        if (TextUtils.isEmpty(benefitType)){
            val imageUrl = intent.getStringExtra("imageUrl")
            imageUrl?.also {
                val imageView = ImageView(this).also { it.scaleType = ImageView.ScaleType.FIT_CENTER }
                Glide.with(this).load(it).into(imageView)
                binding.imageContainer.addView(imageView)
            }
        }else {
            viewModel.getBenefitDetail(benefitType)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.toolbar.toolBarTitleTv.text = pageName
        binding.toolbar.backIv.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.benefitDetailData.observe(this) {response ->
            response.zx_benefit?.map {
                val imageView = ImageView(this).also { it.scaleType = ImageView.ScaleType.FIT_CENTER }
                Glide.with(this).load(it.benefit_image).into(imageView)
                binding.imageContainer.addView(imageView)
            }
        }
    }
}
