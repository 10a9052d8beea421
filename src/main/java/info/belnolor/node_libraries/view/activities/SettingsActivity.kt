/*
 * Settings screen that only wires its controls to listeners, passing each a code or, for screen
 * customisation, three fixed option labels; goBack ends the screen.
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import app.handlers2.SettingsClickListener
import app.handlers2.SettingsReaderTypeClickListener
import app.listeners.ScreenClickListener
import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.SettingsBinding

class SettingsActivity : BaseActivity() {

    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(SettingsClickListener(this, 0))
        binding.codeFontStyle.setOnClickListener(SettingsClickListener(this, 1))
        binding.themeText.setOnClickListener(ScreenClickListener(4, this))
        binding.customizeScreens.setOnClickListener(
            SettingsReaderTypeClickListener(this, arrayListOf("Transition Animations", "App Theme", "Close")))
    }

    /**
     * Finishes without setting a result.
     */
    fun goBack() {
        finish()
    }
}
