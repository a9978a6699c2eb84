package com.victor.loading.rotate

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Stand-in for the RotateLoading busy-indicator library (not served on Maven Central): start/show make it visible, stop/hide hide it. */
class RotateLoading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun start() = show()

    fun stop() = hide()

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
