/*
 * Inflates or wraps the native_error layout, whose root is a RelativeLayout; no child views are
 * referenced, so the binding only gives typed access to that root.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

import java.util.Objects;

public final class NativeErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NativeErrorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeErrorBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only failure cases are a null view, rejected here with the
    // message rootView, and a root that is not a RelativeLayout, rejected by the cast.
    Objects.requireNonNull(rootView, "rootView");
    return new NativeErrorBinding((RelativeLayout) rootView);
  }
}
