/*
 * Opens the store details page for the package named in newAppInfoGeneratorParams by sending an
 * ACTION_VIEW market intent through the given TopActivity when invoked as a no-argument callback.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.net.Uri
import jp.co.jalralio.fjfortune.model.realm.NewAppInfoGeneratorParams

internal class TopActivityCheckNewAppInfoMarketAction(
    private val newAppInfoGeneratorParams: NewAppInfoGeneratorParams,
    private val activity: TopActivity
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse("market://details?id=" + newAppInfoGeneratorParams.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

}
