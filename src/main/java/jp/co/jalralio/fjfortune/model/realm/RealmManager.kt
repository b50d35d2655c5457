/*
 * Stores and reads the app's cached state in a local Realm database: the current selection,
 * last-update stamps, profiles, the contents catalogue, sub-menu release lists, reading results,
 * appraisal history, icon ads and a new-app notice. Every call goes through the one realm field,
 * so initRealm must run before any other method and closeRealm after the last one. Most save
 * methods first delete the matching rows, then read JSON or text and write each record in its own
 * transaction, joining JSON arrays into underscore-separated strings. Getters return live
 * RealmResults, or for single lookups the last match or a new unmanaged default object. Server
 * release dates are rewritten relative to the install date or to a parent menu's release date
 * before they are stored.
 */
package jp.co.jalralio.fjfortune.model.realm

import com.github.kittinunf.fuel.json.FuelJson

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.jalralio.fjfortune.model.SharedPreferencesManager

import org.json.JSONObject

/**
 * Wraps a single Realm handle; the instance is not usable until initRealm has assigned realm.
 */
class RealmManager {

    /**
     * Set only by initRealm; touching it earlier throws UninitializedPropertyAccessException from
     * lateinit.
     */
    lateinit var realm: Realm

    // Realmのインスタンス化
    fun initRealm() {
        // When the stored schema no longer matches the model classes, Realm deletes the whole file
        // instead of migrating it, so every cached table, profiles and appraisal history included,
        // is emptied after such a change.
        val config = RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .build()
        // A Realm instance is confined to the thread that opened it, so every method of this
        // object must run on that same thread.
        realm = Realm.getInstance(config)
    }
    //Realmの切断
    fun closeRealm() {
        // Once closed, RealmResults and managed objects returned earlier by the getters can no
        // longer be read.
        realm.close()
    }

    /**
     * Keeps exactly one selection row: the previous one is removed in a separate transaction
     * before the new row is written.
     */
    fun saveSelectedData(appCode: String, itemcd: String, beforeViewName: String, selectedAppraisalHistoryIndexNumber: Int) {
        // Because all SelectedDataParams rows are cleared first, getSelectedData normally finds at
        // most one row.
        deleteSelectedData()
        realm.executeTransaction { transactionRealm ->
            val selectedDataParams = transactionRealm.createObject(SelectedDataParams::class.java)
            selectedDataParams.appCode = appCode
            selectedDataParams.itemcd = itemcd
            selectedDataParams.beforeViewName = beforeViewName
            selectedDataParams.selectedAppraisalHistoryIndexNumber = selectedAppraisalHistoryIndexNumber

            transactionRealm.copyToRealm(selectedDataParams)
        }
    }
    /**
     * Returns the last stored selection, or a fresh unmanaged SelectedDataParams with its default
     * values when nothing has been saved or after deleteSelectedData.
     */
    fun getSelectedData(): SelectedDataParams {
        val selectedDataParams = realm.where(SelectedDataParams::class.java).findAll()
        return if (selectedDataParams.size > 0) {
            // The size check above guarantees last() has an element, so the non-null assertion
            // cannot fail here.
            selectedDataParams.last()!!
        } else {
            SelectedDataParams()
        }
    }
    // 削除
    fun deleteSelectedData() {
        // Removes every SelectedDataParams object regardless of appCode.
        realm.executeTransaction {
            it.delete(SelectedDataParams::class.java)
        }
    }


    /**
     * Replaces the last-update row for one appCode with the server values; getString throws
     * JSONException if "now" or "last_update" is missing, and in that case the old row has already
     * been deleted.
     */
    fun saveLastUpdate(appCode: String, json: JSONObject) {
        deleteLastUpdate(appCode)
        realm.executeTransaction { transactionRealm ->
            val lastUpdateParams = transactionRealm.createObject(LastUpdateParams::class.java)
            lastUpdateParams.appCode = appCode
            lastUpdateParams.now = json.getString("now")
            lastUpdateParams.last_update = json.getString("last_update")

            transactionRealm.copyToRealm(lastUpdateParams)
        }
    }

