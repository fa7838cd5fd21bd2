/*
 * Binds the views of the fragment_my_account layout to typed fields, so callers can reach them
 * without their own ID lookups. Control enters through one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or through bind directly with an already inflated root.
 * bind looks up each child ID in a fixed order. It returns a fully populated instance only when
 * every lookup succeeds, and otherwise throws, naming the first ID it could not find. The
 * resulting instance shares the inflated view tree with its caller: every field points at a live
 * view inside the tree returned by getRoot.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Each instance belongs to one inflated tree. The constructor is private, so bind is the only path
 * that creates an instance, and every instance has therefore passed all 79 child lookups.
 * Implementing ViewBinding lets code that only knows that interface still obtain the root view
 * through getRoot.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot narrows the ViewBinding return type to
   * CoordinatorLayout, so callers can use coordinator-specific methods on it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view that bind found for one resource ID. The field name is
   * the ID's snake_case name with underscores removed and the following letter capitalised, for
   * example R.id.about_legal_my_account to aboutLegalMyAccount. Fields are final and set once by
   * the constructor, so they keep pointing at views of this tree. Inflating again yields a new
   * binding with new view instances.
   */
  @NonNull
  public final ConstraintLayout aboutLegalMyAccount;

  @NonNull
  public final ConstraintLayout addressServicesMyAccount;

  @NonNull
  public final ConstraintLayout cardServicesMyAccount;

  @NonNull
  public final ConstraintLayout couponsServicesMyAccount;

  @NonNull
  public final ConstraintLayout cpbBooksDownloadMyAccount;

  @NonNull
  public final ConstraintLayout dataMyAccount;

  @NonNull
  public final ConstraintLayout downloadMyAccount;

  @NonNull
  public final ConstraintLayout hinarioAdventistaDownloadMyAccount;

  /**
   * The prefix ic survives the name mapping unchanged, so R.id.ic_pedidos becomes icPedidos. These
   * four ImageView fields are required like every other field, and each comes from its own lookup.
   */
  @NonNull
  public final ImageView icAddress;

  @NonNull
  public final ImageView icCard;

  @NonNull
  public final ImageView icCoupons;

  @NonNull
  public final ImageView icPedidos;

  @NonNull
  public final ImageView imgAboutLegalMyAccount;

  @NonNull
  public final ImageView imgAddressServicesMyAccount;

  @NonNull
  public final ImageView imgCardServicesMyAccount;

  @NonNull
  public final ImageView imgCouponsServicesMyAccount;

  @NonNull
  public final ImageView imgCpbBooksDownloadMyAccount;

  /**
   * Six fields end in Seta, each taken from an ID ending in _seta, such as
   * R.id.img_cpb_books_download_my_account_seta. Each is a separate required view, so removing
   * either it or its suffix-less neighbour from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imgCpbBooksDownloadMyAccountSeta;

  @NonNull
  public final ImageView imgHinarioAdventistaDownloadMyAccount;

  @NonNull
  public final ImageView imgHinarioAdventistaDownloadMyAccountSeta;

  @NonNull
  public final ImageView imgNovoHinarioAdventistaDownloadMyAccount;

  @NonNull
  public final ImageView imgNovoHinarioAdventistaDownloadMyAccountSeta;

  @NonNull
  public final ImageView imgPhoneSupportMyAccount;

  @NonNull
  public final ImageView imgPhoneSupportMyAccountSeta;

  @NonNull
  public final ImageView imgPoliciesServicesMyAccount;

  @NonNull
  public final ImageView imgRequestDataMyAccount;

  @NonNull
  public final ImageView imgRequestServicesMyAccount;

  @NonNull
  public final ImageView imgSchoolDownloadMyAccount;

  @NonNull
  public final ImageView imgSchoolDownloadMyAccountSeta;

  @NonNull
  public final ImageView imgTermsLegalMyAccount;

  @NonNull
  public final ImageView imgWhatsAppSupportMyAccount;

  @NonNull
  public final ImageView imgWhatsAppSupportMyAccountSeta;

  @NonNull
  public final ConstraintLayout legalMyAccount;

  @NonNull
  public final ConstraintLayout loginMyAccount;

  /**
   * Typed ImageView even though its neighbours named ...MyAccount are mostly ConstraintLayout.
   * Each field's type has to match the class of the element carrying that ID, or the assignment in
   * bind fails.
   */
  @NonNull
  public final ImageView logoMyAccount;

  @NonNull
  public final ConstraintLayout novoHinarioAdventistaDownloadMyAccount;

  @NonNull
  public final ConstraintLayout phoneSupportMyAccount;

  @NonNull
  public final ConstraintLayout policiesLegalMyAccount;

  @NonNull
  public final ConstraintLayout requestServicesMyAccount;

  @NonNull
  public final ConstraintLayout schoolDownloadMyAccount;

  @NonNull
  public final ConstraintLayout serviceMyAccount;

  /**
   * Typed TextView, unlike the ConstraintLayout fields such as loginMyAccount. If the layout
   * element under R.id.signup_my_account changed class without this field and its lookup changing
   * too, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final TextView signupMyAccount;

  @NonNull
  public final ConstraintLayout supportMyAccount;

  @NonNull
  public final ConstraintLayout termsLegalMyAccount;

  /**
   * Its ID, R.id.toolbarMain3, is already camelCase, so the name is carried over without any
   * mapping. The type is MaterialToolbar from the Material Components library.
   */
  @NonNull
  public final MaterialToolbar toolbarMain3;

  @NonNull
  public final TextView txtAboutLegalMyAccount;

  @NonNull
  public final TextView txtAddressServicesMyAccount;

  @NonNull
  public final TextView txtCardServicesMyAccount;

  @NonNull
  public final TextView txtCouponsServicesMyAccount;

  @NonNull
  public final TextView txtCpbBooksDownloadMyAccount;

  @NonNull
  public final TextView txtDownloadMyAccount;

  @NonNull
  public final TextView txtHinarioAdventistaDownloadMyAccount;

  @NonNull
  public final TextView txtLegalMyAccount;

  @NonNull
  public final TextView txtNameApp;

  @NonNull
  public final TextView txtNameMyAccount;

  @NonNull
  public final TextView txtNovoHinarioAdventistaDownloadMyAccount;

  @NonNull
  public final TextView txtPhoneSupportMyAccount;

  @NonNull
  public final TextView txtPoliciesServicesMyAccount;

  @NonNull
  public final TextView txtRequestServicesMyAccount;

  @NonNull
  public final TextView txtSchoolDownloadMyAccount;

  @NonNull
  public final TextView txtServicesMyAccount;

  @NonNull
  public final TextView txtSupportMyAccount;

  @NonNull
  public final TextView txtTermsLegalMyAccount;

  @NonNull
  public final TextView txtTitleEmailAccount;

  /**
   * The vmDivider fields are typed as plain View, so only View methods are available on them
   * without a cast. bind still requires each of them to exist.
   */
  @NonNull
  public final View vmDividerAboutLegalMyAccount;

  @NonNull
  public final View vmDividerAddressServiceMyAccount;

  @NonNull
  public final View vmDividerCardServiceMyAccount;

  @NonNull
  public final View vmDividerCouponsServiceMyAccount;

  @NonNull
  public final View vmDividerCpbBooksServiceMyAccount;

  @NonNull
  public final View vmDividerDataMyAccount;

  @NonNull
  public final View vmDividerHinarioAdventistaServiceMyAccount;

  @NonNull
  public final View vmDividerNovoHinarioAdventistaServiceMyAccount;

  @NonNull
  public final View vmDividerPhoneServiceMyAccount;

  @NonNull
  public final View vmDividerPoliciesServiceMyAccount;

  @NonNull
  public final View vmDividerRequestServiceMyAccount;

  @NonNull
  public final View vmDividerSchoolServiceMyAccount;

  @NonNull
  public final View vmDividerTermsLegalMyAccount;

  @NonNull
  public final View vmDividerWhatsAppServiceMyAccount;

  /**
   * Comes from R.id.whatsApp_support_my_account. The capital A already present in the ID stays as
   * it is in the field name.
   */
  @NonNull
  public final ConstraintLayout whatsAppSupportMyAccount;

  /**
   * Receives the root and all 79 child views positionally, in the same order as the field
   * declarations. Many neighbouring parameters share a type, so reordering them here or in the
   * call in bind still compiles but binds the wrong views. For example, swapping
   * aboutLegalMyAccount and addressServicesMyAccount would make each field point at the other's
   * view.
   */
  private FragmentMyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout aboutLegalMyAccount,
      @NonNull ConstraintLayout addressServicesMyAccount,
      @NonNull ConstraintLayout cardServicesMyAccount,
      @NonNull ConstraintLayout couponsServicesMyAccount,
      @NonNull ConstraintLayout cpbBooksDownloadMyAccount,
      @NonNull ConstraintLayout dataMyAccount, @NonNull ConstraintLayout downloadMyAccount,
      @NonNull ConstraintLayout hinarioAdventistaDownloadMyAccount, @NonNull ImageView icAddress,
      @NonNull ImageView icCard, @NonNull ImageView icCoupons, @NonNull ImageView icPedidos,
      @NonNull ImageView imgAboutLegalMyAccount, @NonNull ImageView imgAddressServicesMyAccount,
      @NonNull ImageView imgCardServicesMyAccount, @NonNull ImageView imgCouponsServicesMyAccount,
      @NonNull ImageView imgCpbBooksDownloadMyAccount,
      @NonNull ImageView imgCpbBooksDownloadMyAccountSeta,
      @NonNull ImageView imgHinarioAdventistaDownloadMyAccount,
      @NonNull ImageView imgHinarioAdventistaDownloadMyAccountSeta,
      @NonNull ImageView imgNovoHinarioAdventistaDownloadMyAccount,
      @NonNull ImageView imgNovoHinarioAdventistaDownloadMyAccountSeta,
      @NonNull ImageView imgPhoneSupportMyAccount,
      @NonNull ImageView imgPhoneSupportMyAccountSeta,
      @NonNull ImageView imgPoliciesServicesMyAccount, @NonNull ImageView imgRequestDataMyAccount,
      @NonNull ImageView imgRequestServicesMyAccount, @NonNull ImageView imgSchoolDownloadMyAccount,
      @NonNull ImageView imgSchoolDownloadMyAccountSeta,
      @NonNull ImageView imgTermsLegalMyAccount, @NonNull ImageView imgWhatsAppSupportMyAccount,
      @NonNull ImageView imgWhatsAppSupportMyAccountSeta,
      @NonNull ConstraintLayout legalMyAccount, @NonNull ConstraintLayout loginMyAccount,
      @NonNull ImageView logoMyAccount,
      @NonNull ConstraintLayout novoHinarioAdventistaDownloadMyAccount,
      @NonNull ConstraintLayout phoneSupportMyAccount,
      @NonNull ConstraintLayout policiesLegalMyAccount,
      @NonNull ConstraintLayout requestServicesMyAccount,
      @NonNull ConstraintLayout schoolDownloadMyAccount,
      @NonNull ConstraintLayout serviceMyAccount, @NonNull TextView signupMyAccount,
      @NonNull ConstraintLayout supportMyAccount, @NonNull ConstraintLayout termsLegalMyAccount,
      @NonNull MaterialToolbar toolbarMain3, @NonNull TextView txtAboutLegalMyAccount,
      @NonNull TextView txtAddressServicesMyAccount, @NonNull TextView txtCardServicesMyAccount,
      @NonNull TextView txtCouponsServicesMyAccount, @NonNull TextView txtCpbBooksDownloadMyAccount,
      @NonNull TextView txtDownloadMyAccount,
      @NonNull TextView txtHinarioAdventistaDownloadMyAccount, @NonNull TextView txtLegalMyAccount,
      @NonNull TextView txtNameApp, @NonNull TextView txtNameMyAccount,
      @NonNull TextView txtNovoHinarioAdventistaDownloadMyAccount,
      @NonNull TextView txtPhoneSupportMyAccount, @NonNull TextView txtPoliciesServicesMyAccount,
      @NonNull TextView txtRequestServicesMyAccount, @NonNull TextView txtSchoolDownloadMyAccount,
      @NonNull TextView txtServicesMyAccount, @NonNull TextView txtSupportMyAccount,
      @NonNull TextView txtTermsLegalMyAccount, @NonNull TextView txtTitleEmailAccount,
      @NonNull View vmDividerAboutLegalMyAccount,
      @NonNull View vmDividerAddressServiceMyAccount,
      @NonNull View vmDividerCardServiceMyAccount,
      @NonNull View vmDividerCouponsServiceMyAccount,
      @NonNull View vmDividerCpbBooksServiceMyAccount, @NonNull View vmDividerDataMyAccount,
      @NonNull View vmDividerHinarioAdventistaServiceMyAccount,
      @NonNull View vmDividerNovoHinarioAdventistaServiceMyAccount,
      @NonNull View vmDividerPhoneServiceMyAccount,
      @NonNull View vmDividerPoliciesServiceMyAccount,
      @NonNull View vmDividerRequestServiceMyAccount,
      @NonNull View vmDividerSchoolServiceMyAccount,
      @NonNull View vmDividerTermsLegalMyAccount,
      @NonNull View vmDividerWhatsAppServiceMyAccount,
      @NonNull ConstraintLayout whatsAppSupportMyAccount) {
    // Stores the same object bind received, so getRoot returns exactly the view that was inflated
    // or passed to bind.
    this.rootView = rootView;
    this.aboutLegalMyAccount = aboutLegalMyAccount;
    this.addressServicesMyAccount = addressServicesMyAccount;
    this.cardServicesMyAccount = cardServicesMyAccount;
    this.couponsServicesMyAccount = couponsServicesMyAccount;
    this.cpbBooksDownloadMyAccount = cpbBooksDownloadMyAccount;
    this.dataMyAccount = dataMyAccount;
    this.downloadMyAccount = downloadMyAccount;
    this.hinarioAdventistaDownloadMyAccount = hinarioAdventistaDownloadMyAccount;
    this.icAddress = icAddress;
    this.icCard = icCard;
    this.icCoupons = icCoupons;
    this.icPedidos = icPedidos;
    this.imgAboutLegalMyAccount = imgAboutLegalMyAccount;
    this.imgAddressServicesMyAccount = imgAddressServicesMyAccount;
    this.imgCardServicesMyAccount = imgCardServicesMyAccount;
    this.imgCouponsServicesMyAccount = imgCouponsServicesMyAccount;
    this.imgCpbBooksDownloadMyAccount = imgCpbBooksDownloadMyAccount;
    this.imgCpbBooksDownloadMyAccountSeta = imgCpbBooksDownloadMyAccountSeta;
    this.imgHinarioAdventistaDownloadMyAccount = imgHinarioAdventistaDownloadMyAccount;
    this.imgHinarioAdventistaDownloadMyAccountSeta = imgHinarioAdventistaDownloadMyAccountSeta;
    this.imgNovoHinarioAdventistaDownloadMyAccount = imgNovoHinarioAdventistaDownloadMyAccount;
    this.imgNovoHinarioAdventistaDownloadMyAccountSeta = imgNovoHinarioAdventistaDownloadMyAccountSeta;
    this.imgPhoneSupportMyAccount = imgPhoneSupportMyAccount;
    this.imgPhoneSupportMyAccountSeta = imgPhoneSupportMyAccountSeta;
    this.imgPoliciesServicesMyAccount = imgPoliciesServicesMyAccount;
    this.imgRequestDataMyAccount = imgRequestDataMyAccount;
    this.imgRequestServicesMyAccount = imgRequestServicesMyAccount;
    this.imgSchoolDownloadMyAccount = imgSchoolDownloadMyAccount;
    this.imgSchoolDownloadMyAccountSeta = imgSchoolDownloadMyAccountSeta;
    this.imgTermsLegalMyAccount = imgTermsLegalMyAccount;
    this.imgWhatsAppSupportMyAccount = imgWhatsAppSupportMyAccount;
    this.imgWhatsAppSupportMyAccountSeta = imgWhatsAppSupportMyAccountSeta;
    this.legalMyAccount = legalMyAccount;
    this.loginMyAccount = loginMyAccount;
    this.logoMyAccount = logoMyAccount;
    this.novoHinarioAdventistaDownloadMyAccount = novoHinarioAdventistaDownloadMyAccount;
    this.phoneSupportMyAccount = phoneSupportMyAccount;
    this.policiesLegalMyAccount = policiesLegalMyAccount;
    this.requestServicesMyAccount = requestServicesMyAccount;
    this.schoolDownloadMyAccount = schoolDownloadMyAccount;
    this.serviceMyAccount = serviceMyAccount;
    this.signupMyAccount = signupMyAccount;
    this.supportMyAccount = supportMyAccount;
    this.termsLegalMyAccount = termsLegalMyAccount;
    this.toolbarMain3 = toolbarMain3;
    this.txtAboutLegalMyAccount = txtAboutLegalMyAccount;
    this.txtAddressServicesMyAccount = txtAddressServicesMyAccount;
    this.txtCardServicesMyAccount = txtCardServicesMyAccount;
    this.txtCouponsServicesMyAccount = txtCouponsServicesMyAccount;
    this.txtCpbBooksDownloadMyAccount = txtCpbBooksDownloadMyAccount;
    this.txtDownloadMyAccount = txtDownloadMyAccount;
    this.txtHinarioAdventistaDownloadMyAccount = txtHinarioAdventistaDownloadMyAccount;
    this.txtLegalMyAccount = txtLegalMyAccount;
    this.txtNameApp = txtNameApp;
    this.txtNameMyAccount = txtNameMyAccount;
    this.txtNovoHinarioAdventistaDownloadMyAccount = txtNovoHinarioAdventistaDownloadMyAccount;
    this.txtPhoneSupportMyAccount = txtPhoneSupportMyAccount;
    this.txtPoliciesServicesMyAccount = txtPoliciesServicesMyAccount;
    this.txtRequestServicesMyAccount = txtRequestServicesMyAccount;
    this.txtSchoolDownloadMyAccount = txtSchoolDownloadMyAccount;
    this.txtServicesMyAccount = txtServicesMyAccount;
    this.txtSupportMyAccount = txtSupportMyAccount;
    this.txtTermsLegalMyAccount = txtTermsLegalMyAccount;
    this.txtTitleEmailAccount = txtTitleEmailAccount;
    this.vmDividerAboutLegalMyAccount = vmDividerAboutLegalMyAccount;
    this.vmDividerAddressServiceMyAccount = vmDividerAddressServiceMyAccount;
    this.vmDividerCardServiceMyAccount = vmDividerCardServiceMyAccount;
    this.vmDividerCouponsServiceMyAccount = vmDividerCouponsServiceMyAccount;
    this.vmDividerCpbBooksServiceMyAccount = vmDividerCpbBooksServiceMyAccount;
    this.vmDividerDataMyAccount = vmDividerDataMyAccount;
    this.vmDividerHinarioAdventistaServiceMyAccount = vmDividerHinarioAdventistaServiceMyAccount;
    this.vmDividerNovoHinarioAdventistaServiceMyAccount = vmDividerNovoHinarioAdventistaServiceMyAccount;
    this.vmDividerPhoneServiceMyAccount = vmDividerPhoneServiceMyAccount;
    this.vmDividerPoliciesServiceMyAccount = vmDividerPoliciesServiceMyAccount;
    this.vmDividerRequestServiceMyAccount = vmDividerRequestServiceMyAccount;
    this.vmDividerSchoolServiceMyAccount = vmDividerSchoolServiceMyAccount;
    this.vmDividerTermsLegalMyAccount = vmDividerTermsLegalMyAccount;
    this.vmDividerWhatsAppServiceMyAccount = vmDividerWhatsAppServiceMyAccount;
    // The assignments are plain reference copies with no null checks. The non-null guarantee on
    // every field comes from bind, which only reaches this constructor after each lookup returned
    // a view.
    this.whatsAppSupportMyAccount = whatsAppSupportMyAccount;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls yield the same instance. After
   * inflate(inflater, parent, true), this is the view that was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is known. It delegates with a null parent and without attaching.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to generate LayoutParams from. As a
    // result, layout_width, layout_height and the other layout_ attributes on the layout's root
    // element are not applied at this point.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the layout's own root rather than parent, and
    // bind needs that root. A non-null parent is still passed so that the root gets LayoutParams
    // matching parent's type.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    // Attaching is done here by hand instead of by the inflater, which keeps root as the value
    // handed to bind. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach above. If a child view is missing, bind throws, root stays added
    // to parent, and no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. The root must contain all 79 IDs and must be a
   * CoordinatorLayout, because the final constructor call casts it. A root of another type can
   * pass every lookup and still fail at that cast with ClassCastException.
   */
  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // The labeled block lets each failed check jump with break to the code after it, skipping the
    // return. id is declared outside the block, so after the jump it still holds the ID of the
    // view that was not found.
    missingId: {
      // Each step records the ID in id before looking it up, so whichever check breaks, id names
      // that check's view. Example: if R.id.ic_card is absent, the nine lookups before it succeed,
      // id becomes R.id.ic_card, the lookup returns null, and bind reports ic_card even if
      // toolbarMain3 is missing too.
      id = R.id.about_legal_my_account;
      // findChildViewById searches below rootView and returns null when no view carries the ID.
      // Its result type is inferred from the local variable. So a view of another class under this
      // ID fails with ClassCastException at this assignment, rather than producing the
      // missing-view message.
      ConstraintLayout aboutLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (aboutLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.address_services_my_account;
      ConstraintLayout addressServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (addressServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.card_services_my_account;
      ConstraintLayout cardServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.coupons_services_my_account;
      ConstraintLayout couponsServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (couponsServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.cpb_books_download_my_account;
      ConstraintLayout cpbBooksDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (cpbBooksDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.data_my_account;
      ConstraintLayout dataMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (dataMyAccount == null) {
        break missingId;
      }

      id = R.id.download_my_account;
      ConstraintLayout downloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (downloadMyAccount == null) {
        break missingId;
      }

      id = R.id.hinario_adventista_download_my_account;
      ConstraintLayout hinarioAdventistaDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (hinarioAdventistaDownloadMyAccount == null) {
        break missingId;
      }

      // Lookups are not grouped by view type. Adding a view means inserting its lookup here, its
      // constructor parameter and its field at matching positions, because the final call passes
      // the locals positionally.
      id = R.id.ic_address;
      ImageView icAddress = ViewBindings.findChildViewById(rootView, id);
      if (icAddress == null) {
        break missingId;
      }

      id = R.id.ic_card;
      ImageView icCard = ViewBindings.findChildViewById(rootView, id);
      if (icCard == null) {
        break missingId;
      }

      id = R.id.ic_coupons;
      ImageView icCoupons = ViewBindings.findChildViewById(rootView, id);
      if (icCoupons == null) {
        break missingId;
      }

      id = R.id.ic_pedidos;
      ImageView icPedidos = ViewBindings.findChildViewById(rootView, id);
      if (icPedidos == null) {
        break missingId;
      }

      id = R.id.img_about_legal_my_account;
      ImageView imgAboutLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.img_address_services_my_account;
      ImageView imgAddressServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.img_card_services_my_account;
      ImageView imgCardServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgCardServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.img_coupons_services_my_account;
      ImageView imgCouponsServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponsServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.img_cpb_books_download_my_account;
      ImageView imgCpbBooksDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgCpbBooksDownloadMyAccount == null) {
        break missingId;
      }

      // Each _seta ID is checked on its own, directly after the matching ID without the suffix.
      // Either one missing stops bind at that point.
      id = R.id.img_cpb_books_download_my_account_seta;
      ImageView imgCpbBooksDownloadMyAccountSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgCpbBooksDownloadMyAccountSeta == null) {
        break missingId;
      }

      id = R.id.img_hinario_adventista_download_my_account;
      ImageView imgHinarioAdventistaDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgHinarioAdventistaDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.img_hinario_adventista_download_my_account_seta;
      ImageView imgHinarioAdventistaDownloadMyAccountSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgHinarioAdventistaDownloadMyAccountSeta == null) {
        break missingId;
      }

      id = R.id.img_novo_hinario_adventista_download_my_account;
      ImageView imgNovoHinarioAdventistaDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgNovoHinarioAdventistaDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.img_novo_hinario_adventista_download_my_account_seta;
      ImageView imgNovoHinarioAdventistaDownloadMyAccountSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgNovoHinarioAdventistaDownloadMyAccountSeta == null) {
        break missingId;
      }

      id = R.id.img_phone_support_my_account;
      ImageView imgPhoneSupportMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneSupportMyAccount == null) {
        break missingId;
      }

      id = R.id.img_phone_support_my_account_seta;
      ImageView imgPhoneSupportMyAccountSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneSupportMyAccountSeta == null) {
        break missingId;
      }

      id = R.id.img_policies_services_my_account;
      ImageView imgPoliciesServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgPoliciesServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.img_request_data_my_account;
      ImageView imgRequestDataMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestDataMyAccount == null) {
        break missingId;
      }

      id = R.id.img_request_services_my_account;
      ImageView imgRequestServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.img_school_download_my_account;
      ImageView imgSchoolDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgSchoolDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.img_school_download_my_account_seta;
      ImageView imgSchoolDownloadMyAccountSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgSchoolDownloadMyAccountSeta == null) {
        break missingId;
      }

      id = R.id.img_terms_legal_my_account;
      ImageView imgTermsLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.img_whatsApp_support_my_account;
      ImageView imgWhatsAppSupportMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsAppSupportMyAccount == null) {
        break missingId;
      }

      id = R.id.img_whatsApp_support_my_account_seta;
      ImageView imgWhatsAppSupportMyAccountSeta = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsAppSupportMyAccountSeta == null) {
        break missingId;
      }

      id = R.id.legal_my_account;
      ConstraintLayout legalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (legalMyAccount == null) {
        break missingId;
      }

      id = R.id.login_my_account;
      ConstraintLayout loginMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginMyAccount == null) {
        break missingId;
      }

      id = R.id.logo_my_account;
      ImageView logoMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (logoMyAccount == null) {
        break missingId;
      }

      id = R.id.novo_hinario_adventista_download_my_account;
      ConstraintLayout novoHinarioAdventistaDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (novoHinarioAdventistaDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.phone_support_my_account;
      ConstraintLayout phoneSupportMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (phoneSupportMyAccount == null) {
        break missingId;
      }

      id = R.id.policies_legal_my_account;
      ConstraintLayout policiesLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (policiesLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.request_services_my_account;
      ConstraintLayout requestServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (requestServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.school_download_my_account;
      ConstraintLayout schoolDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (schoolDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.service_my_account;
      ConstraintLayout serviceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (serviceMyAccount == null) {
        break missingId;
      }

      id = R.id.signup_my_account;
      TextView signupMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (signupMyAccount == null) {
        break missingId;
      }

      id = R.id.support_my_account;
      ConstraintLayout supportMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (supportMyAccount == null) {
        break missingId;
      }

      id = R.id.terms_legal_my_account;
      ConstraintLayout termsLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (termsLegalMyAccount == null) {
        break missingId;
      }

      // The toolbar is requested as MaterialToolbar. As with every other lookup, a missing toolbar
      // aborts the whole bind, because the fields are declared non-null and no instance may exist
      // with an empty toolbarMain3.
      id = R.id.toolbarMain3;
      MaterialToolbar toolbarMain3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain3 == null) {
        break missingId;
      }

      id = R.id.txt_about_legal_my_account;
      TextView txtAboutLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_address_services_my_account;
      TextView txtAddressServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_card_services_my_account;
      TextView txtCardServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCardServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_coupons_services_my_account;
      TextView txtCouponsServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponsServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_cpb_books_download_my_account;
      TextView txtCpbBooksDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCpbBooksDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_download_my_account;
      TextView txtDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_hinario_adventista_download_my_account;
      TextView txtHinarioAdventistaDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtHinarioAdventistaDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_legal_my_account;
      TextView txtLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_name_app;
      TextView txtNameApp = ViewBindings.findChildViewById(rootView, id);
      if (txtNameApp == null) {
        break missingId;
      }

      id = R.id.txt_name_my_account;
      TextView txtNameMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtNameMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_novo_hinario_adventista_download_my_account;
      TextView txtNovoHinarioAdventistaDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtNovoHinarioAdventistaDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_phone_support_my_account;
      TextView txtPhoneSupportMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneSupportMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_policies_services_my_account;
      TextView txtPoliciesServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtPoliciesServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_request_services_my_account;
      TextView txtRequestServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_school_download_my_account;
      TextView txtSchoolDownloadMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolDownloadMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_services_my_account;
      TextView txtServicesMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_support_my_account;
      TextView txtSupportMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_terms_legal_my_account;
      TextView txtTermsLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_title_email_account;
      TextView txtTitleEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleEmailAccount == null) {
        break missingId;
      }

      // Divider views are fetched as plain View, so any view class under these IDs satisfies the
      // lookup. Only absence makes bind fail here.
      id = R.id.vm_divider_about_legal_my_account;
      View vmDividerAboutLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerAboutLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_address_service_my_account;
      View vmDividerAddressServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerAddressServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_card_service_my_account;
      View vmDividerCardServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerCardServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_coupons_service_my_account;
      View vmDividerCouponsServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerCouponsServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_cpb_books_service_my_account;
      View vmDividerCpbBooksServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerCpbBooksServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_data_my_account;
      View vmDividerDataMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerDataMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_hinario_adventista_service_my_account;
      View vmDividerHinarioAdventistaServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerHinarioAdventistaServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_novo_hinario_adventista_service_my_account;
      View vmDividerNovoHinarioAdventistaServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerNovoHinarioAdventistaServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_phone_service_my_account;
      View vmDividerPhoneServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerPhoneServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_policies_service_my_account;
      View vmDividerPoliciesServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerPoliciesServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_request_service_my_account;
      View vmDividerRequestServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerRequestServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_school_service_my_account;
      View vmDividerSchoolServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerSchoolServiceMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_terms_legal_my_account;
      View vmDividerTermsLegalMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerTermsLegalMyAccount == null) {
        break missingId;
      }

      id = R.id.vm_divider_whatsApp_service_my_account;
      View vmDividerWhatsAppServiceMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (vmDividerWhatsAppServiceMyAccount == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 79 views were found and every
      // local is non-null at that point.
      id = R.id.whatsApp_support_my_account;
      ConstraintLayout whatsAppSupportMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupportMyAccount == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups. A root that is not a
      // CoordinatorLayout but contains every ID therefore fails here with ClassCastException, not
      // with the missing-view message. The arguments follow the constructor's parameter order one
      // to one.
      return new FragmentMyAccountBinding((CoordinatorLayout) rootView, aboutLegalMyAccount,
          addressServicesMyAccount, cardServicesMyAccount, couponsServicesMyAccount,
          cpbBooksDownloadMyAccount, dataMyAccount, downloadMyAccount,
          hinarioAdventistaDownloadMyAccount, icAddress, icCard, icCoupons, icPedidos,
          imgAboutLegalMyAccount, imgAddressServicesMyAccount, imgCardServicesMyAccount,
          imgCouponsServicesMyAccount, imgCpbBooksDownloadMyAccount,
          imgCpbBooksDownloadMyAccountSeta, imgHinarioAdventistaDownloadMyAccount,
          imgHinarioAdventistaDownloadMyAccountSeta, imgNovoHinarioAdventistaDownloadMyAccount,
          imgNovoHinarioAdventistaDownloadMyAccountSeta, imgPhoneSupportMyAccount,
          imgPhoneSupportMyAccountSeta, imgPoliciesServicesMyAccount, imgRequestDataMyAccount,
          imgRequestServicesMyAccount, imgSchoolDownloadMyAccount, imgSchoolDownloadMyAccountSeta,
          imgTermsLegalMyAccount, imgWhatsAppSupportMyAccount, imgWhatsAppSupportMyAccountSeta,
          legalMyAccount, loginMyAccount, logoMyAccount, novoHinarioAdventistaDownloadMyAccount,
          phoneSupportMyAccount, policiesLegalMyAccount, requestServicesMyAccount,
          schoolDownloadMyAccount, serviceMyAccount, signupMyAccount, supportMyAccount,
          termsLegalMyAccount, toolbarMain3, txtAboutLegalMyAccount, txtAddressServicesMyAccount,
          txtCardServicesMyAccount, txtCouponsServicesMyAccount, txtCpbBooksDownloadMyAccount,
          txtDownloadMyAccount, txtHinarioAdventistaDownloadMyAccount, txtLegalMyAccount,
          txtNameApp, txtNameMyAccount, txtNovoHinarioAdventistaDownloadMyAccount,
          txtPhoneSupportMyAccount, txtPoliciesServicesMyAccount, txtRequestServicesMyAccount,
          txtSchoolDownloadMyAccount, txtServicesMyAccount, txtSupportMyAccount,
          txtTermsLegalMyAccount, txtTitleEmailAccount, vmDividerAboutLegalMyAccount,
          vmDividerAddressServiceMyAccount, vmDividerCardServiceMyAccount,
          vmDividerCouponsServiceMyAccount, vmDividerCpbBooksServiceMyAccount,
          vmDividerDataMyAccount, vmDividerHinarioAdventistaServiceMyAccount,
          vmDividerNovoHinarioAdventistaServiceMyAccount, vmDividerPhoneServiceMyAccount,
          vmDividerPoliciesServiceMyAccount, vmDividerRequestServiceMyAccount,
          vmDividerSchoolServiceMyAccount, vmDividerTermsLegalMyAccount,
          vmDividerWhatsAppServiceMyAccount, whatsAppSupportMyAccount);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, in the
    // form br.com.ralrilia.ecommerce:id/toolbarMain3. It throws Resources.NotFoundException instead if
    // the ID cannot be resolved by the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no partially filled binding ever reaches callers. Both
    // inflate overloads pass this exception on unchanged, so callers of inflate and of bind see
    // the same failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
