/*
 * Shows transition animations as cards, four per page. onCreate binds four card holders, works out
 * the last page index and fills the first page's cards from features. It hides unused cards and
 * the Previous button. A card click reaches onFeatureSelected through FeatureClickListener, which
 * opens either an upgrade dialog or a choose and preview dialog.
 */
package info.belnolor.node_libraries.view.activities

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.handlers2.ActivityClickListener
import app.handlers2.ApplyAnimationListener
import app.handlers2.DialogDismissListener
import app.handlers2.FeatureClickListener
import app.handlers2.MultiActionDialogListener
import app.handlers2.PageActionClickListener
import app.handlers2.UpgradeOrFinishListener
import app.home.AppState
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.databinding.ActivityAnimationsBinding
import kotlin.jvm.internal.Ref

class AnimationsActivity : BaseActivity() {

    /**
     * Holds a card's label, its icon drawable and the key that names the transition.
     */
    class AnimationFeature(@JvmField val name: String, @JvmField val iconRes: Int, @JvmField val animationKey: String)

    lateinit var binding: ActivityAnimationsBinding
    /**
     * Holders for the four on-screen cards, in order cardOne to cardFour, filled in onCreate.
     */
    @JvmField val cards = ArrayList<CardViewHolder>()
    @JvmField var currentPage = 0
    @JvmField val pageSize = 4
    @JvmField var lastPage = 0

    /**
     * "split" is the transition the app already plays, so its card only explains itself; every
     * other key is applied when chosen.
     */
    val features = arrayListOf(
        AnimationFeature("Split", R.drawable.split_128, "split"),
        AnimationFeature("Fade", R.drawable.fade_128, "fade"),
        AnimationFeature("Slide Left", R.drawable.slide_left_128, "slide_left"),
        AnimationFeature("Slide Right", R.drawable.slide_right_128, "slide_right"),
        AnimationFeature("Slide Up", R.drawable.slide_up_128, "slide_up"),
        AnimationFeature("Slide Down", R.drawable.slide_down_128, "slide_down"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = ActivityAnimationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cards.add(CardViewHolder(binding.cardOne, binding.tvOne, binding.imgOne, binding.viewOne))
        cards.add(CardViewHolder(binding.cardTwo, binding.tvTwo, binding.imgTwo, binding.viewTwo))
        cards.add(CardViewHolder(binding.cardThree, binding.tvThree, binding.imgThree, binding.viewThree))
        cards.add(CardViewHolder(binding.cardFour, binding.tvFour, binding.imgFour, binding.viewFour))
        // This is integer division. With 6 features and 4 per page, (6-1)/4 = 1, giving pages 0
        // and 1. With 4 features the result is 0, and Next is hidden.
        lastPage = (features.size - 1) / pageSize
        // Only the first page is filled here. take yields at most four features, so i is always a
        // card index from 0 to 3.
        features.take(pageSize).forEachIndexed { i, feature ->
            cards[i].title.text = feature.name
            cards[i].image.setImageResource(feature.iconRes)
            // Each card gets its own listener, holding the card index and the feature.
            cards[i].container.setOnClickListener(FeatureClickListener(this, i, feature))
        }
        // Hides cards left without a feature. With 6 features the range 6 until 4 is empty, so
        // none are hidden. With 2 features, cards 2 and 3 would be hidden.
        for (i in features.size until pageSize) cards[i].container.visibility = View.GONE
        binding.btnPrevious.visibility = View.GONE
        binding.btnNext.visibility = if (lastPage > 0) View.VISIBLE else View.GONE
        binding.btnNext.setOnClickListener(PageActionClickListener(this, 0))
        binding.btnPrevious.setOnClickListener(ActivityClickListener(this, 0))
    }

    /** Free users are offered the upgrade; others confirm, preview or cancel the transition. */
    fun onFeatureSelected(feature: AnimationFeature) {
        val title = feature.name + " " + getString(R.string.animation)
        // If both flags are false, the upgrade dialog opens and the method returns; if either flag
        // is true, choosing is unlocked.
        if (!AppState.isPremium && !AppState.isDarkTheme) {
            AlertDialog.Builder(this).setTitle(title)
                .setMessage(getString(R.string.transition_animation_msg))
                .setPositiveButton(getString(R.string.upgrade), UpgradeOrFinishListener(this, 0))
                .setNegativeButton(getString(R.string.no), DialogDismissListener(2)).show()
            return
        }
        // The icon is put in an IntRef, a mutable box, so the listener and this method share one
        // icon value.
        val icon = Ref.IntRef()
        icon.element = feature.iconRes
        AlertDialog.Builder(this).setTitle(title)
            .setMessage(getString(R.string.transition_animation_msg))
            .setPositiveButton(getString(R.string.choose), ApplyAnimationListener(this, feature, icon))
            .setNeutralButton(getString(R.string.preview), MultiActionDialogListener(this, 0, feature))
            .setNegativeButton(getString(R.string.no), DialogDismissListener(2)).show()
    }

    /** A new key is in use: the cards lose the italic mark of the last pick. */
    fun onSettingsChanged() {
        // A null typeface with NORMAL style gives the default family, which drops any italic.
        for (card in cards) card.title.setTypeface(null, Typeface.NORMAL)
    }
}
