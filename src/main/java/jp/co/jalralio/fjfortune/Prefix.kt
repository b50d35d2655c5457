/*
 * Holds the app's shared settings in one companion object: marker tokens, app and item codes,
 * endpoint builders, screen and mail texts, and selection lists, all read through the class name
 * with no instance. Most endpoint builders join fortuneApiUrl with segment and path parts. The
 * forDebug flag, passed through the then extension at the bottom, picks the debug or release
 * variant of a host, suffix or query value. The mutable members appraisalBirthdayValue,
 * displaySize, fromPrefList and bloodList are global state that any caller can reassign, so later
 * readers see the last write.
 */
package jp.co.jalralio.fjfortune

import android.graphics.Point

@Suppress("MemberVisibilityCanPrivate")
abstract class Prefix {
    companion object {
        // 日付開始点の目印
        const val dateStartingPoint = "__REPLACE_DAY_START_X__"
        // 日付終了点の目印
        const val dateEndPoint = "__REPLACE_DAY_END_X__"
        // テキスト開始点の目印
        const val textStartingPoint = "__REPLACE_TEXT_START_X__"
        // テキスト終了点の目印
        const val textEndPoint = "__REPLACE_TEXT_END_X__"
        // 区切り点の目印
        const val separatePoint = "__SEPARATE_S__"

        // APIのパスに入るセグメント
        fun segment(): String {
            // Used as the second path part by preResultUrl, contentsInfoUrl and lastUpdateUrl, so
            // changing it moves all three endpoints together.
            return "external_getsugaku"
        }

        // 外部アプリID
        const val externalAppCode: String = "zabkfuji"

        // アプリID
        const val appCode: String = "FJM"

        // お悩みアプリID
        const val onayamiAppCode: String = "FJB"

        // API認証ID
        const val fortuneApiAuthId: String = "YOUR_API_AUTH_ID"

        // API認証パスワード
        const val fortuneApiAuthPassword: String = "YOUR_API_AUTH_PASSWORD"

        // プロジェクト名
        const val projectName: String = "FjFortune"

        // アプリ名
        const val appName: String = "チャクラ占い"

        // アプリタイプ
        const val appType: Int = 2

        // パッケージ名
        const val packageName: String = "jp.co.jalralio.fjfortune"

        const val partlyMaxIndexNumber: Int = 3

        fun fortuneApiUrl(): String {
            // then returns null when forDebug is false, so the elvis falls back to
            // productionDomain; with forDebug set to false the host is always the production one.
            return "https://" + (forDebug.then(developmentDomain) ?: productionDomain)
        }

        const val fortuneAppNaviUrl: String = "https://app.maker.example/osusume/osusumes"

        // 基幹システムAPIリザルトのベースURL
        fun resultUrl(appCode: String, itemcd: String): String {
            // The "_test2" suffix is added only in debug builds; otherwise then gives null and an
            // empty string is appended.
            return "https://service.partner.example/webapi" + (forDebug.then("_test2") ?: "") + "/zabkfuji/SenpoResult"
        }

        fun resultApiAuthId(): String {
            return "YOUR_API_AUTH_ID"
        }

        fun resultApiAuthPassword(): String {
            return "YOUR_RESULT_API_AUTH_PASSWORD"
        }

        fun preResultUrl(appCode: String, itemcd: String): String {
            // For example, appCode "FJM" and itemcd "ZABK0007000" give the base URL followed by
            // /external_getsugaku/FJM/ZABK0007000/preresult.
            return "${fortuneApiUrl()}/${segment()}/$appCode/$itemcd/preresult"
        }

        /**
         * Both Concourse URLs end in "?", so callers append the query string directly, without a
         * separator.
         */
        const val concourseResultApiUrl: String = "https://concourse-partner.example/api/zabkfuji/Fortune.php?"
        const val concourseResultSubMenuApiUrl: String = "https://concourse-partner.example/api/zabkfuji/Fortune.SubMenu.php?"

        fun sendPurchaseDataUrl(): String {
            return "https://api-test-new.maker.example/gazer/purchase?"
        }

        const val gcmSenderId: String = "YOUR_GCM_SENDER_ID"

        const val gcmAddTermUrl: String = "https://app.maker.example/GCMServer/register"

        fun contentsInfoUrl(appCode: String): String {
            return "${fortuneApiUrl()}/${segment()}/$appCode/contents_info"
        }

        fun lastUpdateUrl(appCode: String): String {
            return "${fortuneApiUrl()}/${segment()}/$appCode/last_update"
        }

        // 問い合わせ用メールアドレス
        const val inquiryAddress: String = "info@maker-corp.example"

        /**
         * The number is placed straight into the file name, so adNumber 3 gives ad3.html; no range
         * is checked.
         */
        fun advertisingUrl(adNumber: Int): String {
            return "https://maker-corp.example/dev/ad_android/FjFortune/ad${adNumber}.html"
        }

        // アイコン広告にある画像
        fun iconAdImageUrl(projectName: String): String {
            // The parameter shadows the projectName constant, so the image name follows whatever
            // value the caller passes.
            return "https://hp-img.maker.example/dev/app/images/Icon@2x-$projectName.png"
        }

        // アイコン広告
        const val iconAdDataUrl: String = "https://app.maker.example/AppManager/apps/sort/recent?os=android&num=15"

        // アプリマネージャー(広告情報)
        const val appManagerDataUrl: String = "https://app.maker.example/AppManager/apps/show?packagename=$packageName"

        fun newAppInfoGeneratorUrl(): String {
            // The isTest query value is the text "true" or "false", taken from forDebug.
            return "https://app.maker.example/NewAppInfoGenerator/json/show?flag[isAndroid]=true&flag[isTest]=" + (forDebug.then("true") ?: "false")
        }

        const val fortuneTellerText1: String = "鑑定12000以上、霊感霊視のみを極めてきた。\n子供の頃から、不思議な力があり、人を触ると、感情や考えていることが流れてくる感じがして、触るのが苦手だった。直観力も良く、テストに出るところがよく当たったり、算数で問題をみたら答えが浮かんできたり、中2のときに、5教科で500点を取ったこともあった。\nアドバイスとエネルギー調整により、世界選手権でメダルを取ったり、芸能界での成功、難病やうつ病などからの回復、結婚、妊娠、転職成功などの夢を叶えた人が続出。霊視占いをしていると、オーラや霊が見えるようになったり、スピリチュアル能力が開花することが分かったため、スピリチュアル能力を開花、開発するメニュー・講座を提供している。2000人以上のスピリチュアル能力を開花させ、月30～100万稼ぐ売れっ子占い師、ヒーラーなどを輩出。\nスピリチュアル能力研究所Luminaを立ち上げ、宇宙の法則を検証＆研究し、みんなで成幸を実現中。\nまた、お仕事の場も提供、一緒に成幸する仲間も募集中。\n\n公式サイト\n"
        const val fortuneTellerText2: String = "チャクラのエネルギーの乱れや揺らぎは、あなたの悩みに繋がります。感じられたまま、伝わったままに、望む未来に到達するための方法をお伝えします。\nあなた自身の本来の力を引き出すことができれば、必ず願いはかなうはず。幸せな日々を送るお手伝いをいたしましょう。\n\n"

        /**
         * Joining two const strings is itself a compile-time constant, so this gives
         * "問い合わせ：FjFortune".
         */
        const val mailTitle: String = "問い合わせ：" + projectName

        /**
         * appName is inlined at compile time. The "<description>" token after 端末情報 is kept as
         * literal text in the body.
         */
        const val mailBody: String = "平素は" + appName + "をご愛顧いただき誠にありがとうございます。\n以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n◆端末情報：<description>\n◆メニュー名：\n◆お名前：\n◆お問い合わせ内容：\n\n\n"

        const val productionDomain: String = "app-api.maker.example"
        const val developmentDomain: String = "api-test-new.maker.example"
        const val connectionErrorMainMessage: String = "サーバーとの通信に失敗しました。"
        const val connectionErrorSubMessage: String = "通信環境をお確かめ下さい。"
        const val divinationIntroduction2: String = ""
        const val divinationIntroduction3: String = ""
        const val hiddenDays: String = "20XX年XX月XX日"
        const val hiddenWords: String = "XXXXX"
        const val preResultProfileNothingMainMessage: String = "プロフィールが登録されていません。"
        const val preResultProfileNothingSubMessage: String = "OKを押すとプロフィール登録画面へ移動します。"
        const val preResultProfileShortageMainMessage: String = "プロフィール情報が不足しています。"
        const val preResultProfileShortageSubMessage: String = "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。"
        const val purchaseHeader: String = ""
        const val isReviewdMainMessage: String = "レビューのお願い"
        const val isRecommendMessage: String = "いつもご利用誠にありがとうございます。こちらの鑑定は「★５のレビュー」を頂くことで、無料開放される特別メニューとなっております。"
        const val lineDefaultDisplayWidth: Int = 568
        /**
         * Starts empty and is a global var, so its value is whatever the last writer set.
         */
        var appraisalBirthdayValue: String = ""
        /**
         * These four flags are const false, so each branch that depends on them is fixed when the
         * app is compiled.
         */
        const val forDebug: Boolean = false
        const val skipPurchase: Boolean = false
        const val skipReleasedCheck: Boolean = false
        const val skipMonthlyContractStatusCheck: Boolean = false
        const val monthlyContractPurchaseId: String = "jp.co.jalralio.fjfortune.monthly"
        const val basicFortuneItemcd1: String = "ZABK0007100"
        const val basicFortuneItemcd2: String = "ZABK0007200"
        const val dailyFortuneItemcd: String = "ZABK0007000"
        /**
         * Shares the same item code as dailyFortuneItemcd.
         */
        const val slideDailyFortuneItemcd: String = "ZABK0007000"
        /**
         * Point() starts at (0, 0), so readers see zero sizes until some code assigns the real
         * display size.
         */
        var displaySize: Point = Point()
        val seeThroughRecommendItemcd: List<String> = listOf("ZABK0009200", "ZABK0009300", "ZABK0009400")
        val tarotRecommendItemcds: List<String> = listOf("ZABK0009500", "ZABK0009600", "ZABK0009700")
        /**
         * gifMenuFirstText, gifMenuSecondText and gifMenuItemcd each hold four entries, so an
         * index that is valid in one is valid in the others.
         */
        val gifMenuFirstText: List<String> = listOf(
            "チャクラ占いであの人の本心を\n全て明らかにしましょう。",
            "あなたとあの人の繋がりと関係性が、\n私にははっきり視えています。",
            "「一度視れば、全部がわかる」\nあなたから感じられるチャクラを受け取り、",
            "あなたの秘めた魅力や個性を\n霊視で紐解き、結婚運を明らかにします。"
        )
        val gifMenuSecondText: List<String> = listOf(
            "あの人があなたに抱く欲望・迷い、そして\n最後にどんな関係を望むのか、全て知ってください。",
            "どんな時に心が重なりあい、愛が高まるのか\n2人を結ぶ宿縁を全てお伝えします。",
            "選ぶべき生き方をお伝えします。\n未来を知ることで、あなたの運命は変わるのです。",
            "あなたが運命の伴侶と出会い、\n幸せを手にするために必要なことをお伝えします。"
        )
        val gifMenuItemcd: List<String> = listOf("ZABK0000700", "ZABK0000600", "ZABK0000100", "ZABK0000400")
        val inputEditTextLength: Int = 8
        /**
         * Declared as val, so the reference is fixed, but the ArrayList contents can still be
         * changed by any caller.
         */
        val useProfiles: ArrayList<String> = arrayListOf("fullName", "birthday", "gender", "targetFullName", "targetBirthday", "targetGender")
        val hasProblemAppleReviewCategory: ArrayList<String> = arrayListOf("官能")
        val menuCategories: ArrayList<String> = arrayListOf(
            "完全無料", "特別パック", "年運", "人生", "出会い", "恋愛", "不倫", "復縁", "結婚", "仕事",
            "あの人の気持ち", "片想い", "2人の宿縁", "官能", "恋の行方", "苦しい恋", "復活愛",
            "特別価格あの人の気持ち", "離婚", "金運"
        )
        /**
         * Index 0 is "不明", followed by the 47 prefectures, for 48 entries in all; a prefecture's
         * index is its position in this list.
         */
        var fromPrefList: ArrayList<String> = arrayListOf(
            "不明", "北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県", "福島県", "茨城県", "栃木県",
            "群馬県", "埼玉県", "千葉県", "東京都", "神奈川県", "新潟県", "富山県", "石川県", "福井県", "山梨県",
            "長野県", "岐阜県", "静岡県", "愛知県", "三重県", "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県",
            "和歌山県", "鳥取県", "島根県", "岡山県", "広島県", "山口県", "徳島県", "香川県", "愛媛県", "高知県",
            "福岡県", "佐賀県", "長崎県", "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"
        )
        /**
         * Holds four entries; being a var, the whole list can also be replaced.
         */
        var bloodList: ArrayList<String> = arrayListOf("A型", "B型", "O型", "AB型")

        // 条件が真のときだけ値を返し、偽のときはnull
        fun <T> Boolean.then(other: T): T? {
            // As an extension declared inside the companion, it can only be called where the
            // companion is in scope, as it is for the URL builders above. Example:
            // false.then("true") is null.
            return if (this) other else null
        }
    }
}
