/*
 * Lists the profile form field names, each mapped to itself, with TARGET_ copies for the second
 * person; both public maps point to the same Map instance.
 */
package jp.co.jalralio.fjfortune

/**
 * 鑑定APIへ送るプロフィールのフォーム項目名。キーをそのまま項目名とする。
 */
class ProfileKeys {
    private val keys = listOf(
        "FULLNAME", "LASTNAME", "FIRSTNAME", "LASTNAMEKANA", "FIRSTNAMEKANA", "BIRTHDAY", "birthtime", "FROMPREF", "GENDER",
        "TARGET_FULLNAME", "TARGET_LASTNAME", "TARGET_FIRSTNAME", "TARGET_LASTNAMEKANA", "TARGET_FIRSTNAMEKANA",
        "TARGET_BIRTHDAY", "TARGET_birthtime", "TARGET_FROMPREF", "TARGET_GENDER"
    )
    val telsysKeys: Map<String, String> = keys.associateWith { it }
    val concourseKeys: Map<String, String> = telsysKeys
}