    /**
     * Variant for callers that only have the last-update string; now is stored as an empty string.
     */
    fun saveLastUpdate(appCode: String, lastUpdate: String) {
        deleteLastUpdate(appCode)
        realm.executeTransaction { transactionRealm ->
            val lastUpdateParams = transactionRealm.createObject(LastUpdateParams::class.java)
            lastUpdateParams.appCode = appCode
            lastUpdateParams.now = ""
            lastUpdateParams.last_update = lastUpdate

            transactionRealm.copyToRealm(lastUpdateParams)
        }
    }
    /**
     * May return an empty result; rows from other appCodes are never included.
     */
    fun getLastUpdate(appCode: String): RealmResults<LastUpdateParams> {
        return realm.where(LastUpdateParams::class.java).equalTo("appCode", appCode).findAll()
    }
    // 削除
    fun deleteLastUpdate(appCode: String) {
        // Runs its own transaction, so calling it from inside another executeTransaction block
        // would fail; the save methods call it before opening theirs.
        realm.executeTransaction {
            val results = it.where(LastUpdateParams::class.java).equalTo("appCode", appCode).findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }

    // PROFILE対応 ↓↓↓
    fun saveProfile(profile: ProfileParams) {
        // Unlike the other save methods, nothing is deleted first, so repeated saves with the same
        // id add extra rows; getProfile(id) and getLastProfile then pick the last match.
        realm.executeTransaction {
            val profileParams = it.createObject(ProfileParams::class.java)
            profileParams.id = profile.id
            profileParams.fullName = profile.fullName
            profileParams.lastName = profile.lastName
            profileParams.lastNameKana = profile.lastNameKana
            profileParams.firstName = profile.firstName
            profileParams.firstNameKana = profile.firstNameKana
            profileParams.birthday = profile.birthday
            profileParams.birthtime = profile.birthtime
            profileParams.birthtimeUnknown = profile.birthtimeUnknown
            profileParams.fromPref = profile.fromPref
            profileParams.gender = profile.gender
            profileParams.targetFullName = profile.targetFullName
            profileParams.targetLastName = profile.targetLastName
            profileParams.targetLastNameKana = profile.targetLastNameKana
            profileParams.targetFirstName = profile.targetFirstName
            profileParams.targetFirstNameKana = profile.targetFirstNameKana
            profileParams.targetBirthday = profile.targetBirthday
            profileParams.targetBirthtime = profile.targetBirthtime
            profileParams.targetBirthtimeUnknown = profile.targetBirthtimeUnknown
            profileParams.targetFromPref = profile.targetFromPref
            profileParams.targetGender = profile.targetGender

            it.copyToRealm(profileParams)
        }
    }
    /**
     * Returns every stored profile, unsorted.
     */
    fun getProfile(): RealmResults<ProfileParams> {
        return realm.where(ProfileParams::class.java).findAll()
    }
    /**
     * Returns the last row whose id equals the argument, or a new unmanaged ProfileParams when
     * none matches.
     */
    fun getProfile(id: Int): ProfileParams {
        val profile = realm.where(ProfileParams::class.java).equalTo("id", id).findAll()
        return if (profile.size > 0) {
            profile.last()!!
        } else {
            ProfileParams()
        }
    }
    /**
     * Takes the last element of the unsorted findAll results, falling back to a new unmanaged
     * ProfileParams when the table is empty.
     */
    fun getLastProfile(): ProfileParams {
        val profile = realm.where(ProfileParams::class.java).findAll()
        return if (profile.size > 0) {
            profile.last()!!
        } else {
            ProfileParams()
        }
    }
    /**
     * Clears the whole profile table, all ids at once.
     */
    fun deleteProfile() {
        realm.executeTransaction {
            val results = it.where(ProfileParams::class.java).findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }
    // PROFILE対応 ↑↑↑

    // contentsinfoの保存
    fun saveContentsInfo(spm: SharedPreferencesManager, appCode: String, json: JSONObject) {
        // The whole catalogue for this appCode is replaced; a JSON error part way through leaves
        // the earlier items committed and the later ones missing.
        deleteContentsInfo(appCode)
        // Requires an "info" array; each element becomes one ContentsInfoParams row written in its
        // own transaction.
        for(i in 0 until json.getJSONArray("info").length()) {
            val jDataInfo = json.getJSONArray("info").getJSONObject(i)
            realm.executeTransaction { transactionRealm ->
                val contentsInfoParams = transactionRealm.createObject(ContentsInfoParams::class.java)
                // The zero-based array position is the id, so sorting by id in getContentsInfo
                // gives back the server's order.
                contentsInfoParams.id = i
                contentsInfoParams.appCode = appCode
                contentsInfoParams.itemcd = jDataInfo.getString("itemcd")
                contentsInfoParams.name = jDataInfo.getString("name")
                contentsInfoParams.caption = jDataInfo.getString("caption")
                contentsInfoParams.category = jDataInfo.getString("category")
                contentsInfoParams.person = jDataInfo.getString("person")
                // Price and old price come from the nested "android" object; a missing object or
                // key throws JSONException.
                contentsInfoParams.price = jDataInfo.getJSONObject("android").getString("price")
                contentsInfoParams.oldPrice = jDataInfo.getJSONObject("android").getString("old_price")
                contentsInfoParams.orderNum = jDataInfo.getString("order_num")
                contentsInfoParams.openedAt = jDataInfo.getString("opened_at")
                contentsInfoParams.closedAt = jDataInfo.getString("closed_at")
                // recommends の各 itemcd をアンダーバーで連結して 1 つのタグにする
                var recommendsTags = ""
                for (x in 0 until jDataInfo.getJSONArray("recommends").length()) {
                    // Joins the itemcd of each recommends entry, adding an underscore after every
                    // element but the last: two entries "A1" and "B2" give "A1_B2", and an empty
                    // array gives "".
                    recommendsTags += jDataInfo.getJSONArray("recommends").getJSONObject(x).getString("itemcd") + if (x == (jDataInfo.getJSONArray("recommends").length()-1)) "" else "_"
                }
                contentsInfoParams.recommends = recommendsTags
                // flags の各値をアンダーバーで連結して 1 つのタグにする
                var flagsTags = ""
                for (x in 0 until jDataInfo.getJSONArray("flags").length()) {
                    // Same joining rule for plain string flags: ["x","y","z"] becomes "x_y_z".
                    flagsTags += jDataInfo.getJSONArray("flags").getString(x) + if (x == (jDataInfo.getJSONArray("flags").length()-1)) "" else "_"
                }
                contentsInfoParams.flags = flagsTags

                // 公開日をリリース日の形式に変換する（1000年台の日付はインストール日から起算する）
                contentsInfoParams.openedAt = convertOpenedAtToReleaseDate(spm, contentsInfoParams)

                // openedAt has already been replaced by the converted release date at this point,
                // so the stored value is never the raw server string.
                transactionRealm.copyToRealm(contentsInfoParams)
            }
        }
    }
    // 公開日をYYYY-MM-DDT00:00:00.000+09:00の形式に変換する
    // 年が1000年台の場合は、その下3桁の日数をインストール日に加算した日付とする
    private  fun convertOpenedAtToReleaseDate(spm: SharedPreferencesManager, contentsInfoParams: ContentsInfoParams): String {
        // The three calendars use the Tokyo zone; only openedAtCalendar affects the returned
        // string.
        val nowCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)      // 現在日時のCalendarオブジェクト
        val openedAtCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)  // JSONの公開日時のCalendarオブジェクト
        val closedAtCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)  // JSONの消去日時のCalendarオブジェクト
        // Both openedAt and closedAt must be at least 19 characters; substring keeps the
        // "yyyy-MM-ddTHH:mm:ss" prefix, drops any fraction and offset, and the T is swapped for a
        // space to fit the parse pattern.
        val openedAtStr = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
        val closedAtStr = contentsInfoParams.closedAt.substring(0, 19).replace("T", " ")
        // parse throws ParseException when the prefix does not fit the pattern, which aborts the
        // surrounding transaction.
        val openedDT = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(openedAtStr)
        val closedDT = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(closedAtStr)
        nowCalendar.setTime(Date())
        openedAtCalendar.setTime(openedDT)
        closedAtCalendar.setTime(closedDT)
        // 修正対象の判定 （1000始まり日付）
        if (openedAtCalendar.get(Calendar.YEAR) / 1000 == 1) {
            // Any year from 1000 to 1999 divides to 1 and is read as a day offset: year 1005 gives
            // day 5, year 1999 gives 999, while years from 2000 up keep their own date.
            val day = openedAtCalendar.get(Calendar.YEAR) % 1000
            // The install date must be stored in the same "yyyy-MM-dd kk:mm:ss" form, or parse
            // throws.
            val installDate = spm.installDate
            val installDT = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(installDate)
            val installCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
            installCalendar.setTime(installDT)
            // dayの日数分加算してその日付を計算
            installCalendar.add(Calendar.DATE, day)
            // With day 5 this is the install date plus five calendar days, its time of day kept
            // until formatting drops it.
            val calcDT = installCalendar.getTime()
            // 計算した日付をセット
            openedAtCalendar.setTime(calcDT)
        }

