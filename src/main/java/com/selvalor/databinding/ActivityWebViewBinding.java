/*
 * Holds typed references to the four child views of the activity_web_view layout and to its
 * LinearLayout root. inflate builds the view tree, adds it to a parent only on request, and then
 * passes the root to bind. bind looks up each child by id and throws if any is absent.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final WebView wv;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull TextView backTitle, @NonNull TextView tv2, @NonNull WebView wv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backTitle = backTitle;
    this.tv2 = tv2;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters.
    // Attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a view is missing the break leaves id pointing at
    // the failed one. For example, if wv is absent, id holds R.id.wv and the error message names
    // that resource.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = (ImageButton) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = (TextView) rootView.findViewById(id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = (WebView) rootView.findViewById(id);
      if (wv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityWebViewBinding((LinearLayout) rootView, backBtn, backTitle, tv2, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
