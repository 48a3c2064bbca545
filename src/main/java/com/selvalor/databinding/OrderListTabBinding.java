/*
 * Holds typed references to the views of the order_list_tab layout: three groups, each made of a
 * TextView, a plain View and a LinearLayout container. Every inflate overload ends in bind, and
 * callers that already have an inflated root can call bind directly. bind looks up each child by
 * id and throws on the first one it cannot find, so an instance only ever holds non-null views.
 * The root view is used twice, as getRoot and as tabLayout.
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

public final class OrderListTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same root object for this field
   * and for tabLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cardSelectedView;

  @NonNull
  public final TextView cardTabTv;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final View mallSelectedView;

  @NonNull
  public final TextView mallTabTv;

  @NonNull
  public final LinearLayout mallView;

  @NonNull
  public final View orderSelectedView;

  @NonNull
  public final TextView orderTabTv;

  @NonNull
  public final LinearLayout orderView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Private so instances come only from bind, which has already null-checked every argument.
   */
  private OrderListTabBinding(@NonNull LinearLayout rootView, @NonNull View cardSelectedView,
      @NonNull TextView cardTabTv, @NonNull LinearLayout cardView, @NonNull View mallSelectedView,
      @NonNull TextView mallTabTv, @NonNull LinearLayout mallView, @NonNull View orderSelectedView,
      @NonNull TextView orderTabTv, @NonNull LinearLayout orderView,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.cardSelectedView = cardSelectedView;
    this.cardTabTv = cardTabTv;
    this.cardView = cardView;
    this.mallSelectedView = mallSelectedView;
    this.mallTabTv = mallTabTv;
    this.mallView = mallView;
    this.orderSelectedView = orderSelectedView;
    this.orderTabTv = orderTabTv;
    this.orderView = orderView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and its root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the returned view
    // is the layout root rather than the parent; the parent only lends layout params, and
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.order_list_tab, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListTabBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on the first null result the break leaves the block
    // with id still naming that view; the checks run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.cardSelectedView;
      View cardSelectedView = rootView.findViewById(id);
      if (cardSelectedView == null) {
        break missingId;
      }

      id = R.id.cardTabTv;
      TextView cardTabTv = (TextView) rootView.findViewById(id);
      if (cardTabTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = (LinearLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mallSelectedView;
      View mallSelectedView = rootView.findViewById(id);
      if (mallSelectedView == null) {
        break missingId;
      }

      id = R.id.mallTabTv;
      TextView mallTabTv = (TextView) rootView.findViewById(id);
      if (mallTabTv == null) {
        break missingId;
      }

      id = R.id.mallView;
      LinearLayout mallView = (LinearLayout) rootView.findViewById(id);
      if (mallView == null) {
        break missingId;
      }

      id = R.id.orderSelectedView;
      View orderSelectedView = rootView.findViewById(id);
      if (orderSelectedView == null) {
        break missingId;
      }

      id = R.id.orderTabTv;
      TextView orderTabTv = (TextView) rootView.findViewById(id);
      if (orderTabTv == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = (LinearLayout) rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      // tabLayout needs no lookup because it is the root itself; this cast and the one below throw
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout tabLayout = (LinearLayout) rootView;

      return new OrderListTabBinding((LinearLayout) rootView, cardSelectedView, cardTabTv, cardView,
          mallSelectedView, mallTabTv, mallView, orderSelectedView, orderTabTv, orderView,
          tabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example the name of R.id.mallTabTv when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