        // The result always has midnight and a fixed +09:00 offset, so only year, month and day
        // survive; MONTH is zero-based, hence the +1.
        val yyyy = String.format("%04d", openedAtCalendar.get(Calendar.YEAR))
        val MM = String.format("%02d", openedAtCalendar.get(Calendar.MONTH)+1)
        val dd = String.format("%02d", openedAtCalendar.get(Calendar.DATE))
        return "$yyyy-$MM-${dd}T00:00:00.000+09:00"
    }
    //contentsinfoの取得
    fun getContentsInfo(appCode: String): RealmResults<ContentsInfoParams> {
        // Rows for the appCode ordered by id, matching the array order of the last
        // saveContentsInfo.
        return realm.where(ContentsInfoParams::class.java).equalTo("appCode", appCode).findAll().sort("id")
    }
    /**
     * Returns the unexecuted query so callers can add their own conditions, sorting or limits
     * before running it.
     */
    fun getContentsInfoQuery(appCode: String): RealmQuery<ContentsInfoParams> {
        return realm.where(ContentsInfoParams::class.java).equalTo("appCode", appCode)
    }
    /**
     * When several rows share appCode and itemcd, sorting by id and taking last() returns the one
     * with the highest id; no match yields a new unmanaged ContentsInfoParams.
     */
    fun getContentsInfo(appCode: String, itemcd: String): ContentsInfoParams {
        val contentsInfoParams = realm.where(ContentsInfoParams::class.java).equalTo("appCode", appCode).equalTo("itemcd", itemcd).findAll().sort("id")
        return if (contentsInfoParams.size > 0) {
            contentsInfoParams.last()!!
        } else {
            ContentsInfoParams()
        }
    }
    // 削除
    fun deleteContentsInfo(appCode: String) {
        realm.executeTransaction {
            val results = it.where(ContentsInfoParams::class.java).equalTo("appCode", appCode).findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }


    // preResultの保存
    fun savePreResult(itemcd: String, json: JSONObject, spm: SharedPreferencesManager) {
        // Clears only the rows for this itemcd; other items' sub-menus are kept.
        deletePreResult(itemcd)

        // Looks up the parent item under the fixed appCode "FJM"; its openedAt must be at least 19
        // characters, so the catalogue for that code should already be saved.
        val contentsInfoParams = getContentsInfo("FJM", itemcd)
        val calenderAccordingToContentsInfoParams = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
        // The stored openedAt is already in converted "yyyy-MM-ddT00:00:00.000+09:00" form, so
        // this calendar lands on midnight of the parent's release day.
        val mainMenuOpenedAtStr = contentsInfoParams.openedAt.substring(0, 19).replace("T", " ")
        val date = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(mainMenuOpenedAtStr)
        calenderAccordingToContentsInfoParams.setTime(date)

        // Requires info.items; each item yields one PreResultParams row in its own transaction.
        val jDataInfo = json.getJSONObject("info").getJSONArray("items")

        for (i in 0 until jDataInfo.length()) {
            realm.executeTransaction { transactionRealm ->
                val preResultParams = transactionRealm.createObject(PreResultParams::class.java)
                // Ids start at 1, unlike the zero-based ids of the contents catalogue.
                preResultParams.id = i + 1
                preResultParams.itemcd = itemcd
                preResultParams.subMenuTitle = jDataInfo.getJSONObject(i).getString("caption")
                preResultParams.openedAt = jDataInfo.getJSONObject(i).getString("opened_at")

                preResultParams.openedAt = convertSubMenuOpenedAtToReleaseDate(calenderAccordingToContentsInfoParams, preResultParams.openedAt, spm)

                // The stored openedAt is the converted release date, not the server value read
                // just above.
                transactionRealm.copyToRealm(preResultParams)
            }
        }
    }
    // SubMenuの公開日を、基準日時(1899-12-31 12:00:00)からの日数をトップメニューの公開日に加算した日付に変換し、
    // YYYY-MM-DDT00:00:00.000+09:00の形式で返す
    private  fun convertSubMenuOpenedAtToReleaseDate(mainMenuReleaseDateCalender: Calendar, subMenuOpenedAt: String, spm: SharedPreferencesManager): String {
        // The sub-menu's own opened_at must also be at least 19 characters with the same
        // "yyyy-MM-ddTHH:mm:ss" prefix.
        val subMenuOpenedAtCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)    // 各SubMenuの公開日時のCalendarオブジェクト
        subMenuOpenedAtCalendar.setTime(SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse(subMenuOpenedAt.substring(0, 19).replace("T", " ")))

        // Fixed base instant that the sub-menu dates are measured from; it is parsed with the same
        // pattern as the other dates.
        val initialReleaseDT = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.JAPAN).parse("1899-12-31 12:00:00")    // SubMenuの基準日時
        // Calendarオブジェクトに変換
        val initialReleaseDTCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)  // SubMenuの基準日時のCalendarオブジェクト
        initialReleaseDTCalendar.setTime(initialReleaseDT)
        // 日数の差分を求める
        val diffMillis = subMenuOpenedAtCalendar.getTimeInMillis()-initialReleaseDTCalendar.getTimeInMillis()
        val diffHour = diffMillis / (1000 * 60 * 60)
        // Both divisions truncate: a value 60 hours after the base gives diffHour 60 and diffDays
        // 2, while anything under 24 hours after, or earlier than, the base gives 0.
        val diffDays = diffHour / 24    // 小数点は切り捨てる
        // 新たなSubMenuの公開日付を計算
        if (diffDays > 0) {
            // Only a positive day count moves the date: 2 days puts it at the parent release day
            // plus two; otherwise the sub-menu keeps its own calendar date.
            subMenuOpenedAtCalendar.setTime(mainMenuReleaseDateCalender.time)   // 各SubMenuの公開日時を一旦トップメニューの公開日に
            subMenuOpenedAtCalendar.add(Calendar.DATE, diffDays.toInt())
        }

        // Formatted like convertOpenedAtToReleaseDate: zero-padded date, time forced to midnight,
        // offset fixed at +09:00.
        val yyyy = String.format("%04d", subMenuOpenedAtCalendar.get(Calendar.YEAR))
        val MM = String.format("%02d", subMenuOpenedAtCalendar.get(Calendar.MONTH)+1)
        val dd = String.format("%02d", subMenuOpenedAtCalendar.get(Calendar.DATE))
        return "$yyyy-$MM-${dd}T00:00:00.000+09:00"
    }
    //preResultの取得
    fun getPreResult(itemcd: String): RealmResults<PreResultParams> {
        // Sorted by the one-based ids written in savePreResult, so results follow the items order.
        return realm.where(PreResultParams::class.java)
            .equalTo("itemcd", itemcd)
            .findAll()
            .sort("id")
    }
    // 削除
    private fun deletePreResult(itemcd: String) {
        // Private, so these rows are only cleared when savePreResult replaces them.
        realm.executeTransaction {
            val results = it.where(PreResultParams::class.java)
                .equalTo("itemcd", itemcd)
                .findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }


    // resultの保存
    fun saveResult(contentsInfoParams: ContentsInfoParams, json: JSONObject) {
        // Clears every ResultParams row, not only this item's; the image and sub-menu rows are
        // cleared per itemcd inside the two helpers.
        deleteResult()
        // result, result_sub_menuの保存
        saveResultImage(contentsInfoParams.itemcd, Integer.parseInt(contentsInfoParams.person), json)
        // person must be a numeric string, or parseInt throws NumberFormatException after the
        // image row has already been saved.
        saveResultSubMenu(contentsInfoParams.itemcd, Integer.parseInt(contentsInfoParams.person), json)
    }
    /**
     * Stores the result entries that follow the first person entries as sub-menu rows for itemcd.
     */
    private fun saveResultSubMenu(itemcd: String, person: Int, jsonData: JSONObject) {
        deleteResultSubMenu(itemcd)
        val jDataResult = jsonData.getJSONArray("result")
        // The first person entries are skipped: with person 2 and five entries, indexes 2, 3 and 4
        // are stored.
        for (i in person until jDataResult.length()) {
            val jDataResultSubMenu = jDataResult.getJSONObject(i)
            realm.executeTransaction { transactionRealm ->
                // RealmObjectの作成
                val resultSubMenuParams = transactionRealm.createObject(ResultSubMenuParams::class.java)
                // Ids restart at 1 after the skipped entries, so those indexes become ids 1, 2 and
                // 3.
                resultSubMenuParams.id = (i + 1) - person
                resultSubMenuParams.itemcd = itemcd

                // caption
                if (!jDataResultSubMenu.isNull("caption")) {
                    // 値が入っているとき
                    resultSubMenuParams.title = jDataResultSubMenu.getString("caption")
                }

                // body
                if (!jDataResultSubMenu.isNull("body")) {
                    // 値が入っているとき
                    resultSubMenuParams.body = jDataResultSubMenu.getString("body")
                }

                // cardID
                if (!jDataResultSubMenu.isNull("cardID")) {
                    // 値が入っているとき
                    resultSubMenuParams.cardId = jDataResultSubMenu.getString("cardID")
                }

                // Each entry commits separately; keys that are absent or JSON null leave the field
                // at its default.
                transactionRealm.copyToRealm(resultSubMenuParams)
            }
        }
    }
    /**
     * Expects an open write transaction, because it calls createObject on the Realm it is passed;
     * the id is i + 1 with no person offset.
     */
    private fun saveResultSubMenuImage(i: Int, itemcd: String, jDataResultSubMenu: JSONObject, transactionRealm: Realm) {
        // RealmObjectの作成
        val resultSubMenuParams = transactionRealm.createObject(ResultSubMenuParams::class.java)
        resultSubMenuParams.id = (i + 1)
        resultSubMenuParams.itemcd = itemcd

        // caption
        if (!jDataResultSubMenu.isNull("caption")) {
            // 値が入っているとき
            resultSubMenuParams.title = jDataResultSubMenu.getString("caption")
        }

        // body
        if (!jDataResultSubMenu.isNull("body")) {
            // 値が入っているとき
            resultSubMenuParams.body = jDataResultSubMenu.getString("body")
        }

        // image
        if (!jDataResultSubMenu.isNull("image")) {
            // Each image attribute is copied only when present and not null; a missing "image"
            // object leaves all six fields untouched.
            if (!jDataResultSubMenu.getJSONObject("image").isNull("width")) {
                resultSubMenuParams.imageWidth =
                    jDataResultSubMenu.getJSONObject("image").getString("width")
            }
            if (!jDataResultSubMenu.getJSONObject("image").isNull("height")) {
                resultSubMenuParams.imageHeight =
                    jDataResultSubMenu.getJSONObject("image").getString("height")
            }
            if (!jDataResultSubMenu.getJSONObject("image").isNull("mode")) {
                resultSubMenuParams.imageMode =
                    jDataResultSubMenu.getJSONObject("image").getString("mode")
            }
            if (!jDataResultSubMenu.getJSONObject("image").isNull("margin_top")) {
                resultSubMenuParams.imageMarginTop =
                    jDataResultSubMenu.getJSONObject("image").getString("margin_top")
            }
            if (!jDataResultSubMenu.getJSONObject("image").isNull("margin_left")) {
                resultSubMenuParams.imageMarginLeft =
                    jDataResultSubMenu.getJSONObject("image").getString("margin_left")
            }
            if (!jDataResultSubMenu.getJSONObject("image").isNull("url")) {
                resultSubMenuParams.imageUrl =
                    jDataResultSubMenu.getJSONObject("image").getString("url")
            }
        }
        transactionRealm.copyToRealm(resultSubMenuParams)
    }
    /**
     * Also expects an open transaction; ids are offset by person as in saveResultSubMenu, but the
     * card id is read from the key "cardId", spelled differently from the "cardID" read there.
     */
    private fun saveResultSubMenuCardId(i: Int, person: Int, itemcd: String, jDataResultSubMenu: JSONObject, transactionRealm: Realm) {
        // RealmObjectの作成
        val resultSubMenuParams = transactionRealm.createObject(ResultSubMenuParams::class.java)
        resultSubMenuParams.id = (i + 1) - person
        resultSubMenuParams.itemcd = itemcd

        // caption
        if (!jDataResultSubMenu.isNull("caption")) {
            // 値が入っているとき
            resultSubMenuParams.title = jDataResultSubMenu.getString("caption")
        }

        // body
        if (!jDataResultSubMenu.isNull("body")) {
            // 値が入っているとき
            resultSubMenuParams.body = jDataResultSubMenu.getString("body")
        }

        // cardId
        if (!jDataResultSubMenu.isNull("cardId")) {
            // 値が入っているとき
            resultSubMenuParams.cardId = jDataResultSubMenu.getString("cardId")
        }
        transactionRealm.copyToRealm(resultSubMenuParams)
    }
    // concourse用
    fun saveConcourseResult(result: String, itemcd: String) {
        // Reads line-based text in which Name lines carry a title and each Html line closes one
        // record; existing rows for itemcd are not deleted first.
        val original: List<String> = result.split("\n")
        var resultSubMenuParams = ResultSubMenuParams()
        var j = 0
        for (i in original.indices) {
            // Matches the text Name anywhere in a line, and a later match replaces the pending
            // title.
            if (original[i].contains("Name")) {
                resultSubMenuParams.title =
                    original[i].replace("<Name>", "").replace("</Name>", "")
            }
            if (original[i].contains("Html")) {
                // Ids run 1, 2, 3 in the order Html lines appear: lines "<Name>A</Name>",
                // "<Html>x</Html>", "<Html>y</Html>" give id 1 titled A with body x and id 2 with
                // body y and no title.
                resultSubMenuParams.id = (j++) + 1
                resultSubMenuParams.itemcd = itemcd
                resultSubMenuParams.body =
                    original[i].replace("<Html>", "").replace("</Html>", "")
                // Each record is committed on its own, so an exception on a later line keeps the
                // ones already written.
                realm.executeTransaction { transactionRealm ->
                    transactionRealm.copyToRealm(resultSubMenuParams)
                }
                // A new unmanaged object is started so the next record does not inherit this
                // title.
                resultSubMenuParams = ResultSubMenuParams()
            }
        }
    }
    // concourseサブメニュー用
    fun saveConcourseResultSubMenu(id: Int, result: String, itemcd: String) {
        // Same parsing as saveConcourseResult, but every record gets the id passed in rather than
        // a running number.
        val original: List<String> = result.split("\n")
        var resultSubMenuParams = ResultSubMenuParams()
        for (i in original.indices) {
            if (original[i].contains("Name")) {
                resultSubMenuParams.title =
                    original[i].replace("<Name>", "").replace("</Name>", "")
            }
            if (original[i].contains("Html")) {
                // Several Html lines therefore produce several rows sharing one id, told apart
                // only by order.
                resultSubMenuParams.id = id
                resultSubMenuParams.itemcd = itemcd
                resultSubMenuParams.body =
                    original[i].replace("<Html>", "").replace("</Html>", "")
                realm.executeTransaction { transactionRealm ->
                    transactionRealm.copyToRealm(resultSubMenuParams)
                }
                resultSubMenuParams = ResultSubMenuParams()
            }
        }
    }
    /**
     * Builds the single motif row for itemcd after clearing its previous image rows.
     */
    private fun saveResultImage(itemcd: String, person: Int, jsonData: JSONObject) {
        deleteResultImage(itemcd)
        var motifDataMe = ""
        var motifDataYou = ""
        var cardID = ""

        // resultの1件目のmotifDataをアンダーバーで連結
        val jDataResult = jsonData.getJSONArray("result")
        // Requires at least one result entry with a motifData array, or JSONException is thrown
        // before anything is written.
        val jDataMotifMe = jDataResult.getJSONObject(0).getJSONArray("motifData")
        for (x in 0 until jDataMotifMe.length()) {
            // Array ["1","5","9"] becomes "1_5_9"; an empty array leaves motifDataMe as "".
            motifDataMe += jDataMotifMe.getString(x) + if (x == (jDataMotifMe.length()-1)) "" else "_"
        }

        // ２人分ある場合は
        if (person == 2) {
            // 2人目を取得
            val jDataMotifYou = jDataResult.getJSONObject(1).getJSONArray("motifData")
            // Read only when person is exactly 2; for any other value motifDataYou stays "".
            for (y in 0 until jDataMotifYou.length()) {
                motifDataYou += jDataMotifYou.getString(y) + if (y == (jDataMotifYou.length()-1)) "" else "_"
            }
        }

        // The motif strings are built before the transaction, so a JSON error never leaves a
        // half-written row.
        realm.executeTransaction { transactionRealm ->
            // RealmObjectの作成
            val resultImageParams = transactionRealm.createObject(ResultImageParams::class.java)
            // The id is always 1, so getResultImage returns at most one row per itemcd from this
            // path.
            resultImageParams.id = 1
            resultImageParams.itemcd = itemcd
            resultImageParams.motifDataMe = motifDataMe
            resultImageParams.motifDataYou = motifDataYou
            resultImageParams.cardID = cardID

            transactionRealm.copyToRealm(resultImageParams)
        }
    }
    /**
     * Expects an open transaction; id i + 1 and each image attribute is copied only when present
     * and not null.
     */
    private fun saveResultImageItem(i: Int, itemcd: String, jDataResultImage: JSONObject, transactionRealm: Realm) {
        // RealmObjectの作成
        val resultImageParams = transactionRealm.createObject(ResultImageParams::class.java)
        resultImageParams.id = (i + 1)
        resultImageParams.itemcd = itemcd

        // 画像
        if (!jDataResultImage.isNull("width")) {
            resultImageParams.width = jDataResultImage.getString("width")
        }
        if (!jDataResultImage.isNull("height")) {
            resultImageParams.height = jDataResultImage.getString("height")
        }
        if (!jDataResultImage.isNull("mode")) {
            resultImageParams.mode = jDataResultImage.getString("mode")
        }
        if (!jDataResultImage.isNull("margin_top")) {
            resultImageParams.marginTop = jDataResultImage.getString("margin_top")
        }
        if (!jDataResultImage.isNull("margin_left")) {
            resultImageParams.marginLeft = jDataResultImage.getString("margin_left")
        }
        if (!jDataResultImage.isNull("url")) {
            resultImageParams.url = jDataResultImage.getString("url")
        }

        transactionRealm.copyToRealm(resultImageParams)
    }
    /**
     * Writes one motif row with id 1 inside the caller's transaction; no cardID is set.
     */
    private fun saveResultImageMotifs(itemcd: String, motifDataMe: String, motifDataYou: String, transactionRealm: Realm) {
        // RealmObjectの作成
        val resultImageParams = transactionRealm.createObject(ResultImageParams::class.java)
        resultImageParams.id = 1
        resultImageParams.itemcd = itemcd
        resultImageParams.motifDataMe = motifDataMe
        resultImageParams.motifDataYou = motifDataYou

        transactionRealm.copyToRealm(resultImageParams)
    }
    /**
     * Body identical to saveResultImageMotifs.
     */
    private fun saveResultImageMotifsAgain(itemcd: String, motifDataMe: String, motifDataYou: String, transactionRealm: Realm) {
        // RealmObjectの作成
        val resultImageParams = transactionRealm.createObject(ResultImageParams::class.java)
        resultImageParams.id = 1
        resultImageParams.itemcd = itemcd
        resultImageParams.motifDataMe = motifDataMe
        resultImageParams.motifDataYou = motifDataYou

        transactionRealm.copyToRealm(resultImageParams)
    }
    //resultの取得
    fun getResult(): RealmResults<ResultParams> {
        // Returns every ResultParams row, unfiltered and unsorted.
        return realm.where(ResultParams::class.java).findAll()
    }
    //resultsubmenuの取得
    fun getResultSubMenu(itemcd: String): RealmResults<ResultSubMenuParams> {
        // Rows for one item ordered by id, which follows the result order written by the save
        // methods.
        return realm.where(ResultSubMenuParams::class.java)
                .equalTo("itemcd", itemcd)
                .findAll()
                .sort("id")
    }
    //resultimageの取得
    fun getResultImage(itemcd: String): RealmResults<ResultImageParams> {
        // Ordered by id, like the sub-menu rows.
        return realm.where(ResultImageParams::class.java)
                .equalTo("itemcd", itemcd)
                .findAll()
                .sort("id")
    }
    // 削除
    fun deleteResult() {
        // Removes the ResultParams table contents in full, not per item.
        realm.executeTransaction {
            val results = it.where(ResultParams::class.java)
                    .findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }
    /**
     * Public, so a screen can drop one item's sub-menu rows without touching the others.
     */
    fun deleteResultSubMenu(itemcd: String) {
        realm.executeTransaction {
            val results = it.where(ResultSubMenuParams::class.java)
                    .equalTo("itemcd", itemcd)
                    .findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }
    /**
     * Scoped to one itemcd, like deleteResultSubMenu.
     */
    fun deleteResultImage(itemcd: String) {
        realm.executeTransaction {
            val results = it.where(ResultImageParams::class.java)
                    .equalTo("itemcd", itemcd)
                    .findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }

    //
    // Appraisal History テーブル関連
    //
    fun saveAppraisalHistory(appCode: String, itemcd: String, profileId: Int) {
        // The next id is the current row count plus one: with three rows the new entry gets id 4,
        // and after deleteAppraisalHistory numbering restarts at 1.
        val currentId = getAppraisalHistory().size

        realm.executeTransaction { transactionRealm ->
            val appraisalHistoryParams = transactionRealm.createObject(AppraisalHistoryParams::class.java)
            // The count is read outside the transaction, so every call must run on the thread that
            // owns realm.
            appraisalHistoryParams.id = currentId + 1
            appraisalHistoryParams.appCode = appCode
            appraisalHistoryParams.itemcd = itemcd
            appraisalHistoryParams.profileId = profileId

            transactionRealm.copyToRealm(appraisalHistoryParams)
        }
    }
    fun getAppraisalHistory(): RealmResults<AppraisalHistoryParams> {
        // Highest id first, so the newest history entry comes at index 0.
        return realm.where(AppraisalHistoryParams::class.java).findAll().sort("id", Sort.DESCENDING)
    }
    fun getAppraisalHistory(id: Int): AppraisalHistoryParams {
        // Returns the last row with that id, or a new unmanaged AppraisalHistoryParams when none
        // exists.
        return realm.where(AppraisalHistoryParams::class.java).equalTo("id", id).findAll().run {
            if (this.size > 0) {
                this.last()!!
            } else {
                AppraisalHistoryParams()
            }
        }
    }
    // 既に存在しているかどうかをチェックして、存在していればtrue、なければfalse
    fun getAppraisalHistoryFound(appCode: String, itemcd: String, profileId: Int): Boolean {
        // All three fields must match; the same item under another profile counts as not found.
        return realm.where(AppraisalHistoryParams::class.java).equalTo("appCode",appCode).equalTo("itemcd", itemcd).equalTo("profileId", profileId).findAll().run {
            this.size > 0
        }
    }
    fun deleteAppraisalHistory() {
        realm.executeTransaction {
            // Empties the history table, which also resets the id numbering used by
            // saveAppraisalHistory.
            it.delete(AppraisalHistoryParams::class.java)
        }
    }

    //
    // IconAd Datas テーブル関連
    //
    fun saveIconAdData(json: FuelJson) {
        // The old ad list is cleared before the new one is written.
        deleteIconAdData()

        // The response body must be a JSON array; each element is written in its own transaction.
        for (i in 0 until json.array().length()) {
            realm.executeTransaction { transactionRealm ->
                val iconAdDataParams = transactionRealm.createObject(IconAdDataParams::class.java)
                // Ids start at 1 and follow the array order, which getIconAdData sorts by.
                iconAdDataParams.id = i + 1
                // Keys that are absent or JSON null leave the field at its default value.
                if (!json.array().getJSONObject(i).isNull("packageName")) {
                    iconAdDataParams.packageName = json.array().getJSONObject(i).getString("packageName")
                }
                if (!json.array().getJSONObject(i).isNull("display_name")) {
                    iconAdDataParams.displayName = json.array().getJSONObject(i).getString("display_name")
                }
                if (!json.array().getJSONObject(i).isNull("projectName")) {
                    iconAdDataParams.projectName = json.array().getJSONObject(i).getString("projectName")
                }

                transactionRealm.copyToRealm(iconAdDataParams)
            }
        }
    }
    fun getIconAdData(): RealmResults<IconAdDataParams> {
        // Ascending id gives the ads back in the server's order.
        return realm.where(IconAdDataParams::class.java).findAll().sort("id", Sort.ASCENDING)
    }
    fun deleteIconAdData() {
        realm.executeTransaction {
            val results = it.where(IconAdDataParams::class.java).findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }

    //
    // NewAppInfoGenerator レコード関連
    //
    fun saveNewAppInfoGenerator(json: JSONObject) {
        // At most one row is kept: the previous notice is removed first.
        deleteNewAppInfoGenerator()

        realm.executeTransaction { transactionRealm ->
            val newAppInfoGeneratorParams = transactionRealm.createObject(NewAppInfoGeneratorParams::class.java)

            //showAlertApps部分の処理
            var tmpSAAParam = ""
            // Requires the "ShowAlertApps" array; a missing key throws before any field is
            // assigned, and the transaction is then cancelled.
            val jsonSAA = json.getJSONArray("ShowAlertApps")
            for (x in 0 until jsonSAA.length()) {
                val item = jsonSAA.getString(x)
                // The separator goes before every element but the first: ["a","b","c"] gives
                // "a_b_c", and an empty array gives "".
                tmpSAAParam += (if (x==0) "" else "_") + item
            }

            // All four keys are required; getString throws JSONException when one is absent.
            newAppInfoGeneratorParams.version = json.getString("NewAppInfoVersion")
            newAppInfoGeneratorParams.name = json.getString("NewAppName")
            newAppInfoGeneratorParams.packageName = json.getString("NewAppPackageName")
            newAppInfoGeneratorParams.showAlertApps = tmpSAAParam
            newAppInfoGeneratorParams.type = json.getString("InfoType")

            transactionRealm.copyToRealm(newAppInfoGeneratorParams)
        }
    }
    //NewAppInfoGeneratorの取得
    fun getNewAppInfoGenerator(): NewAppInfoGeneratorParams {
        // Returns the first row, or a new unmanaged NewAppInfoGeneratorParams when nothing is
        // stored.
        val newAppInfoGeneratorParams = realm.where(NewAppInfoGeneratorParams::class.java).findAll()
        return if (newAppInfoGeneratorParams.size > 0) {
            newAppInfoGeneratorParams[0]!!
        } else {
            NewAppInfoGeneratorParams()
        }
    }
    // 削除
    fun deleteNewAppInfoGenerator() {
        // Clears the table so the next save leaves a single row.
        realm.executeTransaction {
            val results = it.where(NewAppInfoGeneratorParams::class.java).findAll()
            if (results.size > 0) {
                // 1件以上ヒットする場合はすべて削除する
                results.deleteAllFromRealm()
            }
        }
    }


}
