/*
 * Inflates or wraps the order_detail_ad_item_view layout and holds its root LinearLayout and a
 * RoundImageView with id image. The inflate overloads create the view without attaching it, add it
 * to the parent when attachToParent is true, and return bind's result; bind looks up image once
 * and throws a NullPointerException naming the id when it is absent.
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
import com.selvalor.view.RoundImageView;

public final class OrderDetailAdItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  private OrderDetailAdItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailAdItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailAdItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.order_detail_ad_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailAdItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.image;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new OrderDetailAdItemViewBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
