/*
 * Binds the language_item layout, whose ConstraintLayout root has two ImageView descendants that
 * bind finds by id. The root is stored twice: as the private rootView for getRoot and as the
 * public lngHolder, so both name the same view. A missing ImageView stops bind with that view's
 * resource name.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView lgn;

  @NonNull
  public final ConstraintLayout lngHolder;

  private LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSelect,
      @NonNull ImageView lgn, @NonNull ConstraintLayout lngHolder) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.lgn = lgn;
    this.lngHolder = lngHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Bound from R.id.img_select. It is looked up before lgn, so if both are missing, img_select
      // is the one reported.
      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.lgn;
      ImageView lgn = rootView.findViewById(id);
      if (lgn == null) {
        break missingId;
      }

      // lngHolder is the root itself, not a lookup result, so it can never be the view named in
      // the error below.
      ConstraintLayout lngHolder = (ConstraintLayout) rootView;

      return new LanguageItemBinding((ConstraintLayout) rootView, imgSelect, lgn, lngHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
