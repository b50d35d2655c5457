/*
 * Builds a registration screen where the user enters their own profile and, optionally, a second
 * person's ("あの人") profile, then saves it through realmManager. onCreate hides every field not
 * named in Prefix.useProfiles and wires date and time pickers that write zero-padded strings into
 * the pYear…tMin fields. When a profile already exists, onCreate also refills the form from the
 * last one. On submit, validateProfile checks the fields in a fixed order and returns the first
 * error message or "success"; only success leads to a confirmation dialog and then a save built
 * from those strings, the spinner positions and the text views. The regexes and character lists at
 * the top are the rules the name checks use, and touches that reach the activity close the soft
 * keyboard.
 */
package jp.co.jalralio.fjfortune.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import jp.co.jalralio.fjfortune.Prefix
import jp.co.jalralio.fjfortune.R
import jp.co.jalralio.fjfortune.commons.showAlertDialog
import jp.co.jalralio.fjfortune.databinding.ActivityRegisterBinding
import jp.co.jalralio.fjfortune.make.classes.convertPixelToDp
import jp.co.jalralio.fjfortune.model.realm.ProfileParams

/**
 * The date and time strings below are shared by the picker listeners, the profile loader, the
 * clear button and the save; binding is set once in onCreate and read by every other method.
 */
class RegisterActivity : CustomActivity() {

	/**
	 * Assigned in onCreate; validateProfile and isInputedTargetProfile read views through it, so
	 * they must not run before onCreate has set it.
	 */
	lateinit var binding: ActivityRegisterBinding

	/**
	 * Hiragana block plus the long-vowel mark ー; the + quantifier makes an empty string fail, so a
	 * kana check rejects empty input wherever it runs.
	 */
	val validateHiragana = """^[\u3040-\u309F\u30fc]+$""".toRegex()
	val validateKanji = """^[\u4E00-\u9FFF]+$""".toRegex()
	val validateKatakana = """^[\u30A0-\u30FF]+$""".toRegex()
	/**
	 * Matches text made only of ideographic or ASCII spaces; validateProfile applies it to the
	 * first character alone, to reject a name that starts with a space.
	 */
	val space = """^[\u3000\u0020]+$""".toRegex()
	/**
	 * Accepts hiragana with ー, the kanji range, katakana, 々, both space forms and ASCII letters.
	 * Name checks pair it with isNotJapaneseInput, which rejects letters and spaces again, so a
	 * name that passes both holds no Latin letter or space of either width.
	 */
	val allLanguage = """^[\u3040-\u309F\u30fc\u4E00-\u9FFF\u30A0-\u30FF\u3005\u3000\u0020\u0041-\u005A\u0061-\u007A]+$""".toRegex()
	val validateSimbol = """[-_@+*;:#$%&\w]+""".toRegex()

	/**
	 * Own birth date as zero-padded strings with a 1-based month; they seed the date picker, and
	 * it is these strings, not the text view, that the save writes as YYYYMMDD.
	 */
	var pYear = "1970"
	var pMonth = "06"
	var pDay = "15"
	/**
	 * Same roles for the target person's birth date.
	 */
	var tYear = "1970"
	var tMonth = "06"
	var tDay = "15"
	/**
	 * These only seed the time pickers; the saved birth time is parsed back from the birthtime
	 * text view, so after 不明 is chosen they can differ from what is shown.
	 */
	var pHour = "12"
	var pMin = "00"
	var tHour = "12"
	var tMin = "00"

	/**
	 * Half- and full-width Latin letters plus an ASCII space and an ideographic space; any one of
	 * them makes isNotJapaneseInput true.
	 */
	val alphabets = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" +
			"ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ" +
			"ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ " +
			"　"
	/**
	 * ASCII and full-width digits.
	 */
	val numbers = "1234567890" +
			"１２３４５６７８９０"
	/**
	 * Punctuation and symbols of both widths and U+FFFD; matching is per character, so order and
	 * repeats in this string do not matter.
	 */
	val simbols = "、。，．・：；¥＼~＋-=＝（）\$＄!！？！゛゜´｀" +
			"¨＾￣＿ヽヾゝゞ〃仝〆〇―‐／＼～∥｜…‥‘’“”（）〔〕［］｛｝〈〉《》「」『』【】＋－±×÷" +
			"＝≠＜＞≦≧∞∴♂♀°′″℃￥＄￠￡％＃＆＊＠§☆★○●◎◇" +
			":◆□■△▲▽▼※〒→←↑↓〓" +
			"\uFFFD"  // Replacement Character

	/**
	 * Scans each character and returns at the first one found in alphabets; empty text returns
	 * false. The two helpers below work the same way with their own lists.
	 */
	fun isContainsAlphabet(text: String): Boolean {
		for (i in text.indices) {
			if (alphabets.contains(text[i])) {
				return true
			}
		}
		return false
	}

