/*
 * Wraps the activity_fan_light_settings layout: inflates it, finds each required child by ID and
 * exposes them as final fields beside the root. Both inflate overloads route through bind, the
 * only caller of the constructor. bind throws as soon as any required view is absent instead of
 * returning a partly filled binding.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TextFontView;

public final class ActivityFanLightSettingsBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching ID, so none is null in a
   * constructed binding.
   */
  @NonNull
  public final ImageView appBg;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextFontView chooseColorTV;

  @NonNull
  public final ConstraintLayout chooseLightColorHolder;

  @NonNull
  public final SwitchCompat enableAnimationSwitch;

  @NonNull
  public final ConstraintLayout enableFanLightHolder;

  @NonNull
  public final ConstraintLayout enableLightAnimationHolder;

  @NonNull
  public final SwitchCompat enableLightSwitch;

  @NonNull
  public final Guideline endG;

  @NonNull
  public final ConstraintLayout footerHolder;

  @NonNull
  public final RecyclerView lightColorRV;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout nativeAdHolder;

  @NonNull
  public final Guideline startG;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityFanLightSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appBg, @NonNull ImageView backBtn, @NonNull RelativeLayout bannerLayout,
      @NonNull TextFontView chooseColorTV, @NonNull ConstraintLayout chooseLightColorHolder,
      @NonNull SwitchCompat enableAnimationSwitch, @NonNull ConstraintLayout enableFanLightHolder,
      @NonNull ConstraintLayout enableLightAnimationHolder,
      @NonNull SwitchCompat enableLightSwitch, @NonNull Guideline endG,
      @NonNull ConstraintLayout footerHolder, @NonNull RecyclerView lightColorRV,
      @NonNull ImageView logo, @NonNull RelativeLayout nativeAdHolder,
      @NonNull Guideline startG) {
    this.rootView = rootView;
    this.appBg = appBg;
    this.backBtn = backBtn;
    this.bannerLayout = bannerLayout;
    this.chooseColorTV = chooseColorTV;
    this.chooseLightColorHolder = chooseLightColorHolder;
    this.enableAnimationSwitch = enableAnimationSwitch;
    this.enableFanLightHolder = enableFanLightHolder;
    this.enableLightAnimationHolder = enableLightAnimationHolder;
    this.enableLightSwitch = enableLightSwitch;
    this.endG = endG;
    this.footerHolder = footerHolder;
    this.lightColorRV = lightColorRV;
    this.logo = logo;
    this.nativeAdHolder = nativeAdHolder;
    this.startG = startG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanLightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by addView afterwards when attachToParent is
    // true; parent still supplies layout params during inflation. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fan_light_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanLightSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // The labeled block serves as an early exit: any null lookup breaks past the return straight
    // to the error at the end.
    missingId: {
      id = R.id.app_bg;
      // Each cast assumes the layout declares that view type; a different type throws
      // ClassCastException rather than breaking out.
      ImageView appBg = (ImageView) rootView.findViewById(id);
      if (appBg == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = (RelativeLayout) rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.chooseColorTV;
      TextFontView chooseColorTV = (TextFontView) rootView.findViewById(id);
      if (chooseColorTV == null) {
        break missingId;
      }

      id = R.id.chooseLightColorHolder;
      ConstraintLayout chooseLightColorHolder = (ConstraintLayout) rootView.findViewById(id);
      if (chooseLightColorHolder == null) {
        break missingId;
      }

      id = R.id.enableAnimationSwitch;
      SwitchCompat enableAnimationSwitch = (SwitchCompat) rootView.findViewById(id);
      if (enableAnimationSwitch == null) {
        break missingId;
      }

      id = R.id.enableFanLightHolder;
      ConstraintLayout enableFanLightHolder = (ConstraintLayout) rootView.findViewById(id);
      if (enableFanLightHolder == null) {
        break missingId;
      }

      id = R.id.enableLightAnimationHolder;
      ConstraintLayout enableLightAnimationHolder = (ConstraintLayout) rootView.findViewById(id);
      if (enableLightAnimationHolder == null) {
        break missingId;
      }

      id = R.id.enableLightSwitch;
      SwitchCompat enableLightSwitch = (SwitchCompat) rootView.findViewById(id);
      if (enableLightSwitch == null) {
        break missingId;
      }

      // Guidelines are found by ID like any other child, so a layout without endG or startG fails
      // here too.
      id = R.id.endG;
      Guideline endG = (Guideline) rootView.findViewById(id);
      if (endG == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      ConstraintLayout footerHolder = (ConstraintLayout) rootView.findViewById(id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.lightColorRV;
      RecyclerView lightColorRV = (RecyclerView) rootView.findViewById(id);
      if (lightColorRV == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The field nativeAdHolder is looked up under the ID native_ad_holder, just as appBg uses
      // app_bg.
      id = R.id.native_ad_holder;
      RelativeLayout nativeAdHolder = (RelativeLayout) rootView.findViewById(id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.startG;
      Guideline startG = (Guideline) rootView.findViewById(id);
      if (startG == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new ActivityFanLightSettingsBinding((ConstraintLayout) rootView, appBg, backBtn,
          bannerLayout, chooseColorTV, chooseLightColorHolder, enableAnimationSwitch,
          enableFanLightHolder, enableLightAnimationHolder, enableLightSwitch, endG, footerHolder,
          lightColorRV, logo, nativeAdHolder, startG);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message, so
    // the error names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
