/*
 * Inflates or wraps the mine_ad_item_view layout and holds its root LinearLayout together with a
 * RoundImageView found by the id image. Inflation is detached, attaching to the parent is
 * optional, and every path goes through bind, which throws a NullPointerException carrying the
 * resource name of image when that view is absent.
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

public final class MineAdItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  private MineAdItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_ad_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.image;
      // findViewById takes its type from the assignment, so a view with this id that is not a
      // RoundImageView throws ClassCastException instead of the missing-view error.
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new MineAdItemViewBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
