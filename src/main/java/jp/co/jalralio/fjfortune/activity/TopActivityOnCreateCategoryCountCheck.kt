/*
 * Reports true when categoryTitleViewTags has no entry at index tag, e.g. size 3 with tag 3 gives
 * true.
 */
package jp.co.jalralio.fjfortune.activity

internal class TopActivityOnCreateCategoryCountCheck(
    private val activity: TopActivity,
    private val tag: Int
) : () -> Boolean {
    override fun invoke() = activity.categoryTitleViewTags.size < tag + 1
}
