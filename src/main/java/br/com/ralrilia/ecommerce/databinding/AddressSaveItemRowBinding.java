/*
 * Gives typed, final references to the views of the address_save_item_row layout, so callers use
 * fields instead of looking views up by id. Both inflate overloads build the layout with a
 * LayoutInflater and pass its root to bind, and bind can also be called directly on a root that
 * already exists. bind finds each of the nineteen child views by id and calls the private
 * constructor only when every one is found; otherwise it throws, naming the first id it could not
 * find. The root must be a ConstraintLayout, and getRoot returns that same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class AddressSaveItemRowBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is private and reached only through
   * getRoot, while the public fields below are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type is the type its lookup in bind is assigned to. The layout element
   * with this id must therefore be a ConstraintLayout or a subclass; any other class makes bind
   * fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout bairroAddressSave;

  @NonNull
  public final TextView bairroTextAddressSave;

  @NonNull
  public final ConstraintLayout cepAddressSave;

  @NonNull
  public final TextView cepNumberAddressSave;

  @NonNull
  public final TextView cepTextAddressSave;

  @NonNull
  public final TextView cityAddressSave;

  @NonNull
  public final TextView espacoAddressSave;

  @NonNull
  public final ImageView imageHouseAddress;

  @NonNull
  public final ConstraintLayout logradouroAddressSave;

  @NonNull
  public final TextView logradouroTextAddressSave;

  @NonNull
  public final ConstraintLayout mainAddressSave;

  @NonNull
  public final TextView nameAddressSave;

  @NonNull
  public final TextView numberAddressSave;

  @NonNull
  public final TextView numberTextAddressSave;

  @NonNull
  public final ImageView radioButtonAddressSave;

  @NonNull
  public final TextView traco1BairroAddressSave;

  @NonNull
  public final TextView tracoBairroAddressSave;

  @NonNull
  public final TextView ufAddressSave;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies bind; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewAddressSave;

  private AddressSaveItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bairroAddressSave, @NonNull TextView bairroTextAddressSave,
      @NonNull ConstraintLayout cepAddressSave, @NonNull TextView cepNumberAddressSave,
      @NonNull TextView cepTextAddressSave, @NonNull TextView cityAddressSave,
      @NonNull TextView espacoAddressSave, @NonNull ImageView imageHouseAddress,
      @NonNull ConstraintLayout logradouroAddressSave,
      @NonNull TextView logradouroTextAddressSave, @NonNull ConstraintLayout mainAddressSave,
      @NonNull TextView nameAddressSave, @NonNull TextView numberAddressSave,
      @NonNull TextView numberTextAddressSave, @NonNull ImageView radioButtonAddressSave,
      @NonNull TextView traco1BairroAddressSave, @NonNull TextView tracoBairroAddressSave,
      @NonNull TextView ufAddressSave, @NonNull View viewAddressSave) {
    this.rootView = rootView;
    this.bairroAddressSave = bairroAddressSave;
    this.bairroTextAddressSave = bairroTextAddressSave;
    this.cepAddressSave = cepAddressSave;
    this.cepNumberAddressSave = cepNumberAddressSave;
    this.cepTextAddressSave = cepTextAddressSave;
    this.cityAddressSave = cityAddressSave;
    this.espacoAddressSave = espacoAddressSave;
    this.imageHouseAddress = imageHouseAddress;
    this.logradouroAddressSave = logradouroAddressSave;
    this.logradouroTextAddressSave = logradouroTextAddressSave;
    this.mainAddressSave = mainAddressSave;
    this.nameAddressSave = nameAddressSave;
    this.numberAddressSave = numberAddressSave;
    this.numberTextAddressSave = numberTextAddressSave;
    this.radioButtonAddressSave = radioButtonAddressSave;
    this.traco1BairroAddressSave = traco1BairroAddressSave;
    this.tracoBairroAddressSave = tracoBairroAddressSave;
    this.ufAddressSave = ufAddressSave;
    this.viewAddressSave = viewAddressSave;
  }

  /**
   * Required by ViewBinding; it returns the very object bind received, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is created detached and has no container to build its layout
   * params from; add it to a hierarchy later through getRoot.
   */
  @NonNull
  public static AddressSaveItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSaveItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's layout
    // params from parent, while attaching is left to the addView below. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.address_save_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSaveItemRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in the order written, and the first null breaks out of this block to the throw
    // after it, so the return inside is reached only when all succeed. Example: if
    // cep_address_save is absent, the two bairro lookups succeed, id is left at
    // R.id.cep_address_save, and the message names that id even if later views are also missing.
    missingId: {
      id = R.id.bairro_address_save;
      // findChildViewById searches the views beneath rootView but not rootView itself, so an id
      // set on the layout's root element would not match here.
      ConstraintLayout bairroAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (bairroAddressSave == null) {
        break missingId;
      }

      id = R.id.bairro_text_address_save;
      TextView bairroTextAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (bairroTextAddressSave == null) {
        break missingId;
      }

      id = R.id.cep_address_save;
      ConstraintLayout cepAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (cepAddressSave == null) {
        break missingId;
      }

      id = R.id.cep_number_address_save;
      TextView cepNumberAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (cepNumberAddressSave == null) {
        break missingId;
      }

      id = R.id.cep_text_address_save;
      TextView cepTextAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (cepTextAddressSave == null) {
        break missingId;
      }

      id = R.id.city_address_save;
      TextView cityAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (cityAddressSave == null) {
        break missingId;
      }

      id = R.id.espaco_address_save;
      TextView espacoAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (espacoAddressSave == null) {
        break missingId;
      }

      id = R.id.image_house_address;
      ImageView imageHouseAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageHouseAddress == null) {
        break missingId;
      }

      id = R.id.logradouro_address_save;
      ConstraintLayout logradouroAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (logradouroAddressSave == null) {
        break missingId;
      }

      id = R.id.logradouro_text_address_save;
      TextView logradouroTextAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (logradouroTextAddressSave == null) {
        break missingId;
      }

      id = R.id.main_address_save;
      ConstraintLayout mainAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (mainAddressSave == null) {
        break missingId;
      }

      id = R.id.name_address_save;
      TextView nameAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (nameAddressSave == null) {
        break missingId;
      }

      id = R.id.number_address_save;
      TextView numberAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (numberAddressSave == null) {
        break missingId;
      }

      id = R.id.number_text_address_save;
      TextView numberTextAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (numberTextAddressSave == null) {
        break missingId;
      }

      id = R.id.radio_button_address_save;
      ImageView radioButtonAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAddressSave == null) {
        break missingId;
      }

      id = R.id.traco1_bairro_address_save;
      TextView traco1BairroAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (traco1BairroAddressSave == null) {
        break missingId;
      }

      id = R.id.traco_bairro_address_save;
      TextView tracoBairroAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (tracoBairroAddressSave == null) {
        break missingId;
      }

      id = R.id.uf_address_save;
      TextView ufAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (ufAddressSave == null) {
        break missingId;
      }

      id = R.id.view_address_save;
      View viewAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressSave == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child lookup succeeded.
      return new AddressSaveItemRowBinding((ConstraintLayout) rootView, bairroAddressSave,
          bairroTextAddressSave, cepAddressSave, cepNumberAddressSave, cepTextAddressSave,
          cityAddressSave, espacoAddressSave, imageHouseAddress, logradouroAddressSave,
          logradouroTextAddressSave, mainAddressSave, nameAddressSave, numberAddressSave,
          numberTextAddressSave, radioButtonAddressSave, traco1BairroAddressSave,
          tracoBairroAddressSave, ufAddressSave, viewAddressSave);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the failure
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
