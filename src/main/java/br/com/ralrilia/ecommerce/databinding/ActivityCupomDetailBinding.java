/*
 * Binds the views of the activity_cupom_detail layout to typed final fields so callers reach them
 * without their own id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up every required child by id and calls the private constructor only when all
 * of them are present; the first missing id ends binding with a NullPointerException naming that
 * id. The root must be a CoordinatorLayout; it is held as rootView, returned by getRoot and also
 * exposed as coordinator. All fields are set once in the constructor.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per required view of the layout; instances come only from bind, directly or
 * through inflate, because the constructor is private.
 */
public final class ActivityCupomDetailBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot, which narrows the ViewBinding
   * return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * bind fills this from the id coupom_detail_recycler_View.
   */
  @NonNull
  public final RecyclerView coupomDetailRecyclerView;

  @NonNull
  public final ProgressBar progressAddress;

  /**
   * Each of the four RelativeLayout fields is looked up by its own id in bind; a missing one stops
   * binding like any other required view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCupomDetail;

  @NonNull
  public final RelativeLayout relativeLayoutCupomDetail2;

  @NonNull
  public final RelativeLayout relativeLayoutCupomDetail3;

  @NonNull
  public final RelativeLayout relativeLayoutCupomDetail4;

  @NonNull
  public final TextView sectionDataPerson;

  @NonNull
  public final Toolbar toolbarCupons;

  @NonNull
  public final TextView txtCupomBeneficio;

  @NonNull
  public final TextView txtCupomBeneficioRules;

  @NonNull
  public final TextView txtCupomDatauso;

  @NonNull
  public final TextView txtCupomDatausoRules;

  @NonNull
  public final TextView txtCupomQtde;

  @NonNull
  public final TextView txtCupomQtdeRules;

  @NonNull
  public final TextView txtCupomRangeValor;

  @NonNull
  public final TextView txtCupomValor;

  @NonNull
  public final TextView txtProdutosParticipantes;

  private ActivityCupomDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView coupomDetailRecyclerView, @NonNull ProgressBar progressAddress,
      @NonNull RelativeLayout relativeLayoutCupomDetail,
      @NonNull RelativeLayout relativeLayoutCupomDetail2,
      @NonNull RelativeLayout relativeLayoutCupomDetail3,
      @NonNull RelativeLayout relativeLayoutCupomDetail4, @NonNull TextView sectionDataPerson,
      @NonNull Toolbar toolbarCupons, @NonNull TextView txtCupomBeneficio,
      @NonNull TextView txtCupomBeneficioRules, @NonNull TextView txtCupomDatauso,
      @NonNull TextView txtCupomDatausoRules, @NonNull TextView txtCupomQtde,
      @NonNull TextView txtCupomQtdeRules, @NonNull TextView txtCupomRangeValor,
      @NonNull TextView txtCupomValor, @NonNull TextView txtProdutosParticipantes) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.coupomDetailRecyclerView = coupomDetailRecyclerView;
    this.progressAddress = progressAddress;
    this.relativeLayoutCupomDetail = relativeLayoutCupomDetail;
    this.relativeLayoutCupomDetail2 = relativeLayoutCupomDetail2;
    this.relativeLayoutCupomDetail3 = relativeLayoutCupomDetail3;
    this.relativeLayoutCupomDetail4 = relativeLayoutCupomDetail4;
    this.sectionDataPerson = sectionDataPerson;
    this.toolbarCupons = toolbarCupons;
    this.txtCupomBeneficio = txtCupomBeneficio;
    this.txtCupomBeneficioRules = txtCupomBeneficioRules;
    this.txtCupomDatauso = txtCupomDatauso;
    this.txtCupomDatausoRules = txtCupomDatausoRules;
    this.txtCupomQtde = txtCupomQtde;
    this.txtCupomQtdeRules = txtCupomQtdeRules;
    this.txtCupomRangeValor = txtCupomRangeValor;
    this.txtCupomValor = txtCupomValor;
    this.txtProdutosParticipantes = txtProdutosParticipantes;
  }

  /**
   * Returns the view passed to bind; every other field refers to this view or one of its
   * descendants.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityCupomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater uses parent only to build layout
   * params and returns the layout's own root rather than parent; attaching is done separately by
   * addView.
   */
  @NonNull
  public static ActivityCupomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cupom_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy, whether it comes from inflate or from any view whose
   * layout supplies the same ids under a CoordinatorLayout root.
   */
  @NonNull
  public static ActivityCupomDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null for an absent id instead of
      // throwing, which is what lets each check choose the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; this runs only after appBarLayout was found, and a
      // root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.coupom_detail_recycler_View;
      RecyclerView coupomDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coupomDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressAddress;
      ProgressBar progressAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressAddress == null) {
        break missingId;
      }

      id = R.id.relative_layout_cupom_detail;
      RelativeLayout relativeLayoutCupomDetail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCupomDetail == null) {
        break missingId;
      }

      id = R.id.relative_layout_cupom_detail2;
      RelativeLayout relativeLayoutCupomDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCupomDetail2 == null) {
        break missingId;
      }

      id = R.id.relative_layout_cupom_detail3;
      RelativeLayout relativeLayoutCupomDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCupomDetail3 == null) {
        break missingId;
      }

      id = R.id.relative_layout_cupom_detail4;
      RelativeLayout relativeLayoutCupomDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCupomDetail4 == null) {
        break missingId;
      }

      id = R.id.section_data_person;
      TextView sectionDataPerson = ViewBindings.findChildViewById(rootView, id);
      if (sectionDataPerson == null) {
        break missingId;
      }

      id = R.id.toolbar_cupons;
      Toolbar toolbarCupons = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCupons == null) {
        break missingId;
      }

      id = R.id.txt_cupom_beneficio;
      TextView txtCupomBeneficio = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomBeneficio == null) {
        break missingId;
      }

      id = R.id.txt_cupom_beneficio_rules;
      TextView txtCupomBeneficioRules = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomBeneficioRules == null) {
        break missingId;
      }

      id = R.id.txt_cupom_datauso;
      TextView txtCupomDatauso = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomDatauso == null) {
        break missingId;
      }

      id = R.id.txt_cupom_datauso_rules;
      TextView txtCupomDatausoRules = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomDatausoRules == null) {
        break missingId;
      }

      id = R.id.txt_cupom_qtde;
      TextView txtCupomQtde = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomQtde == null) {
        break missingId;
      }

      id = R.id.txt_cupom_qtde_rules;
      TextView txtCupomQtdeRules = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomQtdeRules == null) {
        break missingId;
      }

      id = R.id.txt_cupom_range_valor;
      TextView txtCupomRangeValor = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomRangeValor == null) {
        break missingId;
      }

      id = R.id.txt_cupom_valor;
      TextView txtCupomValor = ViewBindings.findChildViewById(rootView, id);
      if (txtCupomValor == null) {
        break missingId;
      }

      id = R.id.txt_produtos_participantes;
      TextView txtProdutosParticipantes = ViewBindings.findChildViewById(rootView, id);
      if (txtProdutosParticipantes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, giving the same object as coordinator.
      return new ActivityCupomDetailBinding((CoordinatorLayout) rootView, appBarLayout, coordinator,
          coupomDetailRecyclerView, progressAddress, relativeLayoutCupomDetail,
          relativeLayoutCupomDetail2, relativeLayoutCupomDetail3, relativeLayoutCupomDetail4,
          sectionDataPerson, toolbarCupons, txtCupomBeneficio, txtCupomBeneficioRules,
          txtCupomDatauso, txtCupomDatausoRules, txtCupomQtde, txtCupomQtdeRules,
          txtCupomRangeValor, txtCupomValor, txtProdutosParticipantes);
    }
    // The int id saved at the failing check is turned back into its full resource name, so a
    // missing txt_cupom_valor gives a message ending in a name of the form
    // package:id/txt_cupom_valor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
