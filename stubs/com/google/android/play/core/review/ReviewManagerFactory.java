/*
 * Stand-in for the Play Core library (in-app review and in-app updates), which no reachable
 * registry serves: tasks complete on the main looper; the review flow succeeds; the app store
 * offers no update until a newer version is made available to it. No network.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    /**
     * The review flow always succeeds; each launch is written to the log under the tag ReviewManager.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "review flow launched for " + activity.getPackageName());
                return new Task<>(null);
            }
        };
    }
}
