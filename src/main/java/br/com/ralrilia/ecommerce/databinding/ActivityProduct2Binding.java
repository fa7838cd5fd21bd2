/*
 * Holds typed references to the views of the activity_product2 layout so callers reach each widget
 * through a field instead of repeated lookups. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or by calling bind directly on a
 * tree inflated elsewhere. bind resolves every id once, and the private constructor only stores
 * what bind found. All fields are final and set only in the constructor, so an instance is a fixed
 * snapshot of one view tree. If any looked-up id is absent, bind throws NullPointerException
 * naming that resource instead of returning a partial binding.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.like.LikeButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Implements the ViewBinding contract for one inflated activity_product2 tree. Each public field
 * points at one view found by bind, and there are no setters, so a freshly inflated tree needs a
 * new binding rather than a rebinding of this one.
 */
public final class ActivityProduct2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the same
   * root view for the coordinator field, so both refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and assigned once from a non-null lookup result. Code using an
   * instance obtained from bind or inflate can therefore read any field without a null check.
   */
  @NonNull
  public final TextView audioTag;

  @NonNull
  public final ImageButton buttonMinusProduct;

  @NonNull
  public final ImageButton buttonPlusProduct;

  @NonNull
  public final MaterialButton buttonShoppingProduct;

  /**
   * commentsConstraint and notCommentConstraint are bound from separate ids, and bind requires
   * both, so deleting either from the layout makes bind throw rather than leaving that field null.
   */
  @NonNull
  public final ConstraintLayout commentsConstraint;

  @NonNull
  public final ConstraintLayout constraintEpub;

  /**
   * constraintOne through constraintFive form five parallel sets with the LinearProgressIndicator,
   * star ImageView and two TextView fields named one to five. Every member of each set has its own
   * id, so adding or removing a set means changing the layout, these fields, the constructor and
   * bind together.
   */
  @NonNull
  public final ConstraintLayout constraintFive;

  @NonNull
  public final ConstraintLayout constraintFour;

  @NonNull
  public final ConstraintLayout constraintOne;

  @NonNull
  public final ConstraintLayout constraintThree;

  @NonNull
  public final ConstraintLayout constraintTwo;

  @NonNull
  public final TextView contentDescriptionProduct;

  @NonNull
  public final TextView contentDetailsProduct;

  /**
   * Declared as the platform Spinner, so the view with this id must be a Spinner or a subclass, or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final Spinner contentSubscriptionProduct;

  /**
   * Declared as YouTubePlayerView from the player library, so the layout view with this id must be
   * that class or a subclass; a plain View there fails the cast in bind.
   */
  @NonNull
  public final YouTubePlayerView contentVideosProduct;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same CoordinatorLayout
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCheckBox ebookCheckBox;

  @NonNull
  public final TextView ebookTag;

  /**
   * LikeButton, and the ScaleRatingBar fields further down, are library view classes. bind only
   * checks that each view exists and has the declared type; it sets no listeners or state on them.
   */
  @NonNull
  public final LikeButton favButton;

  @NonNull
  public final LinearProgressIndicator fiveLinearProgress;

  @NonNull
  public final ImageView fiveStarImg;

  @NonNull
  public final TextView fiveTxt;

  @NonNull
  public final TextView fiveValueTxt;

  @NonNull
  public final LinearProgressIndicator fourLinearProgress;

  @NonNull
  public final ImageView fourStarImg;

  @NonNull
  public final TextView fourTxt;

  @NonNull
  public final TextView fourValueTxt;

  @NonNull
  public final MaterialButton freightButton;

  /**
   * freightEdit (the inner TextInputEditText) and freightLayout (the TextInputLayout) are bound
   * from separate ids, so both the input field and its wrapper are reachable directly.
   */
  @NonNull
  public final TextInputEditText freightEdit;

  @NonNull
  public final TextInputLayout freightLayout;

  @NonNull
  public final TextView freightTxt;

  @NonNull
  public final ImageView imgCpbBooks;

  @NonNull
  public final TextView infoInstallmentsList;

  @NonNull
  public final TextView infoInstallmentsTxt;

  @NonNull
  public final ConstraintLayout notCommentConstraint;

  @NonNull
  public final LinearProgressIndicator oneLinearProgress;

  @NonNull
  public final ImageView oneStarImg;

  @NonNull
  public final TextView oneTxt;

  @NonNull
  public final TextView oneValueTxt;

  @NonNull
  public final TextView productAuthor;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPricePromocional;

  @NonNull
  public final ImageView productThumbnail;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final LinearLayout productViewPrice;

  @NonNull
  public final LinearLayout productViewQuantity;

  @NonNull
  public final ProgressBar progressProduct;

  @NonNull
  public final TextView qtdCommentsTxt;

  /**
   * ratingBar and simpleRatingBar share the ScaleRatingBar type but come from distinct ids, so
   * each can be configured independently.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ImageView ratingBarView;

  @NonNull
  public final ConstraintLayout ratingViewConstraint;

  /**
   * The three RecyclerView fields are only references. The binding attaches no adapter or layout
   * manager, so those must be set on each list by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final RecyclerView revBestSellersProducts;

  @NonNull
  public final RecyclerView revRelationsProduct;

  /**
   * Declared as android.widget.ScrollView, so the view with this id must extend that class; a
   * scrolling container of an unrelated class fails the cast in bind.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView sectionBestSellersProducts;

  @NonNull
  public final TextView sectionDescriptionProduct;

  @NonNull
  public final TextView sectionDetailsProduct;

  @NonNull
  public final TextView sectionRatingDescription;

  @NonNull
  public final TextView sectionRatingTitle;

  @NonNull
  public final TextView sectionRelationshipsProduct;

  @NonNull
  public final TextView sectionSubscriptionProduct;

  @NonNull
  public final TextView sectionVideosProduct;

  @NonNull
  public final TextView seeAllCommentsTxt;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView textSold;

  @NonNull
  public final LinearProgressIndicator threeLinearProgress;

  @NonNull
  public final ImageView threeStarImg;

  @NonNull
  public final TextView threeTxt;

  @NonNull
  public final TextView threeValueTxt;

  /**
   * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
   * appcompat class for this id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarProduct;

  @NonNull
  public final LinearProgressIndicator twoLinearProgress;

  @NonNull
  public final ImageView twoStarImg;

  @NonNull
  public final TextView twoTxt;

  @NonNull
  public final TextView twoValueTxt;

  @NonNull
  public final TextView txt;

  /**
   * Typed as plain EditText, the common supertype, so a TextInputEditText or any other EditText
   * subclass under this id also binds here.
   */
  @NonNull
  public final EditText txtQuantity;

  @NonNull
  public final TextView txtQuantityDescProduct;

  @NonNull
  public final TextView valueRatingTxt;

  @NonNull
  public final LinearLayout videoView;

  /**
   * vmDivider2, vmDivider3 and vmDividerSubcategory are plain View fields. Only View methods such
   * as setVisibility are available without a cast, and any view class under these ids satisfies
   * bind.
   */
  @NonNull
  public final View vmDivider2;

  @NonNull
  public final View vmDivider3;

  @NonNull
  public final View vmDividerSubcategory;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores each argument into the field of the same name with no checks of its own. Many
   * neighbouring parameters share a type, such as TextView or ImageView, so swapping two of them
   * still compiles and would silently wire a field to the wrong view. Its order must match the
   * call in bind.
   */
  private ActivityProduct2Binding(@NonNull CoordinatorLayout rootView, @NonNull TextView audioTag,
      @NonNull ImageButton buttonMinusProduct, @NonNull ImageButton buttonPlusProduct,
      @NonNull MaterialButton buttonShoppingProduct, @NonNull ConstraintLayout commentsConstraint,
      @NonNull ConstraintLayout constraintEpub, @NonNull ConstraintLayout constraintFive,
      @NonNull ConstraintLayout constraintFour, @NonNull ConstraintLayout constraintOne,
      @NonNull ConstraintLayout constraintThree, @NonNull ConstraintLayout constraintTwo,
      @NonNull TextView contentDescriptionProduct, @NonNull TextView contentDetailsProduct,
      @NonNull Spinner contentSubscriptionProduct, @NonNull YouTubePlayerView contentVideosProduct,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialCheckBox ebookCheckBox,
      @NonNull TextView ebookTag, @NonNull LikeButton favButton,
      @NonNull LinearProgressIndicator fiveLinearProgress, @NonNull ImageView fiveStarImg,
      @NonNull TextView fiveTxt, @NonNull TextView fiveValueTxt,
      @NonNull LinearProgressIndicator fourLinearProgress, @NonNull ImageView fourStarImg,
      @NonNull TextView fourTxt, @NonNull TextView fourValueTxt,
      @NonNull MaterialButton freightButton, @NonNull TextInputEditText freightEdit,
      @NonNull TextInputLayout freightLayout, @NonNull TextView freightTxt,
      @NonNull ImageView imgCpbBooks, @NonNull TextView infoInstallmentsList,
      @NonNull TextView infoInstallmentsTxt, @NonNull ConstraintLayout notCommentConstraint,
      @NonNull LinearProgressIndicator oneLinearProgress, @NonNull ImageView oneStarImg,
      @NonNull TextView oneTxt, @NonNull TextView oneValueTxt, @NonNull TextView productAuthor,
      @NonNull TextView productPrice, @NonNull TextView productPricePromocional,
      @NonNull ImageView productThumbnail, @NonNull TextView productTitle,
      @NonNull LinearLayout productViewPrice, @NonNull LinearLayout productViewQuantity,
      @NonNull ProgressBar progressProduct, @NonNull TextView qtdCommentsTxt,
      @NonNull ScaleRatingBar ratingBar, @NonNull ImageView ratingBarView,
      @NonNull ConstraintLayout ratingViewConstraint, @NonNull RecyclerView recyclerViewComments,
      @NonNull RecyclerView revBestSellersProducts, @NonNull RecyclerView revRelationsProduct,
      @NonNull ScrollView scrollview, @NonNull TextView sectionBestSellersProducts,
      @NonNull TextView sectionDescriptionProduct, @NonNull TextView sectionDetailsProduct,
      @NonNull TextView sectionRatingDescription, @NonNull TextView sectionRatingTitle,
      @NonNull TextView sectionRelationshipsProduct, @NonNull TextView sectionSubscriptionProduct,
      @NonNull TextView sectionVideosProduct, @NonNull TextView seeAllCommentsTxt,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull TextView textSold,
      @NonNull LinearProgressIndicator threeLinearProgress, @NonNull ImageView threeStarImg,
      @NonNull TextView threeTxt, @NonNull TextView threeValueTxt, @NonNull Toolbar toolbarProduct,
      @NonNull LinearProgressIndicator twoLinearProgress, @NonNull ImageView twoStarImg,
      @NonNull TextView twoTxt, @NonNull TextView twoValueTxt, @NonNull TextView txt,
      @NonNull EditText txtQuantity, @NonNull TextView txtQuantityDescProduct,
      @NonNull TextView valueRatingTxt, @NonNull LinearLayout videoView, @NonNull View vmDivider2,
      @NonNull View vmDivider3, @NonNull View vmDividerSubcategory) {
    this.rootView = rootView;
    this.audioTag = audioTag;
    this.buttonMinusProduct = buttonMinusProduct;
    this.buttonPlusProduct = buttonPlusProduct;
    this.buttonShoppingProduct = buttonShoppingProduct;
    this.commentsConstraint = commentsConstraint;
    this.constraintEpub = constraintEpub;
    this.constraintFive = constraintFive;
    this.constraintFour = constraintFour;
    this.constraintOne = constraintOne;
    this.constraintThree = constraintThree;
    this.constraintTwo = constraintTwo;
    this.contentDescriptionProduct = contentDescriptionProduct;
    this.contentDetailsProduct = contentDetailsProduct;
    this.contentSubscriptionProduct = contentSubscriptionProduct;
    this.contentVideosProduct = contentVideosProduct;
    // Receives the same reference as rootView, because bind passes the root for both parameters.
    this.coordinator = coordinator;
    this.ebookCheckBox = ebookCheckBox;
    this.ebookTag = ebookTag;
    this.favButton = favButton;
    this.fiveLinearProgress = fiveLinearProgress;
    this.fiveStarImg = fiveStarImg;
    this.fiveTxt = fiveTxt;
    this.fiveValueTxt = fiveValueTxt;
    this.fourLinearProgress = fourLinearProgress;
    this.fourStarImg = fourStarImg;
    this.fourTxt = fourTxt;
    this.fourValueTxt = fourValueTxt;
    this.freightButton = freightButton;
    this.freightEdit = freightEdit;
    this.freightLayout = freightLayout;
    this.freightTxt = freightTxt;
    this.imgCpbBooks = imgCpbBooks;
    this.infoInstallmentsList = infoInstallmentsList;
    this.infoInstallmentsTxt = infoInstallmentsTxt;
    this.notCommentConstraint = notCommentConstraint;
    this.oneLinearProgress = oneLinearProgress;
    this.oneStarImg = oneStarImg;
    this.oneTxt = oneTxt;
    this.oneValueTxt = oneValueTxt;
    this.productAuthor = productAuthor;
    this.productPrice = productPrice;
    this.productPricePromocional = productPricePromocional;
    this.productThumbnail = productThumbnail;
    this.productTitle = productTitle;
    this.productViewPrice = productViewPrice;
    this.productViewQuantity = productViewQuantity;
    this.progressProduct = progressProduct;
    this.qtdCommentsTxt = qtdCommentsTxt;
    this.ratingBar = ratingBar;
    this.ratingBarView = ratingBarView;
    this.ratingViewConstraint = ratingViewConstraint;
    this.recyclerViewComments = recyclerViewComments;
    this.revBestSellersProducts = revBestSellersProducts;
    this.revRelationsProduct = revRelationsProduct;
    this.scrollview = scrollview;
    this.sectionBestSellersProducts = sectionBestSellersProducts;
    this.sectionDescriptionProduct = sectionDescriptionProduct;
    this.sectionDetailsProduct = sectionDetailsProduct;
    this.sectionRatingDescription = sectionRatingDescription;
    this.sectionRatingTitle = sectionRatingTitle;
    this.sectionRelationshipsProduct = sectionRelationshipsProduct;
    this.sectionSubscriptionProduct = sectionSubscriptionProduct;
    this.sectionVideosProduct = sectionVideosProduct;
    this.seeAllCommentsTxt = seeAllCommentsTxt;
    this.simpleRatingBar = simpleRatingBar;
    this.textSold = textSold;
    this.threeLinearProgress = threeLinearProgress;
    this.threeStarImg = threeStarImg;
    this.threeTxt = threeTxt;
    this.threeValueTxt = threeValueTxt;
    this.toolbarProduct = toolbarProduct;
    this.twoLinearProgress = twoLinearProgress;
    this.twoStarImg = twoStarImg;
    this.twoTxt = twoTxt;
    this.twoValueTxt = twoValueTxt;
    this.txt = txt;
    this.txtQuantity = txtQuantity;
    this.txtQuantityDescProduct = txtQuantityDescProduct;
    this.valueRatingTxt = valueRatingTxt;
    this.videoView = videoView;
    this.vmDivider2 = vmDivider2;
    this.vmDivider3 = vmDivider3;
    this.vmDividerSubcategory = vmDividerSubcategory;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout through a covariant return, so
   * callers can use coordinator methods without a cast. Every call returns the same stored object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching. With a null parent,
   * LayoutInflater does not turn the layout root's layout_ attributes into LayoutParams, so the
   * returned root has none until it is added to a container.
   */
  @NonNull
  public static ActivityProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, LayoutInflater uses it to build LayoutParams for the layout root even
   * when attachToParent is false, so the root's layout_ attributes take effect.
   */
  @NonNull
  public static ActivityProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout root itself. Passing true
    // would make LayoutInflater return parent instead, and bind would then apply its lookups and
    // CoordinatorLayout cast to the container rather than to the layout root.
    View root = inflater.inflate(R.layout.activity_product2, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is then called directly;
    // with a null parent that call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can be called on any already inflated tree, not only one from inflate. rootView must be a
   * CoordinatorLayout whose descendants carry every id below; findChildViewById searches
   * rootView's children and their subtrees, not rootView itself. On success all locals go to the
   * constructor. Example: if only fav_button is absent, the lookups for audioTag through ebookTag
   * succeed, fav_button yields null, and the thrown message names fav_button.
   */
  @NonNull
  public static ActivityProduct2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block is not a loop. It ends in a return, so the statements after it run only
    // when a break leaves it, and at that point id still holds the id whose lookup returned null.
    missingId: {
      // id is written just before each lookup, so the failing one is always the last value
      // written. The lookup order therefore decides which id is reported when several are missing:
      // with both audioTag and txt absent, only audioTag is named.
      id = R.id.audioTag;
      // findChildViewById is generic and the local's declared type picks its type argument, so the
      // cast happens at this assignment. A view with this id but of another class throws
      // ClassCastException here instead of the missing-view exception.
      TextView audioTag = ViewBindings.findChildViewById(rootView, id);
      if (audioTag == null) {
        break missingId;
      }

      id = R.id.button_minus_product;
      ImageButton buttonMinusProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinusProduct == null) {
        break missingId;
      }

      id = R.id.button_plus_product;
      ImageButton buttonPlusProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusProduct == null) {
        break missingId;
      }

      id = R.id.button_shopping_product;
      MaterialButton buttonShoppingProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonShoppingProduct == null) {
        break missingId;
      }

      id = R.id.commentsConstraint;
      ConstraintLayout commentsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (commentsConstraint == null) {
        break missingId;
      }

      id = R.id.constraintEpub;
      ConstraintLayout constraintEpub = ViewBindings.findChildViewById(rootView, id);
      if (constraintEpub == null) {
        break missingId;
      }

      id = R.id.constraintFive;
      ConstraintLayout constraintFive = ViewBindings.findChildViewById(rootView, id);
      if (constraintFive == null) {
        break missingId;
      }

      id = R.id.constraintFour;
      ConstraintLayout constraintFour = ViewBindings.findChildViewById(rootView, id);
      if (constraintFour == null) {
        break missingId;
      }

      id = R.id.constraintOne;
      ConstraintLayout constraintOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintOne == null) {
        break missingId;
      }

      id = R.id.constraintThree;
      ConstraintLayout constraintThree = ViewBindings.findChildViewById(rootView, id);
      if (constraintThree == null) {
        break missingId;
      }

      id = R.id.constraintTwo;
      ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwo == null) {
        break missingId;
      }

      id = R.id.content_description_product;
      TextView contentDescriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (contentDescriptionProduct == null) {
        break missingId;
      }

      id = R.id.content_details_product;
      TextView contentDetailsProduct = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailsProduct == null) {
        break missingId;
      }

      id = R.id.content_subscription_product;
      Spinner contentSubscriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (contentSubscriptionProduct == null) {
        break missingId;
      }

      id = R.id.content_videos_product;
      YouTubePlayerView contentVideosProduct = ViewBindings.findChildViewById(rootView, id);
      if (contentVideosProduct == null) {
        break missingId;
      }

      // The root is taken as the coordinator without a lookup, so it can never be reported as
      // missing. A root that is not a CoordinatorLayout throws ClassCastException here, but only
      // after the fifteen lookups above succeed; an earlier miss reports the missing view first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ebookCheckBox;
      MaterialCheckBox ebookCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ebookCheckBox == null) {
        break missingId;
      }

      id = R.id.ebookTag;
      TextView ebookTag = ViewBindings.findChildViewById(rootView, id);
      if (ebookTag == null) {
        break missingId;
      }

      id = R.id.fav_button;
      LikeButton favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.fiveLinearProgress;
      LinearProgressIndicator fiveLinearProgress = ViewBindings.findChildViewById(rootView, id);
      if (fiveLinearProgress == null) {
        break missingId;
      }

      id = R.id.fiveStarImg;
      ImageView fiveStarImg = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarImg == null) {
        break missingId;
      }

      id = R.id.fiveTxt;
      TextView fiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (fiveTxt == null) {
        break missingId;
      }

      id = R.id.fiveValueTxt;
      TextView fiveValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (fiveValueTxt == null) {
        break missingId;
      }

      id = R.id.fourLinearProgress;
      LinearProgressIndicator fourLinearProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourLinearProgress == null) {
        break missingId;
      }

      id = R.id.fourStarImg;
      ImageView fourStarImg = ViewBindings.findChildViewById(rootView, id);
      if (fourStarImg == null) {
        break missingId;
      }

      id = R.id.fourTxt;
      TextView fourTxt = ViewBindings.findChildViewById(rootView, id);
      if (fourTxt == null) {
        break missingId;
      }

      id = R.id.fourValueTxt;
      TextView fourValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (fourValueTxt == null) {
        break missingId;
      }

      id = R.id.freightButton;
      MaterialButton freightButton = ViewBindings.findChildViewById(rootView, id);
      if (freightButton == null) {
        break missingId;
      }

      id = R.id.freightEdit;
      // Needs a TextInputEditText under freightEdit; a plain EditText there would pass an EditText
      // check but fails this narrower type.
      TextInputEditText freightEdit = ViewBindings.findChildViewById(rootView, id);
      if (freightEdit == null) {
        break missingId;
      }

      id = R.id.freightLayout;
      TextInputLayout freightLayout = ViewBindings.findChildViewById(rootView, id);
      if (freightLayout == null) {
        break missingId;
      }

      id = R.id.freightTxt;
      TextView freightTxt = ViewBindings.findChildViewById(rootView, id);
      if (freightTxt == null) {
        break missingId;
      }

      id = R.id.imgCpbBooks;
      ImageView imgCpbBooks = ViewBindings.findChildViewById(rootView, id);
      if (imgCpbBooks == null) {
        break missingId;
      }

      id = R.id.infoInstallmentsList;
      TextView infoInstallmentsList = ViewBindings.findChildViewById(rootView, id);
      if (infoInstallmentsList == null) {
        break missingId;
      }

      id = R.id.infoInstallmentsTxt;
      TextView infoInstallmentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoInstallmentsTxt == null) {
        break missingId;
      }

      id = R.id.notCommentConstraint;
      ConstraintLayout notCommentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (notCommentConstraint == null) {
        break missingId;
      }

      id = R.id.oneLinearProgress;
      LinearProgressIndicator oneLinearProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneLinearProgress == null) {
        break missingId;
      }

      id = R.id.oneStarImg;
      ImageView oneStarImg = ViewBindings.findChildViewById(rootView, id);
      if (oneStarImg == null) {
        break missingId;
      }

      id = R.id.oneTxt;
      TextView oneTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneTxt == null) {
        break missingId;
      }

      id = R.id.oneValueTxt;
      TextView oneValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneValueTxt == null) {
        break missingId;
      }

      id = R.id.product_author;
      TextView productAuthor = ViewBindings.findChildViewById(rootView, id);
      if (productAuthor == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_promocional;
      TextView productPricePromocional = ViewBindings.findChildViewById(rootView, id);
      if (productPricePromocional == null) {
        break missingId;
      }

      id = R.id.productThumbnail;
      ImageView productThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (productThumbnail == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_view_price;
      LinearLayout productViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (productViewPrice == null) {
        break missingId;
      }

      id = R.id.product_view_quantity;
      LinearLayout productViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productViewQuantity == null) {
        break missingId;
      }

      id = R.id.progressProduct;
      ProgressBar progressProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressProduct == null) {
        break missingId;
      }

      id = R.id.qtdCommentsTxt;
      TextView qtdCommentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtdCommentsTxt == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarView;
      ImageView ratingBarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarView == null) {
        break missingId;
      }

      id = R.id.ratingViewConstraint;
      ConstraintLayout ratingViewConstraint = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewConstraint == null) {
        break missingId;
      }

      id = R.id.recyclerViewComments;
      RecyclerView recyclerViewComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComments == null) {
        break missingId;
      }

      id = R.id.revBestSellersProducts;
      RecyclerView revBestSellersProducts = ViewBindings.findChildViewById(rootView, id);
      if (revBestSellersProducts == null) {
        break missingId;
      }

      id = R.id.rev_relations_product;
      RecyclerView revRelationsProduct = ViewBindings.findChildViewById(rootView, id);
      if (revRelationsProduct == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sectionBestSellersProducts;
      TextView sectionBestSellersProducts = ViewBindings.findChildViewById(rootView, id);
      if (sectionBestSellersProducts == null) {
        break missingId;
      }

      id = R.id.section_description_product;
      TextView sectionDescriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescriptionProduct == null) {
        break missingId;
      }

      id = R.id.section_details_product;
      TextView sectionDetailsProduct = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetailsProduct == null) {
        break missingId;
      }

      id = R.id.sectionRatingDescription;
      TextView sectionRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionRatingDescription == null) {
        break missingId;
      }

      id = R.id.sectionRatingTitle;
      TextView sectionRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionRatingTitle == null) {
        break missingId;
      }

      id = R.id.section_relationships_product;
      TextView sectionRelationshipsProduct = ViewBindings.findChildViewById(rootView, id);
      if (sectionRelationshipsProduct == null) {
        break missingId;
      }

      id = R.id.section_subscription_product;
      TextView sectionSubscriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubscriptionProduct == null) {
        break missingId;
      }

      id = R.id.section_videos_product;
      TextView sectionVideosProduct = ViewBindings.findChildViewById(rootView, id);
      if (sectionVideosProduct == null) {
        break missingId;
      }

      id = R.id.seeAllCommentsTxt;
      TextView seeAllCommentsTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeAllCommentsTxt == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.textSold;
      TextView textSold = ViewBindings.findChildViewById(rootView, id);
      if (textSold == null) {
        break missingId;
      }

      id = R.id.threeLinearProgress;
      LinearProgressIndicator threeLinearProgress = ViewBindings.findChildViewById(rootView, id);
      if (threeLinearProgress == null) {
        break missingId;
      }

      id = R.id.threeStarImg;
      ImageView threeStarImg = ViewBindings.findChildViewById(rootView, id);
      if (threeStarImg == null) {
        break missingId;
      }

      id = R.id.threeTxt;
      TextView threeTxt = ViewBindings.findChildViewById(rootView, id);
      if (threeTxt == null) {
        break missingId;
      }

      id = R.id.threeValueTxt;
      TextView threeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (threeValueTxt == null) {
        break missingId;
      }

      id = R.id.toolbar_product;
      // Resolved after the rating rows, so a missing toolbar_product is reported only when every
      // earlier id was found; otherwise the first earlier miss is named instead.
      Toolbar toolbarProduct = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProduct == null) {
        break missingId;
      }

      id = R.id.twoLinearProgress;
      LinearProgressIndicator twoLinearProgress = ViewBindings.findChildViewById(rootView, id);
      if (twoLinearProgress == null) {
        break missingId;
      }

      id = R.id.twoStarImg;
      ImageView twoStarImg = ViewBindings.findChildViewById(rootView, id);
      if (twoStarImg == null) {
        break missingId;
      }

      id = R.id.twoTxt;
      TextView twoTxt = ViewBindings.findChildViewById(rootView, id);
      if (twoTxt == null) {
        break missingId;
      }

      id = R.id.twoValueTxt;
      TextView twoValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (twoValueTxt == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      EditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_quantity_desc_product;
      TextView txtQuantityDescProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityDescProduct == null) {
        break missingId;
      }

      id = R.id.valueRatingTxt;
      TextView valueRatingTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueRatingTxt == null) {
        break missingId;
      }

      id = R.id.video_view;
      LinearLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vmDivider2;
      // Because this local is typed View, any class of view with this id is accepted; only absence
      // makes this step fail.
      View vmDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vmDivider2 == null) {
        break missingId;
      }

      id = R.id.vmDivider3;
      View vmDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vmDivider3 == null) {
        break missingId;
      }

      id = R.id.vm_divider_subcategory;
      View vmDividerSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerSubcategory == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and also passed as coordinator, so both
      // fields share one object. Arguments follow field order, and the compiler would not catch a
      // swap between neighbours of the same type.
      return new ActivityProduct2Binding((CoordinatorLayout) rootView, audioTag, buttonMinusProduct,
          buttonPlusProduct, buttonShoppingProduct, commentsConstraint, constraintEpub,
          constraintFive, constraintFour, constraintOne, constraintThree, constraintTwo,
          contentDescriptionProduct, contentDetailsProduct, contentSubscriptionProduct,
          contentVideosProduct, coordinator, ebookCheckBox, ebookTag, favButton, fiveLinearProgress,
          fiveStarImg, fiveTxt, fiveValueTxt, fourLinearProgress, fourStarImg, fourTxt,
          fourValueTxt, freightButton, freightEdit, freightLayout, freightTxt, imgCpbBooks,
          infoInstallmentsList, infoInstallmentsTxt, notCommentConstraint, oneLinearProgress,
          oneStarImg, oneTxt, oneValueTxt, productAuthor, productPrice, productPricePromocional,
          productThumbnail, productTitle, productViewPrice, productViewQuantity, progressProduct,
          qtdCommentsTxt, ratingBar, ratingBarView, ratingViewConstraint, recyclerViewComments,
          revBestSellersProducts, revRelationsProduct, scrollview, sectionBestSellersProducts,
          sectionDescriptionProduct, sectionDetailsProduct, sectionRatingDescription,
          sectionRatingTitle, sectionRelationshipsProduct, sectionSubscriptionProduct,
          sectionVideosProduct, seeAllCommentsTxt, simpleRatingBar, textSold, threeLinearProgress,
          threeStarImg, threeTxt, threeValueTxt, toolbarProduct, twoLinearProgress, twoStarImg,
          twoTxt, twoValueTxt, txt, txtQuantity, txtQuantityDescProduct, valueRatingTxt, videoView,
          vmDivider2, vmDivider3, vmDividerSubcategory);
    }
    // getResourceName gives the package:type/entry form. If audioTag is absent, for example, the
    // message ends in br.com.ralrilia.ecommerce:id/audioTag.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate need no
    // throws clause, and a missing view ends the call unless the caller catches that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
