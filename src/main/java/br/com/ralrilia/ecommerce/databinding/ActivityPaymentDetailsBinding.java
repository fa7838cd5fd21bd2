/*
 * Maps the payment-details layout to typed, final references for each view the code requires, so
 * callers read fields instead of searching the view tree. Both inflate overloads inflate
 * R.layout.activity_payment_details and pass the resulting root to bind. bind looks up each
 * required child by id in a fixed order and hands all of them to the private constructor. The
 * first missing child stops the lookups and raises a NullPointerException naming its id, so a
 * binding object exists only when every lookup succeeded. The root must be a CoordinatorLayout;
 * getRoot returns it and the coordinator field holds the same object.
 */
package br.com.ralrilia.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.ralrilia.ecommerce.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per required view of the layout, plus the root. Instances come only
 * from bind, called directly or through either inflate overload, so every field is set once and
 * never reassigned.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
          /**
           * Root of the inflated hierarchy. It stays private and getRoot returns it, which lets
           * getRoot narrow the ViewBinding return type to CoordinatorLayout.
           */
          @NonNull
            private final CoordinatorLayout rootView;
            @NonNull
                public final AppBarLayout appBarLayout;
                /**
                 * Same object as rootView. bind fills it by casting the root rather than by an id
                 * lookup, so both references point at one view.
                 */
                @NonNull
                public final CoordinatorLayout coordinator;
                @NonNull
                public final EditText edtCardExpirateDate;
                /**
                 * Bound as a Spinner, unlike the EditText fields beside it, so its value is read
                 * through the Spinner selection methods rather than getText.
                 */
                @NonNull
                public final Spinner edtCardFlag;
                @NonNull
                public final EditText edtCardNumber;
                @NonNull
                public final EditText edtCardTitular;
                @NonNull
                public final ImageView flagAmericamImage;
                @NonNull
                public final ImageView flagBannerscardImage;
                @NonNull
                public final ImageView flagCabalImage;
                @NonNull
                public final ImageView flagCredzImage;
                @NonNull
                public final ImageView flagDinnersImage;
                @NonNull
                public final ImageView flagEloImage;
                @NonNull
                public final ImageView flagHipercardImage;
                @NonNull
                public final ImageView flagImage;
                @NonNull
                public final ImageView flagJcbImage;
                @NonNull
                public final ImageView flagMasterImage;
                @NonNull
                public final ImageView flagSorocredImage;
                @NonNull
                public final ImageView flagVisaImage;
                @NonNull
                public final ProgressBar progressAddress;
                @NonNull
                public final NestedScrollView scroll;
                @NonNull
                public final TextView sectionAddressDelivery;
                @NonNull
                public final TextView sectionAddressDeliveryCard;
                @NonNull
                public final TextView sectionDataPerson;
                @NonNull
                public final Toolbar toolbarPaymentDetail;
                @NonNull
                public final Toolbar toolbarSecondary;
                /**
                 * These three are assigned to ConstraintLayout variables in bind, so the views
                 * under these ids must be ConstraintLayout or a subclass; any other view type
                 * fails the cast at runtime.
                 */
                @NonNull
                public final ConstraintLayout txtCardExpirateDateLayout;
                @NonNull
                public final ConstraintLayout txtCardNumberLayout;
                @NonNull
                public final ConstraintLayout txtCardTitularLayout;
                /**
                 * Private and called only from bind, after every lookup has returned non-null, so
                 * no argument is null here. Parameter order must match the call in bind exactly:
                 * many parameters share a type, such as the ImageViews and the two Toolbars, and a
                 * swap would still compile.
                 */
                private ActivityPaymentDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator, @NonNull EditText edtCardExpirateDate, @NonNull Spinner edtCardFlag, @NonNull EditText edtCardNumber, @NonNull EditText edtCardTitular, @NonNull ImageView flagAmericamImage, @NonNull ImageView flagBannerscardImage, @NonNull ImageView flagCabalImage, @NonNull ImageView flagCredzImage, @NonNull ImageView flagDinnersImage, @NonNull ImageView flagEloImage, @NonNull ImageView flagHipercardImage, @NonNull ImageView flagImage, @NonNull ImageView flagJcbImage, @NonNull ImageView flagMasterImage, @NonNull ImageView flagSorocredImage, @NonNull ImageView flagVisaImage, @NonNull ProgressBar progressAddress, @NonNull NestedScrollView scroll, @NonNull TextView sectionAddressDelivery, @NonNull TextView sectionAddressDeliveryCard, @NonNull TextView sectionDataPerson, @NonNull Toolbar toolbarPaymentDetail, @NonNull Toolbar toolbarSecondary, @NonNull ConstraintLayout txtCardExpirateDateLayout, @NonNull ConstraintLayout txtCardNumberLayout, @NonNull ConstraintLayout txtCardTitularLayout) {
                            // Plain field copies with no logic. A new view needs a field, a
                            // parameter here, an assignment and a lookup in bind, all kept in the
                            // same order.
                            this.rootView = rootView;
                                    this.appBarLayout = appBarLayout;
                                    this.coordinator = coordinator;
                                    this.edtCardExpirateDate = edtCardExpirateDate;
                                    this.edtCardFlag = edtCardFlag;
                                    this.edtCardNumber = edtCardNumber;
                                    this.edtCardTitular = edtCardTitular;
                                    this.flagAmericamImage = flagAmericamImage;
                                    this.flagBannerscardImage = flagBannerscardImage;
                                    this.flagCabalImage = flagCabalImage;
                                    this.flagCredzImage = flagCredzImage;
                                    this.flagDinnersImage = flagDinnersImage;
                                    this.flagEloImage = flagEloImage;
                                    this.flagHipercardImage = flagHipercardImage;
                                    this.flagImage = flagImage;
                                    this.flagJcbImage = flagJcbImage;
                                    this.flagMasterImage = flagMasterImage;
                                    this.flagSorocredImage = flagSorocredImage;
                                    this.flagVisaImage = flagVisaImage;
                                    this.progressAddress = progressAddress;
                                    this.scroll = scroll;
                                    this.sectionAddressDelivery = sectionAddressDelivery;
                                    this.sectionAddressDeliveryCard = sectionAddressDeliveryCard;
                                    this.sectionDataPerson = sectionDataPerson;
                                    this.toolbarPaymentDetail = toolbarPaymentDetail;
                                    this.toolbarSecondary = toolbarSecondary;
                                    this.txtCardExpirateDateLayout = txtCardExpirateDateLayout;
                                    this.txtCardNumberLayout = txtCardNumberLayout;
                                    this.txtCardTitularLayout = txtCardTitularLayout;
                  }

          @Override
    @NonNull
    public CoordinatorLayout getRoot() {
              // Returns the stored root unchanged; it is the same object as coordinator because
              // bind sets both from one cast.
              return rootView;
            }

          @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
              // Passes no parent. The root's layout attributes are then not resolved against any
              // parent, and the view is not attached, so the caller must add the returned root to
              // the hierarchy itself.
              return inflate(inflater, null, false);
            }

          /**
           * attachToParent true requires a non-null parent, because parent.addView is called on
           * it; with a null parent only false is valid.
           */
          @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
              // Always inflates with attachToRoot false, so the call returns the layout's own root
              // rather than parent. A non-null parent still supplies the root's layout params;
              // attaching is done by hand below.
              View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
                            if (attachToParent) {
                                        // Adding after inflation builds the same hierarchy as
                                        // inflating attached, and it lets bind receive the new
                                        // root instead of the parent.
                                        parent.addView(root);
                                    }
                            // bind runs whether or not the view was attached; if it throws, the
                            // root has already been added to parent whenever attachToParent was
                            // true.
                            return bind(root);
                }

          /**
           * Accepts any view already inflated from this layout. rootView must be the
           * CoordinatorLayout root itself, not a child or an ancestor of it, or the casts below
           * fail.
           */
          @NonNull
    public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
            // Each required child is looked up in turn; the first missing one breaks out with its id.
            int id;
                            // id always holds the id of the lookup in progress, so when a break
                            // leaves this block it names exactly the view that was null. Example:
                            // if both flag_elo_image and scroll are absent, the break happens at
                            // flag_elo_image and scroll is never searched.
                            missingId: {
                id = R.id.appBarLayout;
                                // findChildViewById searches beneath rootView and returns null
                                // when nothing has this id. The result type comes from the
                                // variable, so a view of another class under this id raises
                                // ClassCastException rather than producing null.
                                AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
                                if (appBarLayout == null) {
                    break missingId;
                  }

                // The coordinator is the root itself, so it is cast instead of looked up. The cast
                // runs after the appBarLayout check, so a root lacking appBarLayout reports that
                // missing id before a non-CoordinatorLayout root could raise ClassCastException.
                CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

                                // Ids are matched only within rootView's subtree; a view with the
                                // right id that is added elsewhere, or added after bind, does not
                                // count.
                                id = R.id.edtCardExpirateDate;
                                EditText edtCardExpirateDate = ViewBindings.findChildViewById(rootView, id);
                                if (edtCardExpirateDate == null) {
                    break missingId;
                  }

                                id = R.id.edtCardFlag;
                                Spinner edtCardFlag = ViewBindings.findChildViewById(rootView, id);
                                if (edtCardFlag == null) {
                    break missingId;
                  }

                                id = R.id.edtCardNumber;
                                EditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
                                if (edtCardNumber == null) {
                    break missingId;
                  }

                                id = R.id.edtCardTitular;
                                EditText edtCardTitular = ViewBindings.findChildViewById(rootView, id);
                                if (edtCardTitular == null) {
                    break missingId;
                  }

                                // Each flag image is checked the same way. The order of these
                                // lookups decides which id the exception names when several are
                                // missing; it has no effect on how the views are shown.
                                id = R.id.flag_americam_image;
                                ImageView flagAmericamImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagAmericamImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_bannerscard_image;
                                ImageView flagBannerscardImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagBannerscardImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_cabal_image;
                                ImageView flagCabalImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagCabalImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_credz_image;
                                ImageView flagCredzImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagCredzImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_dinners_image;
                                ImageView flagDinnersImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagDinnersImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_elo_image;
                                ImageView flagEloImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagEloImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_hipercard_image;
                                ImageView flagHipercardImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagHipercardImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_image;
                                ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_jcb_image;
                                ImageView flagJcbImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagJcbImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_master_image;
                                ImageView flagMasterImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagMasterImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_sorocred_image;
                                ImageView flagSorocredImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagSorocredImage == null) {
                    break missingId;
                  }

                                id = R.id.flag_visa_image;
                                ImageView flagVisaImage = ViewBindings.findChildViewById(rootView, id);
                                if (flagVisaImage == null) {
                    break missingId;
                  }

                                // The progress bar and section text views are required too. A view
                                // with visibility set to gone is still found by id, so hidden
                                // views satisfy these checks.
                                id = R.id.progressAddress;
                                ProgressBar progressAddress = ViewBindings.findChildViewById(rootView, id);
                                if (progressAddress == null) {
                    break missingId;
                  }

                                id = R.id.scroll;
                                NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                if (scroll == null) {
                    break missingId;
                  }

                                id = R.id.section_address_delivery;
                                TextView sectionAddressDelivery = ViewBindings.findChildViewById(rootView, id);
                                if (sectionAddressDelivery == null) {
                    break missingId;
                  }

                                id = R.id.section_address_delivery_card;
                                TextView sectionAddressDeliveryCard = ViewBindings.findChildViewById(rootView, id);
                                if (sectionAddressDeliveryCard == null) {
                    break missingId;
                  }

                                id = R.id.section_data_person;
                                TextView sectionDataPerson = ViewBindings.findChildViewById(rootView, id);
                                if (sectionDataPerson == null) {
                    break missingId;
                  }

                                // Two Toolbar lookups with distinct ids. Mixing up their variables
                                // would compile, since both share one type.
                                id = R.id.toolbar_payment_detail;
                                Toolbar toolbarPaymentDetail = ViewBindings.findChildViewById(rootView, id);
                                if (toolbarPaymentDetail == null) {
                    break missingId;
                  }

                                id = R.id.toolbarSecondary;
                                Toolbar toolbarSecondary = ViewBindings.findChildViewById(rootView, id);
                                if (toolbarSecondary == null) {
                    break missingId;
                  }

                                // The three card containers are checked last, so one of them is
                                // reported only when every earlier view was found.
                                id = R.id.txt_card_expirate_date_layout;
                                ConstraintLayout txtCardExpirateDateLayout = ViewBindings.findChildViewById(rootView, id);
                                if (txtCardExpirateDateLayout == null) {
                    break missingId;
                  }

                                id = R.id.txt_card_number_layout;
                                ConstraintLayout txtCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
                                if (txtCardNumberLayout == null) {
                    break missingId;
                  }

                                id = R.id.txt_card_titular_layout;
                                ConstraintLayout txtCardTitularLayout = ViewBindings.findChildViewById(rootView, id);
                                if (txtCardTitularLayout == null) {
                    break missingId;
                  }

                                // Reached only when no break fired, so every argument is non-null.
                                // rootView is cast again here, and this cannot fail because the
                                // same cast already succeeded for coordinator.
                                return new ActivityPaymentDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
                                                                                                                coordinator, edtCardExpirateDate, edtCardFlag, edtCardNumber, edtCardTitular,
                                                                                                                flagAmericamImage, flagBannerscardImage, flagCabalImage, flagCredzImage, flagDinnersImage,
                                                                                                                flagEloImage, flagHipercardImage, flagImage, flagJcbImage, flagMasterImage, flagSorocredImage,
                                                                                                                flagVisaImage, progressAddress, scroll, sectionAddressDelivery, sectionAddressDeliveryCard,
                                                                                                                sectionDataPerson, toolbarPaymentDetail, toolbarSecondary, txtCardExpirateDateLayout,
                                                                                                                txtCardNumberLayout, txtCardTitularLayout);
                                        }
                                            // Runs only after a break, so id names the missing
                                            // view. getResourceName turns the integer into its
                                            // package:type/entry name, ending for example in
                                            // id/scroll, so the message is readable.
                                            String missingId = rootView.getResources().getResourceName(id);
                                    // Throwing instead of returning null means callers never
                                    // receive a partly filled binding. The @NonNull on bind holds
                                    // because every path either returns a complete object or
                                    // throws.
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                  }

}
