/*
 * Wraps home_new_gift_pop, a RelativeLayout root holding three ImageViews, a RecyclerView and a
 * TextView, each in a final field. Both inflate overloads create the hierarchy and pass it to
 * bind, which resolves the five children in a fixed order. The binding is built only when every
 * one of them exists, so its fields are never null. The first missing child stops the search and
 * its resource name goes into a NullPointerException, while a root of another type fails at the
 * RelativeLayout cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class HomeNewGiftPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final ImageView popBg;

  private HomeNewGiftPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull RecyclerView couponRecyclerView, @NonNull ImageView imageBg, @NonNull TextView jumpTv,
      @NonNull ImageView popBg) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.couponRecyclerView = couponRecyclerView;
    this.imageBg = imageBg;
    this.jumpTv = jumpTv;
    this.popBg = popBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewGiftPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewGiftPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_new_gift_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewGiftPopBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup; for example, if couponRecyclerView is missing, id stays
    // R.id.couponRecyclerView and imageBg, jumpTv and popBg are never searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = rootView.findViewById(id);
      if (couponRecyclerView == null) {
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

      id = R.id.popBg;
      ImageView popBg = rootView.findViewById(id);
      if (popBg == null) {
        break missingId;
      }

      return new HomeNewGiftPopBinding((RelativeLayout) rootView, closeIv, couponRecyclerView,
          imageBg, jumpTv, popBg);
    }
    // getResourceName yields the package:type/entry form of the id, for example ending in
    // id/popBg, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
