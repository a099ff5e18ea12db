/*
 * Groups a screen's options into a modal style, show and dismiss transitions and back-button
 * behaviour, each built from params that may be unset. withDefaults returns a new Options and
 * leaves both inputs unchanged. Each field takes the screen's own value when it is set and the
 * default's value otherwise, where an Unspecified style or a param without a value counts as
 * unset. Transitions merge their enter and exit parts the same way.
 */
package options

import params.BoolParam
import params.Param
import params.TextParam

/** A screen's options; [withDefaults] fills the unset ones from the defaults. */
class Options {
    var modal = ModalOptions()
    var animations = AnimationsOptions()
    var hardwareBackButton = HardwareBackButtonOptions()

    fun withDefaults(defaults: Options) = Options().also {
        it.modal.presentationStyle = if (modal.presentationStyle == ModalPresentationStyle.Unspecified) defaults.modal.presentationStyle else modal.presentationStyle
        it.animations.showModal = animations.showModal.withDefaults(defaults.animations.showModal)
        it.animations.dismissModal = animations.dismissModal.withDefaults(defaults.animations.dismissModal)
        it.hardwareBackButton.dismissModalOnPress = pick(hardwareBackButton.dismissModalOnPress, defaults.hardwareBackButton.dismissModalOnPress)
    }
}

class ModalOptions {
    var presentationStyle = ModalPresentationStyle.Unspecified
}

class HardwareBackButtonOptions {
    var dismissModalOnPress = BoolParam()
}

class AnimationsOptions {
    var showModal = TransitionAnimationOptions()
    var dismissModal = TransitionAnimationOptions()
}

class TransitionAnimationOptions {
    var enter = AnimationOptions()
    var exit = AnimationOptions()

    fun withDefaults(defaults: TransitionAnimationOptions) = TransitionAnimationOptions().also {
        it.enter = enter.withDefaults(defaults.enter)
        it.exit = exit.withDefaults(defaults.exit)
    }
}

class AnimationOptions {
    var enabled = BoolParam()
    var waitForRender = BoolParam()
    var sharedElements = TextParam()
    var elementTransitions = TextParam()

    fun withDefaults(defaults: AnimationOptions) = AnimationOptions().also {
        it.enabled = pick(enabled, defaults.enabled)
        it.waitForRender = pick(waitForRender, defaults.waitForRender)
        it.sharedElements = pick(sharedElements, defaults.sharedElements)
        it.elementTransitions = pick(elementTransitions, defaults.elementTransitions)
    }
}

/**
 * Picks whole param objects, not values: with an own BoolParam() and a default BoolParam(true),
 * the merged Options holds the default's own param object.
 */
private fun <P : Param<*>> pick(own: P, defaultParam: P) = if (own.hasValue()) own else defaultParam
