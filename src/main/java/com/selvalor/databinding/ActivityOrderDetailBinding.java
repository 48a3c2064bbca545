/*
 * Gives typed access to the views of the activity_order_detail layout, with a RelativeLayout at
 * the root. Callers either use one of the two inflate overloads, both of which end in bind, or
 * pass a root they already inflated straight to bind. bind looks up every id in a fixed order and
 * wraps the toolbar include in a nested ToolbarViewBinding. Only after every check has passed does
 * it call the private constructor, so an instance exists only when all of them passed. The first
 * id that finds no view stops the lookups, and bind then throws a NullPointerException that names
 * that id's resource.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.selvalor.R;
import com.selvalor.view.DashView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot. The constructor is private, so every instance comes from bind. Every field is final and
 * is set once in the constructor, so the references never change for the life of the object. The
 * fields point into the view tree; they do not copy it.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other class makes bind fail with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner from the com.youth.banner library, found under R.id.adViewPager. mallAdViewPager is
   * found under a different id, so it is a separate Banner instance, and changes to one leave the
   * other untouched.
   */
  @NonNull
  public final Banner adViewPager;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView addressUserTv;

  @NonNull
  public final RelativeLayout addressView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast. bind checks
   * only that some view carries this id, not what class that view is.
   */
  @NonNull
  public final View androidStatusView;

  @NonNull
  public final ImageView backIvIcon;

  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final LinearLayout bottomBtnView;

  @NonNull
  public final ImageView callRiderIv;

  @NonNull
  public final TextView callRiderTv;

  @NonNull
  public final LinearLayout callView;

  @NonNull
  public final TextView canHePriceTv;

  @NonNull
  public final ImageView contactStoreIv;

  @NonNull
  public final TextView contactStoreTv;

  @NonNull
  public final ImageView contactSupportIv;

  @NonNull
  public final TextView contactSupportTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView couponCountTv;

  @NonNull
  public final ImageView deliveryIv;

  @NonNull
  public final TextView deliveryOriginPriceTv;

  @NonNull
  public final TextView deliveryPriceTv;

  @NonNull
  public final TextView deliveryPriceUnitTv;

  @NonNull
  public final TextView deliveryTv;

  @NonNull
  public final LinearLayout discountPayView;

  /**
   * This class sets neither an adapter nor a layout manager on its RecyclerView fields. They hold
   * only what the layout XML declares until the caller configures them.
   */
  @NonNull
  public final RecyclerView discountedActivityRecyclerView;

  @NonNull
  public final LinearLayout discountedActivityView;

  /**
   * A second RecyclerView, separate from discountedActivityRecyclerView. It likewise gets nothing
   * from this class beyond the reference.
   */
  @NonNull
  public final RecyclerView dishListRecyclerView;

  @NonNull
  public final ImageView doneOrderStatusIv;

  @NonNull
  public final TextView doneOrderStatusTv;

  @NonNull
  public final TextView eatStyleTv;

  @NonNull
  public final ImageView fansGroupIv;

  @NonNull
  public final RelativeLayout fansQrCodeView;

  @NonNull
  public final TextView fansSubTitleTv;

  @NonNull
  public final TextView fansTitleTv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final Banner mallAdViewPager;

  @NonNull
  public final LinearLayout mallBannerView;

  @NonNull
  public final LinearLayout mallPayView;

  @NonNull
  public final TextView mallPointTv;

  @NonNull
  public final RelativeLayout mallPointView;

  @NonNull
  public final TextView mallPriceTv;

  @NonNull
  public final TextView mallPriceUnitTv;

  @NonNull
  public final RelativeLayout mallRealPayView;

  @NonNull
  public final TextView mallSumPointTv;

  @NonNull
  public final TextView mallSumPriceTv;

  @NonNull
  public final TextView mallSumPriceUnitTv;

  /**
   * Another plain View field. As with androidStatusView, bind only checks that the id is present,
   * not what type the view is.
   */
  @NonNull
  public final View mapShadowView;

  @NonNull
  public final RelativeLayout mapTopView;

  /**
   * AMap MapView found under R.id.mapView. This class only stores the reference and forwards none
   * of the host's lifecycle events to it, so any such calls are left to the code that holds the
   * binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView orderDingTimeTv;

  @NonNull
  public final RelativeLayout orderDingTimeView;

  @NonNull
  public final TextView orderDingTypeTv;

  @NonNull
  public final TextView orderInvoiceTv;

  @NonNull
  public final RelativeLayout orderInvoiceView;

  @NonNull
  public final TextView orderMarkTv;

  @NonNull
  public final RelativeLayout orderMarkView;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderPayTypeTv;

  @NonNull
  public final RelativeLayout orderPayView;

  @NonNull
  public final TextView orderRewardTotalTv;

  @NonNull
  public final RelativeLayout orderRewardTotalView;

  @NonNull
  public final RelativeLayout orderStatusTopView;

  /**
   * Typed as the app's DashView. If a view of another class sits under R.id.orderTakeLineView, the
   * implicit cast in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final DashView orderTakeLineView;

  @NonNull
  public final LinearLayout orderTakeView;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView packagePriceTv;

  @NonNull
  public final LinearLayout packageView;

  /**
   * Not found by id. bind assigns the root itself here, so parentView and getRoot() return the
   * same RelativeLayout object, and a change made through either one shows through the other.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView payTimeTagTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final LinearLayout payView;

  @NonNull
  public final TextView pointCountTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceUnitTv;

  @NonNull
  public final TextView quPackageCodeTv;

  @NonNull
  public final TextView quPackageNoticeTv;

  @NonNull
  public final ImageView quPackageQrCodeIv;

  @NonNull
  public final TextView quPackageTv;

  @NonNull
  public final RelativeLayout quPackageView;

  @NonNull
  public final ImageView receiveOrderStatusIv;

  @NonNull
  public final LinearLayout receiveView;

  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusInfoText;

  @NonNull
  public final LinearLayout statusInfoView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView storeDeliveryOrderStatusIv;

  @NonNull
  public final TextView storeDeliveryOrderStatusTv;

  @NonNull
  public final LinearLayout storeDeliveryStatusView;

  @NonNull
  public final TextView storeDeliveryTimeStatusTv;

  @NonNull
  public final TextView storeDeliveryTimeTv;

  @NonNull
  public final RelativeLayout storeDeliveryTimeView;

  @NonNull
  public final RelativeLayout storeDeliveryView;

  @NonNull
  public final ImageView storeDoneOrderStatusIv;

  @NonNull
  public final TextView storeDoneOrderStatusTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final ImageView storeReceiveOrderStatusIv;

  @NonNull
  public final TextView storeReceiveOrderStatusTv;

  @NonNull
  public final ImageView storeTakeOrderStatusIv;

  @NonNull
  public final TextView storeTakeOrderStatusTv;

  @NonNull
  public final TextView storeTimeTv;

  @NonNull
  public final TextView sumPayTitleTv;

  @NonNull
  public final TextView sumPointTitleTv;

  /**
   * A nested binding rather than a view. bind finds the view under R.id.toolbar and wraps it with
   * ToolbarViewBinding.bind, so the toolbar's children are reached through this object's fields.
   */
  @NonNull
  public final ToolbarViewBinding toolbar;

  @NonNull
  public final LinearLayout topView;

  /**
   * Last field, both in the constructor's parameter list and in bind's lookup order. A layout that
   * lacks only this id still runs every earlier lookup, including the nested toolbar bind, before
   * bind throws.
   */
  @NonNull
  public final LinearLayout wmBoxPriceView;

  /**
   * Private, so bind is the only way to create an instance. It only stores its arguments and
   * checks none of them; it relies on bind having already rejected nulls. Many neighbouring
   * parameters share a type, so arguments passed in the wrong order would still compile and would
   * silently point fields at the wrong views.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner adViewPager,
      @NonNull TextView addressTv, @NonNull TextView addressUserTv,
      @NonNull RelativeLayout addressView, @NonNull View androidStatusView,
      @NonNull ImageView backIvIcon, @NonNull LinearLayout bannerView,
      @NonNull LinearLayout bottomBtnView, @NonNull ImageView callRiderIv,
      @NonNull TextView callRiderTv, @NonNull LinearLayout callView, @NonNull TextView canHePriceTv,
      @NonNull ImageView contactStoreIv, @NonNull TextView contactStoreTv,
      @NonNull ImageView contactSupportIv, @NonNull TextView contactSupportTv,
      @NonNull ImageView copyIv, @NonNull TextView couponCountTv, @NonNull ImageView deliveryIv,
      @NonNull TextView deliveryOriginPriceTv, @NonNull TextView deliveryPriceTv,
      @NonNull TextView deliveryPriceUnitTv, @NonNull TextView deliveryTv,
      @NonNull LinearLayout discountPayView,
      @NonNull RecyclerView discountedActivityRecyclerView,
      @NonNull LinearLayout discountedActivityView,
      @NonNull RecyclerView dishListRecyclerView, @NonNull ImageView doneOrderStatusIv,
      @NonNull TextView doneOrderStatusTv, @NonNull TextView eatStyleTv,
      @NonNull ImageView fansGroupIv, @NonNull RelativeLayout fansQrCodeView,
      @NonNull TextView fansSubTitleTv, @NonNull TextView fansTitleTv,
      @NonNull ImageView locationIv, @NonNull Banner mallAdViewPager,
      @NonNull LinearLayout mallBannerView, @NonNull LinearLayout mallPayView,
      @NonNull TextView mallPointTv, @NonNull RelativeLayout mallPointView,
      @NonNull TextView mallPriceTv, @NonNull TextView mallPriceUnitTv,
      @NonNull RelativeLayout mallRealPayView, @NonNull TextView mallSumPointTv,
      @NonNull TextView mallSumPriceTv, @NonNull TextView mallSumPriceUnitTv,
      @NonNull View mapShadowView, @NonNull RelativeLayout mapTopView, @NonNull MapView mapView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView orderDingTimeTv,
      @NonNull RelativeLayout orderDingTimeView, @NonNull TextView orderDingTypeTv,
      @NonNull TextView orderInvoiceTv, @NonNull RelativeLayout orderInvoiceView,
      @NonNull TextView orderMarkTv, @NonNull RelativeLayout orderMarkView,
      @NonNull TextView orderNumTv, @NonNull TextView orderPayTypeTv,
      @NonNull RelativeLayout orderPayView, @NonNull TextView orderRewardTotalTv,
      @NonNull RelativeLayout orderRewardTotalView, @NonNull RelativeLayout orderStatusTopView,
      @NonNull DashView orderTakeLineView, @NonNull LinearLayout orderTakeView,
      @NonNull TextView orderTimeTv, @NonNull TextView packagePriceTv,
      @NonNull LinearLayout packageView, @NonNull RelativeLayout parentView,
      @NonNull TextView payTimeTagTv, @NonNull TextView payTimeTv, @NonNull LinearLayout payView,
      @NonNull TextView pointCountTv, @NonNull TextView priceTv, @NonNull TextView priceUnitTv,
      @NonNull TextView quPackageCodeTv, @NonNull TextView quPackageNoticeTv,
      @NonNull ImageView quPackageQrCodeIv, @NonNull TextView quPackageTv,
      @NonNull RelativeLayout quPackageView, @NonNull ImageView receiveOrderStatusIv,
      @NonNull LinearLayout receiveView, @NonNull LinearLayout refreshView,
      @NonNull ImageView statusIcon, @NonNull TextView statusInfoText,
      @NonNull LinearLayout statusInfoView, @NonNull TextView statusText,
      @NonNull ImageView storeDeliveryOrderStatusIv,
      @NonNull TextView storeDeliveryOrderStatusTv,
      @NonNull LinearLayout storeDeliveryStatusView, @NonNull TextView storeDeliveryTimeStatusTv,
      @NonNull TextView storeDeliveryTimeTv, @NonNull RelativeLayout storeDeliveryTimeView,
      @NonNull RelativeLayout storeDeliveryView, @NonNull ImageView storeDoneOrderStatusIv,
      @NonNull TextView storeDoneOrderStatusTv, @NonNull TextView storeNameTv,
      @NonNull ImageView storeReceiveOrderStatusIv, @NonNull TextView storeReceiveOrderStatusTv,
      @NonNull ImageView storeTakeOrderStatusIv, @NonNull TextView storeTakeOrderStatusTv,
      @NonNull TextView storeTimeTv, @NonNull TextView sumPayTitleTv,
      @NonNull TextView sumPointTitleTv, @NonNull ToolbarViewBinding toolbar,
      @NonNull LinearLayout topView, @NonNull LinearLayout wmBoxPriceView) {
    // The assignments follow the parameter list one to one. A new field needs a parameter and an
    // assignment here, plus a lookup in bind and a matching argument in bind's constructor call.
    // Without the assignment, the final field stays unassigned and the class does not compile.
    this.rootView = rootView;
    this.adViewPager = adViewPager;
    this.addressTv = addressTv;
    this.addressUserTv = addressUserTv;
    this.addressView = addressView;
    this.androidStatusView = androidStatusView;
    this.backIvIcon = backIvIcon;
    this.bannerView = bannerView;
    this.bottomBtnView = bottomBtnView;
    this.callRiderIv = callRiderIv;
    this.callRiderTv = callRiderTv;
    this.callView = callView;
    this.canHePriceTv = canHePriceTv;
    this.contactStoreIv = contactStoreIv;
    this.contactStoreTv = contactStoreTv;
    this.contactSupportIv = contactSupportIv;
    this.contactSupportTv = contactSupportTv;
    this.copyIv = copyIv;
    this.couponCountTv = couponCountTv;
    this.deliveryIv = deliveryIv;
    this.deliveryOriginPriceTv = deliveryOriginPriceTv;
    this.deliveryPriceTv = deliveryPriceTv;
    this.deliveryPriceUnitTv = deliveryPriceUnitTv;
    this.deliveryTv = deliveryTv;
    this.discountPayView = discountPayView;
    this.discountedActivityRecyclerView = discountedActivityRecyclerView;
    this.discountedActivityView = discountedActivityView;
    this.dishListRecyclerView = dishListRecyclerView;
    this.doneOrderStatusIv = doneOrderStatusIv;
    this.doneOrderStatusTv = doneOrderStatusTv;
    this.eatStyleTv = eatStyleTv;
    this.fansGroupIv = fansGroupIv;
    this.fansQrCodeView = fansQrCodeView;
    this.fansSubTitleTv = fansSubTitleTv;
    this.fansTitleTv = fansTitleTv;
    this.locationIv = locationIv;
    this.mallAdViewPager = mallAdViewPager;
    this.mallBannerView = mallBannerView;
    this.mallPayView = mallPayView;
    this.mallPointTv = mallPointTv;
    this.mallPointView = mallPointView;
    this.mallPriceTv = mallPriceTv;
    this.mallPriceUnitTv = mallPriceUnitTv;
    this.mallRealPayView = mallRealPayView;
    this.mallSumPointTv = mallSumPointTv;
    this.mallSumPriceTv = mallSumPriceTv;
    this.mallSumPriceUnitTv = mallSumPriceUnitTv;
    this.mapShadowView = mapShadowView;
    this.mapTopView = mapTopView;
    this.mapView = mapView;
    this.nestedScrollView = nestedScrollView;
    this.orderDingTimeTv = orderDingTimeTv;
    this.orderDingTimeView = orderDingTimeView;
    this.orderDingTypeTv = orderDingTypeTv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderInvoiceView = orderInvoiceView;
    this.orderMarkTv = orderMarkTv;
    this.orderMarkView = orderMarkView;
    this.orderNumTv = orderNumTv;
    this.orderPayTypeTv = orderPayTypeTv;
    this.orderPayView = orderPayView;
    this.orderRewardTotalTv = orderRewardTotalTv;
    this.orderRewardTotalView = orderRewardTotalView;
    this.orderStatusTopView = orderStatusTopView;
    // The DashView and LinearLayout parameters next to each other here have different types, so a
    // swap between these two would be caught at compile time. Most of the TextView runs around
    // them would not be caught.
    this.orderTakeLineView = orderTakeLineView;
    this.orderTakeView = orderTakeView;
    this.orderTimeTv = orderTimeTv;
    this.packagePriceTv = packagePriceTv;
    this.packageView = packageView;
    this.parentView = parentView;
    this.payTimeTagTv = payTimeTagTv;
    this.payTimeTv = payTimeTv;
    this.payView = payView;
    this.pointCountTv = pointCountTv;
    this.priceTv = priceTv;
    this.priceUnitTv = priceUnitTv;
    this.quPackageCodeTv = quPackageCodeTv;
    this.quPackageNoticeTv = quPackageNoticeTv;
    this.quPackageQrCodeIv = quPackageQrCodeIv;
    this.quPackageTv = quPackageTv;
    this.quPackageView = quPackageView;
    this.receiveOrderStatusIv = receiveOrderStatusIv;
    this.receiveView = receiveView;
    this.refreshView = refreshView;
    this.statusIcon = statusIcon;
    this.statusInfoText = statusInfoText;
    this.statusInfoView = statusInfoView;
    this.statusText = statusText;
    this.storeDeliveryOrderStatusIv = storeDeliveryOrderStatusIv;
    this.storeDeliveryOrderStatusTv = storeDeliveryOrderStatusTv;
    this.storeDeliveryStatusView = storeDeliveryStatusView;
    this.storeDeliveryTimeStatusTv = storeDeliveryTimeStatusTv;
    this.storeDeliveryTimeTv = storeDeliveryTimeTv;
    this.storeDeliveryTimeView = storeDeliveryTimeView;
    this.storeDeliveryView = storeDeliveryView;
    this.storeDoneOrderStatusIv = storeDoneOrderStatusIv;
    this.storeDoneOrderStatusTv = storeDoneOrderStatusTv;
    this.storeNameTv = storeNameTv;
    this.storeReceiveOrderStatusIv = storeReceiveOrderStatusIv;
    this.storeReceiveOrderStatusTv = storeReceiveOrderStatusTv;
    this.storeTakeOrderStatusIv = storeTakeOrderStatusIv;
    this.storeTakeOrderStatusTv = storeTakeOrderStatusTv;
    this.storeTimeTv = storeTimeTv;
    this.sumPayTitleTv = sumPayTitleTv;
    this.sumPointTitleTv = sumPointTitleTv;
    // Stores the nested binding that bind built, not the raw toolbar view.
    this.toolbar = toolbar;
    this.topView = topView;
    this.wmBoxPriceView = wmBoxPriceView;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the RelativeLayout without a
   * cast. This is the view to pass to setContentView, or to add to a container, when inflate ran
   * without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no parent. It delegates with a null parent and no attach, so
   * LayoutInflater ignores the root's layout_ attributes. The caller must place the returned root
   * itself, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. A non-null parent lets LayoutInflater build layout
   * params for the root from the XML even when nothing is attached. attachToParent set to true
   * requires a non-null parent, because the addView call uses parent directly.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With false, LayoutInflater returns the layout's own
    // root. With true it would return parent instead, and bind would then search parent and try to
    // cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand adds the root as the last child of parent, using the layout params the
      // inflater derived from parent during inflation.
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the exception is thrown while the root is
    // already inside parent: the caller gets no binding, and the view stays added.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries this layout's ids, not only one produced by inflate.
   * findViewById checks the view itself and then its descendants, so the ids may sit at any depth.
   * Only one match is returned per id.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block used as a forward jump. Any break missingId skips the remaining lookups and
    // the return, and lands on the throw after the block while id still holds the failing id. The
    // block cannot finish normally, because it ends in a return.
    missingId: {
      // Example of the jump: if the layout lacks adViewPager, the break runs here with id equal to
      // R.id.adViewPager, and no further lookups happen.
      id = R.id.adViewPager;
      // findViewById is generic, so the Banner type is inferred from the variable. A view that
      // exists under this id but is not a Banner throws ClassCastException on this line and never
      // reaches the null check.
      Banner adViewPager = rootView.findViewById(id);
      if (adViewPager == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.addressUserTv;
      TextView addressUserTv = rootView.findViewById(id);
      if (addressUserTv == null) {
        break missingId;
      }

      id = R.id.addressView;
      RelativeLayout addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.androidStatusView;
      // Needs no cast beyond View, so this check passes for a view of any class that carries the
      // id.
      View androidStatusView = rootView.findViewById(id);
      if (androidStatusView == null) {
        break missingId;
      }

      id = R.id.backIvIcon;
      ImageView backIvIcon = rootView.findViewById(id);
      if (backIvIcon == null) {
        break missingId;
      }

      id = R.id.bannerView;
      LinearLayout bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottomBtnView;
      LinearLayout bottomBtnView = rootView.findViewById(id);
      if (bottomBtnView == null) {
        break missingId;
      }

      id = R.id.callRiderIv;
      ImageView callRiderIv = rootView.findViewById(id);
      if (callRiderIv == null) {
        break missingId;
      }

      id = R.id.callRiderTv;
      TextView callRiderTv = rootView.findViewById(id);
      if (callRiderTv == null) {
        break missingId;
      }

      id = R.id.callView;
      LinearLayout callView = rootView.findViewById(id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.canHePriceTv;
      TextView canHePriceTv = rootView.findViewById(id);
      if (canHePriceTv == null) {
        break missingId;
      }

      id = R.id.contactStoreIv;
      ImageView contactStoreIv = rootView.findViewById(id);
      if (contactStoreIv == null) {
        break missingId;
      }

      id = R.id.contactStoreTv;
      TextView contactStoreTv = rootView.findViewById(id);
      if (contactStoreTv == null) {
        break missingId;
      }

      id = R.id.contactSupportIv;
      ImageView contactSupportIv = rootView.findViewById(id);
      if (contactSupportIv == null) {
        break missingId;
      }

      id = R.id.contactSupportTv;
      TextView contactSupportTv = rootView.findViewById(id);
      if (contactSupportTv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = rootView.findViewById(id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.couponCountTv;
      TextView couponCountTv = rootView.findViewById(id);
      if (couponCountTv == null) {
        break missingId;
      }

      id = R.id.deliveryIv;
      ImageView deliveryIv = rootView.findViewById(id);
      if (deliveryIv == null) {
        break missingId;
      }

      id = R.id.deliveryOriginPriceTv;
      TextView deliveryOriginPriceTv = rootView.findViewById(id);
      if (deliveryOriginPriceTv == null) {
        break missingId;
      }

      id = R.id.deliveryPriceTv;
      TextView deliveryPriceTv = rootView.findViewById(id);
      if (deliveryPriceTv == null) {
        break missingId;
      }

      id = R.id.deliveryPriceUnitTv;
      TextView deliveryPriceUnitTv = rootView.findViewById(id);
      if (deliveryPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.deliveryTv;
      TextView deliveryTv = rootView.findViewById(id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.discountPayView;
      LinearLayout discountPayView = rootView.findViewById(id);
      if (discountPayView == null) {
        break missingId;
      }

      // Both RecyclerView lookups work the same way: presence of the id and the RecyclerView type
      // are the only things checked, and no adapter state is read.
      id = R.id.discountedActivityRecyclerView;
      RecyclerView discountedActivityRecyclerView = rootView.findViewById(id);
      if (discountedActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.discountedActivityView;
      LinearLayout discountedActivityView = rootView.findViewById(id);
      if (discountedActivityView == null) {
        break missingId;
      }

      id = R.id.dishListRecyclerView;
      RecyclerView dishListRecyclerView = rootView.findViewById(id);
      if (dishListRecyclerView == null) {
        break missingId;
      }

      id = R.id.doneOrderStatusIv;
      ImageView doneOrderStatusIv = rootView.findViewById(id);
      if (doneOrderStatusIv == null) {
        break missingId;
      }

      id = R.id.doneOrderStatusTv;
      TextView doneOrderStatusTv = rootView.findViewById(id);
      if (doneOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.eatStyleTv;
      TextView eatStyleTv = rootView.findViewById(id);
      if (eatStyleTv == null) {
        break missingId;
      }

      id = R.id.fansGroupIv;
      ImageView fansGroupIv = rootView.findViewById(id);
      if (fansGroupIv == null) {
        break missingId;
      }

      id = R.id.fansQrCodeView;
      RelativeLayout fansQrCodeView = rootView.findViewById(id);
      if (fansQrCodeView == null) {
        break missingId;
      }

      id = R.id.fansSubTitleTv;
      TextView fansSubTitleTv = rootView.findViewById(id);
      if (fansSubTitleTv == null) {
        break missingId;
      }

      id = R.id.fansTitleTv;
      TextView fansTitleTv = rootView.findViewById(id);
      if (fansTitleTv == null) {
        break missingId;
      }

      id = R.id.locationIv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.mallAdViewPager;
      Banner mallAdViewPager = rootView.findViewById(id);
      if (mallAdViewPager == null) {
        break missingId;
      }

      id = R.id.mallBannerView;
      LinearLayout mallBannerView = rootView.findViewById(id);
      if (mallBannerView == null) {
        break missingId;
      }

      id = R.id.mallPayView;
      LinearLayout mallPayView = rootView.findViewById(id);
      if (mallPayView == null) {
        break missingId;
      }

      id = R.id.mallPointTv;
      TextView mallPointTv = rootView.findViewById(id);
      if (mallPointTv == null) {
        break missingId;
      }

      id = R.id.mallPointView;
      RelativeLayout mallPointView = rootView.findViewById(id);
      if (mallPointView == null) {
        break missingId;
      }

      id = R.id.mallPriceTv;
      TextView mallPriceTv = rootView.findViewById(id);
      if (mallPriceTv == null) {
        break missingId;
      }

      id = R.id.mallPriceUnitTv;
      TextView mallPriceUnitTv = rootView.findViewById(id);
      if (mallPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.mallRealPayView;
      RelativeLayout mallRealPayView = rootView.findViewById(id);
      if (mallRealPayView == null) {
        break missingId;
      }

      id = R.id.mallSumPointTv;
      TextView mallSumPointTv = rootView.findViewById(id);
      if (mallSumPointTv == null) {
        break missingId;
      }

      id = R.id.mallSumPriceTv;
      TextView mallSumPriceTv = rootView.findViewById(id);
      if (mallSumPriceTv == null) {
        break missingId;
      }

      id = R.id.mallSumPriceUnitTv;
      TextView mallSumPriceUnitTv = rootView.findViewById(id);
      if (mallSumPriceUnitTv == null) {
        break missingId;
      }

      // Typed as plain View like androidStatusView, so only a missing id can fail here; a wrong
      // class cannot.
      id = R.id.mapShadowView;
      View mapShadowView = rootView.findViewById(id);
      if (mapShadowView == null) {
        break missingId;
      }

      id = R.id.mapTopView;
      RelativeLayout mapTopView = rootView.findViewById(id);
      if (mapTopView == null) {
        break missingId;
      }

      // A view under R.id.mapView must be the AMap MapView class; a map view of another class
      // fails the implicit cast on this line.
      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.orderDingTimeTv;
      TextView orderDingTimeTv = rootView.findViewById(id);
      if (orderDingTimeTv == null) {
        break missingId;
      }

      id = R.id.orderDingTimeView;
      RelativeLayout orderDingTimeView = rootView.findViewById(id);
      if (orderDingTimeView == null) {
        break missingId;
      }

      id = R.id.orderDingTypeTv;
      TextView orderDingTypeTv = rootView.findViewById(id);
      if (orderDingTypeTv == null) {
        break missingId;
      }

      id = R.id.orderInvoiceTv;
      TextView orderInvoiceTv = rootView.findViewById(id);
      if (orderInvoiceTv == null) {
        break missingId;
      }

      id = R.id.orderInvoiceView;
      RelativeLayout orderInvoiceView = rootView.findViewById(id);
      if (orderInvoiceView == null) {
        break missingId;
      }

      id = R.id.orderMarkTv;
      TextView orderMarkTv = rootView.findViewById(id);
      if (orderMarkTv == null) {
        break missingId;
      }

      id = R.id.orderMarkView;
      RelativeLayout orderMarkView = rootView.findViewById(id);
      if (orderMarkView == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = rootView.findViewById(id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.orderPayTypeTv;
      TextView orderPayTypeTv = rootView.findViewById(id);
      if (orderPayTypeTv == null) {
        break missingId;
      }

      id = R.id.orderPayView;
      RelativeLayout orderPayView = rootView.findViewById(id);
      if (orderPayView == null) {
        break missingId;
      }

      id = R.id.orderRewardTotalTv;
      TextView orderRewardTotalTv = rootView.findViewById(id);
      if (orderRewardTotalTv == null) {
        break missingId;
      }

      id = R.id.orderRewardTotalView;
      RelativeLayout orderRewardTotalView = rootView.findViewById(id);
      if (orderRewardTotalView == null) {
        break missingId;
      }

      id = R.id.orderStatusTopView;
      RelativeLayout orderStatusTopView = rootView.findViewById(id);
      if (orderStatusTopView == null) {
        break missingId;
      }

      // The one lookup typed as the app's own DashView. It fails on a wrong class exactly like the
      // library-typed lookups.
      id = R.id.orderTakeLineView;
      DashView orderTakeLineView = rootView.findViewById(id);
      if (orderTakeLineView == null) {
        break missingId;
      }

      id = R.id.orderTakeView;
      LinearLayout orderTakeView = rootView.findViewById(id);
      if (orderTakeView == null) {
        break missingId;
      }

      id = R.id.orderTimeTv;
      TextView orderTimeTv = rootView.findViewById(id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.packagePriceTv;
      TextView packagePriceTv = rootView.findViewById(id);
      if (packagePriceTv == null) {
        break missingId;
      }

      id = R.id.packageView;
      LinearLayout packageView = rootView.findViewById(id);
      if (packageView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself becomes parentView. The cast sits in the
      // middle of the sequence, so a root that is not a RelativeLayout fails here with
      // ClassCastException once every id above has resolved, and never produces the missing-view
      // message.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.payTimeTagTv;
      TextView payTimeTagTv = rootView.findViewById(id);
      if (payTimeTagTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = rootView.findViewById(id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payView;
      LinearLayout payView = rootView.findViewById(id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.pointCountTv;
      TextView pointCountTv = rootView.findViewById(id);
      if (pointCountTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.priceUnitTv;
      TextView priceUnitTv = rootView.findViewById(id);
      if (priceUnitTv == null) {
        break missingId;
      }

      id = R.id.quPackageCodeTv;
      TextView quPackageCodeTv = rootView.findViewById(id);
      if (quPackageCodeTv == null) {
        break missingId;
      }

      id = R.id.quPackageNoticeTv;
      TextView quPackageNoticeTv = rootView.findViewById(id);
      if (quPackageNoticeTv == null) {
        break missingId;
      }

      id = R.id.quPackageQrCodeIv;
      ImageView quPackageQrCodeIv = rootView.findViewById(id);
      if (quPackageQrCodeIv == null) {
        break missingId;
      }

      id = R.id.quPackageTv;
      TextView quPackageTv = rootView.findViewById(id);
      if (quPackageTv == null) {
        break missingId;
      }

      id = R.id.quPackageView;
      RelativeLayout quPackageView = rootView.findViewById(id);
      if (quPackageView == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported when several are missing. Example:
      // if both receiveOrderStatusIv and topView are absent, only receiveOrderStatusIv is named,
      // because its check runs first.
      id = R.id.receiveOrderStatusIv;
      ImageView receiveOrderStatusIv = rootView.findViewById(id);
      if (receiveOrderStatusIv == null) {
        break missingId;
      }

      id = R.id.receiveView;
      LinearLayout receiveView = rootView.findViewById(id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      LinearLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusInfoText;
      TextView statusInfoText = rootView.findViewById(id);
      if (statusInfoText == null) {
        break missingId;
      }

      id = R.id.statusInfoView;
      LinearLayout statusInfoView = rootView.findViewById(id);
      if (statusInfoView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.storeDeliveryOrderStatusIv;
      ImageView storeDeliveryOrderStatusIv = rootView.findViewById(id);
      if (storeDeliveryOrderStatusIv == null) {
        break missingId;
      }

      id = R.id.storeDeliveryOrderStatusTv;
      TextView storeDeliveryOrderStatusTv = rootView.findViewById(id);
      if (storeDeliveryOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.storeDeliveryStatusView;
      LinearLayout storeDeliveryStatusView = rootView.findViewById(id);
      if (storeDeliveryStatusView == null) {
        break missingId;
      }

      id = R.id.storeDeliveryTimeStatusTv;
      TextView storeDeliveryTimeStatusTv = rootView.findViewById(id);
      if (storeDeliveryTimeStatusTv == null) {
        break missingId;
      }

      id = R.id.storeDeliveryTimeTv;
      TextView storeDeliveryTimeTv = rootView.findViewById(id);
      if (storeDeliveryTimeTv == null) {
        break missingId;
      }

      id = R.id.storeDeliveryTimeView;
      RelativeLayout storeDeliveryTimeView = rootView.findViewById(id);
      if (storeDeliveryTimeView == null) {
        break missingId;
      }

      id = R.id.storeDeliveryView;
      RelativeLayout storeDeliveryView = rootView.findViewById(id);
      if (storeDeliveryView == null) {
        break missingId;
      }

      id = R.id.storeDoneOrderStatusIv;
      ImageView storeDoneOrderStatusIv = rootView.findViewById(id);
      if (storeDoneOrderStatusIv == null) {
        break missingId;
      }

      id = R.id.storeDoneOrderStatusTv;
      TextView storeDoneOrderStatusTv = rootView.findViewById(id);
      if (storeDoneOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.storeNameTv;
      TextView storeNameTv = rootView.findViewById(id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.storeReceiveOrderStatusIv;
      ImageView storeReceiveOrderStatusIv = rootView.findViewById(id);
      if (storeReceiveOrderStatusIv == null) {
        break missingId;
      }

      id = R.id.storeReceiveOrderStatusTv;
      TextView storeReceiveOrderStatusTv = rootView.findViewById(id);
      if (storeReceiveOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.storeTakeOrderStatusIv;
      ImageView storeTakeOrderStatusIv = rootView.findViewById(id);
      if (storeTakeOrderStatusIv == null) {
        break missingId;
      }

      id = R.id.storeTakeOrderStatusTv;
      TextView storeTakeOrderStatusTv = rootView.findViewById(id);
      if (storeTakeOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.storeTimeTv;
      TextView storeTimeTv = rootView.findViewById(id);
      if (storeTimeTv == null) {
        break missingId;
      }

      id = R.id.sumPayTitleTv;
      TextView sumPayTitleTv = rootView.findViewById(id);
      if (sumPayTitleTv == null) {
        break missingId;
      }

      id = R.id.sumPointTitleTv;
      TextView sumPointTitleTv = rootView.findViewById(id);
      if (sumPointTitleTv == null) {
        break missingId;
      }

      // Looked up as a plain View, because the include is wrapped by its own binding rather than
      // stored directly. Only the presence of the id is checked here.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's subtree before the last two lookups. Any exception thrown inside that
      // nested bind propagates straight out of this method; it does not pass through the
      // missing-id path, since it is not a break.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      id = R.id.topView;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Final lookup; passing it means every check in the block has succeeded.
      id = R.id.wmBoxPriceView;
      LinearLayout wmBoxPriceView = rootView.findViewById(id);
      if (wmBoxPriceView == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The root is cast a second
      // time here, which cannot fail, because the same cast already succeeded for parentView.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, adViewPager, addressTv,
          addressUserTv, addressView, androidStatusView, backIvIcon, bannerView, bottomBtnView,
          callRiderIv, callRiderTv, callView, canHePriceTv, contactStoreIv, contactStoreTv,
          contactSupportIv, contactSupportTv, copyIv, couponCountTv, deliveryIv,
          deliveryOriginPriceTv, deliveryPriceTv, deliveryPriceUnitTv, deliveryTv, discountPayView,
          discountedActivityRecyclerView, discountedActivityView, dishListRecyclerView,
          doneOrderStatusIv, doneOrderStatusTv, eatStyleTv, fansGroupIv, fansQrCodeView,
          fansSubTitleTv, fansTitleTv, locationIv, mallAdViewPager, mallBannerView, mallPayView,
          mallPointTv, mallPointView, mallPriceTv, mallPriceUnitTv, mallRealPayView, mallSumPointTv,
          mallSumPriceTv, mallSumPriceUnitTv, mapShadowView, mapTopView, mapView, nestedScrollView,
          orderDingTimeTv, orderDingTimeView, orderDingTypeTv, orderInvoiceTv, orderInvoiceView,
          orderMarkTv, orderMarkView, orderNumTv, orderPayTypeTv, orderPayView, orderRewardTotalTv,
          orderRewardTotalView, orderStatusTopView, orderTakeLineView, orderTakeView, orderTimeTv,
          packagePriceTv, packageView, parentView, payTimeTagTv, payTimeTv, payView, pointCountTv,
          priceTv, priceUnitTv, quPackageCodeTv, quPackageNoticeTv, quPackageQrCodeIv, quPackageTv,
          quPackageView, receiveOrderStatusIv, receiveView, refreshView, statusIcon, statusInfoText,
          statusInfoView, statusText, storeDeliveryOrderStatusIv, storeDeliveryOrderStatusTv,
          storeDeliveryStatusView, storeDeliveryTimeStatusTv, storeDeliveryTimeTv,
          storeDeliveryTimeView, storeDeliveryView, storeDoneOrderStatusIv, storeDoneOrderStatusTv,
          storeNameTv, storeReceiveOrderStatusIv, storeReceiveOrderStatusTv, storeTakeOrderStatusIv,
          storeTakeOrderStatusTv, storeTimeTv, sumPayTitleTv, sumPointTitleTv, binding_toolbar,
          topView, wmBoxPriceView);
    }
    // Reached only through a break. It turns the numeric id into its resource name, in the
    // package:type/entry form ending in id/ plus the entry. Example: a missing mapView is reported
    // with a name ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing view. No binding is returned, and no
    // partly filled object exists, because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
