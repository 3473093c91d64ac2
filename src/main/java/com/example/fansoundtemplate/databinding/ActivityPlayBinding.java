/*
 * Turns the play-screen layout into typed view references. inflate expands R.layout.activity_play
 * and hands its root to bind. bind looks up thirty-four child views by id in a fixed order and
 * passes them, with the root, to the private constructor, which only stores them. If any lookup
 * returns null, bind throws before an instance exists. A returned binding therefore always has
 * every public field set.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.customView.GlowingFanWings;
import com.example.fansoundtemplate.helper.TextFontView;

/**
 * Holds one final reference per bound view, so callers read a field instead of repeating
 * findViewById. The constructor is private, so instances come only through bind, including when
 * inflate is used.
 */
public final class ActivityPlayBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, typed as the ConstraintLayout
   * that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final RelativeLayout BannerHolder;

  @NonNull
  public final ImageView appBG;

  @NonNull
  public final ConstraintLayout btnHolder;

  @NonNull
  public final ImageView fanLayer0;

  @NonNull
  public final ImageView fanLayer1;

  @NonNull
  public final ImageView fanLayer2;

  @NonNull
  public final ImageView fastSpeedBtn;

  @NonNull
  public final ImageView fastSpeedBtnPressed;

  @NonNull
  public final ConstraintLayout footerHolder;

  /**
   * This field uses the app's own GlowingFanWings type. The view found under this id in bind must
   * be that class or a subclass, or the assignment there fails with a ClassCastException.
   */
  @NonNull
  public final GlowingFanWings glowingFanWings;

  @NonNull
  public final ConstraintLayout imgGifFan;

  @NonNull
  public final Guideline leftGuidLine;

  @NonNull
  public final Guideline leftGuidLine2;

  @NonNull
  public final Guideline leftGuidLine3;

  @NonNull
  public final ConstraintLayout loadingSoundHolder;

  @NonNull
  public final TextFontView loadingTextView;

  @NonNull
  public final ImageView mediumSpeedBtn;

  @NonNull
  public final ImageView mediumSpeedBtnPressed;

  @NonNull
  public final ImageView musicBtn;

  @NonNull
  public final ImageView musicBtnBG;

  @NonNull
  public final ImageView onOffBtn;

  @NonNull
  public final ImageView onOffBtnPressed;

  @NonNull
  public final ProgressBar progressLoadingSound;

  @NonNull
  public final TextFontView progressTextView;

  @NonNull
  public final Guideline rightGuidLine;

  @NonNull
  public final Guideline rightGuidLine2;

  @NonNull
  public final Guideline rightGuidLine3;

  @NonNull
  public final ImageView slowSpeedBtn;

  @NonNull
  public final ImageView slowSpeedBtnPressed;

  @NonNull
  public final ImageView themeBtn;

  @NonNull
  public final TextFontView timeTextView;

  @NonNull
  public final ImageView timerBtn;

  @NonNull
  public final ConstraintLayout timerHolder;

  @NonNull
  public final ImageView timerIcon;

  /**
   * Stores each view as given and does no checking of its own. It relies on bind having rejected
   * nulls first.
   */
  private ActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerHolder, @NonNull ImageView appBG,
      @NonNull ConstraintLayout btnHolder, @NonNull ImageView fanLayer0,
      @NonNull ImageView fanLayer1, @NonNull ImageView fanLayer2, @NonNull ImageView fastSpeedBtn,
      @NonNull ImageView fastSpeedBtnPressed, @NonNull ConstraintLayout footerHolder,
      @NonNull GlowingFanWings glowingFanWings, @NonNull ConstraintLayout imgGifFan,
      @NonNull Guideline leftGuidLine, @NonNull Guideline leftGuidLine2,
      @NonNull Guideline leftGuidLine3, @NonNull ConstraintLayout loadingSoundHolder,
      @NonNull TextFontView loadingTextView, @NonNull ImageView mediumSpeedBtn,
      @NonNull ImageView mediumSpeedBtnPressed, @NonNull ImageView musicBtn,
      @NonNull ImageView musicBtnBG, @NonNull ImageView onOffBtn, @NonNull ImageView onOffBtnPressed,
      @NonNull ProgressBar progressLoadingSound, @NonNull TextFontView progressTextView,
      @NonNull Guideline rightGuidLine, @NonNull Guideline rightGuidLine2,
      @NonNull Guideline rightGuidLine3, @NonNull ImageView slowSpeedBtn,
      @NonNull ImageView slowSpeedBtnPressed, @NonNull ImageView themeBtn,
      @NonNull TextFontView timeTextView, @NonNull ImageView timerBtn,
      @NonNull ConstraintLayout timerHolder, @NonNull ImageView timerIcon) {
    this.rootView = rootView;
    this.BannerHolder = BannerHolder;
    this.appBG = appBG;
    this.btnHolder = btnHolder;
    this.fanLayer0 = fanLayer0;
    this.fanLayer1 = fanLayer1;
    this.fanLayer2 = fanLayer2;
    this.fastSpeedBtn = fastSpeedBtn;
    this.fastSpeedBtnPressed = fastSpeedBtnPressed;
    this.footerHolder = footerHolder;
    this.glowingFanWings = glowingFanWings;
    this.imgGifFan = imgGifFan;
    this.leftGuidLine = leftGuidLine;
    this.leftGuidLine2 = leftGuidLine2;
    this.leftGuidLine3 = leftGuidLine3;
    this.loadingSoundHolder = loadingSoundHolder;
    this.loadingTextView = loadingTextView;
    this.mediumSpeedBtn = mediumSpeedBtn;
    this.mediumSpeedBtnPressed = mediumSpeedBtnPressed;
    this.musicBtn = musicBtn;
    this.musicBtnBG = musicBtnBG;
    this.onOffBtn = onOffBtn;
    this.onOffBtnPressed = onOffBtnPressed;
    this.progressLoadingSound = progressLoadingSound;
    this.progressTextView = progressTextView;
    this.rightGuidLine = rightGuidLine;
    this.rightGuidLine2 = rightGuidLine2;
    this.rightGuidLine3 = rightGuidLine3;
    this.slowSpeedBtn = slowSpeedBtn;
    this.slowSpeedBtnPressed = slowSpeedBtnPressed;
    this.themeBtn = themeBtn;
    this.timeTextView = timeTextView;
    this.timerBtn = timerBtn;
    this.timerHolder = timerHolder;
    this.timerIcon = timerIcon;
  }

  /**
   * Returns the same view that was inflated or passed to bind, which is the view to place on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search from the wrong view. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere. rootView must contain every listed id, and it
   * must itself be a ConstraintLayout for the cast at the end to succeed.
   */
  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the order written and stop at the first null. If several views are absent,
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.BannerHolder;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree satisfies the check.
      RelativeLayout BannerHolder = rootView.findViewById(id);
      if (BannerHolder == null) {
        break missingId;
      }

      id = R.id.appBG;
      ImageView appBG = rootView.findViewById(id);
      if (appBG == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      ConstraintLayout btnHolder = rootView.findViewById(id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.fanLayer0;
      ImageView fanLayer0 = rootView.findViewById(id);
      if (fanLayer0 == null) {
        break missingId;
      }

      id = R.id.fanLayer1;
      ImageView fanLayer1 = rootView.findViewById(id);
      if (fanLayer1 == null) {
        break missingId;
      }

      id = R.id.fanLayer2;
      ImageView fanLayer2 = rootView.findViewById(id);
      if (fanLayer2 == null) {
        break missingId;
      }

      id = R.id.fastSpeedBtn;
      ImageView fastSpeedBtn = rootView.findViewById(id);
      if (fastSpeedBtn == null) {
        break missingId;
      }

      id = R.id.fastSpeedBtnPressed;
      ImageView fastSpeedBtnPressed = rootView.findViewById(id);
      if (fastSpeedBtnPressed == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      ConstraintLayout footerHolder = rootView.findViewById(id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.glowingFanWings;
      GlowingFanWings glowingFanWings = rootView.findViewById(id);
      if (glowingFanWings == null) {
        break missingId;
      }

      id = R.id.imgGifFan;
      ConstraintLayout imgGifFan = rootView.findViewById(id);
      if (imgGifFan == null) {
        break missingId;
      }

      id = R.id.leftGuidLine;
      Guideline leftGuidLine = rootView.findViewById(id);
      if (leftGuidLine == null) {
        break missingId;
      }

      // The second and third left and right guidelines use ids with an underscore suffix, such as
      // leftGuidLine_2. Their local variables and fields drop the underscore.
      id = R.id.leftGuidLine_2;
      Guideline leftGuidLine2 = rootView.findViewById(id);
      if (leftGuidLine2 == null) {
        break missingId;
      }

      id = R.id.leftGuidLine_3;
      Guideline leftGuidLine3 = rootView.findViewById(id);
      if (leftGuidLine3 == null) {
        break missingId;
      }

      id = R.id.loadingSoundHolder;
      ConstraintLayout loadingSoundHolder = rootView.findViewById(id);
      if (loadingSoundHolder == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextFontView loadingTextView = rootView.findViewById(id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.mediumSpeedBtn;
      ImageView mediumSpeedBtn = rootView.findViewById(id);
      if (mediumSpeedBtn == null) {
        break missingId;
      }

      id = R.id.mediumSpeedBtnPressed;
      ImageView mediumSpeedBtnPressed = rootView.findViewById(id);
      if (mediumSpeedBtnPressed == null) {
        break missingId;
      }

      id = R.id.musicBtn;
      ImageView musicBtn = rootView.findViewById(id);
      if (musicBtn == null) {
        break missingId;
      }

      id = R.id.musicBtnBG;
      ImageView musicBtnBG = rootView.findViewById(id);
      if (musicBtnBG == null) {
        break missingId;
      }

      id = R.id.onOffBtn;
      ImageView onOffBtn = rootView.findViewById(id);
      if (onOffBtn == null) {
        break missingId;
      }

      id = R.id.onOffBtnPressed;
      ImageView onOffBtnPressed = rootView.findViewById(id);
      if (onOffBtnPressed == null) {
        break missingId;
      }

      id = R.id.progressLoadingSound;
      ProgressBar progressLoadingSound = rootView.findViewById(id);
      if (progressLoadingSound == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextFontView progressTextView = rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.rightGuidLine;
      Guideline rightGuidLine = rootView.findViewById(id);
      if (rightGuidLine == null) {
        break missingId;
      }

      id = R.id.rightGuidLine_2;
      Guideline rightGuidLine2 = rootView.findViewById(id);
      if (rightGuidLine2 == null) {
        break missingId;
      }

      id = R.id.rightGuidLine_3;
      Guideline rightGuidLine3 = rootView.findViewById(id);
      if (rightGuidLine3 == null) {
        break missingId;
      }

      id = R.id.slowSpeedBtn;
      ImageView slowSpeedBtn = rootView.findViewById(id);
      if (slowSpeedBtn == null) {
        break missingId;
      }

      id = R.id.slowSpeedBtnPressed;
      ImageView slowSpeedBtnPressed = rootView.findViewById(id);
      if (slowSpeedBtnPressed == null) {
        break missingId;
      }

      id = R.id.themeBtn;
      ImageView themeBtn = rootView.findViewById(id);
      if (themeBtn == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextFontView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.timerBtn;
      ImageView timerBtn = rootView.findViewById(id);
      if (timerBtn == null) {
        break missingId;
      }

      id = R.id.timerHolder;
      ConstraintLayout timerHolder = rootView.findViewById(id);
      if (timerHolder == null) {
        break missingId;
      }

      id = R.id.timerIcon;
      ImageView timerIcon = rootView.findViewById(id);
      if (timerIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view error.
      return new ActivityPlayBinding((ConstraintLayout) rootView, BannerHolder, appBG, btnHolder,
          fanLayer0, fanLayer1, fanLayer2, fastSpeedBtn, fastSpeedBtnPressed, footerHolder,
          glowingFanWings, imgGifFan, leftGuidLine, leftGuidLine2, leftGuidLine3, loadingSoundHolder,
          loadingTextView, mediumSpeedBtn, mediumSpeedBtnPressed, musicBtn, musicBtnBG, onOffBtn,
          onOffBtnPressed, progressLoadingSound, progressTextView, rightGuidLine, rightGuidLine2,
          rightGuidLine3, slowSpeedBtn, slowSpeedBtnPressed, themeBtn, timeTextView, timerBtn,
          timerHolder, timerIcon);
    }
    // Converts the numeric id held at the break into its full resource name. For example, if every
    // lookup through timerHolder succeeds but timerIcon is absent, id is R.id.timerIcon and the
    // message ends with the id/timerIcon entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The String local missingId does not clash with the block label of the same name, because
    // Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
