/*
 * Stores one profile record: the user's fields and a parallel set of target fields, each side with
 * unknown flags for birth time and birthplace.
 */
package jp.co.jalralio.fjfortune.model.realm

import io.realm.RealmObject

/**
 * プロフィール。birthday / targetBirthday は yyyyMMdd、birthtime は HHmm、fromPref は Prefix.fromPrefList の位置。
 * Open with every argument defaulted, so a no-argument constructor exists.
 */
open class ProfileParams(
    profileID: Int = 0,
    var fullName: String = "",
    var fullNameKana: String = "",
    var lastName: String = "",
    var lastNameKana: String = "",
    var firstName: String = "",
    var firstNameKana: String = "",
    var birthday: String = "",
    var birthtime: String = "",
    var birthtimeUnknown: Boolean = false,
    var fromPref: String = "",
    var blood: String = "",
    var gender: String = "",
    var targetFullName: String = "",
    var targetFullNameKana: String = "",
    var targetLastName: String = "",
    var targetLastNameKana: String = "",
    var targetFirstName: String = "",
    var targetFirstNameKana: String = "",
    var targetBirthday: String = "",
    var targetBirthtime: String = "",
    var targetBirthtimeUnknown: Boolean = false,
    var targetFromPref: String = "",
    var targetBlood: String = "",
    var targetGender: String = ""
) : RealmObject() {
    /**
     * profileID is a plain constructor parameter copied here, so the stored field is id; the test
     * builds ProfileParams(profileID = 1, ...), and SaveResultAction reads id back.
     */
    var id: Int = profileID
    /**
     * Not in the constructor, so every new instance starts with both birthplace unknown flags
     * false, and they can only be changed after construction.
     */
    var fromPrefUnknown: Boolean = false
    var targetFromPrefUnknown: Boolean = false
}
