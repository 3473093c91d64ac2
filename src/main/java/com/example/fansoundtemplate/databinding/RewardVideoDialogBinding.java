/*
 * Gives typed access to the views of the reward_video_dialog layout: three ConstraintLayout
 * containers, a description text, a share image and a share text. inflate turns the layout into a
 * tree and calls bind, which requires all six children by id and only then builds the binding, so
 * a returned instance never holds a missing view.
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

public final class RewardVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewPreview;

  @NonNull
  public final ConstraintLayout footerHolder;

  @NonNull
  public final TextFontView rewardVideoDescTextView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextFontView shareText;

  @NonNull
  public final ConstraintLayout watchButtonHolder;

  /**
   * Private so instances come only from bind, after every argument has been found non-null.
   */
  private RewardVideoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewPreview, @NonNull ConstraintLayout footerHolder,
      @NonNull TextFontView rewardVideoDescTextView, @NonNull ImageView shareButton,
      @NonNull TextFontView shareText, @NonNull ConstraintLayout watchButtonHolder) {
    this.rootView = rootView;
    this.cardViewPreview = cardViewPreview;
    this.footerHolder = footerHolder;
    this.rewardVideoDescTextView = rewardVideoDescTextView;
    this.shareButton = shareButton;
    this.shareText = shareText;
    this.watchButtonHolder = watchButtonHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.reward_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardVideoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // findViewById searches rootView and all its descendants, so it does not matter how deep each
    // child sits in the layout.
    missingId: {
      id = R.id.cardViewPreview;
      ConstraintLayout cardViewPreview = rootView.findViewById(id);
      if (cardViewPreview == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      ConstraintLayout footerHolder = rootView.findViewById(id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.rewardVideoDescTextView;
      TextFontView rewardVideoDescTextView = rootView.findViewById(id);
      if (rewardVideoDescTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextFontView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.watchButtonHolder;
      ConstraintLayout watchButtonHolder = rootView.findViewById(id);
      if (watchButtonHolder == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is another type fails here with
      // ClassCastException.
      return new RewardVideoDialogBinding((ConstraintLayout) rootView, cardViewPreview,
          footerHolder, rewardVideoDescTextView, shareButton, shareText, watchButtonHolder);
    }
    // Reached only after a break, with id still holding the first id that was not found, e.g.
    // R.id.shareText if the four views checked before it were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
