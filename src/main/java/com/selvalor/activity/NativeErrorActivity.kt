package com.selvalor.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvalor.databinding.NativeErrorBinding

/**
 * The screen react-native-exception-handler opens after an uncaught exception, in place of its
 * default error screen (MainActivity names it).
 */
class NativeErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(NativeErrorBinding.inflate(layoutInflater).root)
    }
}
