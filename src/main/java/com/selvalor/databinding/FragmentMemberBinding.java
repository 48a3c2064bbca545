/*
 * Gives typed access to the views of the fragment_member layout, whose root must be a FrameLayout.
 * Both inflate overloads end in bind. bind finds each required view by id under the root and
 * passes all of them to the private constructor. A binding is created only when every view is
 * present and of the expected type. Otherwise bind throws and no partial binding exists.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;
import com.selvalor.view.RoundImageView;

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached through getRoot, and parentView refers to
   * the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aliPayView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final RoundImageView cardTopIv;

  @NonNull
  public final ImageView couponIv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final RelativeLayout couponView;

  @NonNull
  public final TextView failTv;

  @NonNull
  public final ImageView integralIv;

  @NonNull
  public final TextView integralTv;

  /**
   * Not found by id. bind fills it with the root itself, so this field and getRoot return one
   * view.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final RelativeLayout pointsView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout qrCodeFailView;

  @NonNull
  public final LinearLayout qrCodeView;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final RelativeLayout refreshView;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final TextView switchTv;

  @NonNull
  public final LinearLayout switchView;

  @NonNull
  public final TextView titleBarTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final LinearLayout wxPayView;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments as given and
   * checks nothing, relying on bind having rejected absent views.
   */
  private FragmentMemberBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aliPayView,
      @NonNull ImageView arrow, @NonNull ImageView arrow1, @NonNull ImageView barCode,
      @NonNull TextView cardNoTv, @NonNull TextView cardTitleTv,
      @NonNull RoundImageView cardTopIv, @NonNull ImageView couponIv, @NonNull TextView couponTv,
      @NonNull RelativeLayout couponView, @NonNull TextView failTv, @NonNull ImageView integralIv,
      @NonNull TextView integralTv, @NonNull FrameLayout parentView,
      @NonNull RelativeLayout pointsView, @NonNull ImageView qrCode,
      @NonNull LinearLayout qrCodeFailView, @NonNull LinearLayout qrCodeView,
      @NonNull TextView refreshTv, @NonNull RelativeLayout refreshView,
      @NonNull ImageView switchIv, @NonNull TextView switchTv, @NonNull LinearLayout switchView,
      @NonNull TextView titleBarTv, @NonNull ImageView topIv, @NonNull LinearLayout wxPayView) {
    this.rootView = rootView;
    this.aliPayView = aliPayView;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.barCode = barCode;
    this.cardNoTv = cardNoTv;
    this.cardTitleTv = cardTitleTv;
    this.cardTopIv = cardTopIv;
    this.couponIv = couponIv;
    this.couponTv = couponTv;
    this.couponView = couponView;
    this.failTv = failTv;
    this.integralIv = integralIv;
    this.integralTv = integralTv;
    this.parentView = parentView;
    this.pointsView = pointsView;
    this.qrCode = qrCode;
    this.qrCodeFailView = qrCodeFailView;
    this.qrCodeView = qrCodeView;
    this.refreshTv = refreshTv;
    this.refreshView = refreshView;
    this.switchIv = switchIv;
    this.switchTv = switchTv;
    this.switchView = switchView;
    this.titleBarTv = titleBarTv;
    this.topIv = topIv;
    this.wxPayView = wxPayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the return value as the inflated root.
    // With true, inflate would return the parent, which bind could not use. Passing parent still
    // lets the root get layout params built by that parent.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. When a break leaves this block, id still names the view
    // that was not found. Lookups run in a fixed order, and the first absent view ends the search.
    missingId: {
      id = R.id.aliPayView;
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a LinearLayout, the assignment throws ClassCastException instead of reaching the
      // missing-id branch.
      LinearLayout aliPayView = rootView.findViewById(id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.barCode;
      ImageView barCode = rootView.findViewById(id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = rootView.findViewById(id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.cardTitleTv;
      TextView cardTitleTv = rootView.findViewById(id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.cardTopIv;
      // Must be a RoundImageView or a subclass of it. A plain ImageView with this id fails the
      // cast at this assignment.
      RoundImageView cardTopIv = rootView.findViewById(id);
      if (cardTopIv == null) {
        break missingId;
      }

      id = R.id.couponIv;
      ImageView couponIv = rootView.findViewById(id);
      if (couponIv == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = rootView.findViewById(id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.couponView;
      RelativeLayout couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.failTv;
      TextView failTv = rootView.findViewById(id);
      if (failTv == null) {
        break missingId;
      }

      id = R.id.integralIv;
      ImageView integralIv = rootView.findViewById(id);
      if (integralIv == null) {
        break missingId;
      }

      id = R.id.integralTv;
      TextView integralTv = rootView.findViewById(id);
      if (integralTv == null) {
        break missingId;
      }

      // The root is cast, not searched, so it gets no id check. A layout whose root is not a
      // FrameLayout throws ClassCastException here, after the earlier lookups have passed.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.pointsView;
      RelativeLayout pointsView = rootView.findViewById(id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrCodeFailView;
      LinearLayout qrCodeFailView = rootView.findViewById(id);
      if (qrCodeFailView == null) {
        break missingId;
      }

      id = R.id.qrCodeView;
      LinearLayout qrCodeView = rootView.findViewById(id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      TextView refreshTv = rootView.findViewById(id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RelativeLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.switchTv;
      TextView switchTv = rootView.findViewById(id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.switchView;
      LinearLayout switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleBarTv;
      TextView titleBarTv = rootView.findViewById(id);
      if (titleBarTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.wxPayView;
      LinearLayout wxPayView = rootView.findViewById(id);
      if (wxPayView == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. rootView is cast again for the private root
      // field, so both root fields point at one view.
      return new FragmentMemberBinding((FrameLayout) rootView, aliPayView, arrow, arrow1, barCode,
          cardNoTv, cardTitleTv, cardTopIv, couponIv, couponTv, couponView, failTv, integralIv,
          integralTv, parentView, pointsView, qrCode, qrCodeFailView, qrCodeView, refreshTv,
          refreshView, switchIv, switchTv, switchView, titleBarTv, topIv, wxPayView);
    }
    // Turns the integer id into its full resource name. For example, if aliPayView through
    // cardTitleTv are found but cardTopIv is not, id still holds R.id.cardTopIv and the message
    // ends with that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
