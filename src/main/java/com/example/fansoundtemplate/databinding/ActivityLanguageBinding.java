/*
 * Gives the language screen typed, final references to its thirteen child views. inflate builds
 * the tree from the layout resource and passes the root to bind; bind can also be called on an
 * existing tree. bind looks the views up one at a time in a fixed order and creates the object
 * only when all are present; the first absent one ends the chain and is reported by resource name
 * in the thrown exception.
 */
package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TextFontView;

// View binding for the activity_language layout
public final class ActivityLanguageBinding implements ViewBinding {
    // Member variables
    private final ConstraintLayout rootView; // the root of the XML that it binds to
    /**
     * Guaranteed non-null, like every public field here, because the only path to the private
     * constructor is a bind call where every lookup succeeded.
     */
    public final ImageView backBtn;
    public final RelativeLayout bannerLayout;
    public final ConstraintLayout footerHolder;
    /**
     * holderMenu is an ImageView found by R.id.holder_menu, while holderMenuHolder is a
     * ConstraintLayout found by R.id.holder_menu_holder; the names differ only by a suffix, so
     * check the type when using them.
     */
    public final ImageView holderMenu;
    public final ConstraintLayout holderMenuHolder;
    public final TextFontView languageName;
    /**
     * Four guideline fields are spelled GuidLine and one is spelled GuideLine; each matches its
     * R.id name exactly, so keep the spellings as they stand when editing the layout or this
     * class.
     */
    public final Guideline leftFooterGuidLine;
    public final Guideline leftGuidLine;
    /**
     * Found by R.id.rV_lenguage; the field takes that name with the underscore removed and the
     * next letter capitalized.
     */
    public final RecyclerView rVLenguage;
    public final Guideline rightFooterGuidLine;
    public final Guideline rightGuidLine;
    public final ImageView saveBtn;
    public final Guideline topGuideLine;

    // Constructor
    private ActivityLanguageBinding(ConstraintLayout rootView, ImageView backBtn,
                                    RelativeLayout bannerLayout, ConstraintLayout footerHolder,
                                    ImageView holderMenu, ConstraintLayout holderMenuHolder,
                                    TextFontView languageName, Guideline leftFooterGuidLine,
                                    Guideline leftGuidLine, RecyclerView rVLenguage,
                                    Guideline rightFooterGuidLine, Guideline rightGuidLine,
                                    ImageView saveBtn, Guideline topGuideLine) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bannerLayout = bannerLayout;
        this.footerHolder = footerHolder;
        this.holderMenu = holderMenu;
        this.holderMenuHolder = holderMenuHolder;
        this.languageName = languageName;
        this.leftFooterGuidLine = leftFooterGuidLine;
        this.leftGuidLine = leftGuidLine;
        this.rVLenguage = rVLenguage;
        this.rightFooterGuidLine = rightFooterGuidLine;
        this.rightGuidLine = rightGuidLine;
        this.saveBtn = saveBtn;
        this.topGuideLine = topGuideLine;
    }

    // This method returns the root View of this view binding object.
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates the layout, optionally attaches it to the parent, and passes it to the bind method
    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // Yields a detached tree; attaching getRoot() to a window or view is left to the caller.
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself; parent, when
        // given, only supplies layout params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null. The view is added before bind,
            // so it stays in parent even when bind then fails.
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required view; throws with the resource name of the first one that is missing.
    public static ActivityLanguageBinding bind(View rootView) {
        // Holds the ID of the current lookup; after a failed check it still names the missing
        // view, which the error message reads.
        int id;
        id = R.id.backBtn;
        ImageView backBtn = rootView.findViewById(id);
        if (backBtn != null) {
            id = R.id.bannerLayout;
            RelativeLayout bannerLayout = rootView.findViewById(id);
            if (bannerLayout != null) {
                id = R.id.footerHolder;
                ConstraintLayout footerHolder = rootView.findViewById(id);
                if (footerHolder != null) {
                    id = R.id.holder_menu;
                    ImageView holderMenu = rootView.findViewById(id);
                    if (holderMenu != null) {
                        id = R.id.holder_menu_holder;
                        ConstraintLayout holderMenuHolder = rootView.findViewById(id);
                        if (holderMenuHolder != null) {
                            id = R.id.languageName;
                            TextFontView languageName = rootView.findViewById(id);
                            if (languageName != null) {
                                id = R.id.leftFooterGuidLine;
                                Guideline leftFooterGuidLine = rootView.findViewById(id);
                                if (leftFooterGuidLine != null) {
                                    id = R.id.leftGuidLine;
                                    Guideline leftGuidLine = rootView.findViewById(id);
                                    if (leftGuidLine != null) {
                                        id = R.id.rV_lenguage;
                                        // If this returns null, id is R.id.rV_lenguage, and the
                                        // exception text ends with that resource entry name.
                                        RecyclerView rVLenguage = rootView.findViewById(id);
                                        if (rVLenguage != null) {
                                            id = R.id.rightFooterGuidLine;
                                            Guideline rightFooterGuidLine = rootView.findViewById(id);
                                            if (rightFooterGuidLine != null) {
                                                id = R.id.rightGuidLine;
                                                Guideline rightGuidLine = rootView.findViewById(id);
                                                if (rightGuidLine != null) {
                                                    id = R.id.saveBtn;
                                                    ImageView saveBtn = rootView.findViewById(id);
                                                    if (saveBtn != null) {
                                                        id = R.id.topGuideLine;
                                                        Guideline topGuideLine = rootView.findViewById(id);
                                                        if (topGuideLine != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the cast throws ClassCastException if the layout
                                                            // root is not a ConstraintLayout.
                                                            return new ActivityLanguageBinding((ConstraintLayout) rootView, backBtn,
                                                                    bannerLayout, footerHolder, holderMenu,
                                                                    holderMenuHolder, languageName, leftFooterGuidLine,
                                                                    leftGuidLine, rVLenguage, rightFooterGuidLine,
                                                                    rightGuidLine, saveBtn, topGuideLine);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if saveBtn is missing, the chain stops with id = R.id.saveBtn, and the message
        // reads "Missing required view with ID: " followed by the package-qualified name ending in
        // id/saveBtn. topGuideLine, checked after it, is never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
