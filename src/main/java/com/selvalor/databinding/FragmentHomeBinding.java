/*
 * Holds typed references to the home fragment layout: banners, two recycler views, a
 * SmartRefreshLayout with a TwoLevelHeader, a NestedScrollView, a Lottie animation view and many
 * text, image and layout containers. inflate builds the layout and passes its root to bind. bind
 * resolves 45 child views by id in a fixed order, then hands them and the root to the private
 * constructor. The root itself doubles as baseParentView, so that field and getRoot return the
 * same FrameLayout. bind stops at the first id that returns null and throws an exception naming
 * it.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvalor.R;
import com.selvalor.view.CustomHeaderView;
import com.selvalor.view.RoundImageView;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, but not hidden: the same object is exposed publicly as baseParentView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Three fields share the Banner type (this one, appTipsViewPager and banner). Only their ids
   * tell them apart, so swapping two layout ids would go unnoticed at bind time.
   */
  @NonNull
  public final Banner adViewPager;

  @NonNull
  public final Banner appTipsViewPager;

  @NonNull
  public final LottieAnimationView arrowLottie;

  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Banner banner;

  /**
   * Not found by id: bind sets it by casting the root view itself.
   */
  @NonNull
  public final FrameLayout baseParentView;

  @NonNull
  public final RecyclerView bottomAdRecyclerView;

  @NonNull
  public final TextView cardCountTv;

  @NonNull
  public final LinearLayout cardCountView;

  @NonNull
  public final ImageView ceiLingBg;

  @NonNull
  public final ImageView ceiLingIv1;

  @NonNull
  public final ImageView ceiLingIv2;

  @NonNull
  public final LinearLayout ceiLingLeftView;

  @NonNull
  public final LinearLayout ceiLingRightView;

  @NonNull
  public final TextView ceiLingSubTv1;

  @NonNull
  public final TextView ceiLingSubTv2;

  @NonNull
  public final TextView ceiLingTv1;

  @NonNull
  public final TextView ceiLingTv2;

  @NonNull
  public final FrameLayout ceiLingView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final CustomHeaderView customHeader;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final TwoLevelHeader header;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final Button levelBtn;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final TextView netErrorTv;

  @NonNull
  public final LinearLayout netErrorView;

  /**
   * Unlike baseParentView, this is found by id. findViewById also checks the root itself, so the
   * root would match here only if it carried this id.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final TextView pointCountTv;

  @NonNull
  public final LinearLayout pointCountView;

  @NonNull
  public final LinearLayout secondBackNoticeView;

  @NonNull
  public final FrameLayout secondView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView topAdRecyclerView;

  @NonNull
  public final ImageView topBgIv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout unLoginView;

  @NonNull
  public final LinearLayout userDataView;

  @NonNull
  public final ImageView userMonthLevel;

  /**
   * Private, so instances come only from bind, which checks every view for null first. Many
   * parameters share a type, so the argument order in bind must match this list exactly; a swap
   * would still compile.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner adViewPager,
      @NonNull Banner appTipsViewPager, @NonNull LottieAnimationView arrowLottie,
      @NonNull RoundImageView avatarIv, @NonNull ImageView backIv, @NonNull Banner banner,
      @NonNull FrameLayout baseParentView, @NonNull RecyclerView bottomAdRecyclerView,
      @NonNull TextView cardCountTv, @NonNull LinearLayout cardCountView,
      @NonNull ImageView ceiLingBg, @NonNull ImageView ceiLingIv1, @NonNull ImageView ceiLingIv2,
      @NonNull LinearLayout ceiLingLeftView, @NonNull LinearLayout ceiLingRightView,
      @NonNull TextView ceiLingSubTv1, @NonNull TextView ceiLingSubTv2,
      @NonNull TextView ceiLingTv1, @NonNull TextView ceiLingTv2, @NonNull FrameLayout ceiLingView,
      @NonNull NestedScrollView contentView, @NonNull CustomHeaderView customHeader,
      @NonNull LinearLayout dataView, @NonNull TwoLevelHeader header,
      @NonNull LinearLayout infoView, @NonNull Button levelBtn, @NonNull TextView locationTv,
      @NonNull LinearLayout locationView, @NonNull TextView loginBtn,
      @NonNull RelativeLayout loginView, @NonNull TextView netErrorTv,
      @NonNull LinearLayout netErrorView, @NonNull FrameLayout parentView,
      @NonNull TextView pointCountTv, @NonNull LinearLayout pointCountView,
      @NonNull LinearLayout secondBackNoticeView, @NonNull FrameLayout secondView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView titleTv,
      @NonNull RecyclerView topAdRecyclerView, @NonNull ImageView topBgIv, @NonNull ImageView topIv,
      @NonNull RelativeLayout topView, @NonNull LinearLayout unLoginView,
      @NonNull LinearLayout userDataView, @NonNull ImageView userMonthLevel) {
    this.rootView = rootView;
    this.adViewPager = adViewPager;
    this.appTipsViewPager = appTipsViewPager;
    this.arrowLottie = arrowLottie;
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.banner = banner;
    this.baseParentView = baseParentView;
    this.bottomAdRecyclerView = bottomAdRecyclerView;
    this.cardCountTv = cardCountTv;
    this.cardCountView = cardCountView;
    this.ceiLingBg = ceiLingBg;
    this.ceiLingIv1 = ceiLingIv1;
    this.ceiLingIv2 = ceiLingIv2;
    this.ceiLingLeftView = ceiLingLeftView;
    this.ceiLingRightView = ceiLingRightView;
    this.ceiLingSubTv1 = ceiLingSubTv1;
    this.ceiLingSubTv2 = ceiLingSubTv2;
    this.ceiLingTv1 = ceiLingTv1;
    this.ceiLingTv2 = ceiLingTv2;
    this.ceiLingView = ceiLingView;
    this.contentView = contentView;
    this.customHeader = customHeader;
    this.dataView = dataView;
    this.header = header;
    this.infoView = infoView;
    this.levelBtn = levelBtn;
    this.locationTv = locationTv;
    this.locationView = locationView;
    this.loginBtn = loginBtn;
    this.loginView = loginView;
    this.netErrorTv = netErrorTv;
    this.netErrorView = netErrorView;
    this.parentView = parentView;
    this.pointCountTv = pointCountTv;
    this.pointCountView = pointCountView;
    this.secondBackNoticeView = secondBackNoticeView;
    this.secondView = secondView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
    this.topAdRecyclerView = topAdRecyclerView;
    this.topBgIv = topBgIv;
    this.topIv = topIv;
    this.topView = topView;
    this.unLoginView = unLoginView;
    this.userDataView = userDataView;
    this.userMonthLevel = userMonthLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind received, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params; the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent supplies only layout params. With true, the inflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.adViewPager;
      // findViewById searches rootView and all its descendants, and a view found anywhere below
      // counts. The first null result ends the whole bind.
      Banner adViewPager = rootView.findViewById(id);
      if (adViewPager == null) {
        break missingId;
      }

      id = R.id.appTipsViewPager;
      Banner appTipsViewPager = rootView.findViewById(id);
      if (appTipsViewPager == null) {
        break missingId;
      }

      id = R.id.arrowLottie;
      LottieAnimationView arrowLottie = rootView.findViewById(id);
      if (arrowLottie == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      // Typed as the app's RoundImageView, so the view with this id must be that class. Assigning
      // the generic findViewById result to a wrong type throws ClassCastException instead of the
      // missing-view exception.
      RoundImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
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

      // No id is recorded for this step, so id still holds the banner id. A root that is not a
      // FrameLayout fails with ClassCastException here, before any later lookup runs.
      FrameLayout baseParentView = (FrameLayout) rootView;

      id = R.id.bottomAdRecyclerView;
      RecyclerView bottomAdRecyclerView = rootView.findViewById(id);
      if (bottomAdRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardCountTv;
      TextView cardCountTv = rootView.findViewById(id);
      if (cardCountTv == null) {
        break missingId;
      }

      id = R.id.cardCountView;
      LinearLayout cardCountView = rootView.findViewById(id);
      if (cardCountView == null) {
        break missingId;
      }

      id = R.id.ceiLingBg;
      ImageView ceiLingBg = rootView.findViewById(id);
      if (ceiLingBg == null) {
        break missingId;
      }

      id = R.id.ceiLingIv1;
      ImageView ceiLingIv1 = rootView.findViewById(id);
      if (ceiLingIv1 == null) {
        break missingId;
      }

      id = R.id.ceiLingIv2;
      ImageView ceiLingIv2 = rootView.findViewById(id);
      if (ceiLingIv2 == null) {
        break missingId;
      }

      id = R.id.ceiLingLeftView;
      LinearLayout ceiLingLeftView = rootView.findViewById(id);
      if (ceiLingLeftView == null) {
        break missingId;
      }

      id = R.id.ceiLingRightView;
      LinearLayout ceiLingRightView = rootView.findViewById(id);
      if (ceiLingRightView == null) {
        break missingId;
      }

      id = R.id.ceiLingSubTv1;
      TextView ceiLingSubTv1 = rootView.findViewById(id);
      if (ceiLingSubTv1 == null) {
        break missingId;
      }

      id = R.id.ceiLingSubTv2;
      TextView ceiLingSubTv2 = rootView.findViewById(id);
      if (ceiLingSubTv2 == null) {
        break missingId;
      }

      id = R.id.ceiLingTv1;
      TextView ceiLingTv1 = rootView.findViewById(id);
      if (ceiLingTv1 == null) {
        break missingId;
      }

      id = R.id.ceiLingTv2;
      TextView ceiLingTv2 = rootView.findViewById(id);
      if (ceiLingTv2 == null) {
        break missingId;
      }

      id = R.id.ceiLingView;
      FrameLayout ceiLingView = rootView.findViewById(id);
      if (ceiLingView == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customHeader;
      CustomHeaderView customHeader = rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayout dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as the refresh library's TwoLevelHeader. A plain header class under this id would
      // fail the cast, not the null check.
      TwoLevelHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoView;
      LinearLayout infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.levelBtn;
      Button levelBtn = rootView.findViewById(id);
      if (levelBtn == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.locationView;
      LinearLayout locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginView;
      RelativeLayout loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.netErrorTv;
      TextView netErrorTv = rootView.findViewById(id);
      if (netErrorTv == null) {
        break missingId;
      }

      id = R.id.netErrorView;
      LinearLayout netErrorView = rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.parentView;
      FrameLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.pointCountTv;
      TextView pointCountTv = rootView.findViewById(id);
      if (pointCountTv == null) {
        break missingId;
      }

      id = R.id.pointCountView;
      LinearLayout pointCountView = rootView.findViewById(id);
      if (pointCountView == null) {
        break missingId;
      }

      id = R.id.secondBackNoticeView;
      LinearLayout secondBackNoticeView = rootView.findViewById(id);
      if (secondBackNoticeView == null) {
        break missingId;
      }

      id = R.id.secondView;
      FrameLayout secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // Found like any other child, with no special order needed. Its header and content are
      // looked up separately by their own ids.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topAdRecyclerView;
      RecyclerView topAdRecyclerView = rootView.findViewById(id);
      if (topAdRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      ImageView topBgIv = rootView.findViewById(id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = rootView.findViewById(id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.unLoginView;
      LinearLayout unLoginView = rootView.findViewById(id);
      if (unLoginView == null) {
        break missingId;
      }

      id = R.id.userDataView;
      LinearLayout userDataView = rootView.findViewById(id);
      if (userDataView == null) {
        break missingId;
      }

      id = R.id.userMonthLevel;
      ImageView userMonthLevel = rootView.findViewById(id);
      if (userMonthLevel == null) {
        break missingId;
      }

      // This repeats the baseParentView cast, so the first two constructor arguments are one and
      // the same object.
      return new FragmentHomeBinding((FrameLayout) rootView, adViewPager, appTipsViewPager,
          arrowLottie, avatarIv, backIv, banner, baseParentView, bottomAdRecyclerView, cardCountTv,
          cardCountView, ceiLingBg, ceiLingIv1, ceiLingIv2, ceiLingLeftView, ceiLingRightView,
          ceiLingSubTv1, ceiLingSubTv2, ceiLingTv1, ceiLingTv2, ceiLingView, contentView,
          customHeader, dataView, header, infoView, levelBtn, locationTv, locationView, loginBtn,
          loginView, netErrorTv, netErrorView, parentView, pointCountTv, pointCountView,
          secondBackNoticeView, secondView, smartRefreshLayout, titleTv, topAdRecyclerView, topBgIv,
          topIv, topView, unLoginView, userDataView, userMonthLevel);
    }
    // Each step overwrites id before its lookup, so this is the id of the view that failed. For
    // example, if topIv were absent, id would hold R.id.topIv and every earlier view would have
    // been found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name of the form package:id/entry, so the message names the exact
    // view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
