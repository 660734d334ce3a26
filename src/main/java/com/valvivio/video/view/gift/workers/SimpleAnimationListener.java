/*
 * An animator listener that does nothing, for subclasses that want one or two of its calls.
 */
package com.valvivio.video.view.gift.workers;

import android.animation.Animator;

public abstract class SimpleAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
