/*
 * Wraps the activity_settings layout, a LinearLayout root holding one FrameLayout, in a binding
 * with typed fields. inflate creates the tree and calls bind, which needs only
 * fragmentContainerView to be present and reuses the root as settingsView.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

/**
 * ActivitySettingsBinding 设置
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container looked up by id; it is the only child bind checks, so its absence is the only way
   * bind throws its missing-view exception.
   */
  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final LinearLayout settingsView;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull LinearLayout settingsView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.settingsView = settingsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FrameLayout fragmentContainerView = rootView.findViewById(R.id.fragmentContainerView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // settingsView and rootView are the same object; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      LinearLayout settingsView = (LinearLayout) rootView;

      return new ActivitySettingsBinding((LinearLayout) rootView, fragmentContainerView,
          settingsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
