/*
 * Gives typed access to the views of the promo_timer_dialog layout. Either inflate overload builds
 * the view tree and passes its root to bind, which finds the four required children by id and
 * hands them with the root to the private constructor; callers then use the public final fields
 * and getRoot. bind can also be called directly on a tree inflated elsewhere.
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
import com.example.fansoundtemplate.helper.TextFontView;

public final class PromoTimerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewPreview;

  @NonNull
  public final TextFontView installTextView;

  @NonNull
  public final TextFontView promoTitleTextView;

  @NonNull
  public final ImageView timerLogo;

  private PromoTimerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewPreview, @NonNull TextFontView installTextView,
      @NonNull TextFontView promoTitleTextView, @NonNull ImageView timerLogo) {
    this.rootView = rootView;
    this.cardViewPreview = cardViewPreview;
    this.installTextView = installTextView;
    this.promoTitleTextView = promoTitleTextView;
    this.timerLogo = timerLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoTimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches; a non-null parent still
    // supplies layout params for the root, and the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.promo_timer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTimerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Checks run in field order, which is alphabetical by id, and stop at the first miss: if
    // installTextView and timer_logo were both absent, only installTextView would be named.
    missingId: {
      id = R.id.cardViewPreview;
      ConstraintLayout cardViewPreview = rootView.findViewById(id);
      if (cardViewPreview == null) {
        break missingId;
      }

      id = R.id.installTextView;
      TextFontView installTextView = rootView.findViewById(id);
      if (installTextView == null) {
        break missingId;
      }

      id = R.id.promoTitleTextView;
      TextFontView promoTitleTextView = rootView.findViewById(id);
      if (promoTitleTextView == null) {
        break missingId;
      }

      id = R.id.timer_logo;
      ImageView timerLogo = rootView.findViewById(id);
      if (timerLogo == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException even when every child was found.
      return new PromoTimerDialogBinding((ConstraintLayout) rootView, cardViewPreview,
          installTextView, promoTitleTextView, timerLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
