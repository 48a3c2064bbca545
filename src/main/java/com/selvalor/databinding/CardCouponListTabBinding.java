/*
 * Holds typed references to the two sub-tab entries of the card_coupon_list_tab layout, each with
 * a text label, a container and a selection marker view. inflate builds the tree and optionally
 * adds it to a parent. bind then looks up six children by id and throws an exception naming the
 * first missing one.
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

public final class CardCouponListTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardSelectedView;

  @NonNull
  public final TextView cardSubTabTv;

  @NonNull
  public final LinearLayout cardSubTabView;

  @NonNull
  public final TextView couponSubTabTv;

  @NonNull
  public final LinearLayout couponSubTabView;

  @NonNull
  public final View orderSelectedView;

  /**
   * Not a child view: bind sets it to the root view, so tabLayout and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout tabLayout;

  private CardCouponListTabBinding(@NonNull LinearLayout rootView,
      @NonNull View cardSelectedView, @NonNull TextView cardSubTabTv,
      @NonNull LinearLayout cardSubTabView, @NonNull TextView couponSubTabTv,
      @NonNull LinearLayout couponSubTabView, @NonNull View orderSelectedView,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.cardSelectedView = cardSelectedView;
    this.cardSubTabTv = cardSubTabTv;
    this.cardSubTabView = cardSubTabView;
    this.couponSubTabTv = couponSubTabTv;
    this.couponSubTabView = couponSubTabView;
    this.orderSelectedView = orderSelectedView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCouponListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCouponListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout parameters. The
    // addView below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_coupon_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCouponListTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends early at the first null lookup, with id still holding that view's
    // id. Reaching the return means all six views were found.
    missingId: {
      id = R.id.cardSelectedView;
      // Looked up as a plain View, so any view type with this id is accepted. The TextView and
      // LinearLayout lookups instead cast, and throw ClassCastException on a mismatched type.
      View cardSelectedView = rootView.findViewById(id);
      if (cardSelectedView == null) {
        break missingId;
      }

      id = R.id.cardSubTabTv;
      TextView cardSubTabTv = (TextView) rootView.findViewById(id);
      if (cardSubTabTv == null) {
        break missingId;
      }

      id = R.id.cardSubTabView;
      LinearLayout cardSubTabView = (LinearLayout) rootView.findViewById(id);
      if (cardSubTabView == null) {
        break missingId;
      }

      id = R.id.couponSubTabTv;
      TextView couponSubTabTv = (TextView) rootView.findViewById(id);
      if (couponSubTabTv == null) {
        break missingId;
      }

      id = R.id.couponSubTabView;
      LinearLayout couponSubTabView = (LinearLayout) rootView.findViewById(id);
      if (couponSubTabView == null) {
        break missingId;
      }

      id = R.id.orderSelectedView;
      View orderSelectedView = rootView.findViewById(id);
      if (orderSelectedView == null) {
        break missingId;
      }

      // There is no lookup here, so tabLayout can never be the missing view. The cast requires the
      // root to be a LinearLayout.
      LinearLayout tabLayout = (LinearLayout) rootView;

      return new CardCouponListTabBinding((LinearLayout) rootView, cardSelectedView, cardSubTabTv,
          cardSubTabView, couponSubTabTv, couponSubTabView, orderSelectedView, tabLayout);
    }
    // Turns the failing id into its resource name. For example, a missing orderSelectedView yields
    // a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
