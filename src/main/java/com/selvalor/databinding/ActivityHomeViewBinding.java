/*
 * Exposes the three ImageViews of the activity_home_view layout, whose root is a LinearLayout, as
 * public final fields. inflate creates the tree and calls bind, which finds home_bottom,
 * home_middle and home_top in that order and builds the binding only when all three exist.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class ActivityHomeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeBottom;

  @NonNull
  public final ImageView homeMiddle;

  @NonNull
  public final ImageView homeTop;

  private ActivityHomeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeBottom,
      @NonNull ImageView homeMiddle, @NonNull ImageView homeTop) {
    this.rootView = rootView;
    this.homeBottom = homeBottom;
    this.homeMiddle = homeMiddle;
    this.homeTop = homeTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done afterwards by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; if home_middle is absent the checks stop there, and the
    // message names home_middle even when home_top is missing too.
    int id;
    missingId: {
      id = R.id.home_bottom;
      ImageView homeBottom = rootView.findViewById(R.id.home_bottom);
      if (homeBottom == null) {
        break missingId;
      }

      id = R.id.home_middle;
      ImageView homeMiddle = rootView.findViewById(R.id.home_middle);
      if (homeMiddle == null) {
        break missingId;
      }

      id = R.id.home_top;
      ImageView homeTop = rootView.findViewById(R.id.home_top);
      if (homeTop == null) {
        break missingId;
      }

      // The root is cast only here, since no field besides rootView refers to it; a
      // non-LinearLayout root throws ClassCastException at this point, after all lookups.
      return new ActivityHomeViewBinding((LinearLayout) rootView, homeBottom, homeMiddle, homeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
