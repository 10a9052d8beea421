/*
 * Injects a CSS rule into a WebView page by appending a style element through evaluateJavascript,
 * with no result callback, so pre and code elements use the stored code font style.
 */
package app.home

import android.content.Context
import android.webkit.WebView

/** Styles the code of a rendered lesson with the stored code font. */
class MarkdownHelper(context: Context) {
    /**
     * applyTo builds a fresh helper on every call, so each call uses the value as currently
     * stored.
     */
    @JvmField val css = "pre, code { font-style: ${NoteRepository(context).codeFont.a(null, null)}; }"

    companion object {
        @JvmStatic
        fun applyTo(context: Context, view: WebView) = view.evaluateJavascript(
            "var s = document.createElement('style'); s.innerHTML = '${MarkdownHelper(context).css}';" +
                " document.head.appendChild(s);", null
        )
    }
}
