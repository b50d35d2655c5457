/*
 * Binds the views of the activity_result layout to typed public fields, so callers can reach each
 * widget without repeated lookups. Callers either use one of the inflate overloads, which inflate
 * the layout and hand the new root to bind, or call bind directly on a tree that already exists.
 * bind looks up every required id in a fixed order. The first lookup that comes back null stops
 * the binding with a NullPointerException naming that id, and the private constructor runs only
 * when every lookup succeeds. The root must be a DrawerLayout, and it serves both as getRoot() and
 * as the drawer field.
 */
package jp.co.jalralio.fjfortune.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.co.jalralio.fjfortune.R;

/**
 * Implements the ViewBinding contract, whose single method getRoot returns the top view of the
 * tree. The class is final and its only constructor is private, so every instance comes out of
 * bind, either directly or through inflate, after all lookups have succeeded.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the View it receives to DrawerLayout
   * before storing it here, so a layout whose root is another type fails with ClassCastException
   * and yields no binding.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final WebView advertising3;

  @NonNull
  public final Button backTopButton;

  @NonNull
  public final TextView birthday;

  /**
   * The category fields run from 0 to 6 and from 8 to 12. Each one is bound from the id of the
   * same name, for example category10 from R.id.category10.
   */
  @NonNull
  public final TextView category0;

  @NonNull
  public final TextView category1;

  @NonNull
  public final TextView category10;

  @NonNull
  public final TextView category11;

  @NonNull
  public final TextView category12;

  @NonNull
  public final TextView category2;

  @NonNull
  public final TextView category3;

  @NonNull
  public final TextView category4;

  @NonNull
  public final TextView category5;

  @NonNull
  public final TextView category6;

  @NonNull
  public final TextView category8;

  @NonNull
  public final TextView category9;

  /**
   * Declared as TextView although named as a button. The view found under this id must be a
   * TextView or a subclass of it, and through this field only TextView methods are reachable
   * without a cast.
   */
  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final TextView divinationIntroductionButton;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by looking up
   * an id, so drawer and getRoot() are always the identical reference, and code that works the
   * drawer can use either one.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final TextView fortuneAppNaviButton;

  @NonNull
  public final TextView fortuneTellerButton;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  /**
   * A Guideline is a ConstraintLayout positioning helper that other views constrain against, not
   * content. It is still bound as a required view, so a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final RelativeLayout iconAdRelativeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView motifMe;

  @NonNull
  public final ImageView motifTitleMe;

  @NonNull
  public final ImageView motifTitleYou;

  @NonNull
  public final ImageView motifYou;

  @NonNull
  public final LinearLayout naviCategoryList;

  @NonNull
  public final Button naviCloseButton;

  @NonNull
  public final LinearLayout navigation;

  @NonNull
  public final TextView navigationAdditionalUpdateButton;

  @NonNull
  public final TextView navigationBasicFortuneButton;

  @NonNull
  public final TextView navigationCategoryButton;

  @NonNull
  public final TextView navigationContractDescription;

  @NonNull
  public final TextView navigationFreeMenusButton;

  @NonNull
  public final TextView navigationNewButton;

  @NonNull
  public final TextView navigationOnayamiButton;

  @NonNull
  public final TextView navigationPremiumButton;

  @NonNull
  public final TextView navigationRankingButton;

  @NonNull
  public final TextView navigationSeeThroughButton;

  @NonNull
  public final TextView navigationSpecialButton;

  @NonNull
  public final TextView navigationTarotButton;

  @NonNull
  public final TextView navigationTopButton;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view whose
   * id it references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group profile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recommendDescription;

  @NonNull
  public final LinearLayout recommendLinearLayout;

  /**
   * Bound from R.id.resultInfo1_1. The underscore in the id is dropped from the field name, so the
   * eight resultInfo fields map resultInfo11 to resultInfo1_1 through resultInfo24 to
   * resultInfo2_4.
   */
  @NonNull
  public final ImageView resultInfo11;

  @NonNull
  public final ImageView resultInfo12;

  @NonNull
  public final ImageView resultInfo13;

  @NonNull
  public final ImageView resultInfo14;

  @NonNull
  public final ImageView resultInfo21;

  @NonNull
  public final ImageView resultInfo22;

  @NonNull
  public final ImageView resultInfo23;

  @NonNull
  public final ImageView resultInfo24;

  @NonNull
  public final ImageView resultMajorTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView seeThroughMotif;

  @NonNull
  public final ImageView seeThroughMotifTitle;

  @NonNull
  public final TextView specifiedButton;

  @NonNull
  public final LinearLayout subMenuLinearLayout;

  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetFullName;

  @NonNull
  public final TextView targetGender;

  /**
   * A second Group, separate from profile, so its referenced views can be toggled independently of
   * profile's.
   */
  @NonNull
  public final Group targetProfile;

  @NonNull
  public final ImageView tarotMotif;

  @NonNull
  public final ImageView tarotMotifTitle;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topBarBackground;

  @NonNull
  public final Button topBarNavigationButton;

  /**
   * Performs only a field-by-field store, with no checks; bind has already proved every argument
   * non-null. The parameter order must match the argument list in bind's return statement exactly.
   * Many neighbouring parameters share a type, so swapping two of them in either list would still
   * compile but would put the wrong view into a field.
   */
  private ActivityResultBinding(@NonNull DrawerLayout rootView, @NonNull WebView advertising3,
      @NonNull Button backTopButton, @NonNull TextView birthday, @NonNull TextView category0,
      @NonNull TextView category1, @NonNull TextView category10, @NonNull TextView category11,
      @NonNull TextView category12, @NonNull TextView category2, @NonNull TextView category3,
      @NonNull TextView category4, @NonNull TextView category5, @NonNull TextView category6,
      @NonNull TextView category8, @NonNull TextView category9, @NonNull TextView contactUsButton,
      @NonNull TextView divinationIntroductionButton, @NonNull DrawerLayout drawer,
      @NonNull TextView faqButton, @NonNull TextView fortuneAppNaviButton,
      @NonNull TextView fortuneTellerButton, @NonNull TextView fullName, @NonNull TextView gender,
      @NonNull Guideline guideline33, @NonNull Guideline guideline85,
      @NonNull RelativeLayout iconAdRelativeLayout, @NonNull ImageView imageView,
      @NonNull ImageView motifMe, @NonNull ImageView motifTitleMe, @NonNull ImageView motifTitleYou,
      @NonNull ImageView motifYou, @NonNull LinearLayout naviCategoryList,
      @NonNull Button naviCloseButton, @NonNull LinearLayout navigation,
      @NonNull TextView navigationAdditionalUpdateButton,
      @NonNull TextView navigationBasicFortuneButton, @NonNull TextView navigationCategoryButton,
      @NonNull TextView navigationContractDescription,
      @NonNull TextView navigationFreeMenusButton, @NonNull TextView navigationNewButton,
      @NonNull TextView navigationOnayamiButton, @NonNull TextView navigationPremiumButton,
      @NonNull TextView navigationRankingButton, @NonNull TextView navigationSeeThroughButton,
      @NonNull TextView navigationSpecialButton, @NonNull TextView navigationTarotButton,
      @NonNull TextView navigationTopButton, @NonNull Group profile,
      @NonNull ProgressBar progressBar, @NonNull TextView recommendDescription,
      @NonNull LinearLayout recommendLinearLayout, @NonNull ImageView resultInfo11,
      @NonNull ImageView resultInfo12, @NonNull ImageView resultInfo13,
      @NonNull ImageView resultInfo14, @NonNull ImageView resultInfo21,
      @NonNull ImageView resultInfo22, @NonNull ImageView resultInfo23,
      @NonNull ImageView resultInfo24, @NonNull ImageView resultMajorTitle,
      @NonNull ScrollView scrollView, @NonNull ImageView seeThroughMotif,
      @NonNull ImageView seeThroughMotifTitle, @NonNull TextView specifiedButton,
      @NonNull LinearLayout subMenuLinearLayout, @NonNull TextView targetBirthday,
      @NonNull TextView targetFullName, @NonNull TextView targetGender, @NonNull Group targetProfile,
      @NonNull ImageView tarotMotif, @NonNull ImageView tarotMotifTitle,
      @NonNull TextView termsButton, @NonNull TextView textView,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull ConstraintLayout topBar,
      @NonNull ImageView topBarBackground, @NonNull Button topBarNavigationButton) {
    // bind passes the cast root both here and as drawer, so rootView and drawer end up holding the
    // same reference.
    this.rootView = rootView;
    this.advertising3 = advertising3;
    this.backTopButton = backTopButton;
    this.birthday = birthday;
    this.category0 = category0;
    this.category1 = category1;
    this.category10 = category10;
    this.category11 = category11;
    this.category12 = category12;
    this.category2 = category2;
    this.category3 = category3;
    this.category4 = category4;
    this.category5 = category5;
    this.category6 = category6;
    this.category8 = category8;
    this.category9 = category9;
    this.contactUsButton = contactUsButton;
    this.divinationIntroductionButton = divinationIntroductionButton;
    this.drawer = drawer;
    this.faqButton = faqButton;
    this.fortuneAppNaviButton = fortuneAppNaviButton;
    this.fortuneTellerButton = fortuneTellerButton;
    this.fullName = fullName;
    this.gender = gender;
    this.guideline33 = guideline33;
    this.guideline85 = guideline85;
    this.iconAdRelativeLayout = iconAdRelativeLayout;
    this.imageView = imageView;
    this.motifMe = motifMe;
    this.motifTitleMe = motifTitleMe;
    this.motifTitleYou = motifTitleYou;
    this.motifYou = motifYou;
    this.naviCategoryList = naviCategoryList;
    this.naviCloseButton = naviCloseButton;
    this.navigation = navigation;
    this.navigationAdditionalUpdateButton = navigationAdditionalUpdateButton;
    this.navigationBasicFortuneButton = navigationBasicFortuneButton;
    this.navigationCategoryButton = navigationCategoryButton;
    this.navigationContractDescription = navigationContractDescription;
    this.navigationFreeMenusButton = navigationFreeMenusButton;
    this.navigationNewButton = navigationNewButton;
    this.navigationOnayamiButton = navigationOnayamiButton;
    this.navigationPremiumButton = navigationPremiumButton;
    this.navigationRankingButton = navigationRankingButton;
    this.navigationSeeThroughButton = navigationSeeThroughButton;
    this.navigationSpecialButton = navigationSpecialButton;
    this.navigationTarotButton = navigationTarotButton;
    this.navigationTopButton = navigationTopButton;
    this.profile = profile;
    this.progressBar = progressBar;
    this.recommendDescription = recommendDescription;
    this.recommendLinearLayout = recommendLinearLayout;
    this.resultInfo11 = resultInfo11;
    this.resultInfo12 = resultInfo12;
    this.resultInfo13 = resultInfo13;
    this.resultInfo14 = resultInfo14;
    this.resultInfo21 = resultInfo21;
    this.resultInfo22 = resultInfo22;
    this.resultInfo23 = resultInfo23;
    this.resultInfo24 = resultInfo24;
    this.resultMajorTitle = resultMajorTitle;
    this.scrollView = scrollView;
    this.seeThroughMotif = seeThroughMotif;
    this.seeThroughMotifTitle = seeThroughMotifTitle;
    this.specifiedButton = specifiedButton;
    this.subMenuLinearLayout = subMenuLinearLayout;
    this.targetBirthday = targetBirthday;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.targetProfile = targetProfile;
    this.tarotMotif = tarotMotif;
    this.tarotMotifTitle = tarotMotifTitle;
    this.termsButton = termsButton;
    this.textView = textView;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
    this.topBarNavigationButton = topBarNavigationButton;
  }

  /**
   * Returns the same reference on every call. Narrowing the interface's View return type to
   * DrawerLayout lets callers use drawer methods on the result without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by delegating with a null parent and attachToParent set to false.
   * The new root is not attached anywhere, and under LayoutInflater's rules its layout_ attributes
   * get no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_result and then binds the result. When attachToParent is true,
   * parent must be non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. Passing parent still
    // lets the inflater build the root's LayoutParams from it, and with false the inflater returns
    // the inflated root itself, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which adds the new root as the last child of
      // parent.
      parent.addView(root);
    }
    // bind can throw NullPointerException or ClassCastException. If attachToParent was true, the
    // root is already inside parent by the time bind throws.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, such as one inflated elsewhere. Every listed id must
   * be found under rootView with the declared view type, and rootView itself must be a
   * DrawerLayout. Otherwise an exception is thrown and no binding is returned.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for use in the message at the end.
    int id;
    // The labeled block works as an early exit. Any null lookup breaks to the code after the
    // block, which throws. That code runs only after a break, because the block itself ends in a
    // return.
    missingId: {
      // Each step assigns id before the lookup, so after a break id holds exactly the one that
      // failed. Lookups run in the string order of the field names, so category10 is checked
      // before category2. When several views are absent, only the first in that order is reported:
      // if both birthday and gender are missing, the message names birthday.
      id = R.id.advertising3;
      // findChildViewById returns a generic type inferred from the variable on the left. A view
      // that has this id but a different class therefore fails with ClassCastException at this
      // assignment rather than coming back as null.
      WebView advertising3 = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under rootView carries this id. The binding cannot hold a null
      // field, so the break leaves the labeled block, not a loop, and construction stops.
      if (advertising3 == null) {
        break missingId;
      }

      id = R.id.backTopButton;
      Button backTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backTopButton == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.category0;
      TextView category0 = ViewBindings.findChildViewById(rootView, id);
      if (category0 == null) {
        break missingId;
      }

      id = R.id.category1;
      TextView category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category10;
      TextView category10 = ViewBindings.findChildViewById(rootView, id);
      if (category10 == null) {
        break missingId;
      }

      id = R.id.category11;
      TextView category11 = ViewBindings.findChildViewById(rootView, id);
      if (category11 == null) {
        break missingId;
      }

      id = R.id.category12;
      TextView category12 = ViewBindings.findChildViewById(rootView, id);
      if (category12 == null) {
        break missingId;
      }

      id = R.id.category2;
      TextView category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.category3;
      TextView category3 = ViewBindings.findChildViewById(rootView, id);
      if (category3 == null) {
        break missingId;
      }

      id = R.id.category4;
      TextView category4 = ViewBindings.findChildViewById(rootView, id);
      if (category4 == null) {
        break missingId;
      }

      id = R.id.category5;
      TextView category5 = ViewBindings.findChildViewById(rootView, id);
      if (category5 == null) {
        break missingId;
      }

      id = R.id.category6;
      TextView category6 = ViewBindings.findChildViewById(rootView, id);
      if (category6 == null) {
        break missingId;
      }

      id = R.id.category8;
      TextView category8 = ViewBindings.findChildViewById(rootView, id);
      if (category8 == null) {
        break missingId;
      }

      id = R.id.category9;
      TextView category9 = ViewBindings.findChildViewById(rootView, id);
      if (category9 == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      TextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.divinationIntroductionButton;
      TextView divinationIntroductionButton = ViewBindings.findChildViewById(rootView, id);
      if (divinationIntroductionButton == null) {
        break missingId;
      }

      // drawer gets no lookup and no null check because it is the root itself, cast directly. If
      // rootView is not a DrawerLayout, this line throws ClassCastException. Any missing id
      // checked earlier has already been reported as a NullPointerException by then, while ids
      // checked later are never reached.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.faqButton;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.fortuneAppNaviButton;
      TextView fortuneAppNaviButton = ViewBindings.findChildViewById(rootView, id);
      if (fortuneAppNaviButton == null) {
        break missingId;
      }

      id = R.id.fortuneTellerButton;
      TextView fortuneTellerButton = ViewBindings.findChildViewById(rootView, id);
      if (fortuneTellerButton == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // Helper views such as guidelines and groups are checked the same way as visible widgets, so
      // a layout variant that leaves one out makes bind throw.
      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline85;
      Guideline guideline85 = ViewBindings.findChildViewById(rootView, id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.iconAdRelativeLayout;
      RelativeLayout iconAdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconAdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.motifMe;
      ImageView motifMe = ViewBindings.findChildViewById(rootView, id);
      if (motifMe == null) {
        break missingId;
      }

      id = R.id.motifTitleMe;
      ImageView motifTitleMe = ViewBindings.findChildViewById(rootView, id);
      if (motifTitleMe == null) {
        break missingId;
      }

      id = R.id.motifTitleYou;
      ImageView motifTitleYou = ViewBindings.findChildViewById(rootView, id);
      if (motifTitleYou == null) {
        break missingId;
      }

      id = R.id.motifYou;
      ImageView motifYou = ViewBindings.findChildViewById(rootView, id);
      if (motifYou == null) {
        break missingId;
      }

      id = R.id.naviCategoryList;
      LinearLayout naviCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (naviCategoryList == null) {
        break missingId;
      }

      id = R.id.naviCloseButton;
      Button naviCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (naviCloseButton == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigationAdditionalUpdateButton;
      TextView navigationAdditionalUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationAdditionalUpdateButton == null) {
        break missingId;
      }

      id = R.id.navigationBasicFortuneButton;
      TextView navigationBasicFortuneButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationBasicFortuneButton == null) {
        break missingId;
      }

      id = R.id.navigationCategoryButton;
      TextView navigationCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationCategoryButton == null) {
        break missingId;
      }

      id = R.id.navigationContractDescription;
      TextView navigationContractDescription = ViewBindings.findChildViewById(rootView, id);
      if (navigationContractDescription == null) {
        break missingId;
      }

      id = R.id.navigationFreeMenusButton;
      TextView navigationFreeMenusButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationFreeMenusButton == null) {
        break missingId;
      }

      id = R.id.navigationNewButton;
      TextView navigationNewButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationNewButton == null) {
        break missingId;
      }

      id = R.id.navigationOnayamiButton;
      TextView navigationOnayamiButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationOnayamiButton == null) {
        break missingId;
      }

      id = R.id.navigationPremiumButton;
      TextView navigationPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationPremiumButton == null) {
        break missingId;
      }

      id = R.id.navigationRankingButton;
      TextView navigationRankingButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationRankingButton == null) {
        break missingId;
      }

      id = R.id.navigationSeeThroughButton;
      TextView navigationSeeThroughButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationSeeThroughButton == null) {
        break missingId;
      }

      id = R.id.navigationSpecialButton;
      TextView navigationSpecialButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationSpecialButton == null) {
        break missingId;
      }

      id = R.id.navigationTarotButton;
      TextView navigationTarotButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationTarotButton == null) {
        break missingId;
      }

      id = R.id.navigationTopButton;
      TextView navigationTopButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopButton == null) {
        break missingId;
      }

      // A Group is itself a child view in the ConstraintLayout tree, so it is found by id like any
      // other view and must be present.
      id = R.id.profile;
      Group profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommendDescription;
      TextView recommendDescription = ViewBindings.findChildViewById(rootView, id);
      if (recommendDescription == null) {
        break missingId;
      }

      id = R.id.recommendLinearLayout;
      LinearLayout recommendLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinearLayout == null) {
        break missingId;
      }

      // From here on, the resource ids contain underscores, as in resultInfo1_1, while the local
      // variables and fields drop them, as in resultInfo11. A renamed id must be changed in both
      // forms.
      id = R.id.resultInfo1_1;
      ImageView resultInfo11 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo11 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_2;
      ImageView resultInfo12 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo12 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_3;
      ImageView resultInfo13 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo13 == null) {
        break missingId;
      }

      id = R.id.resultInfo1_4;
      ImageView resultInfo14 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo14 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_1;
      ImageView resultInfo21 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo21 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_2;
      ImageView resultInfo22 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo22 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_3;
      ImageView resultInfo23 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo23 == null) {
        break missingId;
      }

      id = R.id.resultInfo2_4;
      ImageView resultInfo24 = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo24 == null) {
        break missingId;
      }

      id = R.id.resultMajorTitle;
      ImageView resultMajorTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultMajorTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeThroughMotif;
      ImageView seeThroughMotif = ViewBindings.findChildViewById(rootView, id);
      if (seeThroughMotif == null) {
        break missingId;
      }

      id = R.id.seeThroughMotifTitle;
      ImageView seeThroughMotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (seeThroughMotifTitle == null) {
        break missingId;
      }

      id = R.id.specifiedButton;
      TextView specifiedButton = ViewBindings.findChildViewById(rootView, id);
      if (specifiedButton == null) {
        break missingId;
      }

      id = R.id.subMenuLinearLayout;
      LinearLayout subMenuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMenuLinearLayout == null) {
        break missingId;
      }

      id = R.id.targetBirthday;
      TextView targetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (targetBirthday == null) {
        break missingId;
      }

      id = R.id.targetFullName;
      TextView targetFullName = ViewBindings.findChildViewById(rootView, id);
      if (targetFullName == null) {
        break missingId;
      }

      id = R.id.targetGender;
      TextView targetGender = ViewBindings.findChildViewById(rootView, id);
      if (targetGender == null) {
        break missingId;
      }

      id = R.id.targetProfile;
      Group targetProfile = ViewBindings.findChildViewById(rootView, id);
      if (targetProfile == null) {
        break missingId;
      }

      id = R.id.tarotMotif;
      ImageView tarotMotif = ViewBindings.findChildViewById(rootView, id);
      if (tarotMotif == null) {
        break missingId;
      }

      id = R.id.tarotMotifTitle;
      ImageView tarotMotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tarotMotifTitle == null) {
        break missingId;
      }

      id = R.id.termsButton;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleRelativeLayout;
      RelativeLayout titleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarBackground;
      ImageView topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      id = R.id.topBarNavigationButton;
      Button topBarNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarNavigationButton == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again and passed as the
      // first argument, and it also arrives as drawer from the earlier cast, so both constructor
      // slots receive the same object.
      return new ActivityResultBinding((DrawerLayout) rootView, advertising3, backTopButton,
          birthday, category0, category1, category10, category11, category12, category2, category3,
          category4, category5, category6, category8, category9, contactUsButton,
          divinationIntroductionButton, drawer, faqButton, fortuneAppNaviButton,
          fortuneTellerButton, fullName, gender, guideline33, guideline85, iconAdRelativeLayout,
          imageView, motifMe, motifTitleMe, motifTitleYou, motifYou, naviCategoryList,
          naviCloseButton, navigation, navigationAdditionalUpdateButton,
          navigationBasicFortuneButton, navigationCategoryButton, navigationContractDescription,
          navigationFreeMenusButton, navigationNewButton, navigationOnayamiButton,
          navigationPremiumButton, navigationRankingButton, navigationSeeThroughButton,
          navigationSpecialButton, navigationTarotButton, navigationTopButton, profile, progressBar,
          recommendDescription, recommendLinearLayout, resultInfo11, resultInfo12, resultInfo13,
          resultInfo14, resultInfo21, resultInfo22, resultInfo23, resultInfo24, resultMajorTitle,
          scrollView, seeThroughMotif, seeThroughMotifTitle, specifiedButton, subMenuLinearLayout,
          targetBirthday, targetFullName, targetGender, targetProfile, tarotMotif, tarotMotifTitle,
          termsButton, textView, titleRelativeLayout, topBar, topBarBackground, topBarNavigationButton);
    }
    // The numeric id is turned into its resource name so the message is readable. For example, a
    // missing advertising3 gives a message ending in "jp.co.jalralio.fjfortune:id/advertising3". The
    // id always comes from R, so the name lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the fixed prefix joined with the resource name and no cause, so
    // the name is the sole indication of which required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
