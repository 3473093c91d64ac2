package com.example.fansoundtemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.example.fansoundtemplate.R;

// View binding for the activity_loading layout
public final class ActivityLoadingBinding implements ViewBinding {
    // Member variables
    private final ConstraintLayout rootView; // the root of the XML that it binds to
    /**
     * All five fields are non-null once an instance exists, because only bind calls the private
     * constructor, after every lookup succeeds.
     */
    public final ImageView background;
    public final Guideline endCheckGuide3;
    public final ImageView loading;
    public final ImageView logo;
    public final Guideline startCheckGuide3;

    // Constructor
    private ActivityLoadingBinding(ConstraintLayout rootView, ImageView background,
                                   Guideline endCheckGuide3, ImageView loading,
                                   ImageView logo, Guideline startCheckGuide3) {
        this.rootView = rootView;
        this.background = background;
        this.endCheckGuide3 = endCheckGuide3;
        this.loading = loading;
        this.logo = logo;
        this.startCheckGuide3 = startCheckGuide3;
    }

    // This method returns the root View of this view binding object.
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates the layout, optionally attaches it to the parent, and passes it to the bind method
    public static ActivityLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams. Attaching happens afterwards, and only when
        // requested.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required view; throws with the resource name of the first one that is missing.
    public static ActivityLoadingBinding bind(View rootView) {
        int id;
        id = R.id.background;
        ImageView background = rootView.findViewById(id);
        if (background != null) {
            // The id endCheckGuide_3 becomes the field endCheckGuide3. The underscore is dropped,
            // and a digit has no case to change.
            id = R.id.endCheckGuide_3;
            Guideline endCheckGuide3 = rootView.findViewById(id);
            if (endCheckGuide3 != null) {
                id = R.id.loading;
                ImageView loading = rootView.findViewById(id);
                if (loading != null) {
                    id = R.id.logo;
                    ImageView logo = rootView.findViewById(id);
                    if (logo != null) {
                        id = R.id.startCheckGuide_3;
                        Guideline startCheckGuide3 = rootView.findViewById(id);
                        if (startCheckGuide3 != null) {
                            // This cast throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return new ActivityLoadingBinding((ConstraintLayout) rootView, background,
                                    endCheckGuide3, loading, logo, startCheckGuide3);
                        }
                    }
                }
            }
        }
        // id holds the first id whose lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
