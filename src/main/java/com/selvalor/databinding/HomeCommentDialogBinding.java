/*
 * Wraps home_comment_dialog, a RelativeLayout root with seven children: three ImageViews, a
 * TextView, a nested RelativeLayout, a plain View and a RoundImageView, each held in a final
 * field. inflate builds the hierarchy and hands it to bind, which checks that every child exists
 * before calling the private constructor, so a returned binding never has a null field. A missing
 * child ends the lookup and produces a NullPointerException carrying that child's resource name.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;
import com.selvalor.view.RoundImageView;

public final class HomeCommentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView commentTipsIv;

  /**
   * Typed as TextView, so the view with this id only has to be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView defaultIv;

  @NonNull
  public final RelativeLayout dishView;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View goodBgIv;

  @NonNull
  public final RoundImageView goodIv;

  private HomeCommentDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView commentTipsIv, @NonNull TextView confirmBtn, @NonNull ImageView defaultIv,
      @NonNull RelativeLayout dishView, @NonNull View goodBgIv, @NonNull RoundImageView goodIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.commentTipsIv = commentTipsIv;
    this.confirmBtn = confirmBtn;
    this.defaultIv = defaultIv;
    this.dishView = dishView;
    this.goodBgIv = goodBgIv;
    this.goodIv = goodIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from the parent here; attaching is left to the addView call,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that, after a break, id names the view that was
    // missing, and the later lookups are skipped.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.commentTipsIv;
      ImageView commentTipsIv = rootView.findViewById(id);
      if (commentTipsIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.defaultIv;
      ImageView defaultIv = rootView.findViewById(id);
      if (defaultIv == null) {
        break missingId;
      }

      id = R.id.dishView;
      RelativeLayout dishView = rootView.findViewById(id);
      if (dishView == null) {
        break missingId;
      }

      id = R.id.goodBgIv;
      View goodBgIv = rootView.findViewById(id);
      if (goodBgIv == null) {
        break missingId;
      }

      id = R.id.goodIv;
      // RoundImageView is the app's own view class; a view with this id of another type makes this
      // assignment throw ClassCastException.
      RoundImageView goodIv = rootView.findViewById(id);
      if (goodIv == null) {
        break missingId;
      }

      return new HomeCommentDialogBinding((RelativeLayout) rootView, closeIv, commentTipsIv,
          confirmBtn, defaultIv, dishView, goodBgIv, goodIv);
    }
    // Builds a readable name such as package:id/goodIv from the int id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
