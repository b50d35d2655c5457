/*
 * Shows an in-app page loaded from a fixed HTTPS address, plus two buttons: one closes the screen
 * and the other opens a mail app with a prefilled inquiry. onCreate does everything in order: it
 * inflates the binding, passes the progress bar to the shared initialize step, sets up the WebView
 * before calling loadUrl, and then registers both click listeners. The only state kept in a field
 * is the binding.
 */
package jp.co.jalralio.fjfortune.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.widget.Button
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.setAlphaAnimation
import jp.co.jalralio.fjfortune.databinding.ActivityFortuneAppNaviBinding

/**
 * Activity関連（占いアプリ説明画面）
 */
class FortuneAppNaviActivity: CustomActivity() {

  // 初期化バインディング用
  private lateinit var binding: ActivityFortuneAppNaviBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fortune_app_navi)

    // 初期化バインディング
    binding = ActivityFortuneAppNaviBinding.inflate(layoutInflater)
    // The binding's root replaces the layout set just above, so the views read from binding below
    // are the ones on screen.
    setContentView(binding.root)

    // 変数のバインド
    val progressBar    = binding.progressBar
    val appNaviContent = binding.appNaviContent

    val backButton: Button    = binding.backButton
    val inquiryButton: Button = binding.inquiryButton

    // 共通初期処理
    initialize(progressBar)

    // Webview用のプログレスバーを非表示
    setAlphaAnimation(progressBar, 1f, 0f, 5000, 1000)

    // HTTPSのデータにHTTPの画像が含まれている場合、読み込みを許可
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Mixed-content settings exist only from API 21, so older devices keep the WebView's default
      // behaviour.
      appNaviContent.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    // WebバージョンのJavaScriptを有効かする
    appNaviContent.settings.javaScriptEnabled = true

    // WebViewからURLを読み込む
    appNaviContent.loadUrl("https://app.fortune-provider.example/osusume/osusumes")

    // 戻るボタンのイベントリスナ登録
    backButton.setOnClickListener {
      finish()
    }

    // お問い合わせボタンのイベントリスナ登録
    inquiryButton.setOnClickListener {
      val intent = Intent()
      intent.action = Intent.ACTION_SENDTO
      intent.type   = "text/plain"
      // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mailto addresses.
      intent.data   = Uri.parse("mailto:info@fortune-provider.example")

      // Android情報設定
      val androidInfo = " 【" + Build.DEVICE + "】　Android " + Build.VERSION.RELEASE

      // メールの件名
      val subject = "問い合わせ：FjFortune"

      // メールの本文
      var body =
        "平素はチャクラ占いをご愛顧いただき誠にありがとうございます。\n" +
        "以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n" +
        "◆端末情報：<description>\n" +
        "◆メニュー名：\n" +
        "◆お名前：\n" +
        "◆お問い合わせ内容：\n\n\n"
      body = body.replace("<description>", androidInfo)

      intent.putExtra(Intent.EXTRA_SUBJECT, subject)
      intent.putExtra(Intent.EXTRA_TEXT, body)
      // Subject and body are passed as extras, so the chosen mail app fills in its compose form
      // from them.
      startActivity(intent)
    }
  }
}
