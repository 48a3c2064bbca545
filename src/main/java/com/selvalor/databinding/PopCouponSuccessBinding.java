/*
 * Binds the pop_coupon_success layout to three TextView fields under a LinearLayout root.
 * Inflation always produces a detached view first and adds it to the parent only on request. It
 * then delegates to bind, which resolves the children by id and throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class PopCouponSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView tx;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private PopCouponSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView checkBtn,
      @NonNull TextView closeBtn, @NonNull TextView tx) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.closeBtn = closeBtn;
    this.tx = tx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the result equal to the inflated root; attaching is handled separately
    // by the addView below.
    View root = inflater.inflate(R.layout.pop_coupon_success, parent, false);
    if (attachToParent) {
      // parent is nullable, so requesting attachment without a parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCouponSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup failed; a normal pass ends in the return inside the
    // block.
    missingId: {
      id = R.id.checkBtn;
      TextView checkBtn = (TextView) rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = (TextView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = (TextView) rootView.findViewById(id);
      if (tx == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopCouponSuccessBinding((LinearLayout) rootView, checkBtn, closeBtn, tx);
    }
    // id still holds the id of the failed lookup. For example, if closeBtn is absent, id is
    // R.id.closeBtn and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
