/*
 * Binds the launch layout, a LinearLayout root holding two buttons, four image views and thirteen
 * text views. The inflate overloads inflate the layout detached, attach it to a parent if asked,
 * and pass the root to bind. bind looks up all nineteen children one after another under a single
 * labeled block. The first absent id ends the block and raises a NullPointerException carrying
 * that id's resource name; the binding is created only when every lookup succeeds.
 */
package com.selvalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvalor.R;

public final class LaunchBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textPart1;

  /**
   * Fields follow the sorted order of their resource ids, which is why textPart10 to textPart13
   * sit between textPart1 and textPart2.
   */
  @NonNull
  public final TextView textPart10;

  @NonNull
  public final TextView textPart11;

  @NonNull
  public final TextView textPart12;

  @NonNull
  public final TextView textPart13;

  @NonNull
  public final TextView textPart2;

  @NonNull
  public final TextView textPart3;

  @NonNull
  public final TextView textPart4;

  @NonNull
  public final TextView textPart5;

  @NonNull
  public final TextView textPart6;

  @NonNull
  public final TextView textPart7;

  @NonNull
  public final TextView textPart8;

  @NonNull
  public final TextView textPart9;

  @NonNull
  public final Button unAgree;

  /**
   * Parameters are in the same sorted order as the fields. Any change to the layout's ids must
   * keep this list, the assignments and the call at the end of bind in step.
   */
  private LaunchBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView logo, @NonNull TextView textPart1, @NonNull TextView textPart10,
      @NonNull TextView textPart11, @NonNull TextView textPart12, @NonNull TextView textPart13,
      @NonNull TextView textPart2, @NonNull TextView textPart3, @NonNull TextView textPart4,
      @NonNull TextView textPart5, @NonNull TextView textPart6, @NonNull TextView textPart7,
      @NonNull TextView textPart8, @NonNull TextView textPart9, @NonNull Button unAgree) {
    this.rootView = rootView;
    this.agree = agree;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.logo = logo;
    this.textPart1 = textPart1;
    this.textPart10 = textPart10;
    this.textPart11 = textPart11;
    this.textPart12 = textPart12;
    this.textPart13 = textPart13;
    this.textPart2 = textPart2;
    this.textPart3 = textPart3;
    this.textPart4 = textPart4;
    this.textPart5 = textPart5;
    this.textPart6 = textPart6;
    this.textPart7 = textPart7;
    this.textPart8 = textPart8;
    this.textPart9 = textPart9;
    this.unAgree = unAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without a parent.
   */
  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the LinearLayout root, which bind
    // needs. The addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view id that was not found.
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that
    // failed. Views searched after that point are never looked up.
    missingId: {
      id = R.id.agree;
      Button agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // Resource ids use underscores, such as text_part_1, while the fields are camel case, such
      // as textPart1. The lookup always goes by the resource id.
      id = R.id.text_part_1;
      TextView textPart1 = rootView.findViewById(id);
      if (textPart1 == null) {
        break missingId;
      }

      // Lookups follow the sorted id order, so if text_part_10 and text_part_2 were both missing,
      // the error would name text_part_10.
      id = R.id.text_part_10;
      TextView textPart10 = rootView.findViewById(id);
      if (textPart10 == null) {
        break missingId;
      }

      id = R.id.text_part_11;
      TextView textPart11 = rootView.findViewById(id);
      if (textPart11 == null) {
        break missingId;
      }

      id = R.id.text_part_12;
      TextView textPart12 = rootView.findViewById(id);
      if (textPart12 == null) {
        break missingId;
      }

      id = R.id.text_part_13;
      TextView textPart13 = rootView.findViewById(id);
      if (textPart13 == null) {
        break missingId;
      }

      id = R.id.text_part_2;
      TextView textPart2 = rootView.findViewById(id);
      if (textPart2 == null) {
        break missingId;
      }

      id = R.id.text_part_3;
      TextView textPart3 = rootView.findViewById(id);
      if (textPart3 == null) {
        break missingId;
      }

      id = R.id.text_part_4;
      TextView textPart4 = rootView.findViewById(id);
      if (textPart4 == null) {
        break missingId;
      }

      id = R.id.text_part_5;
      TextView textPart5 = rootView.findViewById(id);
      if (textPart5 == null) {
        break missingId;
      }

      id = R.id.text_part_6;
      TextView textPart6 = rootView.findViewById(id);
      if (textPart6 == null) {
        break missingId;
      }

      id = R.id.text_part_7;
      TextView textPart7 = rootView.findViewById(id);
      if (textPart7 == null) {
        break missingId;
      }

      id = R.id.text_part_8;
      TextView textPart8 = rootView.findViewById(id);
      if (textPart8 == null) {
        break missingId;
      }

      id = R.id.text_part_9;
      TextView textPart9 = rootView.findViewById(id);
      if (textPart9 == null) {
        break missingId;
      }

      // unAgree is checked last, so a missing unAgree is reported only when all eighteen earlier
      // views were found.
      id = R.id.unAgree;
      Button unAgree = rootView.findViewById(id);
      if (unAgree == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, or it throws ClassCastException. The
      // argument order matches the constructor's sorted parameter list.
      return new LaunchBinding((LinearLayout) rootView, agree, image1, image2, image3, logo,
          textPart1, textPart10, textPart11, textPart12, textPart13, textPart2, textPart3,
          textPart4, textPart5, textPart6, textPart7, textPart8, textPart9, unAgree);
    }
    // Reached only through a break; the resource name of the first missing id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
