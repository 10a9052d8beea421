/*
 * Function objects for the upgrade screen's list of FeatureItem rows: one decides whether two
 * items are the same row, one fills a row's views, and one answers a tap.
 */
package info.belnolor.node_libraries.view.activities

import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.UpgradeModelBinding

/** Feature rows of the upgrade screen are the same row when their ids match. */
object FeatureHolder : (UpgradeActivity.FeatureItem, UpgradeActivity.FeatureItem) -> Boolean {
    /**
     * Only ids are compared, so an item whose title, icon or description changed still counts as
     * the same row.
     */
    override fun invoke(old: UpgradeActivity.FeatureItem, new: UpgradeActivity.FeatureItem) = old.id == new.id
}

/** Fills a feature row: icon, title, description. */
class FeatureBinder(activity: UpgradeActivity) : (UpgradeModelBinding, UpgradeActivity.FeatureItem) -> Unit {
    override fun invoke(binding: UpgradeModelBinding, item: UpgradeActivity.FeatureItem) {
        binding.icon.setImageResource(item.iconRes)
        binding.title.text = item.title
        binding.description.text = item.description
    }
}

/** A tapped feature row explains its feature. */
class FeatureSelector(private val activity: UpgradeActivity) : (UpgradeActivity.FeatureItem) -> Unit {
    override fun invoke(item: UpgradeActivity.FeatureItem) {
        BaseActivity.showMessage(activity, item.title, item.description)
    }
}
