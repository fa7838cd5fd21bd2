/*
 * Binds the track bottom sheet: a LinearLayout root holding one image and two text views. inflate
 * expands R.layout.bottomsheet_track, and bind finds the three children and fixes them, with the
 * root, in public final fields. A failed lookup throws a NullPointerException naming the ID that
 * was not found.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

public final class BottomsheetTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBottomSheet;

  @NonNull
  public final TextView sectionMenu;

  @NonNull
  public final TextView subSection;

  /**
   * Private; only bind constructs this, after each view has been found non-null.
   */
  private BottomsheetTrackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBottomSheet, @NonNull TextView sectionMenu,
      @NonNull TextView subSection) {
    this.rootView = rootView;
    this.imageBottomSheet = imageBottomSheet;
    this.sectionMenu = sectionMenu;
    this.subSection = subSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent adds the root afterward, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTrackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, section, then subsection. The first to come back null breaks out with id
    // still set to its ID, so later views are not checked.
    missingId: {
      id = R.id.image_bottomSheet;
      ImageView imageBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheet == null) {
        break missingId;
      }

      id = R.id.section_menu;
      TextView sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      id = R.id.sub_section;
      TextView subSection = ViewBindings.findChildViewById(rootView, id);
      if (subSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomsheetTrackBinding((LinearLayout) rootView, imageBottomSheet, sectionMenu,
          subSection);
    }
    // getResourceName turns the int ID into its readable name; for example, the message ends with
    // id/sub_section when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
