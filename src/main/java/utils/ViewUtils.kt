package utils

import android.view.View

/**
 * INVISIBLE and GONE both count as not visible.
 */
fun View.isViewVisible() = visibility == View.VISIBLE

/** Puts back the properties that animations change: alpha 1, no translation, scale 1, no rotation. */
fun View.resetViewProperties() {
    alpha = 1f
    translationX = 0f
    translationY = 0f
    scaleX = 1f
    scaleY = 1f
    rotation = 0f
}
