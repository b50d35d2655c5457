/*
 * Runs a chain of three Realm-backed saves for the newest profile, then opens TopActivity. The
 * first saveResult saves the ZABK0007000 contents result. Its success callback saves ZABK0007100,
 * and that step's success callback calls savePreResult with the activity's spm before navigating.
 * The nesting of the callbacks is what keeps the steps in order. A failure at any of the three
 * steps ends the chain and calls connectionError.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import io.realm.RealmResults
import jp.co.jalralio.fjfortune.commons.CommonMethods
import jp.co.jalralio.fjfortune.model.realm.ProfileParams
import kotlin.jvm.internal.Ref

/**
 * profileDatas is a shared reference, so the profile list is read when invoke runs, not when this
 * action is built.
 */
private class RegisterActivitySaveProfileAction(private val activity: RegisterActivity,
                                                private val profileDatas: Ref.ObjectRef<RealmResults<ProfileParams>>
): () -> Unit {

    override fun invoke() {
        val contentsInfo2 = activity.realmManager.getContentsInfo("FJM",
                "ZABK0007000")

        CommonMethods.saveResult(activity.realmManager,
                contentsInfo2,
                profileDatas.element.last()!!.id,
                {
                    val contentsInfo3 = activity.realmManager.getContentsInfo("FJM",
                            "ZABK0007100")

                    CommonMethods.saveResult(activity.realmManager, contentsInfo3, profileDatas.element.last()!!.id,
                            {
                                // ZABK0007100を実行する
                                CommonMethods.savePreResult(activity.realmManager,
                                        activity.spm,
                                        "FJM",
                                        "ZABK0007100",
                                        {
                                            // Reached only after all three saves succeed; the true
                                            // flag and the "right" direction are passed through to
                                            // presentNextActivity unchanged.
                                            activity.presentNextActivity(activity, Intent(activity, TopActivity::class.java), true, "right")
                                        },
                                        {
                                            // エラー処理はconnectionErrorを実行する
                                            activity.connectionError(activity, {})
                                        }
                                )
                            },
                            {
                                // エラー処理はconnectionErrorを実行する
                                activity.connectionError(activity, {})
                            }
                    )
                },
                {
                    // エラー処理はconnectionErrorを実行する
                    activity.connectionError(activity, {})
                }
        )
    }
}
