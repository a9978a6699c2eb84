package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

// Stands for the AgentWeb library (com.just.agentweb, not served on Maven Central): the members WebActivity calls,
// showing the page in the platform WebView added to the given parent.
class AgentWeb private constructor(private val activity: Activity) {
    private var parent: ViewGroup? = null
    private var params: ViewGroup.LayoutParams? = null
    var webView: WebView? = null
        private set

    fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply {
        this.parent = parent
        this.params = params
    }

    fun useDefaultIndicator() = this

    fun setMainFrameErrorView(layoutRes: Int, clickId: Int) = this

    fun createAgentWeb() = this

    fun ready() = this

    fun go(url: String?) = apply {
        val view = WebView(activity)
        view.webViewClient = WebViewClient()
        parent?.addView(view, params)
        webView = view
        view.loadUrl(url ?: "")
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentWeb(activity)
    }
}
