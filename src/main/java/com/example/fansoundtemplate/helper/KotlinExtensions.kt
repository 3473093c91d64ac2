/*
 * Fades a view in or out over the given duration instead of switching its visibility at once.
 */
package com.example.fansoundtemplate.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.setVisibility(state: Int, animationDuration: Long) {
    if (state == View.VISIBLE) {
        alpha = 0f
        visibility = state
        animate().alpha(1f).setDuration(animationDuration).setListener(null)
    } else {
        // Visibility changes only when the fade-out ends, so the view stays drawn while it fades.
        animate().alpha(0f).setDuration(animationDuration).setListener(object:AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                visibility = state
            }
        })
    }

}
