/*
 * Gives typed access to the views of the fragment_mine layout, whose root must be a LinearLayout.
 * Both inflate overloads lead into bind, and bind alone calls the private constructor after
 * finding every required id under the root. A binding therefore either holds all 41 public view
 * references or is never created. Among them are a SwipeRefreshLayout, a RecyclerView and two
 * Banner widgets, each checked by type at lookup. All references are final, so a binding stays
 * tied to the one view tree it was built from, and a new inflation needs a new binding.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;
import com.selvalor.view.RoundImageView;
import com.youth.banner.Banner;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Same object as parentView. It is private so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final Banner adViewPager;

  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final TextView cardCountTv;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final LinearLayout couponCountView;

  @NonNull
  public final TextView groupDetailTv;

  @NonNull
  public final LinearLayout groupInfoView;

  @NonNull
  public final ImageView groupIv;

  @NonNull
  public final TextView groupTv;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final TextView helloTv;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final ImageView messageIv;

  /**
   * Declared as plain View, so any widget class with this id is accepted. Callers get only View
   * methods unless they cast it themselves.
   */
  @NonNull
  public final View messageNoticeView;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final LinearLayout orderGroupView;

  @NonNull
  public final LinearLayout orderView;

  /**
   * Holds the root, not a child. bind fills it by casting rootView instead of searching for an id.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView pointCountTv;

  @NonNull
  public final LinearLayout pointsView;

  @NonNull
  public final LinearLayout rcView;

  @NonNull
  public final LinearLayout reLoadView;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final SwipeRefreshLayout swiperRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RelativeLayout unLoginView;

  @NonNull
  public final Banner viewPager;

  @NonNull
  public final RecyclerView welfareRecyclerView;

  @NonNull
  public final LinearLayout welfareView;

  @NonNull
  public final TextView zxInfoTv;

  @NonNull
  public final ImageView zxIv;

  @NonNull
  public final RelativeLayout zxView;

  /**
   * Only bind calls this, and it stores the arguments unchanged. Adding or removing a view means
   * changing the field list, this signature and the call in bind together, keeping the argument
   * order in step.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adView,
      @NonNull Banner adViewPager, @NonNull RoundImageView avatarIv,
      @NonNull TextView cardCountTv, @NonNull LinearLayout cardView,
      @NonNull TextView couponCountTv, @NonNull LinearLayout couponCountView,
      @NonNull TextView groupDetailTv, @NonNull LinearLayout groupInfoView,
      @NonNull ImageView groupIv, @NonNull TextView groupTv, @NonNull LinearLayout groupView,
      @NonNull TextView helloTv, @NonNull LinearLayout infoView, @NonNull ImageView levelIv,
      @NonNull ImageView loadingIv, @NonNull TextView loadingTv, @NonNull LinearLayout loadingView,
      @NonNull Button loginBtn, @NonNull RelativeLayout loginView, @NonNull ImageView messageIv,
      @NonNull View messageNoticeView, @NonNull RelativeLayout messageView,
      @NonNull LinearLayout orderGroupView, @NonNull LinearLayout orderView,
      @NonNull LinearLayout parentView, @NonNull TextView pointCountTv,
      @NonNull LinearLayout pointsView, @NonNull LinearLayout rcView,
      @NonNull LinearLayout reLoadView, @NonNull ImageView settingIv,
      @NonNull SwipeRefreshLayout swiperRefreshLayout, @NonNull TextView titleTv,
      @NonNull ImageView topIv, @NonNull RelativeLayout unLoginView, @NonNull Banner viewPager,
      @NonNull RecyclerView welfareRecyclerView, @NonNull LinearLayout welfareView,
      @NonNull TextView zxInfoTv, @NonNull ImageView zxIv, @NonNull RelativeLayout zxView) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewPager = adViewPager;
    this.avatarIv = avatarIv;
    this.cardCountTv = cardCountTv;
    this.cardView = cardView;
    this.couponCountTv = couponCountTv;
    this.couponCountView = couponCountView;
    this.groupDetailTv = groupDetailTv;
    this.groupInfoView = groupInfoView;
    this.groupIv = groupIv;
    this.groupTv = groupTv;
    this.groupView = groupView;
    this.helloTv = helloTv;
    this.infoView = infoView;
    this.levelIv = levelIv;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.loadingView = loadingView;
    this.loginBtn = loginBtn;
    this.loginView = loginView;
    this.messageIv = messageIv;
    this.messageNoticeView = messageNoticeView;
    this.messageView = messageView;
    this.orderGroupView = orderGroupView;
    this.orderView = orderView;
    this.parentView = parentView;
    this.pointCountTv = pointCountTv;
    this.pointsView = pointsView;
    this.rcView = rcView;
    this.reLoadView = reLoadView;
    this.settingIv = settingIv;
    this.swiperRefreshLayout = swiperRefreshLayout;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.unLoginView = unLoginView;
    this.viewPager = viewPager;
    this.welfareRecyclerView = welfareRecyclerView;
    this.welfareView = welfareView;
    this.zxInfoTv = zxInfoTv;
    this.zxIv = zxIv;
    this.zxView = zxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached. The caller must add getRoot to a container itself if it
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root that bind
    // expects. With a non-null parent, the root still gets layout params built by that parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching after inflation requires a non-null parent whenever attachToParent is true,
    // because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. Its ids and root type must match fragment_mine, or this
   * method throws.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while id
    // keeps the value of the view that was missing. Success returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.adView;
      // Each lookup searches rootView and its descendants and returns the first match. A match of
      // the wrong class throws ClassCastException on assignment instead of taking the break.
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewPager;
      // Must be a com.youth.banner Banner. viewPager is checked later with the same type, so both
      // ids must be present for the binding to form.
      Banner adViewPager = rootView.findViewById(id);
      if (adViewPager == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      RoundImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cardCountTv;
      TextView cardCountTv = rootView.findViewById(id);
      if (cardCountTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.couponCountTv;
      TextView couponCountTv = rootView.findViewById(id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.couponCountView;
      LinearLayout couponCountView = rootView.findViewById(id);
      if (couponCountView == null) {
        break missingId;
      }

      id = R.id.groupDetailTv;
      TextView groupDetailTv = rootView.findViewById(id);
      if (groupDetailTv == null) {
        break missingId;
      }

      id = R.id.groupInfoView;
      LinearLayout groupInfoView = rootView.findViewById(id);
      if (groupInfoView == null) {
        break missingId;
      }

      id = R.id.groupIv;
      ImageView groupIv = rootView.findViewById(id);
      if (groupIv == null) {
        break missingId;
      }

      id = R.id.groupTv;
      TextView groupTv = rootView.findViewById(id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.groupView;
      LinearLayout groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.helloTv;
      TextView helloTv = rootView.findViewById(id);
      if (helloTv == null) {
        break missingId;
      }

      id = R.id.infoView;
      LinearLayout infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.levelIv;
      ImageView levelIv = rootView.findViewById(id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      // A Button lookup also accepts subclasses of Button, so the layout may use a derived button
      // class without changing this line.
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginView;
      RelativeLayout loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = rootView.findViewById(id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.messageNoticeView;
      // Typed as View, so this check tests only that the id is present, never the class of the
      // view.
      View messageNoticeView = rootView.findViewById(id);
      if (messageNoticeView == null) {
        break missingId;
      }

      id = R.id.messageView;
      RelativeLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.orderGroupView;
      LinearLayout orderGroupView = rootView.findViewById(id);
      if (orderGroupView == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      // Cast with no id lookup or null test. A layout whose root is not a LinearLayout throws
      // ClassCastException here, after the earlier lookups have already passed.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.pointCountTv;
      TextView pointCountTv = rootView.findViewById(id);
      if (pointCountTv == null) {
        break missingId;
      }

      id = R.id.pointsView;
      LinearLayout pointsView = rootView.findViewById(id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.rcView;
      LinearLayout rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.reLoadView;
      LinearLayout reLoadView = rootView.findViewById(id);
      if (reLoadView == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = rootView.findViewById(id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.swiperRefreshLayout;
      // The id is spelled R.id.swiperRefreshLayout. Renaming it in the layout removes that
      // constant, and this line no longer compiles.
      SwipeRefreshLayout swiperRefreshLayout = rootView.findViewById(id);
      if (swiperRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.unLoginView;
      RelativeLayout unLoginView = rootView.findViewById(id);
      if (unLoginView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      Banner viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.welfareRecyclerView;
      // Only the RecyclerView is found here. The binding sets no adapter or layout manager, so the
      // caller must supply them.
      RecyclerView welfareRecyclerView = rootView.findViewById(id);
      if (welfareRecyclerView == null) {
        break missingId;
      }

      id = R.id.welfareView;
      LinearLayout welfareView = rootView.findViewById(id);
      if (welfareView == null) {
        break missingId;
      }

      id = R.id.zxInfoTv;
      TextView zxInfoTv = rootView.findViewById(id);
      if (zxInfoTv == null) {
        break missingId;
      }

      id = R.id.zxIv;
      ImageView zxIv = rootView.findViewById(id);
      if (zxIv == null) {
        break missingId;
      }

      id = R.id.zxView;
      // Last of the 40 lookups. A missing zxView is reported only when all earlier ids were found,
      // since the checks stop at the first absent view.
      RelativeLayout zxView = rootView.findViewById(id);
      if (zxView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the root cast passed. The root is passed
      // twice, as the private root and as parentView.
      return new FragmentMineBinding((LinearLayout) rootView, adView, adViewPager, avatarIv,
          cardCountTv, cardView, couponCountTv, couponCountView, groupDetailTv, groupInfoView,
          groupIv, groupTv, groupView, helloTv, infoView, levelIv, loadingIv, loadingTv,
          loadingView, loginBtn, loginView, messageIv, messageNoticeView, messageView,
          orderGroupView, orderView, parentView, pointCountTv, pointsView, rcView, reLoadView,
          settingIv, swiperRefreshLayout, titleTv, topIv, unLoginView, viewPager,
          welfareRecyclerView, welfareView, zxInfoTv, zxIv, zxView);
    }
    // Gets the entry name for the remembered id. For example, if lookups succeed through loginBtn
    // but loginView is absent, id equals R.id.loginView and the message names that entry in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the failure points at the layout entry rather
    // than at a later null access on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
