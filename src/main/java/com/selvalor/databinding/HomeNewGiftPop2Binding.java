/*
 * Wraps home_new_gift_pop2, a RelativeLayout root with two ImageViews and a TextView, each exposed
 * as a final field. inflate creates the hierarchy and passes it to bind, which resolves the three
 * children in a fixed order and builds the binding only when all are found; otherwise a
 * NullPointerException names the first missing id.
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

public final class HomeNewGiftPop2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView jumpTv;

  private HomeNewGiftPop2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView imageBg, @NonNull TextView jumpTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.imageBg = imageBg;
    this.jumpTv = jumpTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewGiftPop2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewGiftPop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply layout params, while attaching
    // stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.home_new_gift_pop2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewGiftPop2Binding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report exactly which view was missing.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.jumpTv;
      TextView jumpTv = rootView.findViewById(id);
      if (jumpTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new HomeNewGiftPop2Binding((RelativeLayout) rootView, closeIv, imageBg, jumpTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
