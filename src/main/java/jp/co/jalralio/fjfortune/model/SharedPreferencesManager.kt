/*
 * Wraps one private SharedPreferences file as typed properties: each getter reads a single key and
 * falls back to a fixed default when it is absent, and each setter writes it back with apply. init
 * must run with a Context before any property is touched, because the preferences reference starts
 * null and every accessor dereferences it with !!.
 */
package jp.co.jalralio.fjfortune.model

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager() {

    /**
     * Stays null until init; reading or writing any property before that throws
     * NullPointerException from the !! operator.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Name of the preferences file; changing it starts from an empty file, so every property would
     * fall back to its default.
     */
    private val sharedPreferencesName = "jp.co.jalralio.fjfortune"

    fun init(context: Context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    var dailyFortuneBirthday: String
        get() {
            // Returns an empty string when the key has never been written.
            return sharedPreferences!!.getString("dailyFortuneBirthday", "") ?: ""
        }
        set(value) {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // read right after the set already sees the new value.
            sharedPreferences!!.edit().putString("dailyFortuneBirthday", value).apply()
        }

    var installDate: String
        get() {
            // When nothing is stored, the fixed text 19700615 comes back, so an unset value cannot
            // be told apart from that stored date.
            return sharedPreferences!!.getString("installDate", "19700615") ?: "" //デフォルト値
        }
        set(value) {
            sharedPreferences!!.edit().putString("installDate", value).apply()
        }

    var oldReleasedItemcds: Int
        get() {
            return sharedPreferences!!.getInt("oldReleasedItemcds", 0) //デフォルト値
        }
        set(value) {
            sharedPreferences!!.edit().putInt("oldReleasedItemcds", value).apply()
        }

    var shownMenuListCategory: String
        get() {
            // The default is the four-character text "null", not a Kotlin null, so an unset value
            // reads as that literal word.
            return sharedPreferences!!.getString("shownMenuListCategory", "null") ?: "" //デフォルト値
        }
        set(value) {
            sharedPreferences!!.edit().putString("shownMenuListCategory", value).apply()
        }

    var activationCount: Int
        get() {
            return  sharedPreferences!!.getInt("activationCount", 0)
        }
        set(value) {
            sharedPreferences!!.edit().putInt("activationCount", value).apply()
        }

    var activationCountReviewd: Boolean
        get() {
            return  sharedPreferences!!.getBoolean("activationCountReviewd", false)
        }
        set(value) {
            sharedPreferences!!.edit().putBoolean("activationCountReviewd", value).apply()
        }

    var isFirstTopShown: Boolean
        get() {
            return  sharedPreferences!!.getBoolean("isFirstTopShown", false)
        }
        set(value) {
            sharedPreferences!!.edit().putBoolean("isFirstTopShown", value).apply()
        }

    var pushDescription: String
        get() {
            // Unset values read as "none" rather than empty, as do pushUrl, showAdFlag and
            // isSameStoreVersion.
            return sharedPreferences!!.getString("pushDescription", "none") ?: ""
        }
        set(value) {
            sharedPreferences!!.edit().putString("pushDescription", value).apply()
        }

    var pushUrl: String
        get() {
            return sharedPreferences!!.getString("pushUrl", "none") ?: ""
        }
        set(value) {
            sharedPreferences!!.edit().putString("pushUrl", value).apply()
        }

    var showAdFlag: String
        get() {
            return sharedPreferences!!.getString("showAdFlag", "none") ?: ""
        }
        set(value) {
            sharedPreferences!!.edit().putString("showAdFlag", value).apply()
        }

    var isReviewd: Boolean
        get() {
            return sharedPreferences!!.getBoolean("isReviewd", false)
        }
        set(value) {
            sharedPreferences!!.edit().putBoolean("isReviewd", value).apply()
        }

    /**
     * Stored as a String, not a Boolean, and read as "none" when unset.
     */
    var isSameStoreVersion: String
        get() {
            return sharedPreferences!!.getString("isSameStoreVersion", "none") ?: ""
        }
        set(value) {
            sharedPreferences!!.edit().putString("isSameStoreVersion", value).apply()
        }

    /**
     * Unlike the neighbouring string properties, an unset contract date reads as an empty string.
     */
    var contractDate: String
        get() {
            return sharedPreferences!!.getString("contractDate", "") ?: ""
        }
        set(value) {
            sharedPreferences!!.edit().putString("contractDate", value).apply()
        }

    var isUserReviewd: Boolean
        get() {
            return sharedPreferences!!.getBoolean("isUserReviewd", false)
        }
        set(value) {
            sharedPreferences!!.edit().putBoolean("isUserReviewd", value).apply()
        }

    var billingExecutedCount: Int
        get() {
            return sharedPreferences!!.getInt("billingExecutedCount", 0)
        }
        set(value) {
            sharedPreferences!!.edit().putInt("billingExecutedCount", value).apply()
        }

    var billingSuccess: Boolean
        get() {
            return sharedPreferences!!.getBoolean("billingSuccess", false)
        }
        set(value) {
            sharedPreferences!!.edit().putBoolean("billingSuccess", value).apply()
        }

    var randomAdflag: Int
        get() {
            return sharedPreferences!!.getInt("randomAdflag", 0)
        }
        set(value) {
            sharedPreferences!!.edit().putInt("randomAdflag", value).apply()
        }

}
