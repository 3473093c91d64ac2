/*
 * Gives typed access to the views of the promo_timer_dialog_thanks layout, which uses the same
 * cardViewPreview, promoTitleTextView and timer_logo ids as PromoTimerDialogBinding but has
 * enjoyTextView where that one has installTextView. inflate builds the tree and calls bind, which
 * resolves the four children by id before the private constructor stores them with the root.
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

public final class PromoTimerDialogThanksBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, the one method the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewPreview;

  @NonNull
  public final TextFontView enjoyTextView;

  @NonNull
  public final TextFontView promoTitleTextView;

  @NonNull
  public final ImageView timerLogo;

  private PromoTimerDialogThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewPreview, @NonNull TextFontView enjoyTextView,
      @NonNull TextFontView promoTitleTextView, @NonNull ImageView timerLogo) {
    this.rootView = rootView;
    this.cardViewPreview = cardViewPreview;
    this.enjoyTextView = enjoyTextView;
    this.promoTitleTextView = promoTitleTextView;
    this.timerLogo = timerLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoTimerDialogThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no container is used to
    // create layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTimerDialogThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_timer_dialog_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTimerDialogThanksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cardViewPreview;
      ConstraintLayout cardViewPreview = rootView.findViewById(id);
      if (cardViewPreview == null) {
        break missingId;
      }

      id = R.id.enjoyTextView;
      // findViewById is generic, so if this id belonged to a view of another type the assignment
      // would throw ClassCastException instead of reaching the null check.
      TextFontView enjoyTextView = rootView.findViewById(id);
      if (enjoyTextView == null) {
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

      return new PromoTimerDialogThanksBinding((ConstraintLayout) rootView, cardViewPreview,
          enjoyTextView, promoTitleTextView, timerLogo);
    }
    // getResourceName returns the full package:type/entry form, so an absent enjoyTextView gives
    // "Missing required view with ID: <package>:id/enjoyTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
