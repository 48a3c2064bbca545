/*
 * Holds typed references to a close icon, a title and two ShadowLayout option views in the
 * choice_order_style_pop layout. inflate creates the view tree, attaches it only on request, and
 * passes the root to bind. bind resolves the four views by id and throws if one is absent.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;
import com.selvalor.view.shadow.ShadowLayout;

public final class ChoiceOrderStylePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShadowLayout takeInView;

  @NonNull
  public final ShadowLayout takeOutView;

  @NonNull
  public final TextView titleTv;

  private ChoiceOrderStylePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull ShadowLayout takeInView, @NonNull ShadowLayout takeOutView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.takeInView = takeInView;
    this.takeOutView = takeOutView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceOrderStylePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceOrderStylePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choice_order_style_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceOrderStylePopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. id keeps that view's id for
    // the error message after the block.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.takeInView;
      // Both option views must be ShadowLayout instances; a different view type under these ids
      // fails the cast.
      ShadowLayout takeInView = (ShadowLayout) rootView.findViewById(id);
      if (takeInView == null) {
        break missingId;
      }

      id = R.id.takeOutView;
      ShadowLayout takeOutView = (ShadowLayout) rootView.findViewById(id);
      if (takeOutView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so the layout's top element must be one.
      return new ChoiceOrderStylePopBinding((LinearLayout) rootView, closeIv, takeInView,
          takeOutView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
