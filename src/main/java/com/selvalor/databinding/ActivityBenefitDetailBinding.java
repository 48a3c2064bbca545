/*
 * Wraps the activity_benefit_detail layout so callers reach its views through typed final fields
 * rather than repeated lookups. Both inflate overloads end in bind, which checks each required
 * child, wraps the included toolbar in its own binding and returns one fully filled instance, or
 * throws naming the first view it could not find.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class ActivityBenefitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ToolbarViewBinding toolbar;

  private ActivityBenefitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout main,
      @NonNull ToolbarViewBinding toolbar) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from
    // parent without adding the view. Adding happens below only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_benefit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageContainer;
      LinearLayout imageContainer = rootView.findViewById(R.id.imageContainer);
      if (imageContainer == null) {
        break missingId;
      }

      // main is the root itself, so it needs no lookup and leaves id unchanged; a root that is not
      // a LinearLayout fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      return new ActivityBenefitDetailBinding((LinearLayout) rootView, imageContainer, main,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
