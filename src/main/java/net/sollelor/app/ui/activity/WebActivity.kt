/*
 * Shows a titled page in an embedded web view. The companion's start puts the url and title into
 * an intent. onCreate inflates the layout, binds the toolbar, reads the title and url extras and
 * loads the url into the container. The toolbar's navigation button finishes the activity.
 */
package net.sollelor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import binding.WebPageBinding
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.vungle.warren.utility.try__2
import net.sollelor.app.R
import net.sollelor.app.ui.BaseActivity
import vault.ViewFinder

class WebActivity : BaseActivity() {
    private var title: String? = null
    private var url: String? = null
    lateinit var header: WebPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives a white status bar with dark icons and keeps content clear of it; init must come
        // after the setters for them to take effect.
        val iBar = ImmersionBar.with(this)
        iBar.fitsSystemWindows(true)
        iBar.statusBarDarkFont(true)
        iBar.statusBarColor(R.color.white_color_fcfcfc)
        iBar.init()
        val root = layoutInflater.inflate(R.layout.activity_advertisement, null, false)
        // The toolbar is required; a layout without it cannot be bound.
        val toolbar = ViewFinder.find(R.id.toolbar, root) as Toolbar?
        header = if (toolbar == null)
            throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(R.id.toolbar))
        else
            WebPageBinding(root as LinearLayout, toolbar)
        setContentView(root)
        // Either extra may be absent, which leaves the field null.
        title = intent.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf()))
        url = intent.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf()))
        (header.toolbar as Toolbar).title = title
        (header.toolbar as Toolbar).setNavigationOnClickListener { finish() }
        val container = header.container as LinearLayout
        // Match-parent in both directions makes the web view fill the whole container.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Shows the default progress indicator and swaps in the web_layout error view when the
        // main frame fails to load; ready must run before go.
        val builder = AgentWeb.with(this).setAgentWebParent(container, params)
            .useDefaultIndicator()
            .setMainFrameErrorView(R.layout.web_layout, R.id.indicator_layout)
        builder.createAgentWeb().ready().go(url)
    }

    companion object Launcher {
        fun start(activity: BaseActivity, title: String?, url: String?) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), url)
            intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), title)
            activity.startActivity(intent)
        }
    }
}
