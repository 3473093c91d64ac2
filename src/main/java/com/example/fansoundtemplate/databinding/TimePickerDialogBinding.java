/*
 * Gives typed access to the views of the time_picker_dialog layout: three NumberPickers named for
 * hours, minutes and seconds, a SwitchCompat with its label and holder, back and save images,
 * container layouts and two footer guidelines. inflate builds the tree and calls bind, which looks
 * up all thirteen children by id and passes them with the root to the private constructor. Every
 * field is final and set once there, so an instance keeps pointing at the same views for its life.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TextFontView;

public final class TimePickerDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as the tree passed to bind, not one
   * of the thirteen children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout footerHolder;

  @NonNull
  public final NumberPicker hoursNumberPicker;

  @NonNull
  public final Guideline leftFooterGuidLine;

  @NonNull
  public final NumberPicker minutesNumberPicker;

  @NonNull
  public final ConstraintLayout numberPickerHolder;

  @NonNull
  public final Guideline rightFooterGuidLine;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final NumberPicker secondsNumberPicker;

  @NonNull
  public final ConstraintLayout timerDialogHolder;

  @NonNull
  public final SwitchCompat timerSwitch;

  @NonNull
  public final ConstraintLayout timerSwitchHolder;

  @NonNull
  public final TextFontView timerSwitchTextView;

  /**
   * Argument order matches the field order and the lookup order in bind, alphabetical by id name;
   * when adding a view, keep the constructor, the fields and bind in step.
   */
  private TimePickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout footerHolder, @NonNull NumberPicker hoursNumberPicker,
      @NonNull Guideline leftFooterGuidLine, @NonNull NumberPicker minutesNumberPicker,
      @NonNull ConstraintLayout numberPickerHolder, @NonNull Guideline rightFooterGuidLine,
      @NonNull ImageView saveBtn, @NonNull NumberPicker secondsNumberPicker,
      @NonNull ConstraintLayout timerDialogHolder, @NonNull SwitchCompat timerSwitch,
      @NonNull ConstraintLayout timerSwitchHolder, @NonNull TextFontView timerSwitchTextView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.footerHolder = footerHolder;
    this.hoursNumberPicker = hoursNumberPicker;
    this.leftFooterGuidLine = leftFooterGuidLine;
    this.minutesNumberPicker = minutesNumberPicker;
    this.numberPickerHolder = numberPickerHolder;
    this.rightFooterGuidLine = rightFooterGuidLine;
    this.saveBtn = saveBtn;
    this.secondsNumberPicker = secondsNumberPicker;
    this.timerDialogHolder = timerDialogHolder;
    this.timerSwitch = timerSwitch;
    this.timerSwitchHolder = timerSwitchHolder;
    this.timerSwitchTextView = timerSwitchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller gets a detached root that it must
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root; with true it would return
    // parent, not the root this binding needs, which is why attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Thirteen lookups run in alphabetical order of id name and the first null ends the block;
    // with saveBtn and timerSwitch both absent, only saveBtn is reported because it comes first.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.footerHolder;
      ConstraintLayout footerHolder = rootView.findViewById(id);
      if (footerHolder == null) {
        break missingId;
      }

      id = R.id.hoursNumberPicker;
      // findViewById is generic, so an id on a view of another type, such as a TextView under
      // hoursNumberPicker, throws ClassCastException at this assignment rather than the
      // NullPointerException below.
      NumberPicker hoursNumberPicker = rootView.findViewById(id);
      if (hoursNumberPicker == null) {
        break missingId;
      }

      id = R.id.leftFooterGuidLine;
      Guideline leftFooterGuidLine = rootView.findViewById(id);
      if (leftFooterGuidLine == null) {
        break missingId;
      }

      id = R.id.minutesNumberPicker;
      NumberPicker minutesNumberPicker = rootView.findViewById(id);
      if (minutesNumberPicker == null) {
        break missingId;
      }

      id = R.id.numberPickerHolder;
      ConstraintLayout numberPickerHolder = rootView.findViewById(id);
      if (numberPickerHolder == null) {
        break missingId;
      }

      id = R.id.rightFooterGuidLine;
      Guideline rightFooterGuidLine = rootView.findViewById(id);
      if (rightFooterGuidLine == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ImageView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.secondsNumberPicker;
      NumberPicker secondsNumberPicker = rootView.findViewById(id);
      if (secondsNumberPicker == null) {
        break missingId;
      }

      id = R.id.timerDialogHolder;
      ConstraintLayout timerDialogHolder = rootView.findViewById(id);
      if (timerDialogHolder == null) {
        break missingId;
      }

      id = R.id.timerSwitch;
      // A plain Switch under this id would fail the assignment with ClassCastException, since
      // Switch is not a SwitchCompat.
      SwitchCompat timerSwitch = rootView.findViewById(id);
      if (timerSwitch == null) {
        break missingId;
      }

      id = R.id.timerSwitchHolder;
      ConstraintLayout timerSwitchHolder = rootView.findViewById(id);
      if (timerSwitchHolder == null) {
        break missingId;
      }

      id = R.id.timerSwitchTextView;
      TextFontView timerSwitchTextView = rootView.findViewById(id);
      if (timerSwitchTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top view must be a ConstraintLayout; the
      // thirteen children may sit at any depth below it.
      return new TimePickerDialogBinding((ConstraintLayout) rootView, backBtn, footerHolder,
          hoursNumberPicker, leftFooterGuidLine, minutesNumberPicker, numberPickerHolder,
          rightFooterGuidLine, saveBtn, secondsNumberPicker, timerDialogHolder, timerSwitch,
          timerSwitchHolder, timerSwitchTextView);
    }
    // getResourceName gives the package:id/entry form, so the message ends in
    // id/timerSwitchTextView when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
