/*
 * Wraps the views of the activity_about layout in one object, so callers reach the toolbar and
 * text views through typed fields instead of repeated id lookups. Callers either call inflate,
 * which builds the view tree from the layout and hands it to bind, or call bind directly on a tree
 * inflated elsewhere. bind resolves each required id below the root in a fixed order and
 * constructs the object only when all nineteen views are found. Otherwise it throws, naming the
 * first id that was absent. Every field is final and set once in the private constructor, so a
 * binding never changes which views it holds.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * supplied view to CoordinatorLayout only after every lookup has passed, so a layout whose root
   * is another type fails there with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarAbout;

  @NonNull
  public final TextView txtAndroidDeveloper;

  @NonNull
  public final TextView txtAndroidDeveloperName;

  @NonNull
  public final TextView txtCoordenator;

  @NonNull
  public final TextView txtCoordenatorName;

  @NonNull
  public final TextView txtCpbDigital;

  @NonNull
  public final TextView txtDesigner;

  @NonNull
  public final TextView txtDesignerName;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtDiretorName;

  @NonNull
  public final TextView txtEmpresa;

  @NonNull
  public final TextView txtFinanceDiretor;

  @NonNull
  public final TextView txtFinanceName;

  @NonNull
  public final TextView txtIosDeveloper;

  @NonNull
  public final TextView txtIosDeveloperName;

  @NonNull
  public final TextView txtRedator;

  @NonNull
  public final TextView txtRedatorName;

  @NonNull
  public final TextView txtSales;

  @NonNull
  public final TextView txtSalesName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of the view arguments is null.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbarAbout,
      @NonNull TextView txtAndroidDeveloper, @NonNull TextView txtAndroidDeveloperName,
      @NonNull TextView txtCoordenator, @NonNull TextView txtCoordenatorName,
      @NonNull TextView txtCpbDigital, @NonNull TextView txtDesigner,
      @NonNull TextView txtDesignerName, @NonNull TextView txtDirector,
      @NonNull TextView txtDiretorName, @NonNull TextView txtEmpresa,
      @NonNull TextView txtFinanceDiretor, @NonNull TextView txtFinanceName,
      @NonNull TextView txtIosDeveloper, @NonNull TextView txtIosDeveloperName,
      @NonNull TextView txtRedator, @NonNull TextView txtRedatorName, @NonNull TextView txtSales,
      @NonNull TextView txtSalesName) {
    this.rootView = rootView;
    this.toolbarAbout = toolbarAbout;
    this.txtAndroidDeveloper = txtAndroidDeveloper;
    this.txtAndroidDeveloperName = txtAndroidDeveloperName;
    this.txtCoordenator = txtCoordenator;
    this.txtCoordenatorName = txtCoordenatorName;
    this.txtCpbDigital = txtCpbDigital;
    this.txtDesigner = txtDesigner;
    this.txtDesignerName = txtDesignerName;
    this.txtDirector = txtDirector;
    this.txtDiretorName = txtDiretorName;
    this.txtEmpresa = txtEmpresa;
    this.txtFinanceDiretor = txtFinanceDiretor;
    this.txtFinanceName = txtFinanceName;
    this.txtIosDeveloper = txtIosDeveloper;
    this.txtIosDeveloperName = txtIosDeveloperName;
    this.txtRedator = txtRedator;
    this.txtRedatorName = txtRedatorName;
    this.txtSales = txtSales;
    this.txtSalesName = txtSalesName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was passed to bind, the top of the whole bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the inflated root gets no layout
    // parameters from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can generate layout parameters for the root.
    // Attaching is left to the explicit addView below, hence the literal false.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the freshly inflated tree goes through the same lookups as a
    // tree inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Ids are checked in this order, and only the first failure is reported. For example, if
      // both R.id.txtDesigner and R.id.txtSales are absent, the break at txtDesigner leaves id
      // holding that id, so the message names it and txtSales is never looked up.
      id = R.id.toolbar_about;
      Toolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      id = R.id.txtAndroidDeveloper;
      TextView txtAndroidDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (txtAndroidDeveloper == null) {
        break missingId;
      }

      id = R.id.txtAndroidDeveloperName;
      TextView txtAndroidDeveloperName = ViewBindings.findChildViewById(rootView, id);
      if (txtAndroidDeveloperName == null) {
        break missingId;
      }

      id = R.id.txtCoordenator;
      TextView txtCoordenator = ViewBindings.findChildViewById(rootView, id);
      if (txtCoordenator == null) {
        break missingId;
      }

      id = R.id.txtCoordenatorName;
      TextView txtCoordenatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtCoordenatorName == null) {
        break missingId;
      }

      id = R.id.txtCpbDigital;
      TextView txtCpbDigital = ViewBindings.findChildViewById(rootView, id);
      if (txtCpbDigital == null) {
        break missingId;
      }

      id = R.id.txtDesigner;
      TextView txtDesigner = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigner == null) {
        break missingId;
      }

      id = R.id.txtDesignerName;
      TextView txtDesignerName = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignerName == null) {
        break missingId;
      }

      id = R.id.txtDirector;
      TextView txtDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtDirector == null) {
        break missingId;
      }

      id = R.id.txtDiretorName;
      TextView txtDiretorName = ViewBindings.findChildViewById(rootView, id);
      if (txtDiretorName == null) {
        break missingId;
      }

      id = R.id.txtEmpresa;
      TextView txtEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpresa == null) {
        break missingId;
      }

      id = R.id.txtFinanceDiretor;
      TextView txtFinanceDiretor = ViewBindings.findChildViewById(rootView, id);
      if (txtFinanceDiretor == null) {
        break missingId;
      }

      id = R.id.txtFinanceName;
      TextView txtFinanceName = ViewBindings.findChildViewById(rootView, id);
      if (txtFinanceName == null) {
        break missingId;
      }

      id = R.id.txtIosDeveloper;
      TextView txtIosDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (txtIosDeveloper == null) {
        break missingId;
      }

      id = R.id.txtIosDeveloperName;
      TextView txtIosDeveloperName = ViewBindings.findChildViewById(rootView, id);
      if (txtIosDeveloperName == null) {
        break missingId;
      }

      id = R.id.txtRedator;
      TextView txtRedator = ViewBindings.findChildViewById(rootView, id);
      if (txtRedator == null) {
        break missingId;
      }

      id = R.id.txtRedatorName;
      TextView txtRedatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtRedatorName == null) {
        break missingId;
      }

      id = R.id.txtSales;
      TextView txtSales = ViewBindings.findChildViewById(rootView, id);
      if (txtSales == null) {
        break missingId;
      }

      id = R.id.txtSalesName;
      TextView txtSalesName = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views, so every field the
      // constructor sets is non-null.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, toolbarAbout,
          txtAndroidDeveloper, txtAndroidDeveloperName, txtCoordenator, txtCoordenatorName,
          txtCpbDigital, txtDesigner, txtDesignerName, txtDirector, txtDiretorName, txtEmpresa,
          txtFinanceDiretor, txtFinanceName, txtIosDeveloper, txtIosDeveloperName, txtRedator,
          txtRedatorName, txtSales, txtSalesName);
    }
    // id still holds the id whose lookup returned null. getResourceName gives the
    // package-qualified form, e.g. "br.com.ralrilia.ecommerce:id/toolbar_about".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
