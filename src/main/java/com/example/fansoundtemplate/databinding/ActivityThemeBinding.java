/*
 * Gives typed access to the root and 25 descendant views of the activity_theme layout, so callers
 * reach them as fields instead of repeated findViewById calls. Both inflate overloads inflate
 * R.layout.activity_theme and pass the result to bind. bind looks up each view by id in a fixed
 * order and stops at the first missing one, reporting its resource name. Otherwise it hands all
 * views to the private constructor, giving an immutable binding. The layout's top view must be a
 * ConstraintLayout, because bind casts to that type before construction.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TextFontView;

public final class ActivityThemeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the passed view to ConstraintLayout only after all
   * lookups succeed, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout BannerHolder;

  @NonNull
  public final ConstraintLayout category0;

  @NonNull
  public final ConstraintLayout category1;

  @NonNull
  public final ConstraintLayout category2;

  @NonNull
  public final ConstraintLayout category3;

  @NonNull
  public final TextFontView categoryName;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ConstraintLayout circleMenuHolder;

  /**
   * Bound from R.id.endCheckGuide_3. The field name drops the underscore, as do startCheckGuide3
   * (startCheckGuide_3), promoFan0 to promoFan3 (promoFan_0 to promoFan_3) and timerLogo
   * (timer_logo).
   */
  @NonNull
  public final Guideline endCheckGuide3;

  @NonNull
  public final ImageView fanSettingsBtn;

  @NonNull
  public final ConstraintLayout footerHolder;

  @NonNull
  public final ImageView glowSettingsBtn;

  @NonNull
  public final TextFontView installTextView;

  @NonNull
  public final ConstraintLayout lockHolder;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final ImageView promoFan0;

  @NonNull
  public final ImageView promoFan1;

  @NonNull
  public final ImageView promoFan2;

  @NonNull
  public final ImageView promoFan3;

  @NonNull
  public final TextFontView promoInstallDescTextView;

  @NonNull
  public final Guideline startCheckGuide3;

  @NonNull
  public final ConstraintLayout themeListHolder;

  /**
   * Only found by id here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView themesRV;

  @NonNull
  public final ImageView timerLogo;

  @NonNull
  public final ConstraintLayout unLockHolder;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field stays non-null
   * for the life of the binding.
   */
  private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout BannerHolder, @NonNull ConstraintLayout category0,
      @NonNull ConstraintLayout category1, @NonNull ConstraintLayout category2,
      @NonNull ConstraintLayout category3, @NonNull TextFontView categoryName,
      @NonNull ImageView centerImage, @NonNull ConstraintLayout circleMenuHolder,
      @NonNull Guideline endCheckGuide3, @NonNull ImageView fanSettingsBtn,
      @NonNull ConstraintLayout footerHolder, @NonNull ImageView glowSettingsBtn,
      @NonNull TextFontView installTextView, @NonNull ConstraintLayout lockHolder,
      @NonNull Guideline middleGuide, @NonNull ImageView promoFan0, @NonNull ImageView promoFan1,
      @NonNull ImageView promoFan2, @NonNull ImageView promoFan3,
      @NonNull TextFontView promoInstallDescTextView, @NonNull Guideline startCheckGuide3,
      @NonNull ConstraintLayout themeListHolder, @NonNull RecyclerView themesRV,
      @NonNull ImageView timerLogo, @NonNull ConstraintLayout unLockHolder) {
    this.rootView = rootView;
    this.BannerHolder = BannerHolder;
    this.category0 = category0;
    this.category1 = category1;
    this.category2 = category2;
    this.category3 = category3;
    this.categoryName = categoryName;
    this.centerImage = centerImage;
    this.circleMenuHolder = circleMenuHolder;
    this.endCheckGuide3 = endCheckGuide3;
    this.fanSettingsBtn = fanSettingsBtn;
    this.footerHolder = footerHolder;
    this.glowSettingsBtn = glowSettingsBtn;
    this.installTextView = installTextView;
    this.lockHolder = lockHolder;
    this.middleGuide = middleGuide;
    this.promoFan0 = promoFan0;
    this.promoFan1 = promoFan1;
    this.promoFan2 = promoFan2;
    this.promoFan3 = promoFan3;
    this.promoInstallDescTextView = promoInstallDescTextView;
    this.startCheckGuide3 = startCheckGuide3;
    this.themeListHolder = themeListHolder;
    this.themesRV = themesRV;
    this.timerLogo = timerLogo;
    this.unLockHolder = unLockHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container can supply layout params for the root. Attaching is left
   * to the caller.
   */
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, which bind needs. A non-null parent still supplies layout params. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well. findViewById searches only the given view and its
   * descendants, so rootView must be the top of an activity_theme layout.
   */
  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup writes its id before searching, so when a search returns null the break leaves
    // id naming exactly that view. Lookups run in field order. For example, with category1 and
    // themesRV both missing, only category1 is reported.
    missingId: {
      id = R.id.BannerHolder;
      RelativeLayout BannerHolder = rootView.findViewById(id);
      if (BannerHolder == null) {
        break missingId;
      }

      id = R.id.category0;
      ConstraintLayout category0 = rootView.findViewById(id);
      if (category0 == null) {
        break missingId;
      }

      id = R.id.category1;
      ConstraintLayout category1 = rootView.findViewById(id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category2;
      ConstraintLayout category2 = rootView.findViewById(id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.category3;
      ConstraintLayout category3 = rootView.findViewById(id);
      if (category3 == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextFontView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.circleMenuHolder;
      ConstraintLayout circleMenuHolder = rootView.findViewById(id);
      if (circleMenuHolder == null) {
        break missingId;
      }

      id = R.id.endCheckGuide_3;
      Guideline endCheckGuide3 = rootView.findViewById(id);
      if (endCheckGuide3 == null) {
        break missingId;
      }

      id = R.id.fanSettingsBtn;
      ImageView fanSettingsBtn = rootView.findViewById(id);
      if (fanSettingsBtn == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      ConstraintLayout footerHolder = rootView.findViewById(id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.glowSettingsBtn;
      ImageView glowSettingsBtn = rootView.findViewById(id);
      if (glowSettingsBtn == null) {
        break missingId;
      }

      id = R.id.installTextView;
      TextFontView installTextView = rootView.findViewById(id);
      if (installTextView == null) {
        break missingId;
      }

      id = R.id.lockHolder;
      ConstraintLayout lockHolder = rootView.findViewById(id);
      if (lockHolder == null) {
        break missingId;
      }

      id = R.id.middleGuide;
      Guideline middleGuide = rootView.findViewById(id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.promoFan_0;
      ImageView promoFan0 = rootView.findViewById(id);
      if (promoFan0 == null) {
        break missingId;
      }

      id = R.id.promoFan_1;
      ImageView promoFan1 = rootView.findViewById(id);
      if (promoFan1 == null) {
        break missingId;
      }

      id = R.id.promoFan_2;
      ImageView promoFan2 = rootView.findViewById(id);
      if (promoFan2 == null) {
        break missingId;
      }

      id = R.id.promoFan_3;
      ImageView promoFan3 = rootView.findViewById(id);
      if (promoFan3 == null) {
        break missingId;
      }

      id = R.id.promoInstallDescTextView;
      TextFontView promoInstallDescTextView = rootView.findViewById(id);
      if (promoInstallDescTextView == null) {
        break missingId;
      }

      id = R.id.startCheckGuide_3;
      Guideline startCheckGuide3 = rootView.findViewById(id);
      if (startCheckGuide3 == null) {
        break missingId;
      }

      id = R.id.themeListHolder;
      ConstraintLayout themeListHolder = rootView.findViewById(id);
      if (themeListHolder == null) {
        break missingId;
      }

      id = R.id.themesRV;
      RecyclerView themesRV = rootView.findViewById(id);
      if (themesRV == null) {
        break missingId;
      }

      id = R.id.timer_logo;
      ImageView timerLogo = rootView.findViewById(id);
      if (timerLogo == null) {
        break missingId;
      }

      id = R.id.unLockHolder;
      ConstraintLayout unLockHolder = rootView.findViewById(id);
      if (unLockHolder == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast of rootView here is the last step
      // that can fail.
      return new ActivityThemeBinding((ConstraintLayout) rootView, BannerHolder, category0,
          category1, category2, category3, categoryName, centerImage, circleMenuHolder,
          endCheckGuide3, fanSettingsBtn, footerHolder, glowSettingsBtn, installTextView,
          lockHolder, middleGuide, promoFan0, promoFan1, promoFan2, promoFan3,
          promoInstallDescTextView, startCheckGuide3, themeListHolder, themesRV, timerLogo,
          unLockHolder);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no caller ever holds a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
