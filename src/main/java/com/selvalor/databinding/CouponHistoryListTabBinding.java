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

/**
 * Typed handles onto coupon_history_list_tab, the used/expired tabs of the coupon history.
 */
public final class CouponHistoryListTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View expiredSelectedView;

  @NonNull
  public final TextView expiredSubTabTv;

  @NonNull
  public final LinearLayout expiredSubTabView;

  @NonNull
  public final View usedSelectedView;

  @NonNull
  public final TextView usedSubTabTv;

  @NonNull
  public final LinearLayout usedTabView;

  private CouponHistoryListTabBinding(@NonNull LinearLayout rootView, @NonNull View expiredSelectedView, @NonNull TextView expiredSubTabTv, @NonNull LinearLayout expiredSubTabView, @NonNull View usedSelectedView, @NonNull TextView usedSubTabTv, @NonNull LinearLayout usedTabView) {
    this.rootView = rootView;
    this.expiredSelectedView = expiredSelectedView;
    this.expiredSubTabTv = expiredSubTabTv;
    this.expiredSubTabView = expiredSubTabView;
    this.usedSelectedView = usedSelectedView;
    this.usedSubTabTv = usedSubTabTv;
    this.usedTabView = usedTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHistoryListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHistoryListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_history_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHistoryListTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expiredSelectedView;
      View expiredSelectedView = rootView.findViewById(id);
      if (expiredSelectedView == null) {
        break missingId;
      }

      id = R.id.expiredSubTabTv;
      TextView expiredSubTabTv = rootView.findViewById(id);
      if (expiredSubTabTv == null) {
        break missingId;
      }

      id = R.id.expiredSubTabView;
      LinearLayout expiredSubTabView = rootView.findViewById(id);
      if (expiredSubTabView == null) {
        break missingId;
      }

      id = R.id.usedSelectedView;
      View usedSelectedView = rootView.findViewById(id);
      if (usedSelectedView == null) {
        break missingId;
      }

      id = R.id.usedSubTabTv;
      TextView usedSubTabTv = rootView.findViewById(id);
      if (usedSubTabTv == null) {
        break missingId;
      }

      id = R.id.usedTabView;
      LinearLayout usedTabView = rootView.findViewById(id);
      if (usedTabView == null) {
        break missingId;
      }

      return new CouponHistoryListTabBinding((LinearLayout) rootView, expiredSelectedView, expiredSubTabTv, expiredSubTabView, usedSelectedView, usedSubTabTv, usedTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
