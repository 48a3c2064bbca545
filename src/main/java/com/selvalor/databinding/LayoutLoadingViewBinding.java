/*
 * Inflates the layout_loading_view layout, or wraps a view already built from it, and keeps typed
 * references to its root LinearLayout, its ProgressBar and its TextView. Both inflate overloads
 * end in bind, which looks up each child by id once, so callers can use the public fields
 * afterwards. bind stops at the first id it cannot find and throws a NullPointerException naming
 * that id, so a layout that loses a view fails here rather than at first use.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final TextView txt;

  private LayoutLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar process,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.process = process;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the value returned is the inflated root and
    // not the parent; attaching happens below, and with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.process;
      ProgressBar process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      return new LayoutLoadingViewBinding((LinearLayout) rootView, process, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
