/*
 * Wraps the home_app_tips_item layout, a RelativeLayout root with eight children: five TextViews,
 * two LinearLayouts and one ImageView, each exposed as a final field. inflate builds the hierarchy
 * and passes it to bind, which resolves the children in a fixed order and only constructs the
 * binding when all eight exist. The first missing one ends the search and is reported by name in a
 * NullPointerException. A root that is not a RelativeLayout fails with ClassCastException instead.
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
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class HomeAppTipsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final TextView codeNoticeTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout txLayout;

  private HomeAppTipsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionTv,
      @NonNull LinearLayout actionView, @NonNull TextView codeNoticeTv, @NonNull TextView codeTv,
      @NonNull ImageView image, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull LinearLayout txLayout) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.actionView = actionView;
    this.codeNoticeTv = codeNoticeTv;
    this.codeTv = codeTv;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
    this.txLayout = txLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAppTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the conditional addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.home_app_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAppTipsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out carries the failing id to
    // the error message below; for example, if codeNoticeTv is absent, codeTv, image and the rest
    // are never searched.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.actionView;
      LinearLayout actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.codeNoticeTv;
      TextView codeNoticeTv = rootView.findViewById(id);
      if (codeNoticeTv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txLayout;
      LinearLayout txLayout = rootView.findViewById(id);
      if (txLayout == null) {
        break missingId;
      }

      return new HomeAppTipsItemBinding((RelativeLayout) rootView, actionTv, actionView,
          codeNoticeTv, codeTv, image, subTitle, title, txLayout);
    }
    // Converts the int id to its resource name so the exception text names the view, for example
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
