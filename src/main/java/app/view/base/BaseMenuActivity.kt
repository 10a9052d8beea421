package app.view.base

import com.jaredrummler.cyanea.app.CyaneaAppCompatActivity

/**
 * Base of every screen: the Cyanea-themed AppCompat activity (`cyanea`, `lifecycleScope`).
 */
abstract class BaseMenuActivity : CyaneaAppCompatActivity()
