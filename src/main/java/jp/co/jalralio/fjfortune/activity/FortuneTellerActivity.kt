/*
 * Shows a fixed profile screen for a fortune teller. onCreate inflates the binding and passes the
 * progress bar to the shared initialize step. It then fills two TextViews with hard-coded Japanese
 * text in white, makes a third TextView's links respond to taps, and wires the back button to
 * close the screen. The binding field is the only state the class keeps.
 */
package jp.co.jalralio.fjfortune.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.getColor
import jp.co.jalralio.fjfortune.databinding.ActivityFortuneTellerBinding

/**
 * Activity関連（占い師紹介画面）
 */
class FortuneTellerActivity: CustomActivity() {

  // 初期化バインディング用
  private lateinit var binding: ActivityFortuneTellerBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fortune_teller)

    // 初期化バインディング
    binding = ActivityFortuneTellerBinding.inflate(layoutInflater)
    // Replacing the content with the binding root means the binding views, and the findViewById
    // lookup below, refer to this inflated tree.
    setContentView(binding.root)

    // 変数のバインド
    val progressBar = binding.progressBar

    val fortuneTellerText1 = binding.fortuneTellerText1
    val fortuneTellerText2 = binding.fortuneTellerText2

    val backButton: Button = binding.backButton

    // 共通初期処理
    initialize(progressBar)

    // Text
    fortuneTellerText1.text =
      "鑑定12000以上、霊感霊視のみを極めてきた。\n" +
      "子供の頃から、不思議な力があり、人を触ると、感情や考えていることが流れてくる感じがして、触るのが苦手だった。" +
      "直観力も良く、テストに出るところがよく当たったり、算数で問題をみたら答えが浮かんできたり、中2のときに、5教科で500点を取ったこともあった。\n" +
      "アドバイスとエネルギー調整により、世界選手権でメダルを取ったり、芸能界での成功、難病やうつ病などからの回復、結婚、妊娠、転職成功などの夢を叶えた人が続出。霊視占いをしていると、オーラや霊が見えるようになったり、スピリチュアル能力が開花することが分かったため、スピリチュアル能力を開花、開発するメニュー・講座を提供している。2000人以上のスピリチュアル能力を開花させ、月30～100万稼ぐ売れっ子占い師、ヒーラーなどを輩出。\n" +
      "スピリチュアル能力研究所Orbisを立ち上げ、宇宙の法則を検証＆研究し、みんなで成幸を実現中。\n" +
      "また、お仕事の場も提供、一緒に成幸する仲間も募集中。\n\n" +
      "公式サイト\n"
    // The colour comes from the commons getColor helper with this Activity as context, and both
    // text blocks use the same colour resource.
    fortuneTellerText1.setTextColor(getColor(this, R.color.whiteColor))

    fortuneTellerText2.text =
      "チャクラのエネルギーの乱れや揺らぎは、あなたの悩みに繋がります。感じられたまま、伝わったままに、望む未来に到達するための方法をお伝えします。\n" +
      "あなた自身の本来の力を引き出すことができれば、必ず願いはかなうはず。幸せな日々を送るお手伝いをいたしましょう。\n\n"
    fortuneTellerText2.setTextColor(getColor(this, R.color.whiteColor))

    // The lookup searches the current content view by id, and !! turns a missing view into an
    // immediate exception instead of a later null access.
    val fortuneBook1 = findViewById<TextView>(R.id.fortuneBook1)!!

    // リンクタップ時の反応を設定
    fortuneBook1.movementMethod = LinkMovementMethod.getInstance()

    // 戻るボタンのイベントリスナ登録
    backButton.setOnClickListener {
      // finish() closes only this screen and returns to the previous Activity on the back stack.
      finish()
    }
  }
}
