/*
 * Gives typed, ready-made access to the views of the activity_top layout, whose root is a
 * DrawerLayout. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * every required child by resource id in a fixed order and stops at the first one it cannot find,
 * throwing an error that names that id. When every lookup succeeds, bind passes the views to the
 * private constructor, which stores each one in a public final field. A binding therefore exists
 * only with all of its views present, and its references never change after construction. getRoot
 * returns the same DrawerLayout object that bind was given.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import jp.co.jalralio.fjfortune.R;

/**
 * Implements ViewBinding, whose only required method is getRoot. The constructor is private, so
 * new instances come only from the static bind method, either directly or through inflate. The
 * class is final, so no subclass can add fields or build an instance without the lookups in bind.
 */
public final class ActivityTopBinding implements ViewBinding {
  /**
   * Holds the root of the inflated hierarchy. bind passes the same DrawerLayout object both here
   * and to the public drawer field, so the two always refer to one view. The field is private and
   * is exposed through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView LifeButton;

  @NonNull
  public final RelativeLayout LifeLayout;

  @NonNull
  public final ImageView LoveButton;

  @NonNull
  public final RelativeLayout LoveLayout;

  @NonNull
  public final ImageView MarriageButton;

  @NonNull
  public final RelativeLayout MarriageLayout;

  /**
   * Two WebView fields that bind requires like any other child. If the layout lacks either one,
   * bind throws instead of leaving the field null. The binding keeps strong references to every
   * view, so while it stays reachable the whole hierarchy stays reachable too, both WebViews
   * included.
   */
  @NonNull
  public final WebView advertising1;

  @NonNull
  public final WebView advertising2;

  @NonNull
  public final TextView appraisalHistoryButton;

  /**
   * Guideline is the ConstraintLayout helper view that takes part in layout but draws nothing. It
   * is still looked up and required like a visible view, so removing this guideline from the XML
   * makes bind fail.
   */
  @NonNull
  public final Guideline buttomguideline;

  /**
   * Twelve TextView fields whose names are category followed by a number. Because the order is
   * string order rather than numeric order, category10, category11 and category12 sit between
   * category1 and category2. The constructor parameters and the lookups use the same order.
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
  public final TextView divinationIntroductionButton;

  /**
   * Not looked up by id. bind casts the root itself to DrawerLayout and passes it here, so this
   * field, rootView and the value of getRoot are one object.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TextView faqButton;

  /**
   * ImageView fields are bound by type only. bind neither reads nor sets an image, so what each
   * one shows comes from the layout XML or from code that uses the binding later.
   */
  @NonNull
  public final ImageView firstMotif;

  @NonNull
  public final ImageView firstMotifTitle;

  @NonNull
  public final ImageView firstTopImg;

  @NonNull
  public final TextView fortuneAppNaviButton;

  @NonNull
  public final TextView fortuneTellerButton;

  @NonNull
  public final Guideline leftguideline;

  /**
   * Container fields such as this LinearLayout are bound next to the fields for their own
   * children. bind finds each child by its own id, not through the container field. The container
   * reference is still useful, for example to change the visibility of a whole group at once.
   */
  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final LinearLayout myMotifLinearLayout;

  @NonNull
  public final LinearLayout naviCategoryList;

  /**
   * Button field. The lookup in bind returns a generic type that is cast to the declared type of
   * the receiving variable. If the XML view with this id is some other class, bind fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final Button naviCloseButton;

  @NonNull
  public final LinearLayout navigation;

  /**
   * Thirteen TextView fields whose names start with navigation follow, in string order.
   * navigationContractDescription sits among the ones named as buttons only because of that
   * ordering.
   */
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
   * The noticeFreeMenu group has one LinearLayout container and two numbered RelativeLayout rows.
   * Each row has an ImageView icon and two TextViews. The group also has head and bottom
   * background ImageViews and a LinearLayout centre piece. Every one of these is a separate
   * required field.
   */
  @NonNull
  public final LinearLayout noticeFreeMenu;

  @NonNull
  public final RelativeLayout noticeFreeMenu1;

  @NonNull
  public final ImageView noticeFreeMenu1Icon;

  @NonNull
  public final TextView noticeFreeMenu1Notice;

  @NonNull
  public final TextView noticeFreeMenu1Text;

  @NonNull
  public final RelativeLayout noticeFreeMenu2;

  @NonNull
  public final ImageView noticeFreeMenu2Icon;

  @NonNull
  public final TextView noticeFreeMenu2Notice;

  @NonNull
  public final TextView noticeFreeMenu2Text;

  @NonNull
  public final ImageView noticeFreeMenuBackgroundBottom;

  @NonNull
  public final ImageView noticeFreeMenuBackgroundHead;

  @NonNull
  public final LinearLayout noticeFreeMenuMenuBackgroundCenter;

  /**
   * A TextView with its own id. It is separate from topVariousProfileButton, which is an ImageView
   * bound from a different id, so the binding does not link the two.
   */
  @NonNull
  public final TextView profileButton;

  @NonNull
  public final RelativeLayout profileMeRelativeLayout;

  /**
   * Typed as ProgressBar, so the view with this id in the XML must be a ProgressBar or one of its
   * subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightguideline;

  /**
   * Typed as ScrollView. Views nested inside the scroll view are still exposed as separate fields
   * here, so callers do not have to search through it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView secondbutton;

  /**
   * seeThroughGuidance1, seeThroughGuidance2 and seeThroughSelectedMenu have no top prefix. String
   * ordering places them here, far from the topSeeThrough fields further down, so search by both
   * prefixes when changing that part of the layout.
   */
  @NonNull
  public final ImageView seeThroughGuidance1;

  @NonNull
  public final ImageView seeThroughGuidance2;

  @NonNull
  public final Button seeThroughSelectedMenu;

  @NonNull
  public final TextView specifiedButton;

  @NonNull
  public final LinearLayout subMenuLinearLayout;

  @NonNull
  public final RelativeLayout subRelativeLayout;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final RelativeLayout titleRelativeLayout;

  @NonNull
  public final LinearLayout topAdditionalUpdateMenu;

  @NonNull
  public final ImageView topAdditionalUpdateMenuBackgroundBottom;

  @NonNull
  public final LinearLayout topAdditionalUpdateMenuBackgroundCenter;

  @NonNull
  public final ImageView topAdditionalUpdateMenuBackgroundHead;

  /**
   * The top bar is a support ConstraintLayout. It comes from android.support.constraint, so a
   * layout that uses the androidx ConstraintLayout class under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final Button topBarNavigationButton;

  /**
   * Only two Space views are bound, with the numbers 1 and 4 in their names. They carry no
   * content, but bind requires them exactly like the other views.
   */
  @NonNull
  public final Space topBarSpace1;

  @NonNull
  public final Space topBarSpace4;

  @NonNull
  public final ImageView topBarTitle;

  @NonNull
  public final Button topBarUpdateButton;

  @NonNull
  public final LinearLayout topBasicFortune;

  @NonNull
  public final LinearLayout topCategoryMenu;

  @NonNull
  public final ImageView topCategoryMenuBackgroundBottom;

  @NonNull
  public final LinearLayout topCategoryMenuBackgroundCenter;

