/*
 * Holds typed references to the children of the home_second_banner layout: a Lottie arrow, a back
 * image, a Banner and a NestedScrollView, all under a FrameLayout root. Views come either from
 * inflating the layout or from an existing view passed to bind. Either way bind resolves all four
 * children, or stops at the first one that is absent and throws.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvalor.R;
import com.youth.banner.Banner;

public final class HomeSecondBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView arrowLottie;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private HomeSecondBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView arrowLottie, @NonNull ImageView backIv, @NonNull Banner banner,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.arrowLottie = arrowLottie;
    this.backIv = backIv;
    this.banner = banner;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching.
   */
  @NonNull
  public static HomeSecondBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSecondBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached so that the returned view is the banner root itself. The
    // optional attach happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.home_second_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSecondBannerBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view id that was not found.
    int id;
    // The lookups run in a fixed order: arrowLottie, backIv, banner, then nestedScrollView. For
    // example, if only the banner is absent, the first two are found, id is left at R.id.banner,
    // and the break skips the constructor.
    missingId: {
      id = R.id.arrowLottie;
      LottieAnimationView arrowLottie = rootView.findViewById(id);
      if (arrowLottie == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new HomeSecondBannerBinding((FrameLayout) rootView, arrowLottie, backIv, banner,
          nestedScrollView);
    }
    // The id is turned into its full resource name so that the message shows which view was
    // missing, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
