/*
 * Binds the pop_city_change layout, a LinearLayout root holding two Buttons and a TextView, to
 * typed fields. Both inflate overloads inflate the layout detached, add it to the parent only when
 * asked, and hand the root to bind. bind finds each child by id and throws with the resource name
 * of the first child it cannot find.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class PopCityChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkBtn;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView tx;

  /**
   * Private; bind is its only caller and has already null-checked every view.
   */
  private PopCityChangeBinding(@NonNull LinearLayout rootView, @NonNull Button checkBtn,
      @NonNull Button closeBtn, @NonNull TextView tx) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.closeBtn = closeBtn;
    this.tx = tx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCityChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_city_change, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCityChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, in the order checkBtn, closeBtn, tx, so the code after
    // the block knows which view was missing.
    missingId: {
      id = R.id.checkBtn;
      Button checkBtn = (Button) rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = (Button) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = (TextView) rootView.findViewById(id);
      if (tx == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopCityChangeBinding((LinearLayout) rootView, checkBtn, closeBtn, tx);
    }
    // Converts the last assigned id into its resource name, giving a readable message instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