  @NonNull
  public final ImageView topCategoryMenuBackgroundHead;

  @NonNull
  public final RelativeLayout topCategoryMenuList;

  @NonNull
  public final ImageView topDailyBackground;

  @NonNull
  public final TextView topDailyShowNext;

  @NonNull
  public final TextView topDailyText;

  /**
   * Despite its name, this field is typed as ConstraintLayout, and the cast in bind follows this
   * declared type. The XML view with this id must be a support ConstraintLayout, whatever the
   * field is called.
   */
  @NonNull
  public final ConstraintLayout topDailyTextRelativeLayout;

  @NonNull
  public final ImageView topFreeBasicFortuneButton1;

  @NonNull
  public final ImageView topFreeBasicFortuneButton2;

  @NonNull
  public final LinearLayout topFreeMenu;

  @NonNull
  public final LinearLayout topFreeMenuList;

  /**
   * Note the two different prefixes, topGif and topGit. A rename or search that uses one prefix
   * will not reach the fields that use the other.
   */
  @NonNull
  public final ImageView topGifMenuAnimationGif;

  @NonNull
  public final TextView topGitMenuRecommendWord1;

  @NonNull
  public final TextView topGitMenuRecommendWord2;

  @NonNull
  public final ImageView topImage1;

  @NonNull
  public final LinearLayout topNewMenu;

  @NonNull
  public final ImageView topNewMenuBackgroundBottom;

  @NonNull
  public final LinearLayout topNewMenuBackgroundCenter;

  @NonNull
  public final ImageView topNewMenuBackgroundHead;

  @NonNull
  public final RelativeLayout topOnayami;

  @NonNull
  public final ImageView topOnayamiBackground;

  /**
   * Four Button fields for the topOnayami section: three numbered buttons and
   * topOnayamiRefleshButton. The RelativeLayout container and its background ImageView are bound
   * separately, just above these.
   */
  @NonNull
  public final Button topOnayamiButton1;

  @NonNull
  public final Button topOnayamiButton2;

  @NonNull
  public final Button topOnayamiButton3;

  @NonNull
  public final Button topOnayamiRefleshButton;

  @NonNull
  public final LinearLayout topPremiumMenu;

  @NonNull
  public final ImageView topPremiumMenuBackgroundBottom;

  /**
   * Unlike every other BackgroundCenter field, this one is a RelativeLayout. The others are
   * LinearLayout. Code that treats all the centre pieces alike has to use a common supertype such
   * as ViewGroup.
   */
  @NonNull
  public final RelativeLayout topPremiumMenuBackgroundCenter;

  @NonNull
  public final ImageView topPremiumMenuBackgroundHead;

  /**
   * Three LinearLayout fields for the premium menu. They are distinct from the capitalised
   * LifeLayout, LoveLayout and MarriageLayout fields, which are RelativeLayouts with their own
   * ids, and the binding does not link the two sets.
   */
  @NonNull
  public final LinearLayout topPremiumMenuLife;

  @NonNull
  public final LinearLayout topPremiumMenuLove;

  @NonNull
  public final LinearLayout topPremiumMenuMarriage;

  @NonNull
  public final LinearLayout topRankingMenu;

  @NonNull
  public final ImageView topRankingMenuBackgroundBottom;

  @NonNull
  public final LinearLayout topRankingMenuBackgroundCenter;

  @NonNull
  public final ImageView topRankingMenuBackgroundHead;

  @NonNull
  public final RelativeLayout topSeeThroughAnimationArea;

  @NonNull
  public final ImageView topSeeThroughAnimationLight;

  @NonNull
  public final LinearLayout topSeeThroughAnimationSelectMenuList;

  @NonNull
  public final ImageView topSeeThroughBack;

  @NonNull
  public final ImageView topSeeThroughHead;

  @NonNull
  public final RelativeLayout topSeeThroughMain;

  @NonNull
  public final ImageView topSeeThroughMotif1;

  @NonNull
  public final ImageView topSeeThroughMotif2;

  @NonNull
  public final LinearLayout topSpecialMenu;

  @NonNull
  public final ImageView topSpecialMenuBackgroundBottom;

  @NonNull
  public final LinearLayout topSpecialMenuBackgroundCenter;

  @NonNull
  public final ImageView topSpecialMenuBackgroundHead;

  @NonNull
  public final RelativeLayout topTarotAnimationArea;

  @NonNull
  public final ImageView topTarotAnimationLight;

  @NonNull
  public final LinearLayout topTarotAnimationSelectMenuList;

  @NonNull
  public final ImageView topTarotBack;

  @NonNull
  public final ImageView topTarotGuidance1;

  @NonNull
  public final ImageView topTarotGuidance2;

  @NonNull
  public final ImageView topTarotHead;

  @NonNull
  public final RelativeLayout topTarotMain;

  /**
   * String ordering puts topTarotMotif1, then topTarotMotif122, then topTarotMotif2. The
   * constructor parameters and the lookups follow that same sequence.
   */
  @NonNull
  public final ImageView topTarotMotif1;

  @NonNull
  public final ImageView topTarotMotif122;

  @NonNull
  public final ImageView topTarotMotif2;

  @NonNull
  public final RelativeLayout topTarotParentView;

  @NonNull
  public final Button topTarotSelectedMenu;

  @NonNull
  public final ImageView topTxtImage2;

  @NonNull
  public final ImageView topTxtImage222;

  @NonNull
  public final ImageView topVariousAppraisalHistoryButton;

  @NonNull
  public final ImageView topVariousOsusumeButton;

  @NonNull
  public final ImageView topVariousProfileButton;

  /**
   * topVariousTelingInfoButton and topVariousTellerInfoButton are two different ids and two
   * different fields with nearly the same spelling. Using one where the other was meant still
   * compiles.
   */
  @NonNull
  public final ImageView topVariousTelingInfoButton;

  @NonNull
  public final ImageView topVariousTellerInfoButton;

  /**
   * Last in the sorted order, because the lowercase g of topguideline comes after every uppercase
   * letter used in the other top-prefixed names.
   */
  @NonNull
  public final Guideline topguideline;

