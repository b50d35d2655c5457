/*
 * Inflates the registration layout and holds direct references to its views, so callers can reach
 * each view without their own ID lookups. Both inflate overloads end in bind, which finds every
 * required view under the given root in a fixed order. The first view that cannot be found stops
 * the binding, and a NullPointerException names that view's resource ID. Once built, a binding's
 * fields never change, so it stays tied to the one view tree it was bound to.
 */
package jp.co.jalralio.fjfortune.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.co.jalralio.fjfortune.R;
import jp.co.jalralio.fjfortune.activity.RegisterScrollView;
import jp.co.jalralio.fjfortune.activity.RegisterSpinner;

/**
 * Instances come only from bind, because the constructor is private; bind builds an instance only
 * when every view it looks up was found. Callers keep the binding for as long as the layout lives
 * and reach views through its public final fields.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, after a cast to ConstraintLayout. It is exposed
   * only through getRoot, so callers cannot swap the root for another view.
   */
  private final ConstraintLayout rootView;

  public final Button backButton;

  public final TextView birthday;

  public final TextView birthdayText;

  public final TextView birthtime;

  public final TextView birthtimeText;

  /**
   * RegisterSpinner is a class of this app, not a platform widget. bind assigns the lookup result
   * to this type, so the layout element for this ID must be a RegisterSpinner or a subclass of it.
   * Otherwise bind fails with a ClassCastException rather than the missing-view error.
   */
  public final RegisterSpinner blood;

  public final TextView bloodText;

  public final ImageButton clearButton;

  public final TextView descreptionText;

  /**
   * This field and profileMe and profileYou are ConstraintLayout containers nested inside the
   * root, and each has an ID of its own. The root itself is held apart in rootView and is not
   * looked up by ID.
   */
  public final ConstraintLayout firstConstraintLayout;

  public final EditText firstName;

  public final EditText firstNameKana;

  public final TextView firstNameKanaText;

  public final TextView firstNameText;

  public final RegisterSpinner fromPref;

  public final TextView fromPrefText;

  public final EditText fullName;

  public final EditText fullNameKana;

  public final TextView fullNameKanaText;

  public final TextView fullNameText;

  public final RadioGroup genderButton;

  public final RadioButton genderF;

  public final RadioButton genderM;

  public final TextView genderText;

  public final ImageView imageView;

  public final EditText lastName;

  public final EditText lastNameKana;

  public final TextView lastNameKanaText;

  public final TextView lastNameText;

  public final ConstraintLayout profileMe;

  /**
   * Guidelines are views in the tree with IDs, so they are bound like any other view. Their layout
   * names use underscores, and bind reads them under those IDs.
   */
  public final Guideline profileMeGuidelineLeft;

  public final Guideline profileMeGuidelineRight;

  public final ConstraintLayout profileYou;

  public final ProgressBar progressBar;

  public final ImageView register2;

  public final ImageView registerImageView1;

  public final ImageView registerImageView3;

  public final ImageView registerImageView4;

  public final ImageView registerImageView5;

  public final TextView registerText;

  /**
   * The scroll container uses the app's own RegisterScrollView type, which the layout must declare
   * for this ID.
   */
  public final RegisterScrollView scrollView;

  public final ImageButton submitButton;

  /**
   * The fields from here to targetLastNameText repeat the name, kana, birthday, birth time, blood,
   * prefecture and gender controls above under a target prefix. Each of them has its own ID, so
   * the two sets are separate views and can be read or changed on their own.
   */
  public final TextView targetBirthday;

  public final TextView targetBirthdayText;

  public final TextView targetBirthtime;

  public final TextView targetBirthtimeText;

  public final RegisterSpinner targetBlood;

  public final TextView targetBloodText;

  public final EditText targetFirstName;

  public final EditText targetFirstNameKana;

  public final TextView targetFirstNameKanaText;

  public final TextView targetFirstNameText;

  public final RegisterSpinner targetFromPref;

  public final TextView targetFromPrefText;

  public final EditText targetFullName;

  public final EditText targetFullNameKana;

  public final TextView targetFullNameKanaText;

  public final TextView targetFullNameText;

  public final RadioGroup targetGenderButton;

  public final RadioButton targetGenderF;

  public final RadioButton targetGenderM;

  public final TextView targetGenderText;

  public final EditText targetLastName;

  public final EditText targetLastNameKana;

  public final TextView targetLastNameKanaText;

  public final TextView targetLastNameText;

  public final ImageView topBarBackground;

  public final Guideline verticalGuidelineLeft2;

  public final Guideline verticalGuidelineRight2;

  /**
   * Every argument must be non-null, which bind checks before it calls here. Many parameters share
   * a type, such as TextView or EditText. If two neighbouring arguments are swapped in the call
   * from bind, the code still compiles but binds the wrong views to the wrong fields, so keep this
   * list in the same order as the call.
   */
  private ActivityRegisterBinding(ConstraintLayout rootView, Button backButton,
      TextView birthday, TextView birthdayText, TextView birthtime,
      TextView birthtimeText, RegisterSpinner blood, TextView bloodText,
      ImageButton clearButton, TextView descreptionText,
      ConstraintLayout firstConstraintLayout, EditText firstName,
      EditText firstNameKana, TextView firstNameKanaText,
      TextView firstNameText, RegisterSpinner fromPref,
      TextView fromPrefText, EditText fullName, EditText fullNameKana,
      TextView fullNameKanaText, TextView fullNameText,
      RadioGroup genderButton, RadioButton genderF, RadioButton genderM,
      TextView genderText, ImageView imageView, EditText lastName,
      EditText lastNameKana, TextView lastNameKanaText,
      TextView lastNameText, ConstraintLayout profileMe,
      Guideline profileMeGuidelineLeft, Guideline profileMeGuidelineRight,
      ConstraintLayout profileYou, ProgressBar progressBar,
      ImageView register2, ImageView registerImageView1,
      ImageView registerImageView3, ImageView registerImageView4,
      ImageView registerImageView5, TextView registerText,
      RegisterScrollView scrollView, ImageButton submitButton,
      TextView targetBirthday, TextView targetBirthdayText,
      TextView targetBirthtime, TextView targetBirthtimeText,
      RegisterSpinner targetBlood, TextView targetBloodText,
      EditText targetFirstName, EditText targetFirstNameKana,
      TextView targetFirstNameKanaText, TextView targetFirstNameText,
      RegisterSpinner targetFromPref, TextView targetFromPrefText,
      EditText targetFullName, EditText targetFullNameKana,
      TextView targetFullNameKanaText, TextView targetFullNameText,
      RadioGroup targetGenderButton, RadioButton targetGenderF,
      RadioButton targetGenderM, TextView targetGenderText,
      EditText targetLastName, EditText targetLastNameKana,
      TextView targetLastNameKanaText, TextView targetLastNameText,
      ImageView topBarBackground, Guideline verticalGuidelineLeft2,
      Guideline verticalGuidelineRight2) {
    // No null checks happen here, because bind has already rejected every missing view. The fields
    // are final, so a binding keeps these references and cannot be pointed at another view tree.
    this.rootView = rootView;
    this.backButton = backButton;
    this.birthday = birthday;
    this.birthdayText = birthdayText;
    this.birthtime = birthtime;
    this.birthtimeText = birthtimeText;
    this.blood = blood;
    this.bloodText = bloodText;
    this.clearButton = clearButton;
    this.descreptionText = descreptionText;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstName = firstName;
    this.firstNameKana = firstNameKana;
    this.firstNameKanaText = firstNameKanaText;
    this.firstNameText = firstNameText;
    this.fromPref = fromPref;
    this.fromPrefText = fromPrefText;
    this.fullName = fullName;
    this.fullNameKana = fullNameKana;
    this.fullNameKanaText = fullNameKanaText;
    this.fullNameText = fullNameText;
    this.genderButton = genderButton;
    this.genderF = genderF;
    this.genderM = genderM;
    this.genderText = genderText;
    this.imageView = imageView;
    this.lastName = lastName;
    this.lastNameKana = lastNameKana;
    this.lastNameKanaText = lastNameKanaText;
    this.lastNameText = lastNameText;
    this.profileMe = profileMe;
    this.profileMeGuidelineLeft = profileMeGuidelineLeft;
    this.profileMeGuidelineRight = profileMeGuidelineRight;
    this.profileYou = profileYou;
    this.progressBar = progressBar;
    this.register2 = register2;
    this.registerImageView1 = registerImageView1;
    this.registerImageView3 = registerImageView3;
    this.registerImageView4 = registerImageView4;
    this.registerImageView5 = registerImageView5;
    this.registerText = registerText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.targetBirthday = targetBirthday;
    this.targetBirthdayText = targetBirthdayText;
    this.targetBirthtime = targetBirthtime;
    this.targetBirthtimeText = targetBirthtimeText;
    this.targetBlood = targetBlood;
    this.targetBloodText = targetBloodText;
    this.targetFirstName = targetFirstName;
    this.targetFirstNameKana = targetFirstNameKana;
    this.targetFirstNameKanaText = targetFirstNameKanaText;
    this.targetFirstNameText = targetFirstNameText;
    this.targetFromPref = targetFromPref;
    this.targetFromPrefText = targetFromPrefText;
    this.targetFullName = targetFullName;
    this.targetFullNameKana = targetFullNameKana;
    this.targetFullNameKanaText = targetFullNameKanaText;
    this.targetFullNameText = targetFullNameText;
    this.targetGenderButton = targetGenderButton;
    this.targetGenderF = targetGenderF;
    this.targetGenderM = targetGenderM;
    this.targetGenderText = targetGenderText;
    this.targetLastName = targetLastName;
    this.targetLastNameKana = targetLastNameKana;
    this.targetLastNameKanaText = targetLastNameKanaText;
    this.targetLastNameText = targetLastNameText;
    this.topBarBackground = topBarBackground;
    this.verticalGuidelineLeft2 = verticalGuidelineLeft2;
    this.verticalGuidelineRight2 = verticalGuidelineRight2;
  }

  /**
   * Returns the root that was bound, not a newly inflated view. Callers pass it to the activity or
   * fragment as its content. The returned object is the same one on every call.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is never attached to anything. LayoutInflater ignores the
   * XML root's layout parameters when no parent is given, so the caller's container decides the
   * root's size when it adds the view.
   */
  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used both to resolve the root's layout parameters and, when attachToParent is
   * true, as the view the root is added to. If attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  public static ActivityRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root and not
    // the parent. If true were passed here, inflate would return parent, and bind would search the
    // wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as letting the inflater attach,
      // while root still refers to the layout root that bind needs.
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws because a view is missing, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, for example one from another inflater call, as long as it is
   * this layout's root. Every lookup runs before the cast at the end, so a root that is not a
   * ConstraintLayout fails with a ClassCastException only after all the views were found.
   */
  public static ActivityRegisterBinding bind(View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // The labelled block is the only way out before construction. Each break jumps to the code
    // after the block and skips the return, while id still holds the ID of the lookup that failed.
    missingId: {
      // id is set before each lookup so that it names the view that failed. For example, if
      // firstName is absent, the break happens with id equal to R.id.firstName, and the exception
      // message carries that resource's name.
      id = R.id.backButton;
      // findChildViewById is generic and returns whatever type the variable asks for. A view of
      // another type under this ID throws a ClassCastException here instead of returning null.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthtime;
      TextView birthtime = ViewBindings.findChildViewById(rootView, id);
      if (birthtime == null) {
        break missingId;
      }

      id = R.id.birthtimeText;
      TextView birthtimeText = ViewBindings.findChildViewById(rootView, id);
      if (birthtimeText == null) {
        break missingId;
      }

      id = R.id.blood;
      // Blood is read through the app's own RegisterSpinner type, unlike the plain TextView labels
      // around it.
      RegisterSpinner blood = ViewBindings.findChildViewById(rootView, id);
      if (blood == null) {
        break missingId;
      }

      id = R.id.bloodText;
      TextView bloodText = ViewBindings.findChildViewById(rootView, id);
      if (bloodText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.descreptionText;
      TextView descreptionText = ViewBindings.findChildViewById(rootView, id);
      if (descreptionText == null) {
        break missingId;
      }

      id = R.id.firstConstraintLayout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameKana;
      EditText firstNameKana = ViewBindings.findChildViewById(rootView, id);
      if (firstNameKana == null) {
        break missingId;
      }

      id = R.id.firstNameKanaText;
      TextView firstNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameKanaText == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.fromPref;
      RegisterSpinner fromPref = ViewBindings.findChildViewById(rootView, id);
      if (fromPref == null) {
        break missingId;
      }

      id = R.id.fromPrefText;
      TextView fromPrefText = ViewBindings.findChildViewById(rootView, id);
      if (fromPrefText == null) {
        break missingId;
      }

      id = R.id.fullName;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameKana;
      EditText fullNameKana = ViewBindings.findChildViewById(rootView, id);
      if (fullNameKana == null) {
        break missingId;
      }

      id = R.id.fullNameKanaText;
      TextView fullNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameKanaText == null) {
        break missingId;
      }

      id = R.id.fullNameText;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.genderButton;
      RadioGroup genderButton = ViewBindings.findChildViewById(rootView, id);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.genderF;
      RadioButton genderF = ViewBindings.findChildViewById(rootView, id);
      if (genderF == null) {
        break missingId;
      }

      id = R.id.genderM;
      RadioButton genderM = ViewBindings.findChildViewById(rootView, id);
      if (genderM == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameKana;
      EditText lastNameKana = ViewBindings.findChildViewById(rootView, id);
      if (lastNameKana == null) {
        break missingId;
      }

      id = R.id.lastNameKanaText;
      TextView lastNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameKanaText == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      TextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.profileMe;
      ConstraintLayout profileMe = ViewBindings.findChildViewById(rootView, id);
      if (profileMe == null) {
        break missingId;
      }

      // The layout ID profileMe_guideline_left is stored in the camel-case field
      // profileMeGuidelineLeft. The same mapping applies to the other underscore IDs below.
      id = R.id.profileMe_guideline_left;
      Guideline profileMeGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (profileMeGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.profileMe_guideline_right;
      Guideline profileMeGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (profileMeGuidelineRight == null) {
        break missingId;
      }

      id = R.id.profileYou;
      ConstraintLayout profileYou = ViewBindings.findChildViewById(rootView, id);
      if (profileYou == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register2;
      ImageView register2 = ViewBindings.findChildViewById(rootView, id);
      if (register2 == null) {
        break missingId;
      }

      id = R.id.registerImageView1;
      ImageView registerImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (registerImageView1 == null) {
        break missingId;
      }

      id = R.id.registerImageView3;
      ImageView registerImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (registerImageView3 == null) {
        break missingId;
      }

      id = R.id.registerImageView4;
      ImageView registerImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (registerImageView4 == null) {
        break missingId;
      }

      id = R.id.registerImageView5;
      ImageView registerImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (registerImageView5 == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The field scrollView is a RegisterScrollView. Any view of another type found under this ID
      // ends bind with a ClassCastException.
      RegisterScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ImageButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The lookups for the target set start here and follow the same pattern as before. Each
      // target view has its own ID, so a layout that has the plain views but lacks one target view
      // still fails here.
      id = R.id.targetBirthday;
      TextView targetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthday == null) {
        break missingId;
      }

      id = R.id.targetBirthdayText;
      TextView targetBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthdayText == null) {
        break missingId;
      }

      id = R.id.targetBirthtime;
      TextView targetBirthtime = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthtime == null) {
        break missingId;
      }

      id = R.id.targetBirthtimeText;
      TextView targetBirthtimeText = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthtimeText == null) {
        break missingId;
      }

      id = R.id.targetBlood;
      RegisterSpinner targetBlood = ViewBindings.findChildViewById(rootView, id);
      if (targetBlood == null) {
        break missingId;
      }

      id = R.id.targetBloodText;
      TextView targetBloodText = ViewBindings.findChildViewById(rootView, id);
      if (targetBloodText == null) {
        break missingId;
      }

      id = R.id.targetFirstName;
      EditText targetFirstName = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstName == null) {
        break missingId;
      }

      id = R.id.targetFirstNameKana;
      EditText targetFirstNameKana = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstNameKana == null) {
        break missingId;
      }

      id = R.id.targetFirstNameKanaText;
      TextView targetFirstNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetFirstNameText;
      TextView targetFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (targetFirstNameText == null) {
        break missingId;
      }

      id = R.id.targetFromPref;
      RegisterSpinner targetFromPref = ViewBindings.findChildViewById(rootView, id);
      if (targetFromPref == null) {
        break missingId;
      }

      id = R.id.targetFromPrefText;
      TextView targetFromPrefText = ViewBindings.findChildViewById(rootView, id);
      if (targetFromPrefText == null) {
        break missingId;
      }

      id = R.id.targetFullName;
      EditText targetFullName = ViewBindings.findChildViewById(rootView, id);
      if (targetFullName == null) {
        break missingId;
      }

      id = R.id.targetFullNameKana;
      EditText targetFullNameKana = ViewBindings.findChildViewById(rootView, id);
      if (targetFullNameKana == null) {
        break missingId;
      }

      id = R.id.targetFullNameKanaText;
      TextView targetFullNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (targetFullNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetFullNameText;
      TextView targetFullNameText = ViewBindings.findChildViewById(rootView, id);
      if (targetFullNameText == null) {
        break missingId;
      }

      id = R.id.targetGenderButton;
      RadioGroup targetGenderButton = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderButton == null) {
        break missingId;
      }

      id = R.id.targetGenderF;
      RadioButton targetGenderF = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderF == null) {
        break missingId;
      }

      id = R.id.targetGenderM;
      RadioButton targetGenderM = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderM == null) {
        break missingId;
      }

      id = R.id.targetGenderText;
      TextView targetGenderText = ViewBindings.findChildViewById(rootView, id);
      if (targetGenderText == null) {
        break missingId;
      }

      id = R.id.targetLastName;
      EditText targetLastName = ViewBindings.findChildViewById(rootView, id);
      if (targetLastName == null) {
        break missingId;
      }

      id = R.id.targetLastNameKana;
      EditText targetLastNameKana = ViewBindings.findChildViewById(rootView, id);
      if (targetLastNameKana == null) {
        break missingId;
      }

      id = R.id.targetLastNameKanaText;
      TextView targetLastNameKanaText = ViewBindings.findChildViewById(rootView, id);
      if (targetLastNameKanaText == null) {
        break missingId;
      }

      id = R.id.targetLastNameText;
      TextView targetLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (targetLastNameText == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // The two vertical guidelines are the last views to be checked, and their underscore IDs map
      // to verticalGuidelineLeft2 and verticalGuidelineRight2.
      id = R.id.vertical_guideline_left_2;
      Guideline verticalGuidelineLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft2 == null) {
        break missingId;
      }

      // This is the last lookup, so construction is reached only if every view above was found.
      id = R.id.vertical_guideline_right_2;
      Guideline verticalGuidelineRight2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight2 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. The arguments follow
      // the constructor's parameter order exactly, and a swap between two views of the same type
      // would compile without error.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, backButton, birthday,
          birthdayText, birthtime, birthtimeText, blood, bloodText, clearButton, descreptionText,
          firstConstraintLayout, firstName, firstNameKana, firstNameKanaText, firstNameText,
          fromPref, fromPrefText, fullName, fullNameKana, fullNameKanaText, fullNameText,
          genderButton, genderF, genderM, genderText, imageView, lastName, lastNameKana,
          lastNameKanaText, lastNameText, profileMe, profileMeGuidelineLeft,
          profileMeGuidelineRight, profileYou, progressBar, register2, registerImageView1,
          registerImageView3, registerImageView4, registerImageView5, registerText, scrollView,
          submitButton, targetBirthday, targetBirthdayText, targetBirthtime, targetBirthtimeText,
          targetBlood, targetBloodText, targetFirstName, targetFirstNameKana,
          targetFirstNameKanaText, targetFirstNameText, targetFromPref, targetFromPrefText,
          targetFullName, targetFullNameKana, targetFullNameKanaText, targetFullNameText,
          targetGenderButton, targetGenderF, targetGenderM, targetGenderText, targetLastName,
          targetLastNameKana, targetLastNameKanaText, targetLastNameText, topBarBackground,
          verticalGuidelineLeft2, verticalGuidelineRight2);
    }
    // getResourceName turns the numeric ID into its full name in the form package:type/entry, so
    // the message shows a readable name such as the one for firstName and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception, so callers of
    // inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
