/*
 * Reads the Web extra, sets the toolbar's back action and title, then loads the page in a WebView
 * with JavaScript enabled.
 */
package com.garretro.base.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.R
import com.garretro.base.base.BaseActivity
import com.garretro.base.utils.ToolbarUtils
import com.garretro.base.widgets.toolbar.YcToolbar

/**
 * Shows the web page of the Web in extra "web_extra", with its title in the toolbar.
 */
@Route(path = "/common/web")
class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        // Without the extra, the title is blank and nothing loads.
        val web: Web? = intent.getParcelableExtra("web_extra")
        val toolbar = findViewById<YcToolbar>(R.id.tb_title)
        toolbar.setNavigationOnClickListener { finish() }
        // cancelToast only reaches the children the toolbar has at the moment it runs.
        ToolbarUtils.cancelToast(toolbar)
        toolbar.setTitle(web?.title ?: "")

        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of opening a
        // browser.
        webView.webViewClient = WebViewClient()
        web?.let { webView.loadUrl(it.url) }
    }

    override fun isBindEventBus(): Boolean = false
}