  /**
   * Called only from bind, after every view has been found, so no argument is null when it runs.
   * The parameters are positional and many share a type. Swapping two TextView arguments in bind
   * would still compile and would silently attach views to the wrong fields.
   */
  private ActivityTopBinding(@NonNull DrawerLayout rootView, @NonNull ImageView LifeButton,
      @NonNull RelativeLayout LifeLayout, @NonNull ImageView LoveButton,
      @NonNull RelativeLayout LoveLayout, @NonNull ImageView MarriageButton,
      @NonNull RelativeLayout MarriageLayout, @NonNull WebView advertising1,
      @NonNull WebView advertising2, @NonNull TextView appraisalHistoryButton,
      @NonNull Guideline buttomguideline, @NonNull TextView category0, @NonNull TextView category1,
      @NonNull TextView category10, @NonNull TextView category11, @NonNull TextView category12,
      @NonNull TextView category2, @NonNull TextView category3, @NonNull TextView category4,
      @NonNull TextView category5, @NonNull TextView category6, @NonNull TextView category8,
      @NonNull TextView category9, @NonNull TextView contactUsButton,
      @NonNull TextView divinationIntroductionButton, @NonNull DrawerLayout drawer,
      @NonNull TextView faqButton, @NonNull ImageView firstMotif,
      @NonNull ImageView firstMotifTitle, @NonNull ImageView firstTopImg,
      @NonNull TextView fortuneAppNaviButton, @NonNull TextView fortuneTellerButton,
      @NonNull Guideline leftguideline, @NonNull LinearLayout mainLinearLayout,
      @NonNull LinearLayout myMotifLinearLayout, @NonNull LinearLayout naviCategoryList,
      @NonNull Button naviCloseButton, @NonNull LinearLayout navigation,
      @NonNull TextView navigationAdditionalUpdateButton,
      @NonNull TextView navigationBasicFortuneButton, @NonNull TextView navigationCategoryButton,
      @NonNull TextView navigationContractDescription,
      @NonNull TextView navigationFreeMenusButton, @NonNull TextView navigationNewButton,
      @NonNull TextView navigationOnayamiButton, @NonNull TextView navigationPremiumButton,
      @NonNull TextView navigationRankingButton, @NonNull TextView navigationSeeThroughButton,
      @NonNull TextView navigationSpecialButton, @NonNull TextView navigationTarotButton,
      @NonNull TextView navigationTopButton, @NonNull LinearLayout noticeFreeMenu,
      @NonNull RelativeLayout noticeFreeMenu1, @NonNull ImageView noticeFreeMenu1Icon,
      @NonNull TextView noticeFreeMenu1Notice, @NonNull TextView noticeFreeMenu1Text,
      @NonNull RelativeLayout noticeFreeMenu2, @NonNull ImageView noticeFreeMenu2Icon,
      @NonNull TextView noticeFreeMenu2Notice, @NonNull TextView noticeFreeMenu2Text,
      @NonNull ImageView noticeFreeMenuBackgroundBottom,
      @NonNull ImageView noticeFreeMenuBackgroundHead,
      @NonNull LinearLayout noticeFreeMenuMenuBackgroundCenter, @NonNull TextView profileButton,
      @NonNull RelativeLayout profileMeRelativeLayout, @NonNull ProgressBar progressBar,
      @NonNull Guideline rightguideline, @NonNull ScrollView scrollView,
      @NonNull ImageView secondbutton, @NonNull ImageView seeThroughGuidance1,
      @NonNull ImageView seeThroughGuidance2, @NonNull Button seeThroughSelectedMenu,
      @NonNull TextView specifiedButton, @NonNull LinearLayout subMenuLinearLayout,
      @NonNull RelativeLayout subRelativeLayout, @NonNull TextView termsButton,
      @NonNull RelativeLayout titleRelativeLayout, @NonNull LinearLayout topAdditionalUpdateMenu,
      @NonNull ImageView topAdditionalUpdateMenuBackgroundBottom,
      @NonNull LinearLayout topAdditionalUpdateMenuBackgroundCenter,
      @NonNull ImageView topAdditionalUpdateMenuBackgroundHead, @NonNull ConstraintLayout topBar,
      @NonNull Button topBarNavigationButton, @NonNull Space topBarSpace1,
      @NonNull Space topBarSpace4, @NonNull ImageView topBarTitle,
      @NonNull Button topBarUpdateButton, @NonNull LinearLayout topBasicFortune,
      @NonNull LinearLayout topCategoryMenu,
      @NonNull ImageView topCategoryMenuBackgroundBottom,
      @NonNull LinearLayout topCategoryMenuBackgroundCenter,
      @NonNull ImageView topCategoryMenuBackgroundHead,
      @NonNull RelativeLayout topCategoryMenuList, @NonNull ImageView topDailyBackground,
      @NonNull TextView topDailyShowNext, @NonNull TextView topDailyText,
      @NonNull ConstraintLayout topDailyTextRelativeLayout,
      @NonNull ImageView topFreeBasicFortuneButton1,
      @NonNull ImageView topFreeBasicFortuneButton2, @NonNull LinearLayout topFreeMenu,
      @NonNull LinearLayout topFreeMenuList, @NonNull ImageView topGifMenuAnimationGif,
      @NonNull TextView topGitMenuRecommendWord1, @NonNull TextView topGitMenuRecommendWord2,
      @NonNull ImageView topImage1, @NonNull LinearLayout topNewMenu,
      @NonNull ImageView topNewMenuBackgroundBottom,
      @NonNull LinearLayout topNewMenuBackgroundCenter,
      @NonNull ImageView topNewMenuBackgroundHead, @NonNull RelativeLayout topOnayami,
      @NonNull ImageView topOnayamiBackground, @NonNull Button topOnayamiButton1,
      @NonNull Button topOnayamiButton2, @NonNull Button topOnayamiButton3,
      @NonNull Button topOnayamiRefleshButton, @NonNull LinearLayout topPremiumMenu,
      @NonNull ImageView topPremiumMenuBackgroundBottom,
      @NonNull RelativeLayout topPremiumMenuBackgroundCenter,
      @NonNull ImageView topPremiumMenuBackgroundHead, @NonNull LinearLayout topPremiumMenuLife,
      @NonNull LinearLayout topPremiumMenuLove, @NonNull LinearLayout topPremiumMenuMarriage,
      @NonNull LinearLayout topRankingMenu, @NonNull ImageView topRankingMenuBackgroundBottom,
      @NonNull LinearLayout topRankingMenuBackgroundCenter,
      @NonNull ImageView topRankingMenuBackgroundHead,
      @NonNull RelativeLayout topSeeThroughAnimationArea,
      @NonNull ImageView topSeeThroughAnimationLight,
      @NonNull LinearLayout topSeeThroughAnimationSelectMenuList,
      @NonNull ImageView topSeeThroughBack, @NonNull ImageView topSeeThroughHead,
      @NonNull RelativeLayout topSeeThroughMain, @NonNull ImageView topSeeThroughMotif1,
      @NonNull ImageView topSeeThroughMotif2, @NonNull LinearLayout topSpecialMenu,
      @NonNull ImageView topSpecialMenuBackgroundBottom,
      @NonNull LinearLayout topSpecialMenuBackgroundCenter,
      @NonNull ImageView topSpecialMenuBackgroundHead,
      @NonNull RelativeLayout topTarotAnimationArea, @NonNull ImageView topTarotAnimationLight,
      @NonNull LinearLayout topTarotAnimationSelectMenuList, @NonNull ImageView topTarotBack,
      @NonNull ImageView topTarotGuidance1, @NonNull ImageView topTarotGuidance2,
      @NonNull ImageView topTarotHead, @NonNull RelativeLayout topTarotMain,
      @NonNull ImageView topTarotMotif1, @NonNull ImageView topTarotMotif122,
      @NonNull ImageView topTarotMotif2, @NonNull RelativeLayout topTarotParentView,
      @NonNull Button topTarotSelectedMenu, @NonNull ImageView topTxtImage2,
      @NonNull ImageView topTxtImage222, @NonNull ImageView topVariousAppraisalHistoryButton,
      @NonNull ImageView topVariousOsusumeButton, @NonNull ImageView topVariousProfileButton,
      @NonNull ImageView topVariousTelingInfoButton,
      @NonNull ImageView topVariousTellerInfoButton, @NonNull Guideline topguideline) {
    // The assignments only store references. No view is configured, measured or given listeners
    // here, so building a binding has no visible effect on the UI.
    this.rootView = rootView;
    this.LifeButton = LifeButton;
    this.LifeLayout = LifeLayout;
    this.LoveButton = LoveButton;
    this.LoveLayout = LoveLayout;
    this.MarriageButton = MarriageButton;
    this.MarriageLayout = MarriageLayout;
    this.advertising1 = advertising1;
    this.advertising2 = advertising2;
    this.appraisalHistoryButton = appraisalHistoryButton;
    this.buttomguideline = buttomguideline;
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
    this.firstMotif = firstMotif;
    this.firstMotifTitle = firstMotifTitle;
    this.firstTopImg = firstTopImg;
    this.fortuneAppNaviButton = fortuneAppNaviButton;
    this.fortuneTellerButton = fortuneTellerButton;
    this.leftguideline = leftguideline;
    this.mainLinearLayout = mainLinearLayout;
    this.myMotifLinearLayout = myMotifLinearLayout;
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
    this.noticeFreeMenu = noticeFreeMenu;
    this.noticeFreeMenu1 = noticeFreeMenu1;
    this.noticeFreeMenu1Icon = noticeFreeMenu1Icon;
    this.noticeFreeMenu1Notice = noticeFreeMenu1Notice;
    this.noticeFreeMenu1Text = noticeFreeMenu1Text;
    this.noticeFreeMenu2 = noticeFreeMenu2;
    this.noticeFreeMenu2Icon = noticeFreeMenu2Icon;
    this.noticeFreeMenu2Notice = noticeFreeMenu2Notice;
    this.noticeFreeMenu2Text = noticeFreeMenu2Text;
    this.noticeFreeMenuBackgroundBottom = noticeFreeMenuBackgroundBottom;
    this.noticeFreeMenuBackgroundHead = noticeFreeMenuBackgroundHead;
    this.noticeFreeMenuMenuBackgroundCenter = noticeFreeMenuMenuBackgroundCenter;
    this.profileButton = profileButton;
    this.profileMeRelativeLayout = profileMeRelativeLayout;
    this.progressBar = progressBar;
    this.rightguideline = rightguideline;
    this.scrollView = scrollView;
    this.secondbutton = secondbutton;
    this.seeThroughGuidance1 = seeThroughGuidance1;
    this.seeThroughGuidance2 = seeThroughGuidance2;
    this.seeThroughSelectedMenu = seeThroughSelectedMenu;
    this.specifiedButton = specifiedButton;
    this.subMenuLinearLayout = subMenuLinearLayout;
    this.subRelativeLayout = subRelativeLayout;
    this.termsButton = termsButton;
    this.titleRelativeLayout = titleRelativeLayout;
    this.topAdditionalUpdateMenu = topAdditionalUpdateMenu;
    this.topAdditionalUpdateMenuBackgroundBottom = topAdditionalUpdateMenuBackgroundBottom;
    this.topAdditionalUpdateMenuBackgroundCenter = topAdditionalUpdateMenuBackgroundCenter;
    this.topAdditionalUpdateMenuBackgroundHead = topAdditionalUpdateMenuBackgroundHead;
    this.topBar = topBar;
    this.topBarNavigationButton = topBarNavigationButton;
    this.topBarSpace1 = topBarSpace1;
    this.topBarSpace4 = topBarSpace4;
    this.topBarTitle = topBarTitle;
    this.topBarUpdateButton = topBarUpdateButton;
    this.topBasicFortune = topBasicFortune;
    this.topCategoryMenu = topCategoryMenu;
    this.topCategoryMenuBackgroundBottom = topCategoryMenuBackgroundBottom;
    this.topCategoryMenuBackgroundCenter = topCategoryMenuBackgroundCenter;
    this.topCategoryMenuBackgroundHead = topCategoryMenuBackgroundHead;
    this.topCategoryMenuList = topCategoryMenuList;
    this.topDailyBackground = topDailyBackground;
    this.topDailyShowNext = topDailyShowNext;
    this.topDailyText = topDailyText;
    this.topDailyTextRelativeLayout = topDailyTextRelativeLayout;
    this.topFreeBasicFortuneButton1 = topFreeBasicFortuneButton1;
    this.topFreeBasicFortuneButton2 = topFreeBasicFortuneButton2;
    this.topFreeMenu = topFreeMenu;
    this.topFreeMenuList = topFreeMenuList;
    this.topGifMenuAnimationGif = topGifMenuAnimationGif;
    this.topGitMenuRecommendWord1 = topGitMenuRecommendWord1;
    this.topGitMenuRecommendWord2 = topGitMenuRecommendWord2;
    this.topImage1 = topImage1;
    this.topNewMenu = topNewMenu;
    this.topNewMenuBackgroundBottom = topNewMenuBackgroundBottom;
    this.topNewMenuBackgroundCenter = topNewMenuBackgroundCenter;
    this.topNewMenuBackgroundHead = topNewMenuBackgroundHead;
    this.topOnayami = topOnayami;
    this.topOnayamiBackground = topOnayamiBackground;
    this.topOnayamiButton1 = topOnayamiButton1;
    this.topOnayamiButton2 = topOnayamiButton2;
    this.topOnayamiButton3 = topOnayamiButton3;
    this.topOnayamiRefleshButton = topOnayamiRefleshButton;
    this.topPremiumMenu = topPremiumMenu;
    this.topPremiumMenuBackgroundBottom = topPremiumMenuBackgroundBottom;
    this.topPremiumMenuBackgroundCenter = topPremiumMenuBackgroundCenter;
    this.topPremiumMenuBackgroundHead = topPremiumMenuBackgroundHead;
    this.topPremiumMenuLife = topPremiumMenuLife;
    this.topPremiumMenuLove = topPremiumMenuLove;
    this.topPremiumMenuMarriage = topPremiumMenuMarriage;
    this.topRankingMenu = topRankingMenu;
    this.topRankingMenuBackgroundBottom = topRankingMenuBackgroundBottom;
    this.topRankingMenuBackgroundCenter = topRankingMenuBackgroundCenter;
    this.topRankingMenuBackgroundHead = topRankingMenuBackgroundHead;
    this.topSeeThroughAnimationArea = topSeeThroughAnimationArea;
    this.topSeeThroughAnimationLight = topSeeThroughAnimationLight;
    this.topSeeThroughAnimationSelectMenuList = topSeeThroughAnimationSelectMenuList;
    this.topSeeThroughBack = topSeeThroughBack;
    this.topSeeThroughHead = topSeeThroughHead;
    this.topSeeThroughMain = topSeeThroughMain;
    this.topSeeThroughMotif1 = topSeeThroughMotif1;
    this.topSeeThroughMotif2 = topSeeThroughMotif2;
    this.topSpecialMenu = topSpecialMenu;
    this.topSpecialMenuBackgroundBottom = topSpecialMenuBackgroundBottom;
    this.topSpecialMenuBackgroundCenter = topSpecialMenuBackgroundCenter;
    this.topSpecialMenuBackgroundHead = topSpecialMenuBackgroundHead;
    this.topTarotAnimationArea = topTarotAnimationArea;
    this.topTarotAnimationLight = topTarotAnimationLight;
    this.topTarotAnimationSelectMenuList = topTarotAnimationSelectMenuList;
    this.topTarotBack = topTarotBack;
    this.topTarotGuidance1 = topTarotGuidance1;
    this.topTarotGuidance2 = topTarotGuidance2;
    this.topTarotHead = topTarotHead;
    this.topTarotMain = topTarotMain;
    this.topTarotMotif1 = topTarotMotif1;
    this.topTarotMotif122 = topTarotMotif122;
    this.topTarotMotif2 = topTarotMotif2;
    this.topTarotParentView = topTarotParentView;
    this.topTarotSelectedMenu = topTarotSelectedMenu;
    this.topTxtImage2 = topTxtImage2;
    this.topTxtImage222 = topTxtImage222;
    this.topVariousAppraisalHistoryButton = topVariousAppraisalHistoryButton;
    this.topVariousOsusumeButton = topVariousOsusumeButton;
    this.topVariousProfileButton = topVariousProfileButton;
    this.topVariousTelingInfoButton = topVariousTelingInfoButton;
    this.topVariousTellerInfoButton = topVariousTellerInfoButton;
    // Every public field is final, so the compiler rejects this constructor if any field is left
    // unassigned. That catches a field that was added without a matching assignment.
    this.topguideline = topguideline;
  }