	fun isContainsSimbols(text: String): Boolean {
		for (i in text.indices) {
			if (simbols.contains(text[i])) {
				return true
			}
		}
		return false
	}

	fun isContainsNumber(text: String): Boolean {
		for (i in text.indices) {
			if (numbers.contains(text[i])) {
				return true
			}
		}
		return false
	}  // 数字が含まれているか判定

	/**
	 * True when text holds any letter, digit or listed symbol, tested in that order. Empty text
	 * gives false, so this never blocks an empty field by itself. Example: "山田A" returns true at
	 * the alphabet test.
	 */
	fun isNotJapaneseInput(text: String): Boolean {
		if (isContainsAlphabet(text)) { return true }
		if (isContainsNumber(text)) { return true }
		if (isContainsSimbols(text)) { return true }
		return  false
	}

	/**
	 * Adapters are attached before the stored profile is loaded, because the loader's setSelection
	 * calls need the spinner items in place.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_register)
		// From here on views are reached through binding, which the other methods also depend on.
		binding = ActivityRegisterBinding.inflate(layoutInflater)
		val view = binding.root
		setContentView(view)

		//UI
		val progressBar: ProgressBar = binding.progressBar
		initialize(progressBar)
		realmManager.getSelectedData().beforeViewName
		val fullNameText: TextView = binding.fullNameText
		val fullNameKanaText: TextView = binding.fullNameKanaText
		val lastNameText: TextView = binding.lastNameText
		val firstNameText: TextView = binding.firstNameText
		val lastNameKanaText: TextView = binding.lastNameKanaText
		val firstNameKanaText: TextView = binding.firstNameKanaText
		val birthdayText: TextView = binding.birthdayText
		val birthtimeText: TextView = binding.birthtimeText
		val fromPrefText: TextView = binding.fromPrefText
		val bloodText: TextView = binding.bloodText
		val genderText: TextView = binding.genderText
		val targetFullNameText: TextView = binding.targetFullNameText
		val targetFullNameKanaText: TextView = binding.targetFullNameKanaText
		val targetLastNameText: TextView = binding.targetLastNameText
		val targetFirstNameText: TextView = binding.targetFirstNameText
		val targetLastNameKanaText: TextView = binding.targetLastNameKanaText
		val targetFirstNameKanaText: TextView = binding.targetFirstNameKanaText
		val targetBirthdayText: TextView = binding.targetBirthdayText
		val targetBirthtimeText: TextView = binding.targetBirthtimeText
		val targetFromPrefText: TextView = binding.targetFromPrefText
		val targetBloodText: TextView = binding.targetBloodText
		val targetGenderText: TextView = binding.targetGenderText
		val genderF: RadioButton = binding.genderF
		val genderM: RadioButton = binding.genderM
		val targetGenderF: RadioButton = binding.targetGenderF
		val targetGenderM: RadioButton = binding.targetGenderM
		val fullName: EditText = binding.fullName
		val fullNameKana: EditText = binding.fullNameKana
		val lastName: EditText = binding.lastName
		val firstName: EditText = binding.firstName
		val lastNameKana: EditText = binding.lastNameKana
		val firstNameKana: EditText = binding.firstNameKana
		val birthday: TextView = binding.birthday
		val birthtime: TextView = binding.birthtime
		val fromPref: RegisterSpinner = binding.fromPref
		val blood: RegisterSpinner = binding.blood
		val genderButton: RadioGroup = binding.genderButton
		val targetFullName: EditText = binding.targetFullName
		val targetFullNameKana: EditText = binding.targetFullNameKana
		val targetLastName: EditText = binding.targetLastName
		val targetFirstName: EditText = binding.targetFirstName
		val targetLastNameKana: EditText = binding.targetLastNameKana
		val targetFirstNameKana: EditText = binding.targetFirstNameKana
		val targetBirthday: TextView = binding.targetBirthday
		val targetBirthtime: TextView = binding.targetBirthtime
		val targetFromPref: RegisterSpinner = binding.targetFromPref
		val targetBlood: RegisterSpinner = binding.targetBlood
		val targetGenderButton: RadioGroup = binding.targetGenderButton
		val backButton: Button = binding.backButton
		val topBarBackground: ImageView = binding.topBarBackground
		val registerImageView1: ImageView = binding.registerImageView1
		val registerImageView3: ImageView = binding.registerImageView3
		val registerImageView4: ImageView = binding.registerImageView4
		val registerText: TextView = binding.registerText
		val clearButton: ImageButton = binding.clearButton
		val submitButton: ImageButton = binding.submitButton
		val scrollView: RegisterScrollView = binding.scrollView

		// fieldNames, labels and inputs are matched by index. Keep all three in
		// the same order and length, or the wrong views get hidden or the loop goes out of bounds.
		val fieldNames = arrayListOf("fullName","fullNameKana","lastName","firstName","lastNameKana","firstNameKana","birthday","birthtime","fromPref","blood","gender","targetFullName","targetFullNameKana","targetLastName","targetFirstName","targetLastNameKana","targetFirstNameKana","targetBirthday","targetBirthtime","targetFromPref","targetBlood","targetGender")
		val labels = arrayListOf(fullNameText,fullNameKanaText,lastNameText,firstNameText,lastNameKanaText,firstNameKanaText,birthdayText,birthtimeText,fromPrefText,bloodText,genderText,targetFullNameText,targetFullNameKanaText,targetLastNameText,targetFirstNameText,targetLastNameKanaText,targetFirstNameKanaText,targetBirthdayText,targetBirthtimeText,targetFromPrefText,targetBloodText,targetGenderText)
		val inputs = arrayListOf<View>(fullName,fullNameKana,lastName,firstName,lastNameKana,firstNameKana,birthday,birthtime,fromPref,blood,genderButton,targetFullName,targetFullNameKana,targetLastName,targetFirstName,targetLastNameKana,targetFirstNameKana,targetBirthday,targetBirthtime,targetFromPref,targetBlood,targetGenderButton)

		// A field is shown only if its name is in Prefix.useProfiles. Hidden views still exist and
		// are still read by the save, so validateProfile repeats the same contains test to skip
		// them.
		for(i in fieldNames.indices) {
			if (!Prefix.useProfiles.contains(fieldNames[i])) {
				labels[i].visibility = View.GONE
				inputs[i].visibility = View.GONE
			}
		}

		// Closes the screen without saving; on a first registration this button is hidden further
		// down.
		backButton.setOnClickListener {
			finish()
		}

		// One adapter per list is shared by the user's and the target's spinner, so both show the
		// same items and a stored position means the same entry for both.
		val fromPrefAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, Prefix.fromPrefList)
		val bloodAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, Prefix.bloodList)
		fromPrefAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		bloodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		fromPref.adapter = fromPrefAdapter
		blood.adapter = bloodAdapter
		targetFromPref.adapter = fromPrefAdapter
		targetBlood.adapter = bloodAdapter

		//--------------------------  DatePickerDialog ------------------------------------
		birthday.setOnClickListener {
			// The picker opens on the last chosen date. Calendar months are 0-based, hence pMonth
			// - 1 here and month + 1 in the listener. Example: choosing 5 March 2000 gives month
			// 2, stored as "2000", "03", "05" and shown as 2000年03月05日.
			val datePicker = DatePickerDialog(
					birthday.rootView.context,
					R.style.DatePickerDialog,
					DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
						pYear = "%04d".format(year)
						pMonth = "%02d".format(month + 1)
						pDay = "%02d".format(dayOfMonth)
						binding.birthday.setText(pYear + "年" + pMonth + "月" + pDay + "日")
					}, pYear.toInt(), pMonth.toInt() - 1, pDay.toInt()
            )
			// 日付選択の最小値
			val calendarMin = Calendar.getInstance()
			// Operator form of Calendar.set(year, month, date): the lower bound is 1 January 1930,
			// keeping the current time of day.
			calendarMin[1930, Calendar.JANUARY] = 1
			datePicker.datePicker.minDate = calendarMin.timeInMillis
			// 日付選択の最大値 1年後
			val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
			val nowYear = calendar[Calendar.YEAR]
			val nowMonth = calendar[Calendar.MONTH]
			val nowDay = calendar[Calendar.DATE]
			val calendarMax = Calendar.getInstance()
			calendarMax[nowYear + 1, nowMonth] = nowDay
			datePicker.datePicker.maxDate = calendarMax.timeInMillis
			datePicker.setTitle("生年月日を入力してください。")
			// Passing the dialog itself as listener keeps its built-in handling: the positive
			// button reports the date to the OnDateSetListener, the negative one cancels and
			// leaves pYear, pMonth and pDay unchanged.
			datePicker.setButton(DialogInterface.BUTTON_POSITIVE, "完了", datePicker)
			datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "キャンセル", datePicker)
			datePicker.show()
		}
		// Same picker for the target person, writing tYear, tMonth and tDay and showing them in
		// targetBirthday.
		targetBirthday.setOnClickListener {
			val datePicker = DatePickerDialog(
					targetBirthday.rootView.context,
					R.style.DatePickerDialog,
					DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
						tYear = "%04d".format(year)
						tMonth = "%02d".format(month + 1)
						tDay = "%02d".format(dayOfMonth)
						binding.targetBirthday.setText(
								tYear + "年" + tMonth + "月" + tDay + "日"
						)
					},
					tYear.toInt(),
					tMonth.toInt() - 1,
					tDay.toInt()
			)
			// 日付選択の最小値
			val calendarMin = Calendar.getInstance()
			calendarMin[1930, Calendar.JANUARY] = 1
			datePicker.datePicker.minDate = calendarMin.timeInMillis
			// 日付選択の最大値 1年後
			val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"), Locale.JAPAN)
			val nowYear = calendar[Calendar.YEAR]
			val nowMonth = calendar[Calendar.MONTH]
			val nowDay = calendar[Calendar.DATE]
			val calendarMax = Calendar.getInstance()
			calendarMax[nowYear + 1, nowMonth] = nowDay
			datePicker.datePicker.maxDate = calendarMax.timeInMillis
			datePicker.setTitle("生年月日を入力してください。")
			datePicker.setButton(DialogInterface.BUTTON_POSITIVE, "完了", datePicker)
			datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, "キャンセル", datePicker)
			datePicker.show()
		}
        //----------------------------------------------------------------------------------------------------------------------
		//-------------------------------  TimePickerDialog -----------------------------------------
		birthtime.setOnClickListener {
			// Writes the chosen time in 24-hour form as HH時MM分; 9:05 becomes 09時05分, which the
			// save later strips back to 0905.
			val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
				pHour = "%02d".format(hourOfDay)
				pMin = "%02d".format(minute)
				birthtime
					.setText(pHour+"時"+pMin+"分")
			}
			val timePicker = TimePickerDialog(
				this,R.style.TimePickerDialog, listener, pHour.toInt(), pMin.toInt(), true
			)
			timePicker.setTitle("出生時刻を入力してください。")
			timePicker.setMessage("不明の方は「不明」を押してください。")
			// The negative button is relabelled 不明 and left to the dialog's own handling, which
			// cancels the dialog; the cancel listener then shows 不明.
			timePicker.setButton(
				DialogInterface.BUTTON_NEGATIVE,
				"不明",
				timePicker
			)
			// Any cancel, including the back key, marks the time unknown. pHour and pMin are left
			// as they were, so reopening the picker starts at the last chosen time.
			timePicker.setOnCancelListener {
				birthtime
					.setText("不明")
			}
			timePicker.show()
		}
		// Target version of the time picker, writing tHour and tMin and showing the result in
		// targetBirthtime.
		targetBirthtime.setOnClickListener {
			val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
				tHour = "%02d".format(hourOfDay)
				tMin = "%02d".format(minute)
				binding.targetBirthtime
					.setText(tHour+"時"+tMin+"分")
			}
			val timePicker = TimePickerDialog(
				this, R.style.TimePickerDialog, listener, tHour.toInt(), tMin.toInt(), true
			)
			timePicker.setTitle("出生時刻を入力してください。")
			timePicker.setMessage("不明の方は「不明」を押してください。")
			timePicker.setButton(
				DialogInterface.BUTTON_NEGATIVE,
				"不明",
				timePicker
			)
			timePicker.setOnCancelListener {
				binding.targetBirthtime
					.setText("不明")
			}
			timePicker.show()
		}
		//----------------------------------------------------------------------------------------------------------------------

		//----------------------------------------  Layout  -------------------------------------------------------------------

		val width = Prefix.displaySize.x

		// Prefix.displaySize.x is in pixels; on screens narrower than 308 dp the shorter header
		// text is used.
		if (convertPixelToDp(this,width.toFloat()) < 308) {
			registerText.text = getString(R.string.registerSmallText)
		}
		// No saved profile means a first registration: the way back is hidden, and
		// registerImageView3 and registerImageView4 fade in opposite directions, 2000 ms each
		// after a 7000 ms offset, reversing forever, so the two images alternate. fillAfter holds
		// the alpha reached.
		if (realmManager.getProfile().count() == 0) {
			backButton.visibility = View.GONE
			topBarBackground.visibility = View.GONE
			registerImageView4.visibility = View.INVISIBLE
			val anime1 = AlphaAnimation(1.0f, 0.0f)
			anime1.duration = 2000
			anime1.fillAfter = true
			anime1.startOffset = 7000
			anime1.repeatCount = Animation.INFINITE
			anime1.repeatMode = Animation.REVERSE
			registerImageView3.startAnimation(anime1)
			val anime2 = AlphaAnimation(0.0f, 1.0f)
			anime2.duration = 2000
			anime2.fillAfter = true
			anime2.startOffset = 7000
			anime2.repeatCount = Animation.INFINITE
			anime2.repeatMode = Animation.REVERSE
			registerImageView4.startAnimation(anime2)
		}	else {
			// With profiles saved, the first-run images are taken out of the layout entirely.
			registerImageView1.visibility = View.GONE
			registerImageView3.visibility = View.GONE
			registerImageView4.visibility = View.GONE
		}
		if (realmManager.getProfile().count() > 0) {
			// Refills the form from the last saved profile. Stored dates are YYYYMMDD and times
			// HHMM, so "20000305" splits into 2000/03/05 and "0905" into 09/05; the splits also
			// become the pickers' starting values.
			val profile = realmManager.getLastProfile()
			fullName.setText(profile.fullName)
			fullNameKana.setText(profile.fullNameKana)
			lastName.setText(profile.lastName)
			firstName.setText(profile.firstName)
			lastNameKana.setText(profile.lastNameKana)
			firstNameKana.setText(profile.firstNameKana)
			pYear = profile.birthday.substring(0,4)
			pMonth = profile.birthday.substring(4,6)
			pDay = profile.birthday.substring(6,8)
			birthday.setText(pYear + "年" + pMonth + "月" + pDay + "日")
			if (profile.birthtimeUnknown) {
				birthtime.setText("不明")
			} else {
				pHour = profile.birthtime.substring(0,2)
				pMin = profile.birthtime.substring(2,4)
				birthtime.setText(pHour + "時" + pMin + "分")
			}
			// fromPref is stored as a list position string; it is turned into the list item and
			// back into that item's position in the shared adapter.
			fromPref.setSelection(fromPrefAdapter.getPosition(Prefix.fromPrefList[profile.fromPref.toInt()]))
			// Any stored value other than 男性 selects the female button.
			genderButton.check(if(profile.gender == "男性") genderM.id else genderF.id)

			// Target fields are refilled only when isTargetProfileFound sees a stored target, so a
			// self-only profile leaves them at their layout defaults.
			if (isTargetProfileFound(profile)) {
				targetFullName.setText(profile.targetFullName)
				targetFullNameKana.setText(profile.targetFullNameKana)
				targetLastName.setText(profile.targetLastName)
				targetFirstName.setText(profile.targetFirstName)
				targetLastNameKana.setText(profile.targetLastNameKana)
				targetFirstNameKana.setText(profile.targetFirstNameKana)
				tYear = profile.targetBirthday.substring(0,4)
				tMonth = profile.targetBirthday.substring(4,6)
				tDay = profile.targetBirthday.substring(6,8)
				targetBirthday.setText(tYear + "年" + tMonth + "月" + tDay + "日")
				if (profile.targetBirthtimeUnknown) {
					targetBirthtime.setText("不明")
				} else {
					tHour = profile.targetBirthtime.substring(0,2)
					tMin =  profile.targetBirthtime.substring(2,4)
					targetBirthtime.setText(tHour + "時" + tMin + "分")
				}
				targetFromPref.setSelection(fromPrefAdapter.getPosition(Prefix.fromPrefList[profile.targetFromPref.toInt()]))
				targetGenderButton.check(if(profile.targetGender == "男性") targetGenderM.id else targetGenderF.id)
			}
		}

		// Resets both people to empty names, 1970年01月01日, 不明 and the first spinner item. The hour
		// and minute strings go back to 12:00 only as the next picker start, since the text now
		// shows 不明.
		clearButton.setOnClickListener {
			fullName.setText("")
			fullNameKana.setText("")
			lastName.setText("")
			lastNameKana.setText("")
			firstName.setText("")
			firstNameKana.setText("")
			birthday.setText("1970年01月01日")
			pYear = "1970"
			pMonth = "01"
			pDay = "01"
			fromPref.setSelection(0)
			blood.setSelection(0)
			birthtime.setText("不明")
			pHour = "12"
			pMin = "00"
			targetFullName.setText("")
			targetFullNameKana.setText("")
			targetLastName.setText("")
			targetLastNameKana.setText("")
			targetFirstName.setText("")
			targetFirstNameKana.setText("")
			targetBirthday.setText("1970年01月01日")
			tYear = "1970"
			tMonth = "01"
			tDay = "01"
			targetFromPref.setSelection(0)
			targetBlood.setSelection(0)
			targetBirthtime.setText("不明")
			tHour = "12"
			tMin = "00"
		}

		submitButton.setOnClickListener {
			// 入力内容でプロフィールを登録する
			fun confirmRegistrationOnly() {
				progressBar.visibility = View.VISIBLE
				// birthtime drops the last character of the text and keeps only digits: 09時05分
				// gives 0905, while 不明 leaves 不 and then an empty string, with birthtimeUnknown
				// true. Spinners are saved as selected positions, and gender as 男性 when the male
				// button is checked, else 女性.
				realmManager.saveProfile(
					ProfileParams(
						profileID = realmManager.getProfile().count() + 1,
						fullName = fullName.text.toString(),
						fullNameKana = fullNameKana.text.toString(),
						lastName = lastName.text.toString(),
						lastNameKana = lastNameKana.text.toString(),
						firstName = firstName.text.toString(),
						firstNameKana = firstNameKana.text.toString(),
						birthday = pYear + pMonth + pDay,
						birthtime = birthtime.text.substring(0,birthtime.length()-1)
							.filter{ it.isDigit() },
						birthtimeUnknown = birthtime.text.toString() == "不明",
						fromPref = fromPref.selectedItemPosition.toString(),
						blood = blood.selectedItemPosition.toString(),
						gender = if (genderM.isChecked) "男性" else "女性",
						targetFullName = targetFullName.text.toString(),
						targetFullNameKana = targetFullNameKana.text.toString(),
						targetLastName = targetLastName.text.toString(),
						targetLastNameKana = targetLastNameKana.text.toString(),
						targetFirstName = targetFirstName.text.toString(),
						targetFirstNameKana = targetFirstNameKana.text.toString(),
						targetBirthday = tYear + tMonth + tDay,
						targetBirthtime = if(targetBirthtime.text.toString() != "不明")
							targetBirthtime.text.substring(0,targetBirthtime.length()-1)
								.filter{ it.isDigit() } else "",
						targetBirthtimeUnknown = targetBirthtime.text.toString() == "不明",
						targetFromPref = targetFromPref.selectedItemPosition.toString(),
						targetBlood = targetBlood.selectedItemPosition.toString(),
						targetGender = if (targetGenderM.isChecked) "男性" else "女性"
				))
				// The bar is shown before saveProfile and hidden once it returns;
				// RegisterSaveAction.moveOn then receives the same bar.
				progressBar.visibility = View.INVISIBLE
				// 保存後は遷移元に応じて次の画面へ
				RegisterSaveAction.moveOn(this, progressBar)
			}
			// validateProfile returns "success" or the first error text. On success with an empty
			// target name, the dialog says only the user's own profile will be saved. Both OK
			// paths call confirmRegistrationOnly, and CANCEL does nothing.
			val check = validateProfile()
			if (check == "success" && targetFullName.text.toString() == "") {
				showAlertDialog(this, "プロフィール登録確認",
					"このプロフィールで登録してよろしいですか？\n" +
							"※あの人のニックネームが入力されていないため、あなたのプロフィールのみ登録されます",
					"OK", "CANCEL",
					{ confirmRegistrationOnly() },
					{ })
			} else if (check == "success") {
				showAlertDialog(this, "プロフィール登録確認",
					"このプロフィールで登録してよろしいですか？",
					"OK", "CANCEL",
					{ confirmRegistrationOnly() },
					{ })
			} else {
				// Any other result becomes the message of an error dialog whose 修正 button only
				// closes it, leaving the form as typed.
				AlertDialog.Builder(this).setTitle("入力エラー")
					.setMessage(check)
					.setPositiveButton("修正", null).show()
			}
		}

		// Gives this activity to the custom scroll view and to all four spinners, after their
		// adapters and selections are set.
		scrollView.setTargetActivity(this)
		fromPref.setTargetSpinnerActivity(this)
		blood.setTargetSpinnerActivity(this)
		targetFromPref.setTargetSpinnerActivity(this)
		targetBlood.setTargetSpinnerActivity(this)
	}

	/**
	 * Returns at the first failing check, so the order below decides which message the user sees.
	 * Each check is skipped when its field name is not in Prefix.useProfiles.
	 */
	fun validateProfile(): String {
		val fullName = binding.fullName
		val fullNameKana = binding.fullNameKana
		val lastName = binding.lastName
		val firstName = binding.firstName
		val lastNameKana = binding.lastNameKana
		val firstNameKana = binding.firstNameKana
		val targetFullName = binding.targetFullName
		val targetFullNameKana = binding.targetFullNameKana
		val targetLastName = binding.targetLastName
		val targetLastNameKana = binding.targetLastNameKana
		val targetFirstName = binding.targetFirstName
		val targetFirstNameKana = binding.targetFirstNameKana

		if (Prefix.useProfiles.contains("fullName")) {
			// A name that is empty or starts with a space of either width counts as not entered;
			// text[0] is read only after the empty test has passed.
			if (fullName.text.toString() == "" ||
					space.matches(fullName.text[0].toString())) {
				return "あなたの「名前」を入力してください。"
			}
			if (fullName.text.toString().length > Prefix.inputEditTextLength) {
				return "あなたの「名前」は８文字以内で入力してください。"
			}
		}
		// && binds tighter than ||, so this reads (no allLanguage match and field used) or
		// isNotJapaneseInput. For an empty hidden field both parts are false.
		if (!allLanguage.matches(fullName.text.toString()) &&
				Prefix.useProfiles.contains("fullName") ||
				isNotJapaneseInput(fullName.text.toString())) {
			return "あなたの「名前」に使用できない文字が入力されています。"
		}
		if (Prefix.useProfiles.contains("fullNameKana")) {
			if (fullNameKana.text.toString() == "") {
				return "あなたの「名前(かな)」を入力してください。"
			}
			if (fullNameKana.text.toString().length > Prefix.inputEditTextLength) {
				return "あなたの「名前(かな)」は８文字以内で入力してください。"
			}
		}
		// validateHiragana fails on empty text, but when the field is used the emptiness test
		// above has already returned first.
		if (!validateHiragana.matches(fullNameKana.text.toString()) &&
				Prefix.useProfiles.contains("fullNameKana")) {
			return "あなたの「名前(かな)」にひらがな以外が入力されています。"
		}
		if (Prefix.useProfiles.contains("lastName")) {
			if (lastName.text.toString() == "") {
				return "あなたの「姓」を入力してください。"
			}
			if (lastName.text.toString().length > Prefix.inputEditTextLength) {
				return "あなたの「姓」は${Prefix.inputEditTextLength}文字以内で入力してください。"
			}
			if (!allLanguage.matches(lastName.text.toString()) &&
					Prefix.useProfiles.contains("lastName") ||
					isNotJapaneseInput(lastName.text.toString())) {
				return "あなたの「姓」に使用できない文字が入力されています。"
			}
		}
		if (Prefix.useProfiles.contains("firstName")) {
			if (firstName.text.toString() == "") {
				return "あなたの「名」を入力してください。"
			}
			if (firstName.text.toString().length > Prefix.inputEditTextLength) {
				return "あなたの「名」は${Prefix.inputEditTextLength}文字以内で入力してください。"
			}
			if (!allLanguage.matches(firstName.text.toString()) &&
					Prefix.useProfiles.contains("firstName") ||
					isNotJapaneseInput(firstName.text.toString())) {
				return "あなたの「名」に使用できない文字が入力されています。"
			}
		}
		if (Prefix.useProfiles.contains("lastNameKana")) {
			if (lastNameKana.text.toString() == "") {
				return "あなたの「姓(かな)」を入力してください。"
			}
			if (lastNameKana.text.toString().length > Prefix.inputEditTextLength) {
				return "あなたの「姓(かな)」は８文字以内で入力してください。"
			}
		}
		if (Prefix.useProfiles.contains("firstNameKana")) {
			if (firstNameKana.text.toString() == "") {
				return "あなたの「名(かな)」を入力してください。"
			}
			if (firstNameKana.text.toString().length > Prefix.inputEditTextLength) {
				return "あなたの「名(かな)」は８文字以内で入力してください。"
			}
		}
		if (!validateHiragana.matches(lastNameKana.text.toString()) &&
				Prefix.useProfiles.contains("lastNameKana")) {
			return "あなたの「姓(かな)」にひらがな以外が入力されています。"
		}
		if (!validateHiragana.matches(firstNameKana.text.toString()) &&
				Prefix.useProfiles.contains("firstNameKana")) {
			return "あなたの「名(かな)」にひらがな以外が入力されています。"
		}
		// The target name is optional: empty text passes, and only a leading space is rejected.
		if (Prefix.useProfiles.contains("targetFullName")) {
			if (targetFullName.text.toString() != "" &&
					space.matches(targetFullName.text[0].toString())) {
				return "あの人の「名前」を入力してください。"
			}
			if (targetFullName.text.toString().length > Prefix.inputEditTextLength) {
				return "あの人の「名前」は８文字以内で入力してください。"
			}
		}
		// An empty target name skips the allLanguage part, and isNotJapaneseInput is false on
		// empty text, so a blank target passes.
		if (!allLanguage.matches(targetFullName.text.toString()) &&
				Prefix.useProfiles.contains("targetFullName") && targetFullName.text.toString() != "" ||
				isNotJapaneseInput(targetFullName.text.toString())) {
			return "あの人の「名前」に使用できない文字が入力されています。"
		}
		if (Prefix.useProfiles.contains("targetFullNameKana")) {
			// Required only with a target name: without one the target is left out.
			if (targetFullNameKana.text.toString() == "" && targetFullName.text.toString() != "") {
				return "あの人の「名前(かな)」を入力してください。"
			}
			if (targetFullNameKana.text.toString().length > Prefix.inputEditTextLength) {
				return "あの人の「名前(かな）」は８文字以内で入力してください。"
			}
		}
		// Only non-empty target kana is tested against hiragana.
		if (Prefix.useProfiles.contains("targetFullNameKana") &&
				targetFullNameKana.text.toString() != "" &&
				!validateHiragana.matches(targetFullNameKana.text.toString()) &&
				Prefix.useProfiles.contains("targetFullNameKana")) {
			return "あの人の「名前(かな)」にひらがな以外が入力されています。"
		}
		// The split target name fields are checked only once any of the four holds text; from then
		// on, every one of them that is in use becomes required.
		if (targetLastName.text.toString() != "" ||
				targetLastNameKana.text.toString() != "" ||
				targetFirstName.text.toString() != "" ||
				targetFirstNameKana.text.toString() != "") {
			if (Prefix.useProfiles.contains("targetLastName")) {
				if (targetLastName.text.toString() == "") {
					return "あの人の「姓」を入力してください。"
				}
				if (targetLastName.text.toString().length > Prefix.inputEditTextLength) {
					return "あの人の「姓」は" + Prefix.inputEditTextLength.toString() + "文字以内で入力してください。"
				}
				if (!allLanguage.matches(targetLastName.text.toString()) &&
						Prefix.useProfiles.contains("targetLastName") &&
						targetLastName.text.toString() != "" ||
						isNotJapaneseInput(targetLastName.text.toString())) {
					return "あの人の「姓」に使用できない文字が入力されています。"
				}
			}
			if (Prefix.useProfiles.contains("targetFirstName")) {
				if (targetFirstName.text.toString() == "") {
					return "あの人の「名」を入力してください。"
				}
				if (targetFirstName.text.toString().length > Prefix.inputEditTextLength) {
					return "あの人の「名」は" + Prefix.inputEditTextLength.toString() + "文字以内で入力してください。"
				}
				if (!allLanguage.matches(targetFirstName.text.toString()) &&
						Prefix.useProfiles.contains("targetFirstName") &&
						targetFirstName.text.toString() != "" ||
						isNotJapaneseInput(targetFirstName.text.toString())) {
					return "あの人の「名」に使用できない文字が入力されています。"
				}
			}
			if (Prefix.useProfiles.contains("targetLastNameKana")) {
				if (targetLastNameKana.text.toString() == "") {
					return "あの人の「姓(かな)」を入力してください。"
				}
				if (targetLastNameKana.text.toString().length > Prefix.inputEditTextLength) {
					return "あの人の「姓(かな)」は８文字以内で入力してください。"
				}
			}
			if (Prefix.useProfiles.contains("targetFirstNameKana")) {
				if (targetFirstNameKana.text.toString() == "") {
					return "あの人の「名(かな)」を入力してください。"
				}
				if (targetFirstNameKana.text.toString().length > Prefix.inputEditTextLength) {
					return "あの人の「名(かな)」は８文字以内で入力してください。"
				}
			}
			if (Prefix.useProfiles.contains("targetLastName")) {
			}
			// Inside this block an empty kana field that is in use has already failed above, so
			// this only catches text that is not hiragana.
			if (!validateHiragana.matches(targetLastNameKana.text.toString()) &&
					Prefix.useProfiles.contains("targetLastNameKana")) {
				return "あの人の「姓(かな)」にひらがな以外が入力されています。"
			}
			if (!validateHiragana.matches(targetFirstNameKana.text.toString()) &&
					Prefix.useProfiles.contains("targetFirstNameKana")) {
				return "あの人の「名(かな)」にひらがな以外が入力されています。"
			}
		}
		// Reached only when no check returned; the submit handler compares against this exact
		// string.
		return "success"
	}

