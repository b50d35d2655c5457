package jp.co.jalralio.fjfortune.model

import android.content.Context
import android.content.SharedPreferences

/**
 * init() must run before any getter or setter, or the !! in each accessor throws
 * NullPointerException.
 */
class SharedPreferencesManager() {

    private var sharedPreferences: SharedPreferences? = null
    private val sharedPreferencesName = "jp.co.jalralio.fjfortune"

    /**
     * The file name is fixed, so calling init again with another Context reopens the same stored
     * values.
     */
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    fun getDailyFortuneBirthday(): String? {
        return sharedPreferences!!.getString("dailyFortuneBirthday", "")
    }
    fun setDailyFortuneBirthday(value: String?) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get right after sees the new value.
        sharedPreferences!!.edit().putString("dailyFortuneBirthday", value).apply()
    }

    fun getInstallDate(): String? {
        // This default is returned only while the key has never been stored or was removed.
        return sharedPreferences!!.getString("installDate", "19700615") //デフォルト値
    }
    fun setInstallDate(value: String?) {
        sharedPreferences!!.edit().putString("installDate", value).apply()
    }

    fun getOldReleasedItemcds(): Int {
        return sharedPreferences!!.getInt("oldReleasedItemcds", 0) //デフォルト値
    }
    fun setOldReleasedItemcds(value: Int) {
        sharedPreferences!!.edit().putInt("oldReleasedItemcds", value).apply()
    }

    fun getShownMenuListCategory(): String? {
        // The default is the four-letter string "null", not a null reference, so an unset value
        // never compares equal to null.
        return sharedPreferences!!.getString("shownMenuListCategory", "null") //デフォルト値
    }
    fun setShownMenuListCategory(value: String?) {
        sharedPreferences!!.edit().putString("shownMenuListCategory", value).apply()
    }

    fun getActivationCount() : Int {
        return  sharedPreferences!!.getInt("activationCount", 0)
    }
    fun setActivationCount(value: Int) {
        sharedPreferences!!.edit().putInt("activationCount", value).apply()
    }

    fun getActivationCountReviewd() : Boolean {
        return  sharedPreferences!!.getBoolean("activationCountReviewd", false)
    }
    fun setActivationCountReviewd(value: Boolean) {
        sharedPreferences!!.edit().putBoolean("activationCountReviewd", value).apply()
    }

    fun isFirstTopShown() : Boolean {
        return  sharedPreferences!!.getBoolean("isFirstTopShown", false)
    }
    fun setFirstTopShown(value: Boolean) {
        sharedPreferences!!.edit().putBoolean("isFirstTopShown", value).apply()
    }

    fun getPushDescription() : String? {
        // "none" marks an unset value here and in the other String accessors that use it.
        return sharedPreferences!!.getString("pushDescription", "none")
    }
    fun setPushDescription(value: String?) {
        // Passing null to putString removes the key, so the next get returns "none" again.
        sharedPreferences!!.edit().putString("pushDescription", value).apply()
    }

    fun getPushUrl() : String? {
        return sharedPreferences!!.getString("pushUrl", "none")
    }
    fun setPushUrl(value: String?) {
        sharedPreferences!!.edit().putString("pushUrl", value).apply()
    }

    fun getShowAdFlag() : String? {
        return sharedPreferences!!.getString("showAdFlag", "none")
    }
    fun setShowAdFlag(value: String?) {
        sharedPreferences!!.edit().putString("showAdFlag", value).apply()
    }

    fun isReviewd() : Boolean{
        return sharedPreferences!!.getBoolean("isReviewd", false)
    }
    fun setReviewd(value: Boolean) {
        sharedPreferences!!.edit().putBoolean("isReviewd", value).apply()
    }

    /**
     * Returns a String despite the "is" prefix; callers must compare text, defaulting to "none".
     */
    fun isSameStoreVersion() : String?{
        return sharedPreferences!!.getString("isSameStoreVersion", "none")
    }
    fun setSameStoreVersion(value: String?) {
        sharedPreferences!!.edit().putString("isSameStoreVersion", value).apply()
    }

    fun getContractDate() : String? {
        return sharedPreferences!!.getString("contractDate", "")
    }
    fun setContractDate(value: String?) {
        sharedPreferences!!.edit().putString("contractDate", value).apply()
    }

    fun isUserReviewd() : Boolean{
        return sharedPreferences!!.getBoolean("isUserReviewd", false)
    }
    fun setUserReviewd(value: Boolean) {
        sharedPreferences!!.edit().putBoolean("isUserReviewd", value).apply()
    }

    fun getBillingExecutedCount() : Int {
        return sharedPreferences!!.getInt("billingExecutedCount", 0)
    }
    fun setBillingExecutedCount(value: Int) {
        sharedPreferences!!.edit().putInt("billingExecutedCount", value).apply()
    }

    fun getBillingSuccess() : Boolean{
        return sharedPreferences!!.getBoolean("billingSuccess", false)
    }
    fun setBillingSuccess(value: Boolean) {
        sharedPreferences!!.edit().putBoolean("billingSuccess", value).apply()
    }

    fun getRandomAdflag() : Int {
        return sharedPreferences!!.getInt("randomAdflag", 0)
    }
    fun setRandomAdflag(value: Int) {
        sharedPreferences!!.edit().putInt("randomAdflag", value).apply()
    }

}