  /**
   * Satisfies ViewBinding. It returns the DrawerLayout stored at construction, which is the top of
   * the inflated hierarchy and the same object as drawer.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the inflater cannot build
   * LayoutParams for the root from a container, so the root's layout width and height attributes
   * do not become LayoutParams at this point.
   */
  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams suited to that container. The literal
   * false stops the inflater from attaching, so the value it returns is the layout's own root
   * rather than parent, and bind needs that root. attachToParent set to true requires a non-null
   * parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the LayoutParams the inflater created.
      // Attaching does not affect the lookups, because bind searches from root and not from
      // parent.
      parent.addView(root);
    }
    // Any exception from bind leaves the method at this point. If attachToParent was true, the
    // root has already been added to parent, and nothing here removes it again.
    return bind(root);
  }

  /**
   * Also works for a view tree that was inflated elsewhere from this layout. rootView must be a
   * DrawerLayout, or the DrawerLayout casts throw ClassCastException. It must also contain every
   * required id, or bind throws NullPointerException naming the first id it did not find.
   */
  @NonNull
  public static ActivityTopBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is declared outside the labelled block so that after
    // a break it still names the view that was not found, and the code after the block turns it
    // into the error message.
    int id;
    // A labelled block, not a loop. Each successful lookup falls through to the next, the return
    // at the end leaves the method, and any break jumps past that return to the error code. A
    // label and the later local String variable can share the name missingId because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // Each step stores the id first and then searches, which is what lets the error message name
      // the right view. findChildViewById searches under the children of rootView, not rootView
      // itself, and returns the first match, going through the children in order and searching
      // each one depth first. If an id is used twice in the layout, it binds to whichever view is
      // found first.
      id = R.id.LifeButton;
      // The generic result is cast to the declared type of this variable. A view with this id that
      // is not an ImageView throws ClassCastException here, before the null check, instead of
      // producing the missing-view message.
      ImageView LifeButton = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole lookup at once, and no later view is searched. Only the first
      // absent id is ever reported, even when several are absent.
      if (LifeButton == null) {
        break missingId;
      }

      id = R.id.LifeLayout;
      RelativeLayout LifeLayout = ViewBindings.findChildViewById(rootView, id);
      if (LifeLayout == null) {
        break missingId;
      }

      id = R.id.LoveButton;
      ImageView LoveButton = ViewBindings.findChildViewById(rootView, id);
      if (LoveButton == null) {
        break missingId;
      }

      id = R.id.LoveLayout;
      RelativeLayout LoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoveLayout == null) {
        break missingId;
      }

      id = R.id.MarriageButton;
      ImageView MarriageButton = ViewBindings.findChildViewById(rootView, id);
      if (MarriageButton == null) {
        break missingId;
      }

      id = R.id.MarriageLayout;
      RelativeLayout MarriageLayout = ViewBindings.findChildViewById(rootView, id);
      if (MarriageLayout == null) {
        break missingId;
      }

      // Worked example: if the layout lacks both advertising1 and faqButton, the break happens
      // here with id set to R.id.advertising1. The message names only advertising1, and faqButton
      // is reported only after advertising1 has been restored.
      id = R.id.advertising1;
      WebView advertising1 = ViewBindings.findChildViewById(rootView, id);
      if (advertising1 == null) {
        break missingId;
      }

      id = R.id.advertising2;
      WebView advertising2 = ViewBindings.findChildViewById(rootView, id);
      if (advertising2 == null) {
        break missingId;
      }

      id = R.id.appraisalHistoryButton;
      TextView appraisalHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (appraisalHistoryButton == null) {
        break missingId;
      }

      // A Guideline is found through the same search as drawn views. It is a View subclass, so its
      // id resolves like any other.
      id = R.id.buttomguideline;
      Guideline buttomguideline = ViewBindings.findChildViewById(rootView, id);
      if (buttomguideline == null) {
        break missingId;
      }

      // The category lookups run in string order: category0, category1, category10, category11,
      // category12, then category2 and so on. Worked example: if both category2 and category11
      // were absent, id would hold R.id.category11 at the break, so the error would name
      // category11.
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

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // below rootView. This cast throws ClassCastException when the root is some other ViewGroup
      // that still contains the views looked up so far.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.faqButton;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.firstMotif;
      ImageView firstMotif = ViewBindings.findChildViewById(rootView, id);
      if (firstMotif == null) {
        break missingId;
      }

      id = R.id.firstMotifTitle;
      ImageView firstMotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstMotifTitle == null) {
        break missingId;
      }

      id = R.id.firstTopImg;
      ImageView firstTopImg = ViewBindings.findChildViewById(rootView, id);
      if (firstTopImg == null) {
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

      id = R.id.leftguideline;
      Guideline leftguideline = ViewBindings.findChildViewById(rootView, id);
      if (leftguideline == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.myMotifLinearLayout;
      LinearLayout myMotifLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMotifLinearLayout == null) {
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

      // Each navigation lookup is independent of the navigation LinearLayout found just before.
      // Every search starts again from the children of rootView rather than from that container.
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

      // Nested ids are searched from the children of rootView each time, so a view such as
      // noticeFreeMenu1Icon is found wherever it sits in the tree. Moving it into another
      // container in the XML needs no change here, provided its id and its class stay the same.
      id = R.id.noticeFreeMenu;
      LinearLayout noticeFreeMenu = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu1;
      RelativeLayout noticeFreeMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu1 == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu1Icon;
      ImageView noticeFreeMenu1Icon = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu1Icon == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu1Notice;
      TextView noticeFreeMenu1Notice = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu1Notice == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu1Text;
      TextView noticeFreeMenu1Text = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu1Text == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu2;
      RelativeLayout noticeFreeMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu2 == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu2Icon;
      ImageView noticeFreeMenu2Icon = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu2Icon == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu2Notice;
      TextView noticeFreeMenu2Notice = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu2Notice == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenu2Text;
      TextView noticeFreeMenu2Text = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenu2Text == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenuBackgroundBottom;
      ImageView noticeFreeMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenuBackgroundHead;
      ImageView noticeFreeMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.noticeFreeMenuMenuBackgroundCenter;
      LinearLayout noticeFreeMenuMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (noticeFreeMenuMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.profileButton;
      TextView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profileMeRelativeLayout;
      RelativeLayout profileMeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileMeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightguideline;
      Guideline rightguideline = ViewBindings.findChildViewById(rootView, id);
      if (rightguideline == null) {
        break missingId;
      }

      // Views inside the ScrollView are found by the same search as views outside it, so nesting
      // inside the scroll view does not affect whether a lookup succeeds.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondbutton;
      ImageView secondbutton = ViewBindings.findChildViewById(rootView, id);
      if (secondbutton == null) {
        break missingId;
      }

      id = R.id.seeThroughGuidance1;
      ImageView seeThroughGuidance1 = ViewBindings.findChildViewById(rootView, id);
      if (seeThroughGuidance1 == null) {
        break missingId;
      }

      id = R.id.seeThroughGuidance2;
      ImageView seeThroughGuidance2 = ViewBindings.findChildViewById(rootView, id);
      if (seeThroughGuidance2 == null) {
        break missingId;
      }

      id = R.id.seeThroughSelectedMenu;
      Button seeThroughSelectedMenu = ViewBindings.findChildViewById(rootView, id);
      if (seeThroughSelectedMenu == null) {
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

      id = R.id.subRelativeLayout;
      RelativeLayout subRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subRelativeLayout == null) {
        break missingId;
      }

      id = R.id.termsButton;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.titleRelativeLayout;
      RelativeLayout titleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      // From here on, each menu section is bound as a container plus Bottom, Center and Head
      // background pieces, each found by its own required lookup. Within a section, string order
      // checks Bottom before Center before Head. Adding a section means adding a field, a
      // constructor parameter, an assignment, a lookup and an argument in matching positions.
      id = R.id.topAdditionalUpdateMenu;
      LinearLayout topAdditionalUpdateMenu = ViewBindings.findChildViewById(rootView, id);
      if (topAdditionalUpdateMenu == null) {
        break missingId;
      }

      id = R.id.topAdditionalUpdateMenuBackgroundBottom;
      ImageView topAdditionalUpdateMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (topAdditionalUpdateMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.topAdditionalUpdateMenuBackgroundCenter;
      LinearLayout topAdditionalUpdateMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (topAdditionalUpdateMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.topAdditionalUpdateMenuBackgroundHead;
      ImageView topAdditionalUpdateMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (topAdditionalUpdateMenuBackgroundHead == null) {
        break missingId;
      }

      // The declared type here is the support ConstraintLayout imported at the top. The view under
      // this id must be that class or a subclass of it for the cast to pass.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarNavigationButton;
      Button topBarNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarNavigationButton == null) {
        break missingId;
      }

      // Space views are looked up and null-checked like the others. A Space removed from the XML
      // stops bind even though it shows nothing.
      id = R.id.topBarSpace1;
      Space topBarSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (topBarSpace1 == null) {
        break missingId;
      }

      id = R.id.topBarSpace4;
      Space topBarSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (topBarSpace4 == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      ImageView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.topBarUpdateButton;
      Button topBarUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarUpdateButton == null) {
        break missingId;
      }

      id = R.id.topBasicFortune;
      LinearLayout topBasicFortune = ViewBindings.findChildViewById(rootView, id);
      if (topBasicFortune == null) {
        break missingId;
      }

      id = R.id.topCategoryMenu;
      LinearLayout topCategoryMenu = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryMenu == null) {
        break missingId;
      }

      id = R.id.topCategoryMenuBackgroundBottom;
      ImageView topCategoryMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.topCategoryMenuBackgroundCenter;
      LinearLayout topCategoryMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.topCategoryMenuBackgroundHead;
      ImageView topCategoryMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.topCategoryMenuList;
      RelativeLayout topCategoryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryMenuList == null) {
        break missingId;
      }

      id = R.id.topDailyBackground;
      ImageView topDailyBackground = ViewBindings.findChildViewById(rootView, id);
      if (topDailyBackground == null) {
        break missingId;
      }

      id = R.id.topDailyShowNext;
      TextView topDailyShowNext = ViewBindings.findChildViewById(rootView, id);
      if (topDailyShowNext == null) {
        break missingId;
      }

      id = R.id.topDailyText;
      TextView topDailyText = ViewBindings.findChildViewById(rootView, id);
      if (topDailyText == null) {
        break missingId;
      }

      // The cast here targets ConstraintLayout, matching the field's declared type rather than its
      // name. A RelativeLayout under this id would throw ClassCastException at this line.
      id = R.id.topDailyTextRelativeLayout;
      ConstraintLayout topDailyTextRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDailyTextRelativeLayout == null) {
        break missingId;
      }

      id = R.id.topFreeBasicFortuneButton1;
      ImageView topFreeBasicFortuneButton1 = ViewBindings.findChildViewById(rootView, id);
      if (topFreeBasicFortuneButton1 == null) {
        break missingId;
      }

      id = R.id.topFreeBasicFortuneButton2;
      ImageView topFreeBasicFortuneButton2 = ViewBindings.findChildViewById(rootView, id);
      if (topFreeBasicFortuneButton2 == null) {
        break missingId;
      }

      id = R.id.topFreeMenu;
      LinearLayout topFreeMenu = ViewBindings.findChildViewById(rootView, id);
      if (topFreeMenu == null) {
        break missingId;
      }

      id = R.id.topFreeMenuList;
      LinearLayout topFreeMenuList = ViewBindings.findChildViewById(rootView, id);
      if (topFreeMenuList == null) {
        break missingId;
      }

      id = R.id.topGifMenuAnimationGif;
      ImageView topGifMenuAnimationGif = ViewBindings.findChildViewById(rootView, id);
      if (topGifMenuAnimationGif == null) {
        break missingId;
      }

      id = R.id.topGitMenuRecommendWord1;
      TextView topGitMenuRecommendWord1 = ViewBindings.findChildViewById(rootView, id);
      if (topGitMenuRecommendWord1 == null) {
        break missingId;
      }

      id = R.id.topGitMenuRecommendWord2;
      TextView topGitMenuRecommendWord2 = ViewBindings.findChildViewById(rootView, id);
      if (topGitMenuRecommendWord2 == null) {
        break missingId;
      }

      id = R.id.topImage1;
      ImageView topImage1 = ViewBindings.findChildViewById(rootView, id);
      if (topImage1 == null) {
        break missingId;
      }

      id = R.id.topNewMenu;
      LinearLayout topNewMenu = ViewBindings.findChildViewById(rootView, id);
      if (topNewMenu == null) {
        break missingId;
      }

      id = R.id.topNewMenuBackgroundBottom;
      ImageView topNewMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (topNewMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.topNewMenuBackgroundCenter;
      LinearLayout topNewMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (topNewMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.topNewMenuBackgroundHead;
      ImageView topNewMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (topNewMenuBackgroundHead == null) {
        break missingId;
      }

      // The topOnayami section is bound as a RelativeLayout container, a background ImageView and
      // four Buttons. Each is a separate lookup in string order, ending with
      // topOnayamiRefleshButton.
      id = R.id.topOnayami;
      RelativeLayout topOnayami = ViewBindings.findChildViewById(rootView, id);
      if (topOnayami == null) {
        break missingId;
      }

      id = R.id.topOnayamiBackground;
      ImageView topOnayamiBackground = ViewBindings.findChildViewById(rootView, id);
      if (topOnayamiBackground == null) {
        break missingId;
      }

      id = R.id.topOnayamiButton1;
      Button topOnayamiButton1 = ViewBindings.findChildViewById(rootView, id);
      if (topOnayamiButton1 == null) {
        break missingId;
      }

      id = R.id.topOnayamiButton2;
      Button topOnayamiButton2 = ViewBindings.findChildViewById(rootView, id);
      if (topOnayamiButton2 == null) {
        break missingId;
      }

      id = R.id.topOnayamiButton3;
      Button topOnayamiButton3 = ViewBindings.findChildViewById(rootView, id);
      if (topOnayamiButton3 == null) {
        break missingId;
      }

      id = R.id.topOnayamiRefleshButton;
      Button topOnayamiRefleshButton = ViewBindings.findChildViewById(rootView, id);
      if (topOnayamiRefleshButton == null) {
        break missingId;
      }

      id = R.id.topPremiumMenu;
      LinearLayout topPremiumMenu = ViewBindings.findChildViewById(rootView, id);
      if (topPremiumMenu == null) {
        break missingId;
      }

      id = R.id.topPremiumMenuBackgroundBottom;
      ImageView topPremiumMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (topPremiumMenuBackgroundBottom == null) {
        break missingId;
      }

      // This lookup casts to RelativeLayout, unlike the other BackgroundCenter lookups, which cast
      // to LinearLayout. The XML for the premium centre piece must use RelativeLayout or one of
      // its subclasses.
      id = R.id.topPremiumMenuBackgroundCenter;
      RelativeLayout topPremiumMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (topPremiumMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.topPremiumMenuBackgroundHead;
      ImageView topPremiumMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (topPremiumMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.topPremiumMenuLife;
      LinearLayout topPremiumMenuLife = ViewBindings.findChildViewById(rootView, id);
      if (topPremiumMenuLife == null) {
        break missingId;
      }

      id = R.id.topPremiumMenuLove;
      LinearLayout topPremiumMenuLove = ViewBindings.findChildViewById(rootView, id);
      if (topPremiumMenuLove == null) {
        break missingId;
      }

      id = R.id.topPremiumMenuMarriage;
      LinearLayout topPremiumMenuMarriage = ViewBindings.findChildViewById(rootView, id);
      if (topPremiumMenuMarriage == null) {
        break missingId;
      }

      id = R.id.topRankingMenu;
      LinearLayout topRankingMenu = ViewBindings.findChildViewById(rootView, id);
      if (topRankingMenu == null) {
        break missingId;
      }

      id = R.id.topRankingMenuBackgroundBottom;
      ImageView topRankingMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (topRankingMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.topRankingMenuBackgroundCenter;
      LinearLayout topRankingMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (topRankingMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.topRankingMenuBackgroundHead;
      ImageView topRankingMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (topRankingMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.topSeeThroughAnimationArea;
      RelativeLayout topSeeThroughAnimationArea = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughAnimationArea == null) {
        break missingId;
      }

      id = R.id.topSeeThroughAnimationLight;
      ImageView topSeeThroughAnimationLight = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughAnimationLight == null) {
        break missingId;
      }

      id = R.id.topSeeThroughAnimationSelectMenuList;
      LinearLayout topSeeThroughAnimationSelectMenuList = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughAnimationSelectMenuList == null) {
        break missingId;
      }

      id = R.id.topSeeThroughBack;
      ImageView topSeeThroughBack = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughBack == null) {
        break missingId;
      }

      id = R.id.topSeeThroughHead;
      ImageView topSeeThroughHead = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughHead == null) {
        break missingId;
      }

      id = R.id.topSeeThroughMain;
      RelativeLayout topSeeThroughMain = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughMain == null) {
        break missingId;
      }

      id = R.id.topSeeThroughMotif1;
      ImageView topSeeThroughMotif1 = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughMotif1 == null) {
        break missingId;
      }

      id = R.id.topSeeThroughMotif2;
      ImageView topSeeThroughMotif2 = ViewBindings.findChildViewById(rootView, id);
      if (topSeeThroughMotif2 == null) {
        break missingId;
      }

      id = R.id.topSpecialMenu;
      LinearLayout topSpecialMenu = ViewBindings.findChildViewById(rootView, id);
      if (topSpecialMenu == null) {
        break missingId;
      }

      id = R.id.topSpecialMenuBackgroundBottom;
      ImageView topSpecialMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (topSpecialMenuBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.topSpecialMenuBackgroundCenter;
      LinearLayout topSpecialMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
      if (topSpecialMenuBackgroundCenter == null) {
        break missingId;
      }

      id = R.id.topSpecialMenuBackgroundHead;
      ImageView topSpecialMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
      if (topSpecialMenuBackgroundHead == null) {
        break missingId;
      }

      id = R.id.topTarotAnimationArea;
      RelativeLayout topTarotAnimationArea = ViewBindings.findChildViewById(rootView, id);
      if (topTarotAnimationArea == null) {
        break missingId;
      }

      id = R.id.topTarotAnimationLight;
      ImageView topTarotAnimationLight = ViewBindings.findChildViewById(rootView, id);
      if (topTarotAnimationLight == null) {
        break missingId;
      }

      id = R.id.topTarotAnimationSelectMenuList;
      LinearLayout topTarotAnimationSelectMenuList = ViewBindings.findChildViewById(rootView, id);
      if (topTarotAnimationSelectMenuList == null) {
        break missingId;
      }

      id = R.id.topTarotBack;
      ImageView topTarotBack = ViewBindings.findChildViewById(rootView, id);
      if (topTarotBack == null) {
        break missingId;
      }

      id = R.id.topTarotGuidance1;
      ImageView topTarotGuidance1 = ViewBindings.findChildViewById(rootView, id);
      if (topTarotGuidance1 == null) {
        break missingId;
      }

      id = R.id.topTarotGuidance2;
      ImageView topTarotGuidance2 = ViewBindings.findChildViewById(rootView, id);
      if (topTarotGuidance2 == null) {
        break missingId;
      }

      id = R.id.topTarotHead;
      ImageView topTarotHead = ViewBindings.findChildViewById(rootView, id);
      if (topTarotHead == null) {
        break missingId;
      }

      id = R.id.topTarotMain;
      RelativeLayout topTarotMain = ViewBindings.findChildViewById(rootView, id);
      if (topTarotMain == null) {
        break missingId;
      }

      id = R.id.topTarotMotif1;
      ImageView topTarotMotif1 = ViewBindings.findChildViewById(rootView, id);
      if (topTarotMotif1 == null) {
        break missingId;
      }

      // Checked between topTarotMotif1 and topTarotMotif2 because of string ordering. If
      // topTarotMotif122 and topTarotMotif2 were both absent, the error would name
      // topTarotMotif122.
      id = R.id.topTarotMotif122;
      ImageView topTarotMotif122 = ViewBindings.findChildViewById(rootView, id);
      if (topTarotMotif122 == null) {
        break missingId;
      }

      id = R.id.topTarotMotif2;
      ImageView topTarotMotif2 = ViewBindings.findChildViewById(rootView, id);
      if (topTarotMotif2 == null) {
        break missingId;
      }

      id = R.id.topTarotParentView;
      RelativeLayout topTarotParentView = ViewBindings.findChildViewById(rootView, id);
      if (topTarotParentView == null) {
        break missingId;
      }

      id = R.id.topTarotSelectedMenu;
      Button topTarotSelectedMenu = ViewBindings.findChildViewById(rootView, id);
      if (topTarotSelectedMenu == null) {
        break missingId;
      }

      id = R.id.topTxtImage2;
      ImageView topTxtImage2 = ViewBindings.findChildViewById(rootView, id);
      if (topTxtImage2 == null) {
        break missingId;
      }

      id = R.id.topTxtImage222;
      ImageView topTxtImage222 = ViewBindings.findChildViewById(rootView, id);
      if (topTxtImage222 == null) {
        break missingId;
      }

      id = R.id.topVariousAppraisalHistoryButton;
      ImageView topVariousAppraisalHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (topVariousAppraisalHistoryButton == null) {
        break missingId;
      }

      id = R.id.topVariousOsusumeButton;
      ImageView topVariousOsusumeButton = ViewBindings.findChildViewById(rootView, id);
      if (topVariousOsusumeButton == null) {
        break missingId;
      }

      id = R.id.topVariousProfileButton;
      ImageView topVariousProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (topVariousProfileButton == null) {
        break missingId;
      }

      id = R.id.topVariousTelingInfoButton;
      ImageView topVariousTelingInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (topVariousTelingInfoButton == null) {
        break missingId;
      }

      id = R.id.topVariousTellerInfoButton;
      ImageView topVariousTellerInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (topVariousTellerInfoButton == null) {
        break missingId;
      }

      // The final lookup. When it succeeds, control reaches the return below and the error code
      // after the block is skipped.
      id = R.id.topguideline;
      Guideline topguideline = ViewBindings.findChildViewById(rootView, id);
      if (topguideline == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The first argument is the root cast again to
      // DrawerLayout for rootView, while drawer carries the earlier cast of the same object. The
      // argument order must stay identical to the constructor's parameter list.
      return new ActivityTopBinding((DrawerLayout) rootView, LifeButton, LifeLayout, LoveButton,
          LoveLayout, MarriageButton, MarriageLayout, advertising1, advertising2,
          appraisalHistoryButton, buttomguideline, category0, category1, category10, category11,
          category12, category2, category3, category4, category5, category6, category8, category9,
          contactUsButton, divinationIntroductionButton, drawer, faqButton, firstMotif,
          firstMotifTitle, firstTopImg, fortuneAppNaviButton, fortuneTellerButton, leftguideline,
          mainLinearLayout, myMotifLinearLayout, naviCategoryList, naviCloseButton, navigation,
          navigationAdditionalUpdateButton, navigationBasicFortuneButton, navigationCategoryButton,
          navigationContractDescription, navigationFreeMenusButton, navigationNewButton,
          navigationOnayamiButton, navigationPremiumButton, navigationRankingButton,
          navigationSeeThroughButton, navigationSpecialButton, navigationTarotButton,
          navigationTopButton, noticeFreeMenu, noticeFreeMenu1, noticeFreeMenu1Icon,
          noticeFreeMenu1Notice, noticeFreeMenu1Text, noticeFreeMenu2, noticeFreeMenu2Icon,
          noticeFreeMenu2Notice, noticeFreeMenu2Text, noticeFreeMenuBackgroundBottom,
          noticeFreeMenuBackgroundHead, noticeFreeMenuMenuBackgroundCenter, profileButton,
          profileMeRelativeLayout, progressBar, rightguideline, scrollView, secondbutton,
          seeThroughGuidance1, seeThroughGuidance2, seeThroughSelectedMenu, specifiedButton,
          subMenuLinearLayout, subRelativeLayout, termsButton, titleRelativeLayout,
          topAdditionalUpdateMenu, topAdditionalUpdateMenuBackgroundBottom, topAdditionalUpdateMenuBackgroundCenter, topAdditionalUpdateMenuBackgroundHead,
          topBar, topBarNavigationButton, topBarSpace1, topBarSpace4, topBarTitle,
          topBarUpdateButton, topBasicFortune, topCategoryMenu,
          topCategoryMenuBackgroundBottom, topCategoryMenuBackgroundCenter,
          topCategoryMenuBackgroundHead, topCategoryMenuList, topDailyBackground, topDailyShowNext,
          topDailyText, topDailyTextRelativeLayout, topFreeBasicFortuneButton1,
          topFreeBasicFortuneButton2, topFreeMenu, topFreeMenuList, topGifMenuAnimationGif,
          topGitMenuRecommendWord1, topGitMenuRecommendWord2, topImage1, topNewMenu,
          topNewMenuBackgroundBottom, topNewMenuBackgroundCenter, topNewMenuBackgroundHead,
          topOnayami, topOnayamiBackground, topOnayamiButton1, topOnayamiButton2, topOnayamiButton3,
          topOnayamiRefleshButton, topPremiumMenu, topPremiumMenuBackgroundBottom,
          topPremiumMenuBackgroundCenter, topPremiumMenuBackgroundHead, topPremiumMenuLife,
          topPremiumMenuLove, topPremiumMenuMarriage, topRankingMenu,
          topRankingMenuBackgroundBottom, topRankingMenuBackgroundCenter,
          topRankingMenuBackgroundHead, topSeeThroughAnimationArea,
          topSeeThroughAnimationLight, topSeeThroughAnimationSelectMenuList, topSeeThroughBack,
          topSeeThroughHead, topSeeThroughMain, topSeeThroughMotif1, topSeeThroughMotif2,
          topSpecialMenu, topSpecialMenuBackgroundBottom, topSpecialMenuBackgroundCenter,
          topSpecialMenuBackgroundHead, topTarotAnimationArea, topTarotAnimationLight,
          topTarotAnimationSelectMenuList, topTarotBack, topTarotGuidance1, topTarotGuidance2,
          topTarotHead, topTarotMain, topTarotMotif1, topTarotMotif122, topTarotMotif2,
          topTarotParentView, topTarotSelectedMenu, topTxtImage2, topTxtImage222,
          topVariousAppraisalHistoryButton, topVariousOsusumeButton, topVariousProfileButton,
          topVariousTelingInfoButton, topVariousTellerInfoButton, topguideline);
    }
    // Runs only after a break, when id holds the id that was not found. getResourceName returns
    // the full resource name in the form package:type/entry, for example ending in id/LifeButton
    // when LifeButton is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name. The resulting NullPointerException is
    // thrown from bind, and so from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