	/**
	 * True when either target full-name field holds text, or else when both parts of the kanji
	 * name or both parts of the kana name are set. Example: only targetLastName "山田" gives false,
	 * so onCreate leaves the target form empty.
	 */
	fun isTargetProfileFound(profile: ProfileParams): Boolean {
		var value = false
		if (profile.targetFullName == "" &&
				profile.targetFullNameKana == "") {
			value = (profile.targetLastName != "" && profile.targetFirstName != "") ||
					(profile.targetLastNameKana != "" && profile.targetFirstNameKana != "")
		} else {
			value = true
		}
		return value
	}

	/**
	 * Applies the same rule as isTargetProfileFound, but to the current text in the target fields
	 * rather than to a stored profile.
	 */
	fun isInputedTargetProfile(): Boolean {
		return binding.targetFullName.text.toString() != "" ||
				binding.targetFullNameKana.text.toString() != "" || (binding.targetLastName.text.toString() != ""
				&& binding.targetFirstName.text.toString() != "") || (binding.targetLastNameKana.text.toString() != ""
				&& binding.targetFirstNameKana.text.toString() != "")
	}  // あの人の情報が入力されているか

	/**
	 * Acts only when some view has focus; that view's window token tells the input method whose
	 * keyboard to close.
	 */
	fun hideInputBoard() {
		val view = this.currentFocus
		if (view != null) {
			val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
		}
	}

	/**
	 * The activity gets touches that no view consumed, such as taps on empty space, so those close
	 * the keyboard; the event is still passed on to the default handling.
	 */
	override fun onTouchEvent(event: MotionEvent): Boolean {
		hideInputBoard()
		return super.onTouchEvent(event)
	}

}
