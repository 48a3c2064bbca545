package com.selvalor.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvalor.databinding.ActivityWebViewBinding

/**
 * 内置的 webView: shows the page of extra "url" under the title of extra "title"
 * (utils/CommonUtilsKt.jumpUriToWebView).
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }
        binding.tv2.text = intent.getStringExtra("title") ?: ""
        intent.getStringExtra("url")?.also { binding.wv.loadUrl(it) }
    }
}
