/*
 * Holds an animator set that fades the given view's alpha from 0 to 1 when it is started.
 */
package topbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class TopBarAnimator(view: View?) {
    @JvmField val animatorSet = AnimatorSet().apply { play(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)) }
}
