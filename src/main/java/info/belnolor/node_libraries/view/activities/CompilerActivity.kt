/*
 * Compiler screen: applies the theme before the base onCreate runs, then titles itself with
 * HomeMenu.languageName followed by " Compiler".
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import app.home.HomeMenu
import app.view.base.BaseActivity

/** The compiler screen (premium or monthly plan only), opened with ["COMPILER"]. */
class CompilerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        title = "${HomeMenu.languageName} Compiler"
    }
}
