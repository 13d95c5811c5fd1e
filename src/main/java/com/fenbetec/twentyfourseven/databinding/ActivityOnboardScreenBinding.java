/*
 * Binds eight views of the activity_onboard_screen layout to public final fields of one object,
 * among them a ViewPager, three ImageViews and a CardView. inflate always inflates without
 * attaching, optionally adds the root to the given parent, and hands it to bind. bind may also be
 * called on a tree that was inflated elsewhere. bind requires each id to be present below the root
 * and the root itself to be a RelativeLayout; otherwise it throws instead of returning a partly
 * filled binding.
 */
package com.fenbetec.twentyfourseven.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenbetec.twentyfourseven.R;

public final class ActivityOnboardScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout, matching the type of the view that carries this id in the layout; a
   * view of another type under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnClickHere;

  /**
   * Found under R.id.btnSkip_id; the field name drops the underscore, so renaming the id means
   * changing the lookup in bind, not this field.
   */
  @NonNull
  public final CardView btnSkipId;

  @NonNull
  public final ImageView imgOnborad1;

  @NonNull
  public final ImageView imgOnborad2;

  @NonNull
  public final ImageView imgOnborad3;

  @NonNull
  public final RelativeLayout lydots;

  @NonNull
  public final TextView txtviewdetails;

  @NonNull
  public final ViewPager viewpager;

  private ActivityOnboardScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnClickHere, @NonNull CardView btnSkipId,
      @NonNull ImageView imgOnborad1, @NonNull ImageView imgOnborad2,
      @NonNull ImageView imgOnborad3, @NonNull RelativeLayout lydots,
      @NonNull TextView txtviewdetails, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnClickHere = btnClickHere;
    this.btnSkipId = btnSkipId;
    this.imgOnborad1 = imgOnborad1;
    this.imgOnborad2 = imgOnborad2;
    this.imgOnborad3 = imgOnborad3;
    this.lydots = lydots;
    this.txtviewdetails = txtviewdetails;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, which is the only combination under
    // which a null parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboard_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the missing view's id.
    int id;
    // Lookups run top to bottom in this block; the first null breaks out with id set, so views
    // later in the block are never searched for.
    missingId: {
      id = R.id.btnClickHere;
      RelativeLayout btnClickHere = ViewBindings.findChildViewById(rootView, id);
      if (btnClickHere == null) {
        break missingId;
      }

      id = R.id.btnSkip_id;
      CardView btnSkipId = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipId == null) {
        break missingId;
      }

      id = R.id.imgOnborad1;
      ImageView imgOnborad1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnborad1 == null) {
        break missingId;
      }

      id = R.id.imgOnborad2;
      ImageView imgOnborad2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnborad2 == null) {
        break missingId;
      }

      id = R.id.imgOnborad3;
      ImageView imgOnborad3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOnborad3 == null) {
        break missingId;
      }

      id = R.id.lydots;
      RelativeLayout lydots = ViewBindings.findChildViewById(rootView, id);
      if (lydots == null) {
        break missingId;
      }

      id = R.id.txtviewdetails;
      TextView txtviewdetails = ViewBindings.findChildViewById(rootView, id);
      if (txtviewdetails == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityOnboardScreenBinding((RelativeLayout) rootView, btnClickHere, btnSkipId,
          imgOnborad1, imgOnborad2, imgOnborad3, lydots, txtviewdetails, viewpager);
    }
    // For example, if only viewpager is missing, the seven earlier lookups pass, id stays
    // R.id.viewpager, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
