/*
 * Gives typed access to the views of the theme_item layout: a theme image, a lock container and
 * three guidelines. inflate builds the tree and calls bind, which finds all five children by id,
 * in alphabetical order, and passes them with the root to the private constructor.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views in the tree like any other, so bind requires this one and the other two;
   * deleting any guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalG;

  @NonNull
  public final Guideline horizontalG2;

  @NonNull
  public final ConstraintLayout lockHolder;

  @NonNull
  public final ImageView themeImg;

  @NonNull
  public final Guideline verticalG;

  private ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline horizontalG,
      @NonNull Guideline horizontalG2, @NonNull ConstraintLayout lockHolder,
      @NonNull ImageView themeImg, @NonNull Guideline verticalG) {
    this.rootView = rootView;
    this.horizontalG = horizontalG;
    this.horizontalG2 = horizontalG2;
    this.lockHolder = lockHolder;
    this.themeImg = themeImg;
    this.verticalG = verticalG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only as a source of layout params; whether the root is added to
    // parent is decided solely by attachToParent below.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each step overwrites id before its lookup, so at a break id names exactly the view that
    // failed, e.g. R.id.lockHolder when both horizontal guidelines were found.
    missingId: {
      id = R.id.horizontalG;
      Guideline horizontalG = rootView.findViewById(id);
      if (horizontalG == null) {
        break missingId;
      }

      id = R.id.horizontalG2;
      Guideline horizontalG2 = rootView.findViewById(id);
      if (horizontalG2 == null) {
        break missingId;
      }

      id = R.id.lockHolder;
      ConstraintLayout lockHolder = rootView.findViewById(id);
      if (lockHolder == null) {
        break missingId;
      }

      id = R.id.themeImg;
      ImageView themeImg = rootView.findViewById(id);
      if (themeImg == null) {
        break missingId;
      }

      id = R.id.verticalG;
      Guideline verticalG = rootView.findViewById(id);
      if (verticalG == null) {
        break missingId;
      }

      // Only the root needs a cast; each child already has its declared type through the generic
      // findViewById.
      return new ThemeItemBinding((ConstraintLayout) rootView, horizontalG, horizontalG2,
          lockHolder, themeImg, verticalG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
