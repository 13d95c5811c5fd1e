/*
 * Inflates the trip_complete layout and binds its twelve required views into final fields: two
 * RelativeLayouts, two CardViews, an EditText, a RatingBar, a RecyclerView, two LinearLayouts and
 * three TextViews. Both inflate overloads end in bind. Bind finds each id under the root in a
 * fixed order and constructs the object only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing id. The top view must be a LinearLayout, because
 * of the cast in bind.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetec.twentyfourseven.R;

/**
 * Instances exist only through bind, so all twelve public fields are non-null whenever an object
 * is obtained.
 */
public final class TripCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final CardView congratulationCard;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final LinearLayout lyAmount;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final CardView relativeListItems;

  @NonNull
  public final RecyclerView rvTip;

  @NonNull
  public final RatingBar simpleRatingBar;

  @NonNull
  public final TextView totalPayment;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView txttrip;

  private TripCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnContinue, @NonNull RelativeLayout btnSubmit,
      @NonNull CardView congratulationCard, @NonNull EditText etReview,
      @NonNull LinearLayout lyAmount, @NonNull LinearLayout lyRating,
      @NonNull CardView relativeListItems, @NonNull RecyclerView rvTip,
      @NonNull RatingBar simpleRatingBar, @NonNull TextView totalPayment,
      @NonNull TextView tvDriverName, @NonNull TextView txttrip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSubmit = btnSubmit;
    this.congratulationCard = congratulationCard;
    this.etReview = etReview;
    this.lyAmount = lyAmount;
    this.lyRating = lyRating;
    this.relativeListItems = relativeListItems;
    this.rvTip = rvTip;
    this.simpleRatingBar = simpleRatingBar;
    this.totalPayment = totalPayment;
    this.tvDriverName = tvDriverName;
    this.txttrip = txttrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root-level layout params from the XML are not applied; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind expects; attachment,
    // when requested, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If binding fails after attachment, the root stays in parent while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static TripCompleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; when several views are absent, only the
      // earliest one is reported, for example btnContinue ahead of etReview.
      id = R.id.btnContinue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.congratulation_card;
      CardView congratulationCard = ViewBindings.findChildViewById(rootView, id);
      if (congratulationCard == null) {
        break missingId;
      }

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.lyAmount;
      LinearLayout lyAmount = ViewBindings.findChildViewById(rootView, id);
      if (lyAmount == null) {
        break missingId;
      }

      id = R.id.lyRating;
      LinearLayout lyRating = ViewBindings.findChildViewById(rootView, id);
      if (lyRating == null) {
        break missingId;
      }

      id = R.id.relative_list_items;
      CardView relativeListItems = ViewBindings.findChildViewById(rootView, id);
      if (relativeListItems == null) {
        break missingId;
      }

      id = R.id.rv_tip;
      RecyclerView rvTip = ViewBindings.findChildViewById(rootView, id);
      if (rvTip == null) {
        break missingId;
      }

      // The typed variable makes a view of another class with this id fail here with a
      // ClassCastException, not with the missing-view message.
      id = R.id.simpleRatingBar;
      RatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.totalPayment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.txttrip;
      TextView txttrip = ViewBindings.findChildViewById(rootView, id);
      if (txttrip == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument is non-null; the root cast
      // requires a LinearLayout.
      return new TripCompleteBinding((LinearLayout) rootView, btnContinue, btnSubmit,
          congratulationCard, etReview, lyAmount, lyRating, relativeListItems, rvTip,
          simpleRatingBar, totalPayment, tvDriverName, txttrip);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
