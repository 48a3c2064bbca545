/*
 * Wraps home_location_tips_pop, a RelativeLayout root with two ImageViews and a TextView, exposing
 * each as a final field. Both inflate overloads end in bind, which looks the three children up in
 * order, stops at the first one missing and reports it by resource name in a NullPointerException.
 * A returned binding therefore has all its fields set.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class HomeLocationTipsPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView topIv;

  private HomeLocationTipsPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView confirmIv,
      @NonNull TextView countTv, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.confirmIv = confirmIv;
    this.countTv = countTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLocationTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLocationTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the separate addView call, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.home_location_tips_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLocationTipsPopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if countTv is absent, the break leaves id at
    // R.id.countTv and topIv is never searched.
    missingId: {
      id = R.id.confirmIv;
      ImageView confirmIv = rootView.findViewById(id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when a different root type is
      // passed to bind.
      return new HomeLocationTipsPopBinding((RelativeLayout) rootView, confirmIv, countTv, topIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
