package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import app.home.HomeMenu
import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.CompilerBinding

/** The code editor screen (premium or monthly plan only), opened with ["COMPILER"]. */
class CompilerActivity : BaseActivity() {

    lateinit var binding: CompilerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = CompilerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "${HomeMenu.languageName} Compiler"
    }
}
