/*
 * Holds typed references to the views of the activity_pre_result layout, whose root is a
 * DrawerLayout, so callers can reach each child without looking it up again. Both inflate
 * overloads inflate that layout, attach it to a parent if asked, and pass the root to bind. bind
 * finds each required child by resource id and calls the private constructor only once all of them
 * are found; the constructor stores each reference in a public final field. Because nothing is
 * reassigned, a binding stays tied to the one tree it was built from. If any listed id is absent,
 * bind throws a NullPointerException naming that id instead of returning a partly filled binding.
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
 * Implementing ViewBinding makes getRoot the shared entry point. The class is final and its
 * constructor private, so bind is the only way to get an instance, and any instance has every
 * field non-null.
 */
public final class ActivityPreResultBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as the public drawer field, since
   * bind passes the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView attractiviness;

  @NonNull
  public final RelativeLayout attractivinessRelativeLayout;

  @NonNull
  public final Button backTopButton;

  @NonNull
  public final TextView birthday;

  /**
   * Each category field holds the TextView found under the R.id constant of the same name. The
   * fields are listed in the same string order as the ids, which is why category10 through
   * category12 come before category2.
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
  public final TextView divinationIntroductionButton;

  /**
   * This field is not found by id like the others. bind casts the root view itself to
   * DrawerLayout, so drawer and getRoot() return one instance.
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
   * Guideline is a ConstraintLayout helper view. It is found and stored like any other child, so
   * code can change its position at run time through this reference.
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
  public final ImageButton preResultAppraisalButton;

  @NonNull
  public final ImageButton preResultAppraisalPartlyButton;

  @NonNull
  public final ImageButton preResultProfileChangeButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The resultInfo field names drop the underscore from their ids. For example, resultInfo23 holds
   * the view found under R.id.resultInfo2_3, and resultInfo14 holds the one under
   * R.id.resultInfo1_4.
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
  public final TextView specifiedButton;

  @NonNull
  public final ConstraintLayout subMenuConstraint;

  @NonNull
  public final ImageView subMenuTitleBottom;

  @NonNull
  public final RelativeLayout subMenuTitleCenter;

  @NonNull
  public final RelativeLayout subMenuTitleRelativeLayout;

  @NonNull
  public final ImageView subMenuTitleTop;

  @NonNull
  public final TextView targetBirthday;

  @NonNull
  public final TextView targetFullName;

  @NonNull
  public final TextView targetGender;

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
   * Takes views that bind has already resolved and checked for null. The parameters are positional
   * and many share the TextView type, so the argument list at the call in bind must keep exactly
   * this order. Swapping two TextView arguments would still compile but would put each view into
   * the other's field.
   */
  private ActivityPreResultBinding(@NonNull DrawerLayout rootView, @NonNull TextView attractiviness,
      @NonNull RelativeLayout attractivinessRelativeLayout, @NonNull Button backTopButton,
      @NonNull TextView birthday, @NonNull TextView category0, @NonNull TextView category1,
      @NonNull TextView category10, @NonNull TextView category11, @NonNull TextView category12,
      @NonNull TextView category2, @NonNull TextView category3, @NonNull TextView category4,
      @NonNull TextView category5, @NonNull TextView category6, @NonNull TextView category8,
      @NonNull TextView category9, @NonNull TextView contactUsButton,
      @NonNull ImageButton contractButton, @NonNull TextView contractDescription1,
      @NonNull TextView contractDescription2, @NonNull TextView divinationIntroductionButton,
      @NonNull DrawerLayout drawer, @NonNull TextView faqButton,
      @NonNull ConstraintLayout firstConstraintLayout, @NonNull TextView fortuneAppNaviButton,
      @NonNull TextView fortuneTellerButton, @NonNull TextView fullName, @NonNull TextView gender,
      @NonNull Guideline guideline33, @NonNull Guideline guideline85, @NonNull ImageView imageView,
      @NonNull LinearLayout naviCategoryList, @NonNull Button naviCloseButton,
      @NonNull LinearLayout navigation, @NonNull TextView navigationAdditionalUpdateButton,
      @NonNull TextView navigationBasicFortuneButton, @NonNull TextView navigationCategoryButton,
      @NonNull TextView navigationContractDescription,
      @NonNull TextView navigationFreeMenusButton, @NonNull TextView navigationNewButton,
      @NonNull TextView navigationOnayamiButton, @NonNull TextView navigationPremiumButton,
      @NonNull TextView navigationRankingButton, @NonNull TextView navigationSeeThroughButton,
      @NonNull TextView navigationSpecialButton, @NonNull TextView navigationTarotButton,
      @NonNull TextView navigationTopButton, @NonNull ImageButton preResultAppraisalButton,
      @NonNull ImageButton preResultAppraisalPartlyButton,
      @NonNull ImageButton preResultProfileChangeButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView resultInfo11, @NonNull ImageView resultInfo12,
      @NonNull ImageView resultInfo13, @NonNull ImageView resultInfo14,
      @NonNull ImageView resultInfo21, @NonNull ImageView resultInfo22,
      @NonNull ImageView resultInfo23, @NonNull ImageView resultInfo24,
      @NonNull ScrollView scrollView, @NonNull TextView specifiedButton,
      @NonNull ConstraintLayout subMenuConstraint, @NonNull ImageView subMenuTitleBottom,
      @NonNull RelativeLayout subMenuTitleCenter,
      @NonNull RelativeLayout subMenuTitleRelativeLayout, @NonNull ImageView subMenuTitleTop,
      @NonNull TextView targetBirthday, @NonNull TextView targetFullName,
      @NonNull TextView targetGender, @NonNull TextView termsButton, @NonNull TextView textView,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull ConstraintLayout topBar,
      @NonNull ImageView topBarBackground, @NonNull Button topBarNavigationButton) {
    // Each assignment copies a reference. No view is created or changed here, so the fields point
    // into the tree bind was given.
    this.rootView = rootView;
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
    this.divinationIntroductionButton = divinationIntroductionButton;
    // drawer gets the same reference as rootView, because both arguments come from casting the one
    // root view.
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
    this.preResultAppraisalButton = preResultAppraisalButton;
    this.preResultAppraisalPartlyButton = preResultAppraisalPartlyButton;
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
    this.specifiedButton = specifiedButton;
    this.subMenuConstraint = subMenuConstraint;
    this.subMenuTitleBottom = subMenuTitleBottom;
    this.subMenuTitleCenter = subMenuTitleCenter;
    this.subMenuTitleRelativeLayout = subMenuTitleRelativeLayout;
    this.subMenuTitleTop = subMenuTitleTop;
    this.targetBirthday = targetBirthday;
    this.targetFullName = targetFullName;
    this.targetGender = targetGender;
    this.termsButton = termsButton;
    this.textView = textView;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topBar = topBar;
    this.topBarBackground = topBarBackground;
    this.topBarNavigationButton = topBarNavigationButton;
  }

  /**
   * Narrows the return type of the ViewBinding method from View to DrawerLayout, so callers can
   * open or close the drawer without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // This is the root passed to the constructor, which is the view bind received.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the tree is returned detached. With a null
   * parent, LayoutInflater has no parent type to build LayoutParams for the root, so the root's
   * layout attributes are not applied until something adds it to a container.
   */
  @NonNull
  public static ActivityPreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView branch of the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, lets LayoutInflater create LayoutParams of the parent's type for the
   * root. When attachToParent is true, parent must be non-null, because it is dereferenced for
   * addView.
   */
  @NonNull
  public static ActivityPreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, so bind would look for children under the wrong view and the DrawerLayout
    // cast could fail.
    View root = inflater.inflate(R.layout.activity_pre_result, parent, false);
    // Attachment is done by hand after inflation so that root stays the inflated DrawerLayout,
    // whichever way the flag is set.
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing id, the view stays
      // attached to parent.
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate unchanged. It is not caught, so the caller
    // gets either a complete binding or an exception.
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout and must contain a view for every id below. A wrong root type
   * throws ClassCastException at the cast to drawer, not the missing-view exception. Each lookup's
   * generic result is cast to the declared local type, so a view of another class under a listed
   * id also fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public static ActivityPreResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break missingId leaves this labeled block with id still holding the id that was just
    // looked up. Control skips the return and reaches the resource-name lookup after the block.
    // For example, if category3 is absent, id equals R.id.category3 at the break, and the
    // exception names that view.
    missingId: {
      // Lookups run in field order and stop at the first null. If several views are absent, only
      // the earliest in this order is reported, and later ids are never queried.
      id = R.id.attractiviness;
      // findChildViewById returns null when no view with this id is found. That null is the only
      // signal the checks below rely on.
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

      id = R.id.divinationIntroductionButton;
      TextView divinationIntroductionButton = ViewBindings.findChildViewById(rootView, id);
      if (divinationIntroductionButton == null) {
        break missingId;
      }

      // The cast comes after the first 21 lookups, attractiviness through
      // divinationIntroductionButton. If the root is the wrong type and one of those is also
      // absent, the missing-view NullPointerException is thrown first. Otherwise a
      // ClassCastException is thrown here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // Lookups resume after the cast with the same pattern, so the order rule above still decides
      // which missing id is reported.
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

      // Guidelines are found and null-checked like ordinary views. A layout change that removes
      // either guideline makes bind fail, even though guidelines draw nothing.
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

      id = R.id.preResultAppraisalButton;
      ImageButton preResultAppraisalButton = ViewBindings.findChildViewById(rootView, id);
      if (preResultAppraisalButton == null) {
        break missingId;
      }

      id = R.id.preResultAppraisalPartlyButton;
      ImageButton preResultAppraisalPartlyButton = ViewBindings.findChildViewById(rootView, id);
      if (preResultAppraisalPartlyButton == null) {
        break missingId;
      }

      id = R.id.preResultProfileChangeButton;
      ImageButton preResultProfileChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (preResultProfileChangeButton == null) {
        break missingId;
      }

      // The ProgressBar is stored like any other field. Nothing here sets its visibility or
      // progress, so it keeps whatever state the layout declares.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id constant keeps the underscore while the local name does not. When renaming either
      // one, the field name and the R.id constant must be changed separately.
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

      // The ScrollView is stored as its own field. The other views are still found by searching
      // from the root, not from this container.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.specifiedButton;
      TextView specifiedButton = ViewBindings.findChildViewById(rootView, id);
      if (specifiedButton == null) {
        break missingId;
      }

      id = R.id.subMenuConstraint;
      ConstraintLayout subMenuConstraint = ViewBindings.findChildViewById(rootView, id);
      if (subMenuConstraint == null) {
        break missingId;
      }

      id = R.id.subMenuTitleBottom;
      ImageView subMenuTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleBottom == null) {
        break missingId;
      }

      id = R.id.subMenuTitleCenter;
      RelativeLayout subMenuTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleCenter == null) {
        break missingId;
      }

      id = R.id.subMenuTitleRelativeLayout;
      RelativeLayout subMenuTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.subMenuTitleTop;
      ImageView subMenuTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitleTop == null) {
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

      // A generic id like textView is checked the same way. The layout must contain exactly such
      // an id, or bind fails here.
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

      // This is the last lookup. Reaching the return below means every field the constructor needs
      // is non-null.
      id = R.id.topBarNavigationButton;
      Button topBarNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarNavigationButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, which gives the same object as drawer.
      // The argument order must match the constructor's parameter list exactly, as noted there.
      return new ActivityPreResultBinding((DrawerLayout) rootView, attractiviness,
          attractivinessRelativeLayout, backTopButton, birthday, category0, category1, category10,
          category11, category12, category2, category3, category4, category5, category6, category8,
          category9, contactUsButton, contractButton, contractDescription1, contractDescription2,
          divinationIntroductionButton, drawer, faqButton, firstConstraintLayout,
          fortuneAppNaviButton, fortuneTellerButton, fullName, gender, guideline33, guideline85,
          imageView, naviCategoryList, naviCloseButton, navigation,
          navigationAdditionalUpdateButton, navigationBasicFortuneButton, navigationCategoryButton,
          navigationContractDescription, navigationFreeMenusButton, navigationNewButton,
          navigationOnayamiButton, navigationPremiumButton, navigationRankingButton,
          navigationSeeThroughButton, navigationSpecialButton, navigationTarotButton,
          navigationTopButton, preResultAppraisalButton, preResultAppraisalPartlyButton,
          preResultProfileChangeButton, progressBar, resultInfo11, resultInfo12, resultInfo13,
          resultInfo14, resultInfo21, resultInfo22, resultInfo23, resultInfo24, scrollView,
          specifiedButton, subMenuConstraint, subMenuTitleBottom, subMenuTitleCenter,
          subMenuTitleRelativeLayout, subMenuTitleTop, targetBirthday, targetFullName, targetGender,
          termsButton, textView, titleRelativeLayout, topBar, topBarBackground, topBarNavigationButton);
    }
    // Reached only through a break, with id holding the first absent id. getResourceName turns the
    // integer into the full resource name, which ends in id/ followed by the entry name, such as
    // id/targetGender. That makes the message readable without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught in this class, so it propagates through both inflate overloads
    // to their callers. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
