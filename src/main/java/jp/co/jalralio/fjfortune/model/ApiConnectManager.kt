/*
 * Sends HTTP requests with basic authentication through Fuel, parses each response as JSON, stores
 * the result in one of three mutable fields, then calls the success or failure lambda the caller
 * passed in. The result arrives later in Fuel's callback, so callers should read json, naturalJson
 * or str inside successAction rather than right after the call. All settings go on the shared
 * FuelManager.instance, so they reach every Fuel request in the process.
 */
package jp.co.jalralio.fjfortune.model

import android.util.Log
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import org.json.JSONObject
import java.net.URL

class ApiConnectManager {
    companion object {
        /**
         * Companion init runs once, when the class is first used, so the interceptor is registered
         * once for every Fuel request in the process, not only those made here.
         */
        init {
            // 設定 fjfortune.server があれば、その時点の値のサーバーへ送る（パスとクエリはそのまま）
            FuelManager.instance.addRequestInterceptor { next ->
                { request ->
                    System.getProperty("fjfortune.server")?.let { request.url = URL(it + request.url.file) }
                    next(request)
                }
            }
        }
    }

    /**
     * Holds the object from the last successful getApiResponse or getApiResponseProtocolGet call;
     * a failure leaves the previous value in place.
     */
    var json: JSONObject = JSONObject()
    /**
     * Holds the raw body text from the last successful getApiResponseToString call.
     */
    var str: String = ""
    init {
        //apiへのアクセス許可など
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R ){
            // Runs in every constructor call below Android R (API 30) and replaces the socket
            // factory on the shared manager.
            FuelManager.instance.socketFactory = TLSSocketFactory()
        }
        json = JSONObject()
        str = ""
    }

    /** 完全なオリジナルのJSON用オブジェクト*/
    lateinit var naturalJson: FuelJson

    /**
     * @brief データを受け取ったjsonとし、それを保持する
     * @fun
     * @param url api用のurl
     * @param authId ユーザー名
     * @param authPassword　パスワード
     * @param successAction 成功時の処理（ラムダで何をするか指定できる）
     * @param failureAction 失敗時の処理
     */
    fun getApiResponse(url: String, authId: String, authPassword: String, successAction: () -> Unit, failureAction: () -> Unit){
        // With no params the POST body is empty; the failure branch gets network errors, error
        // status codes and bodies that are not valid JSON.
        url.httpPost()
            .authentication()
            .basic(authId, authPassword)
            .responseJson { _, _, result ->

                //受け取ったjsonデータを格納、そのjsonを受け取った後の動作をする（lambda)
                when (result) {
                    is Result.Success -> {
                        // obj() builds a JSONObject from the body, so this path expects a
                        // top-level JSON object.
                        json = result.value.obj() //responseJsonから取り出す時点でJSON 形ですので、インスタンス化などの処理は必要なし

                        //成功時の処理
                        successAction()

                    }
                    is Result.Failure -> {
                        //失敗時の処理
                        Log.d("log", result.toString())

                        // Only the failure is logged, and json is not cleared, so failureAction
                        // must not treat json as a fresh result.
                        failureAction()
                    }
                }
            }
    }

    /** @brief データを受け取ったjsonとし、それを保持する GETプロトコル版*/
    fun getApiResponseProtocolGet(
        url: String,
        authId: String,
        authPassword: String,
        successAction: () -> Unit,
        failureAction: () -> Unit
    ){
        // Same flow as the POST overload without params, but sends GET.
        url.httpGet()
            .authentication()
            .basic(authId, authPassword)
            .responseJson { _, _, result ->
            //受け取ったjsonデータを格納、そのjsonを受け取った後の動作をする（lambda)
            when (result) {
                is Result.Success -> {
                    json = result.value.obj() //responseJsonから取り出す時点でJSON 形ですので、インスタンス化などの処理は必要なし

                    //成功時の処理
                    successAction()

                }
                is Result.Failure -> {
                    //失敗時の処理
                    Log.d("log", result.toString())

                    failureAction()
                }
            }
        }
    }

    /**
     * @brief データを受け取ったjsonとし、それをそのまま保持する
     * @fun
     * @param url api用のurl
     * @param authId ユーザー名
     * @param authPassword　パスワード
     * @param successAction 成功時の処理（ラムダで何をするか指定できる）
     * @param failureAction 失敗時の処理
     */
    fun getApiResponseToNaturalJson(url: String, authId: String, authPassword: String, successAction: () -> Unit, failureAction: () -> Unit){
        // Unlike the other methods, the failure branch here does not log.
        url.httpPost()
            .authentication()
            .basic(authId, authPassword)
            .responseJson { _, _, result ->

                //受け取ったjsonデータを格納、そのjsonを受け取った後の動作をする（lambda)
                when (result) {
                    is Result.Success -> {
                        // Keeps the whole FuelJson, so callers can also read a top-level array.
                        // naturalJson is lateinit, so reading it before the first success throws
                        // UninitializedPropertyAccessException.
                        naturalJson = result.value //responseJsonから取り出す時点でJSON 形ですので、インスタンス化などの処理は必要なし

                        //成功時の処理
                        successAction()

                    }
                    is Result.Failure -> {
                        //失敗時の処理
                        failureAction()
                    }
                }
            }
    }

    /** @brief データを受け取ったjsonとし、それを保持する */
    fun getApiResponse(
        url: String,
        params: List<Pair<String, String>>,
        authId: String,
        authPassword: String,
        successAction: () -> Unit,
        failureAction: () -> Unit
    ) {
        // Fuel form-encodes params into the POST body, e.g. listOf("id" to "1") is sent as id=1.
        url.httpPost(params)
            .authentication()
            .basic(authId, authPassword)
            .responseJson { _, _, result ->

                //受け取ったjsonデータを格納、そのjsonを受け取った後の動作をする（lambda)
                when (result) {
                    is Result.Success -> {
                        json = result.value.obj() //responseJsonから取り出す時点でJSON 形ですので、インスタンス化などの処理は必要なし

                        //成功時の処理
                        successAction()

                    }
                    is Result.Failure -> {
                        //失敗時の処理
                        Log.d("log", result.toString())

                        failureAction()
                    }
                }
            }
    }

    /** @brief データを受け取ったjsonとし、それをString値として保持する */
    fun getApiResponseToString(
        url: String,
        params: List<Pair<String, String>>,
        authId: String,
        authPassword: String,
        successAction: () -> Unit,
        failureAction: () -> Unit
    ) {
        url.httpPost(params)
            .authentication()
            .basic(authId, authPassword)
            .responseJson { _, _, result ->

                //受け取ったjsonデータを格納、そのjsonを受け取った後の動作をする（lambda)
                when (result) {
                    is Result.Success -> {
                        // Only the text is kept, but responseJson still has to parse it, so a body
                        // that is not JSON goes to failureAction.
                        str = result.value.content //responseJsonから取り出す時点でJSON 形ですので、インスタンス化などの処理は必要なし

                        //成功時の処理
                        successAction()

                    }
                    is Result.Failure -> {
                        //失敗時の処理

                        failureAction()
                    }
                }
            }
    }
}
