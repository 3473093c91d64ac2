/*
 * Binds the item_color layout. inflate inflates it, and bind looks up two CircleCustomImage views
 * and one Guideline by id, failing with the resource name of the first one missing. The root
 * ConstraintLayout is stored twice: as the private rootView_ returned by getRoot and as the public
 * field rootView. Both always hold the same view.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.customView.CircleCustomImage;

public final class ItemColorBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It carries a trailing underscore because the public field rootView
   * already uses that name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Guideline bottomColorG;

  @NonNull
  public final CircleCustomImage colorBgImageVIew;

  /**
   * Bound from R.id.img_select.
   */
  @NonNull
  public final CircleCustomImage imgSelect;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemColorBinding(@NonNull ConstraintLayout rootView_, @NonNull Guideline bottomColorG,
      @NonNull CircleCustomImage colorBgImageVIew, @NonNull CircleCustomImage imgSelect,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bottomColorG = bottomColorG;
    this.colorBgImageVIew = colorBgImageVIew;
    this.imgSelect = imgSelect;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, not parent.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottomColorG;
      Guideline bottomColorG = rootView.findViewById(id);
      if (bottomColorG == null) {
        break missingId;
      }

      id = R.id.colorBgImageVIew;
      CircleCustomImage colorBgImageVIew = rootView.findViewById(id);
      if (colorBgImageVIew == null) {
        break missingId;
      }

      id = R.id.img_select;
      CircleCustomImage imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a missing child is reported by name before a
      // wrong root type could raise ClassCastException.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // itemRoot is passed twice, filling both rootView_ and rootView.
      return new ItemColorBinding(itemRoot, bottomColorG, colorBgImageVIew,
          imgSelect, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
