/*
 * Wraps home_comment_success_dialog, a RelativeLayout root holding an ImageView and a
 * RecyclerView, and exposes both as final fields. inflate creates the views and passes them to
 * bind, which finds the two children in order and constructs the binding only if both exist.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class HomeCommentSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeCommentSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommentSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params suited to it without attaching; addView
    // below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_comment_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommentSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new HomeCommentSuccessDialogBinding((RelativeLayout) rootView, closeIv, recyclerView);
    }
    // If the RecyclerView lookup failed, id still holds R.id.recyclerView, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
