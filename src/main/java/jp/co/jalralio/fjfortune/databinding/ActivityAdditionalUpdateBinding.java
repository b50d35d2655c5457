/*
 * Binds the views of the activity_additional_update layout to typed, final fields so callers can
 * reach each one without repeated lookups. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up every required child by its R.id, casts the root to
 * DrawerLayout, and hands all the views to the private constructor in one fixed order. Instances
 * come only from inflate or bind, so a binding exists only when every lookup has succeeded. If any
 * lookup comes back null, bind stops there and throws a NullPointerException naming the resource
 * of the id it failed on.
 */
package jp.co.jalralio.fjfortune.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.co.jalralio.fjfortune.R;

/**
 * Implements ViewBinding so getRoot exposes the top of the tree. Every field is final and set once
 * in the private constructor, so a binding never changes which views it points to after bind
 * returns. Each public field holds the view found under the R.id of the same name, except the
 * resultInfo fields, whose ids carry an underscore.
 */
public final class ActivityAdditionalUpdateBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind passes this same object as
   * drawer, so the two fields always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each declared type matches the type that bind assigns the lookup result to. If the layout's
   * view with this id is changed to an unrelated class, bind throws ClassCastException at that
   * assignment instead of the missing-view error. Keep this type, the parameter type and the local
   * in bind in step.
   */
  @NonNull
  public final ConstraintLayout addSubMenuConstraint;

  @NonNull
  public final ImageView additionalUpdateSubMenuBackgroundBottom;

  @NonNull
  public final LinearLayout additionalUpdateSubMenuBackgroundCenter;

  @NonNull
  public final ImageView additionalUpdateSubMenuBackgroundHead;

  /**
   * An ImageButton, while several other fields ending in Button (contactUsButton, faqButton,
   * termsButton and the navigation ones) are TextViews. Calls that need a specific subclass must
   * use the declared type shown here, not the field name.
   */
  @NonNull
  public final ImageButton appraisalButton;

  @NonNull
  public final ImageButton appraisalButtonAllSee;

  @NonNull
  public final TextView attractiviness;

  @NonNull
  public final RelativeLayout attractivinessRelativeLayout;

  @NonNull
  public final Button backTopButton;

  @NonNull
  public final TextView birthday;

  /**
   * The category fields are declared, passed and looked up in the order 0, 1, 10, 11, 12, 2, 3, 4,
   * 5, 6, 8, 9. That is the string order of their names, not numeric order. A new category field
   * must go into the matching slot in all three places.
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

  @NonNull
  public final TextView contactUsButton;

  @NonNull
  public final ImageButton contractButton;

  @NonNull
  public final TextView contractDescription1;

  @NonNull
  public final TextView contractDescription2;

  @NonNull
  public final TextView contractDescription3;

  @NonNull
  public final TextView divinationIntroductionButton;

  /**
   * Not a child lookup: bind fills this by casting the root itself. It is therefore the same
   * DrawerLayout as rootView, not a drawer nested inside it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final TextView fortuneAppNaviButton;

  @NonNull
  public final TextView fortuneTellerButton;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  /**
   * Guidelines only position other children of a ConstraintLayout and draw nothing. bind still
   * requires them like any other view, so removing one from the layout makes bind throw even
   * though nothing visible is lost.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout naviCategoryList;

  @NonNull
  public final Button naviCloseButton;

  /**
   * Found by R.id.navigation. The navigation* TextView fields below are looked up separately
   * across the whole tree, so bind does not check that they sit inside this LinearLayout.
   */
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

  @NonNull
  public final ImageButton partlyAppraisalButton;

  @NonNull
  public final ImageButton preResultProfileChangeButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view found by R.id.resultInfo1_1. The eight resultInfo fields take the two digits of
   * ids resultInfo1_1 through resultInfo2_4 with the underscore dropped, so resultInfo23 holds
   * R.id.resultInfo2_3.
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
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final TextView specifiedButton;

  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetFullName;

  @NonNull
  public final TextView targetGender;

  @NonNull
  public final TextView termsButton;

  /**
   * Holds the view found by the generic id R.id.textView, just as imageView holds R.id.imageView.
   * Renaming either id in the layout also renames the field, and breaks any caller that uses it.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topBarBackground;

  @NonNull
  public final Button topBarNavigationButton;

  private ActivityAdditionalUpdateBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout addSubMenuConstraint,
      @NonNull ImageView additionalUpdateSubMenuBackgroundBottom,
      @NonNull LinearLayout additionalUpdateSubMenuBackgroundCenter,
      @NonNull ImageView additionalUpdateSubMenuBackgroundHead,
      @NonNull ImageButton appraisalButton, @NonNull ImageButton appraisalButtonAllSee,
      @NonNull TextView attractiviness, @NonNull RelativeLayout attractivinessRelativeLayout,
      @NonNull Button backTopButton, @NonNull TextView birthday, @NonNull TextView category0,
      @NonNull TextView category1, @NonNull TextView category10, @NonNull TextView category11,
      @NonNull TextView category12, @NonNull TextView category2, @NonNull TextView category3,
      @NonNull TextView category4, @NonNull TextView category5, @NonNull TextView category6,
      @NonNull TextView category8, @NonNull TextView category9, @NonNull TextView contactUsButton,
      @NonNull ImageButton contractButton, @NonNull TextView contractDescription1,
      @NonNull TextView contractDescription2, @NonNull TextView contractDescription3,
      @NonNull TextView divinationIntroductionButton, @NonNull DrawerLayout drawer,
      @NonNull TextView faqButton, @NonNull ConstraintLayout firstConstraintLayout,
      @NonNull TextView fortuneAppNaviButton, @NonNull TextView fortuneTellerButton,
      @NonNull TextView fullName, @NonNull TextView gender, @NonNull Guideline guideline33,
      @NonNull Guideline guideline85, @NonNull ImageView imageView,
      @NonNull LinearLayout naviCategoryList, @NonNull Button naviCloseButton,
      @NonNull LinearLayout navigation, @NonNull TextView navigationAdditionalUpdateButton,
      @NonNull TextView navigationBasicFortuneButton, @NonNull TextView navigationCategoryButton,
      @NonNull TextView navigationContractDescription,
      @NonNull TextView navigationFreeMenusButton, @NonNull TextView navigationNewButton,
      @NonNull TextView navigationOnayamiButton, @NonNull TextView navigationPremiumButton,
      @NonNull TextView navigationRankingButton, @NonNull TextView navigationSeeThroughButton,
      @NonNull TextView navigationSpecialButton, @NonNull TextView navigationTarotButton,
      @NonNull TextView navigationTopButton, @NonNull ImageButton partlyAppraisalButton,
      @NonNull ImageButton preResultProfileChangeButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView resultInfo11, @NonNull ImageView resultInfo12,
      @NonNull ImageView resultInfo13, @NonNull ImageView resultInfo14,
      @NonNull ImageView resultInfo21, @NonNull ImageView resultInfo22,
      @NonNull ImageView resultInfo23, @NonNull ImageView resultInfo24,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull TextView specifiedButton, @NonNull TextView targetBirthday,
      @NonNull TextView targetFullName, @NonNull TextView targetGender,
      @NonNull TextView termsButton, @NonNull TextView textView,
      @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull ConstraintLayout topBar,
      @NonNull ImageView topBarBackground, @NonNull Button topBarNavigationButton) {
    // Each assignment copies a reference to a view that stays in the displayed tree. Changes made
    // through a field, such as setting text, act on the live view.
    this.rootView = rootView;
    this.addSubMenuConstraint = addSubMenuConstraint;
    this.additionalUpdateSubMenuBackgroundBottom = additionalUpdateSubMenuBackgroundBottom;
    this.additionalUpdateSubMenuBackgroundCenter = additionalUpdateSubMenuBackgroundCenter;
    this.additionalUpdateSubMenuBackgroundHead = additionalUpdateSubMenuBackgroundHead;
    this.appraisalButton = appraisalButton;
    this.appraisalButtonAllSee = appraisalButtonAllSee;
    this.attractiviness = attractiviness;
    this.attractivinessRelativeLayout = attractivinessRelativeLayout;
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
    this.contractButton = contractButton;
    this.contractDescription1 = contractDescription1;
    this.contractDescription2 = contractDescription2;
    this.contractDescription3 = contractDescription3;
    this.divinationIntroductionButton = divinationIntroductionButton;
    this.drawer = drawer;
    this.faqButton = faqButton;
    this.firstConstraintLayout = firstConstraintLayout;
    this.fortuneAppNaviButton = fortuneAppNaviButton;
    this.fortuneTellerButton = fortuneTellerButton;
    this.fullName = fullName;
    this.gender = gender;
    this.guideline33 = guideline33;
    this.guideline85 = guideline85;
    this.imageView = imageView;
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
    this.partlyAppraisalButton = partlyAppraisalButton;
    this.preResultProfileChangeButton = preResultProfileChangeButton;
    this.progressBar = progressBar;
    this.resultInfo11 = resultInfo11;
    this.resultInfo12 = resultInfo12;
    this.resultInfo13 = resultInfo13;
    this.resultInfo14 = resultInfo14;
    this.resultInfo21 = resultInfo21;
    this.resultInfo22 = resultInfo22;
    this.resultInfo23 = resultInfo23;
    this.resultInfo24 = resultInfo24;
    this.scrollView = scrollView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.specifiedButton = specifiedButton;
    this.targetBirthday = targetBirthday;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.termsButton = termsButton;
    this.textView = textView;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
    this.topBarNavigationButton = topBarNavigationButton;
  }

  /**
   * Returns rootView, typed as DrawerLayout rather than plain View so callers can use drawer
   * methods without a cast. The same object is also reachable as drawer.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // rootView is set only in the constructor, so this returns the same view for the life of the
    // binding.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The new tree is
   * returned detached, for the caller to place.
   */
  @NonNull
  public static ActivityAdditionalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to make layout params for the root. Any
    // size or margin attributes on the layout's root element are then not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the new root is added with
   * parent.addView. With a null parent that call throws NullPointerException. With attachToParent
   * false, a non-null parent is used only to build the root's layout params.
   */
  @NonNull
  public static ActivityAdditionalUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // cast and search the wrong view. Passing parent here still lets the inflater build layout
    // params suited to that container.
    View root = inflater.inflate(R.layout.activity_additional_update, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same end result as inflating attached, while
      // root keeps pointing at the new DrawerLayout.
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown after the
    // root has already been added to parent, and it stays there.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, so an existing tree can be wrapped. The
   * view must be a DrawerLayout and every listed id must exist beneath it with a compatible type.
   * Otherwise bind throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityAdditionalUpdateBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labelled block so that
    // after a break it still names the failed lookup, which the code after the block turns into
    // the error message.
    int id;
    // A labelled block used as an early exit. Every failed lookup breaks out to the throw below,
    // and the success path returns from inside. Control therefore reaches the code after the block
    // only on failure.
    missingId: {
      // Each step stores the id, then searches, then breaks if nothing was found. Setting id
      // before the search is what lets the message name the right view. If the layout had no
      // R.id.birthday, for example, the nine lookups before it succeed, id becomes R.id.birthday,
      // the search returns null, and the break skips every later lookup.
      id = R.id.addSubMenuConstraint;
      // ViewBindings.findChildViewById returns null when no view under the root carries the id.
      // Its result is cast to the declared type at this assignment, so a view of the wrong class
      // throws ClassCastException here.
      ConstraintLayout addSubMenuConstraint = ViewBindings.findChildViewById(rootView, id);
      if (addSubMenuConstraint == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundBottom;
      ImageView additionalUpdateSubMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (additionalUpdateSubMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundCenter;
      LinearLayout additionalUpdateSubMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (additionalUpdateSubMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.additionalUpdateSubMenuBackgroundHead;
      ImageView additionalUpdateSubMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (additionalUpdateSubMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.appraisalButton;
      ImageButton appraisalButton = ViewBindings.findChildViewById(rootView, id);
      if (appraisalButton == null) {
        break missingId;
      }

      id = R.id.appraisalButtonAllSee;
      ImageButton appraisalButtonAllSee = ViewBindings.findChildViewById(rootView, id);
      if (appraisalButtonAllSee == null) {
        break missingId;
      }

      id = R.id.attractiviness;
      TextView attractiviness = ViewBindings.findChildViewById(rootView, id);
      if (attractiviness == null) {
        break missingId;
      }

      id = R.id.attractivinessRelativeLayout;
      RelativeLayout attractivinessRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attractivinessRelativeLayout == null) {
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

      id = R.id.contractButton;
      ImageButton contractButton = ViewBindings.findChildViewById(rootView, id);
      if (contractButton == null) {
        break missingId;
      }

      id = R.id.contractDescription1;
      TextView contractDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (contractDescription1 == null) {
        break missingId;
      }

      id = R.id.contractDescription2;
      TextView contractDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (contractDescription2 == null) {
        break missingId;
      }

      id = R.id.contractDescription3;
      TextView contractDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (contractDescription3 == null) {
        break missingId;
      }

      id = R.id.divinationIntroductionButton;
      TextView divinationIntroductionButton = ViewBindings.findChildViewById(rootView, id);
      if (divinationIntroductionButton == null) {
        break missingId;
      }

      // A cast rather than a lookup, because findChildViewById searches only the root's
      // descendants, never the root itself. No id is assigned for this step. A root that is not a
      // DrawerLayout throws ClassCastException, not the missing-view error, and only after the
      // lookups above have all passed.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.faqButton;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.firstConstraintLayout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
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

      // Both guidelines are required. A layout change that replaces them with other positioning
      // would fail here unless these lookups and fields are removed too.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.partlyAppraisalButton;
      ImageButton partlyAppraisalButton = ViewBindings.findChildViewById(rootView, id);
      if (partlyAppraisalButton == null) {
        break missingId;
      }

      id = R.id.preResultProfileChangeButton;
      ImageButton preResultProfileChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (preResultProfileChangeButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id names contain an underscore that the local and field names drop. The id stored for
      // the error message is still the underscored one, so a failure here reports resultInfo1_1.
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

      // The ScrollView is looked up across the whole tree like the rest. Views inside it are found
      // by their own lookups, so their nesting inside the scroll area is not checked.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondConstraintLayout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.specifiedButton;
      TextView specifiedButton = ViewBindings.findChildViewById(rootView, id);
      if (specifiedButton == null) {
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

      id = R.id.thirdConstraintLayout;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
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

      // Last required lookup. Once it passes, every local holds a non-null view, and the
      // constructor call below receives no null argument.
      id = R.id.topBarNavigationButton;
      Button topBarNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarNavigationButton == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast again for the rootView parameter,
      // giving the same object as the local drawer. The argument order must match the
      // constructor's parameters one for one, because neighbouring arguments mostly share a type.
      return new ActivityAdditionalUpdateBinding((DrawerLayout) rootView, addSubMenuConstraint,
          additionalUpdateSubMenuBackgroundBottom, additionalUpdateSubMenuBackgroundCenter,
          additionalUpdateSubMenuBackgroundHead, appraisalButton, appraisalButtonAllSee,
          attractiviness, attractivinessRelativeLayout, backTopButton, birthday, category0,
          category1, category10, category11, category12, category2, category3, category4, category5,
          category6, category8, category9, contactUsButton, contractButton, contractDescription1,
          contractDescription2, contractDescription3, divinationIntroductionButton, drawer,
          faqButton, firstConstraintLayout, fortuneAppNaviButton, fortuneTellerButton, fullName,
          gender, guideline33, guideline85, imageView, naviCategoryList, naviCloseButton,
          navigation, navigationAdditionalUpdateButton, navigationBasicFortuneButton,
          navigationCategoryButton, navigationContractDescription, navigationFreeMenusButton,
          navigationNewButton, navigationOnayamiButton, navigationPremiumButton,
          navigationRankingButton, navigationSeeThroughButton, navigationSpecialButton,
          navigationTarotButton, navigationTopButton, partlyAppraisalButton,
          preResultProfileChangeButton, progressBar, resultInfo11, resultInfo12, resultInfo13,
          resultInfo14, resultInfo21, resultInfo22, resultInfo23, resultInfo24, scrollView,
          secondConstraintLayout, specifiedButton, targetBirthday, targetFullName, targetGender,
          termsButton, textView, thirdConstraintLayout, titleRelativeLayout, topBar,
          topBarBackground, topBarNavigationButton);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the resource in package:type/entry form, so a missing birthday view yields a name ending in
    // id/birthday. If the id had no resource name, this call itself would throw
    // Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The message is the fixed prefix joined to the resource name by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
