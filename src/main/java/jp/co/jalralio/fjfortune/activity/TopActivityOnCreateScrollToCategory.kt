/*
 * Scrolls the top screen to the category title picked by tag, then closes the end-side drawer and
 * hides the progress bar.
 */
package jp.co.jalralio.fjfortune.activity

import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView

internal class TopActivityOnCreateScrollToCategory(
    private val activity: TopActivity,
    private val tag: Int,
    private val scrollView: ScrollView,
    private val drawer: DrawerLayout,
    private val progressBar: ProgressBar
) : () -> Unit {
    override fun invoke() {
        // tag must be below the list size, else this throws.
        val topCategoryTitleId = activity.categoryTitleViewTags[tag]
        val topCategoryTitle = activity.findViewById<ImageView>(topCategoryTitleId) as ImageView
        val categoryHeightOffset = activity.binding.topCategoryMenu.y.toInt()
        // Each view's y is relative to its own parent, so the three offsets are added into one
        // scroll target: e.g. 200 + 400 + 150 scrolls to 750.
        scrollView.smoothScrollTo(0, (activity.binding.topCategoryMenuBackgroundCenter.y.toInt() + categoryHeightOffset + topCategoryTitle.y.toInt()))
        drawer.closeDrawer(Gravity.END)
        progressBar.visibility = View.INVISIBLE
    }
}
