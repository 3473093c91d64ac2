/*
 * Binds the notification_with_timer layout: a LinearLayout root with a RelativeLayout, an
 * ImageView and three TextViews below it, found by id. bind looks them up in field order and
 * throws with the resource name of the first one missing. The root is stored both as the private
 * rootView for getRoot and as the public notificationRoot, which always refer to the same
 * LinearLayout.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;

public final class NotificationWithTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameTV;

  @NonNull
  public final ImageView iconTimer;

  /**
   * Not found by id. bind assigns the root view itself, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout notificationRoot;

  @NonNull
  public final RelativeLayout textHolder;

  @NonNull
  public final TextView timeNotificationTV;

  @NonNull
  public final TextView timerNameTV;

  private NotificationWithTimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appNameTV, @NonNull ImageView iconTimer,
      @NonNull LinearLayout notificationRoot, @NonNull RelativeLayout textHolder,
      @NonNull TextView timeNotificationTV, @NonNull TextView timerNameTV) {
    this.rootView = rootView;
    this.appNameTV = appNameTV;
    this.iconTimer = iconTimer;
    this.notificationRoot = notificationRoot;
    this.textHolder = textHolder;
    this.timeNotificationTV = timeNotificationTV;
    this.timerNameTV = timerNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWithTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWithTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root instead of parent.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.notification_with_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWithTimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appNameTV;
      TextView appNameTV = rootView.findViewById(id);
      if (appNameTV == null) {
        break missingId;
      }

      id = R.id.iconTimer;
      ImageView iconTimer = rootView.findViewById(id);
      if (iconTimer == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A missing appNameTV or iconTimer is still reported
      // first, but a root that is not a LinearLayout throws ClassCastException before textHolder
      // and the two TextViews are checked.
      LinearLayout notificationRoot = (LinearLayout) rootView;

      id = R.id.textHolder;
      RelativeLayout textHolder = rootView.findViewById(id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.timeNotificationTV;
      TextView timeNotificationTV = rootView.findViewById(id);
      if (timeNotificationTV == null) {
        break missingId;
      }

      id = R.id.timerNameTV;
      TextView timerNameTV = rootView.findViewById(id);
      if (timerNameTV == null) {
        break missingId;
      }

      // notificationRoot is passed twice, filling both rootView and the public field of the same
      // name.
      return new NotificationWithTimerBinding(notificationRoot, appNameTV, iconTimer,
          notificationRoot, textHolder, timeNotificationTV, timerNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
