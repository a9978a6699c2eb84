package net.sollelor.app.utils

import android.view.View

/** Kotlin form of [ViewClickUtil.setSafeClickListener]. */
fun View.setSafeClickListener(block: (View) -> Unit) = ViewClickUtil.setSafeClickListener(this) { block(it) }
