/*
 * Keeps a stack of modal screens and presents and dismisses them, with slots `first` to `fourth`
 * whose contents depend on `type`. A type-17 instance owns the controller list, a nested type-16
 * instance and a `ModalHost`. It pushes and pops controllers and forwards view work to the nested
 * instance, which keeps the host layout, the modal container, the `ModalAnimator` and the default
 * `Options`. Other types adapt support action-mode callbacks to framework ones (0), feed messages
 * to a consumer coroutine (3), drive a `TopBarView` (18) or index emoji metadata (5).
 * `setContainer` must run before `present` or `dismissModal`, or both report an error.
 */
package modal

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.appcompat.widget.m4_2
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.core.SolverVariable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.internal.view.SupportMenuItem
import androidx.core.util.Pools
import androidx.core.util.Preconditions
import androidx.emoji2.text.MetadataEntry
import androidx.emoji2.text.MetadataNode
import androidx.emoji2.text.flatbuffer.MetadataList
import buttonactions.ButtonAdder
import buttonbar.ButtonBar
import buttons.ButtonController
import callbacks.EmptyCallbacks
import channelfactory.Channels
import channels.ClosedResult
import channels.FailedResult
import channels.MessageChannel
import clearing.Clearable
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.modal.ReactModalHostManager
import commands.CommandListener
import completion.OnComplete
import actorhandlers.ActorCompletion
import components.TitleComponent
import contracts.SharedContract
import handlers.MessageCallback
import java.util.EmptyStackException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import listeners.DeferredRunnable
import listeners.SuccessListener
import messaging.ConsumeLoop
import messaging.Message
import messaging.MessageConsumer
import modalanimation.DismissAnimationListener
import modalanimation.DismissAnimationTask
import modalanimation.DismissListener
import modalanimation.ModalAnimator
import modalanimation.ShowAnimationListener
import modalhost.ModalHost
import options.Alignment
import options.ModalPresentationStyle
import options.Options
import params.FractionParam
import params.NumberParam
import params.TextParam
import pool.ObjectPool
import reactmodal.ModalHostView
import reactmodal.RequestCloseListener
import tasks.DeferredTask
import topbar.TopBarAnimator
import utils.isViewVisible
import utils.resetViewProperties
import viewcontrollers.ViewController
import views.TopBarView

/**
 * Shared holder whose object slots take a different role depending on [type].
 */
class ModalPresenter : ActionModeCallback, SharedContract, RequestCloseListener {
    /**
     * Type 17 keeps the controller stack here, type 16 the host layout, type 0 the framework
     * callback, type 3 the coroutine scope and type 18 the `TopBarAnimator`.
     */
    @JvmField var first: Any? = null
    /**
     * Type 17 keeps the nested type-16 presenter here, type 16 the modal container, type 0 the
     * `Context`, type 3 the consumer and type 18 the `TopBarView` read by `getView`.
     */
    @JvmField var second: Any? = null
    /**
     * Type 17 keeps the `ModalHost` here, type 16 the `ModalAnimator`, type 0 the action-mode
     * wrapper cache and type 3 the message channel.
     */
    @JvmField var third: Any? = null
    /**
     * Type 16 keeps the default `Options` here, type 0 the menu wrapper cache, type 3 the
     * pending-message counter and type 2 the dependency adjacency map read by `visit`.
     */
    @JvmField var fourth: Any? = null

    /**
     * Selects the slot layout, and the branch taken in `setHost`, `setContainer`, `setStyle`,
     * `present`, `isEmpty` and `clear`; any value other than 16 or 15 takes the stack branches
     * there.
     */
    @JvmField var type: Int = 0

    /**
     * The stack starts empty, and its nested type-16 presenter gets a fresh `ModalAnimator` for
     * the same context.
     */
    constructor(context: Context) {
        type = 17
        first = ArrayList<ViewController>()
        second = ModalPresenter(ModalAnimator(context))
        third = ModalHost(context)
    }

    /**
     * Host and container stay null until `setHost` and `setContainer`, and the default style is an
     * empty `Options` until `setStyle` replaces it.
     */
    constructor(modalAnimator: ModalAnimator) {
        type = 16
        fourth = Options()
        third = modalAnimator
    }

    constructor(
        reactModalHostManager: ReactModalHostManager,
        dispatcher: EventDispatcher,
        uiContext: ThemedReactContext,
        hostView: ModalHostView,
    ) {
        type = 10
        fourth = reactModalHostManager
        first = dispatcher
        second = uiContext
        third = hostView
    }

    /**
     * The view slot stays null, so `getView` throws until something assigns `second`.
     */
    constructor() {
        type = 18
        first = TopBarAnimator(null)
    }

    constructor(animator: TopBarAnimator) {
        type = 18
        first = animator
    }

    /**
     * Types 18, 14, 12, 2, 6 and 11 get their own slot contents; every other kind gets three
     * object pools and a 32-entry `SolverVariable` array. In type 2, `third` and `second` are the
     * list and set that `visit` takes, and `fourth` is its adjacency map.
     */
    constructor(kind: Int) {
        type = kind
        when (type) {
            18 -> {
                first = TopBarAnimator(null)
            }

            14 -> {
                first = TextParam()
                second = NumberParam()
                third = FractionParam()
                fourth = FractionParam()
            }

            12 -> {
                first = Any()
                second = Handler(Looper.getMainLooper(), MessageCallback(this, 1))
            }
            2 -> {
                first = Pools.SimplePool<Any>(10)

                fourth = SimpleArrayMap<Any?, ArrayList<Any?>?>()
                third = ArrayList<Any>()
                second = HashSet<Any>()
            }
            6 -> {
                first = ArrayMap<Any?, Any?>()
                second = SparseArray<Any>()
                third = LongSparseArray<Any?>()
                fourth = ArrayMap<Any?, Any?>()
            }

            11 -> {
                first = null
                second = ArrayList<Any>()
                third = null
                fourth = ""
            }

            else -> {
                first = ObjectPool(256, 3)
                second = ObjectPool(256, 3)
                third = ObjectPool(256, 3)
                fourth = arrayOfNulls<SolverVariable>(32)
            }
        }

    }

    /**
     * Stores the slots as given; the caller must supply contents whose types match what the
     * methods cast them to for that `type`.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Int) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.type = type
    }

    /**
     * Reserves two chars per metadata entry and writes each entry's id at offset `i * 2`, so entry
     * 3 lands at offsets 6 and 7. `Character.toChars` writes one char for a BMP id and two for a
     * supplementary one, leaving the second slot untouched in the first case. An entry with zero
     * codepoints fails the precondition, because `put` takes `length - 1` as its end index.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        type = 5
        fourth = typeface
        first = metadataList
        third = MetadataNode(1024)
        second = CharArray(metadataList.listLength() * 2)
        val metadataCount = metadataList.listLength()
        for (i in 0 until metadataCount) {
            val metadata = MetadataEntry(i, this)
            Character.toChars(metadata.getId(), second as CharArray, i * 2)
            Preconditions.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length")
            (third as MetadataNode).put(metadata, 0, metadata.getCodepointsLength() - 1)
        }
    }

    constructor(items: ArrayList<*>, widget: m4_2, options: Options) {
        type = 15
        first = items
        second = widget
        third = options
    }

    /**
     * Wrappers are cached so that one support mode or `MenuBuilder` maps to the same framework
     * object across callbacks.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        type = 0
        second = context
        first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = SimpleArrayMap<MenuBuilder, Menu?>()
    }

    /**
     * The channel has `Int.MAX_VALUE` capacity and the counter starts at zero. If the scope
     * carries a `Job`, an `ActorCompletion` holding `onComplete` and the undelivered-element
     * handler is registered to run when that job completes.
     */
    constructor(scope: CoroutineScope, onComplete: OnComplete, consumeMessage: MessageConsumer) {
        type = 3
        first = scope
        second = consumeMessage
        third = Channels.createChannel(Int.MAX_VALUE, null, 6)
        fourth = AtomicInteger(0)
        val job: Job? = (first as CoroutineScope).coroutineContext.get(Job)
        if (job != null) {
            job.invokeOnCompletion(ActorCompletion(onComplete, this, EmptyCallbacks.onUndeliveredElement, 4))
        }
    }

    /**
     * Throws `UninitializedPropertyAccessException` while `second` is null, the same failure an
     * unset lateinit property gives.
     */
    fun getView(): TopBarView {
        return (second ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized"))
            as TopBarView
    }

    /**
     * Only type 16 stores the host; any other type forwards to the nested presenter.
     * `dismissModal` later restores the root controller's view into this host.
     */
    fun setHost(host: CoordinatorLayout) {
        when (type) {
            16 -> {
                first = host
            }

            else -> {
                (second as ModalPresenter).setHost(host)
            }
        }
    }

    /**
     * On the stack, the container goes both to the nested presenter and to the `ModalHost` as its
     * `modalsLayout`.
     */
    fun setContainer(container: CoordinatorLayout) {
        when (type) {
            16 -> {
                second = container
            }

            else -> {
                (second as ModalPresenter).setContainer(container)
                (third as ModalHost).modalsLayout = container
            }
        }

    }

    /**
     * The stored style is the default that `resolveCurrentOptions` merges into during present,
     * dismiss and back handling.
     */
    fun setStyle(style: Options) {
        when (type) {
            16 -> {
                fourth = style
            }

            else -> {
                (second as ModalPresenter).setStyle(style)
            }
        }

    }

    /**
     * Depth-first topological sort in which each node is appended only after all its neighbours in
     * `fourth`. `visited` holds just the current recursion path, so meeting a node on it means a
     * cycle. With A→B and B→C, calling `visit(A)` yields `sorted` as [C, B, A], and a node with no
     * map entry is appended directly.
     */
    @Suppress("UNCHECKED_CAST")
    fun visit(node: Any?, sorted: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (sorted.contains(node)) return
        if (visited.contains(node))
            throw RuntimeException("This graph contains cyclic dependencies")
        visited.add(node)
        (fourth as SimpleArrayMap<Any?, ArrayList<Any?>?>).getOrDefault(node, null)?.let {
            for (neighbour in it) visit(neighbour, sorted, visited)
        }
        visited.remove(node)
        sorted.add(node)
    }

    fun startCollecting(message: Message) {
        // The channel was created with capacity Int.MAX_VALUE, so a send fails only by closure: a
        // closed channel rethrows its cause, or a ClosedSendChannelException if it closed normally.
        val result: Any? = (third as MessageChannel).trySend(message)
        if (result is ClosedResult) {
            throw result.cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(result !is FailedResult)
        // Only the send that finds the counter at zero launches a `ConsumeLoop`; sends made while
        // it is nonzero only enqueue.
        if ((fourth as AtomicInteger).getAndIncrement() == 0) (first as CoroutineScope).launch(block = ConsumeLoop(this, null))
    }

    /**
     * Each callback maps the support mode and menu to framework objects through the caches below,
     * while the clicked item is wrapped anew on every click.
     */
    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem) = (first as ActionMode.Callback).onActionItemClicked(findOrCreateActionMode(mode), MenuItemWrapperICS(second as Context, item as SupportMenuItem))
    override fun onCreateActionMode(mode: SupportActionMode, menu: MenuBuilder) = (first as ActionMode.Callback).onCreateActionMode(findOrCreateActionMode(mode), getOrCreateMenu(menu))
    override fun onDestroyActionMode(mode: SupportActionMode) = (first as ActionMode.Callback).onDestroyActionMode(findOrCreateActionMode(mode))
    override fun onPrepareActionMode(mode: SupportActionMode, menu: MenuBuilder) = (first as ActionMode.Callback).onPrepareActionMode(findOrCreateActionMode(mode), getOrCreateMenu(menu))

    /**
     * Looks the menu up in `fourth` and, on a miss, wraps it and stores the wrapper under that
     * `MenuBuilder` key.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateMenu(menu: MenuBuilder): Menu = (fourth as SimpleArrayMap<MenuBuilder, Menu?>).getOrDefault(menu, null) ?: MenuWrapperICS(second as Context, menu).also { (fourth as SimpleArrayMap<MenuBuilder, Menu?>).put(menu, it) }

    /**
     * Linear search by identity (`===`) on the wrapped mode; on a miss a new wrapper is appended
     * to the cache.
     */
    @Suppress("UNCHECKED_CAST")
    fun findOrCreateActionMode(mode: SupportActionMode): ActionModeWrapper = (third as ArrayList<ActionModeWrapper?>).firstOrNull { it != null && it.wrappedMode === mode } ?: ActionModeWrapper(second as Context, mode).also {
        (third as ArrayList<ActionModeWrapper?>).add(it)
    }

    /**
     * Resets and shows the view only if it is hidden and the animator set is not running, so a
     * running hide or show animation is left alone.
     */
    fun ensureVisible() {
        if (!getView().isViewVisible() && !(first as TopBarAnimator).animatorSet.isRunning) {
            getView().resetViewProperties()
            getView().setVisibility(View.VISIBLE)
        }
    }

    /**
     * Falls back to `Alignment.Default` when the component has no options or no alignment.
     */
    fun attachComponent(component: TitleComponent) { getView().titleAndButtonsContainer.setComponent(component.getComponentView(), component.componentOptions?.alignment ?: Alignment.Default) }

    fun setAlignment(alignment: Alignment) { getView().titleAndButtonsContainer.setTitleBarAlignment(alignment) }

    /**
     * Removes the navigation icon and every existing left button, then hands each controller to a
     * `ButtonAdder` in list order.
     */
    fun setLeftButtons(toAdd: List<ButtonController>) {
        (getView().titleAndButtonsContainer.getLeftButtonBar()).setNavigationIcon(null)
        (getView().titleAndButtonsContainer.getLeftButtonBar()).clearButtons()
        toAdd.forEach(ButtonAdder(0, this))
    }

    /**
     * With controllers [a, b, c], c is added at position 0, b at 10 and a at 20. The bar in
     * `fourth` is checked per item, so an empty list never throws.
     */
    fun setRightButtons(toAdd: List<ButtonController>) {
        getView().titleAndButtonsContainer.getRightButtonBar().clearButtons()
        // Buttons are added in reverse order, spaced ten menu positions apart.
        toAdd.reversed().forEachIndexed { index, it ->
            val rightButtonBar = fourth as ButtonBar?
                ?: throw UninitializedPropertyAccessException("lateinit property rightButtonBar has not been initialized")
            it.addToMenu(rightButtonBar, index * 10)
        }
    }

    /**
     * Runs on the type-16 presenter. The previous screen's view is detached unless the modal's
     * style is `OverCurrentContext`, in which case it stays visible underneath; `done` then
     * receives the modal's id.
     */
    fun removeModal(modal: ViewController, previous: ViewController?, done: SuccessListener) {
        modal.onViewDidAppear()
        if (previous != null && modal.resolveCurrentOptions(fourth as Options).modal.presentationStyle != ModalPresentationStyle.OverCurrentContext) (previous.view?.parent as ViewManager?)?.removeView(previous.view)
        done.onSuccess(modal.id)
    }

    @Suppress("UNCHECKED_CAST")
    fun present(modal: ViewController, previous: ViewController?, callback: CommandListener) {
        when (type) {
            16 -> {
                // Without a container, nothing is added and the error goes to the callback.
                if (second == null) {
                    callback.onError("Can not show modal before activity is created")
                    return
                }
                val appearOptions = modal.resolveCurrentOptions(fourth as Options)
                val enter = appearOptions.animations.showModal.enter
                modal.setWaitForRender(enter.waitForRender)
                (second as CoordinatorLayout).setVisibility(View.VISIBLE)
                (second as CoordinatorLayout).addView(modal.getView(), CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // Enter enabled unless explicitly false. With wait-for-render, element transitions
                // or shared elements, a `DeferredRunnable` waits for the modal to appear;
                // otherwise the animation starts at once. Disabled without wait-for-render, the
                // modal finishes at once through `removeModal`; disabled with it, a `DeferredTask`
                // waits instead.
                val runnable: Runnable = if (enter.enabled.isTrueOrUndefined()) {
                    if (enter.waitForRender.isTrue() || enter.elementTransitions.hasValue() || enter.sharedElements.hasValue()) {
                        DeferredRunnable(
                            this,
                            modal,
                            previous,
                            appearOptions,
                            callback,
                            2
                        )
                    } else {
                        (third as ModalAnimator).show(
                            modal,
                            previous,
                            appearOptions.animations.showModal,
                            ShowAnimationListener(this, modal, previous, callback)
                        )
                        // The animation owns completion here, so no appear listener is registered.
                        return
                    }
                } else {
                    if (!enter.waitForRender.isTrue()) {
                        removeModal(modal, previous, callback)
                        return
                    }
                    DeferredTask(this, modal, previous, callback, 6)
                }
                modal.addOnAppearedListener(runnable)
            }

            else -> {
                // Computed before the push, so the underlying screen is the current top modal, or
                // the root passed in when the stack is empty.
                val containerController: ViewController? = if (isEmpty()) previous else peek()
                (first as MutableList<ViewController>).add(modal)
                modal.modalHost = (third as ModalHost)
                (second as ModalPresenter).present(modal, containerController, callback)
            }
        }

    }

    /**
     * False on an empty stack. The top modal is resolved against the nested presenter's default
     * options.
     */
    fun isOverCurrentContext() = !isEmpty() && peek().resolveCurrentOptions((second as ModalPresenter).fourth as Options).modal.presentationStyle == ModalPresentationStyle.OverCurrentContext

    @Suppress("UNCHECKED_CAST")
    @OptIn(DelicateCoroutinesApi::class)
    fun dismissModal(componentId: String, previous: ViewController?, callback: CommandListener): Boolean {
        // Searches from the bottom of the stack, so an id matching a child of a modal finds the
        // lowest modal that contains it.
        val toDismiss = (first as List<ViewController>).firstOrNull { it.findController(componentId) != null }
        val failedMessage: String
        if (toDismiss != null) {
            // Must be evaluated before the removal below changes the top.
            val isDismissingTop = !isEmpty() && peek() == toDismiss
            (first as MutableList<ViewController>).remove(toDismiss)
            // For stack [A, B, C], dismissing C re-adds B and dismissing B re-adds nothing.
            // Dismissing the last modal re-adds `previous`, the root.
            var toAdd: ViewController? = null
            if (isEmpty()) {
                toAdd = previous
            } else if (isDismissingTop) {
                toAdd = (first as List<ViewController>)[(first as List<ViewController>).size - 1]
            }
            // When the top modal leaves an empty stack and `previous` is null, control falls
            // through to "Could not dismiss modal".
            if (!isDismissingTop || toAdd != null) {
                val presenter = second as ModalPresenter
                val listener = DismissListener(this, callback, toDismiss)
                // If the nested presenter has no container, the listener gets the error, yet the
                // method still returns true.
                var container: ViewGroup? = presenter.second as CoordinatorLayout?
                if (container == null) {
                    listener.onError("Can not dismiss modal before activity is created")
                } else {
                    if (toAdd != null) {
                        // The root controller is restored into the host layout instead of the modals layout.
                        if (toAdd === previous) {
                            container = presenter.first as ViewGroup
                        }
                        val toAddView = toAdd.view
                        // The view is inserted at index 0 and only if detached, so it sits beneath
                        // the view being dismissed and is never added twice.
                        if (toAddView != null && toAddView.parent == null) {
                            container.addView(toAdd.view, 0)
                        }
                        // Runs before the exit animation, so the revealed screen gets its
                        // will-appear event first.
                        toAdd.onViewWillAppear()
                    }
                    val options = toDismiss.resolveCurrentOptions(presenter.fourth as Options)
                    if (options.animations.dismissModal.exit.enabled.isTrueOrUndefined()) {
                        val animator = presenter.third as ModalAnimator
                        val animationOptions = options.animations.dismissModal
                        val animationListener = DismissAnimationListener(presenter, listener, toDismiss)
                        // `Dispatchers.Main.immediate` runs the task at once when already on the
                        // main thread. `GlobalScope` ties it to no lifecycle.
                        GlobalScope.launch(
                            Dispatchers.Main.immediate,
                            block = DismissAnimationTask(animator, toDismiss, animationListener, animationOptions, toAdd, null)
                        )
                    } else {
                        // Without an animation, success is reported and then the modal is
                        // destroyed. The container is hidden once it has no child views left.
                        listener.onSuccess(toDismiss.id)
                        toDismiss.destroy()
                        if (presenter.isEmpty()) {
                            (presenter.second as CoordinatorLayout).setVisibility(View.GONE)
                        }
                    }
                }
                return true
            }
            failedMessage = "Could not dismiss modal"
        } else {
            failedMessage = "Nothing to dismiss"
        }
        // Both failure paths report through the callback and return false.
        callback.onError(failedMessage)
        return false
    }

    /**
     * Empty stack means the press is not handled. Otherwise the top modal gets first refusal, then
     * `dismissModalOnPress` (default true) decides between dismissing it and sending a
     * `RNN.hardwareBackButton` event, which still consumes the press.
     */
    fun handleBackPress(onCurrentModalExhausted: CommandListener, previous: ViewController?): Boolean = when {
        (isEmpty()) -> false
        (peek().handleBack(onCurrentModalExhausted)) -> true
        else -> if (peek().resolveCurrentOptions((second as ModalPresenter).fourth as Options).hardwareBackButton.dismissModalOnPress.get(true) as Boolean) {
            dismissModal(peek().id, previous, onCurrentModalExhausted)
        } else {
            peek().sendOnNavigationButtonPressed("RNN.hardwareBackButton")
            true
        }

    }

    /**
     * Type 16 counts the container's child views; every other type checks the controller list.
     */
    fun isEmpty() = when (type) {
        16 -> (second as CoordinatorLayout).childCount == 0
        else -> (first as List<*>).isEmpty()
    }

    /**
     * The last list element is the top, and an empty stack throws `EmptyStackException`.
     */
    @Suppress("UNCHECKED_CAST")
    fun peek(): ViewController = if ((first as List<ViewController>).isEmpty()) {
        throw EmptyStackException()
    } else {
        (first as List<ViewController>).get((first as List<ViewController>).lastIndex)
    }

    /**
     * Type 15 clears the object in `fourth`. The stack destroys every controller before emptying
     * the list, so no destroyed controller stays on it.
     */
    @Suppress("UNCHECKED_CAST")
    fun clear() {
        when (type) {
            15 -> (fourth as Clearable).clear()
            else -> {
                (first as MutableList<ViewController>).forEach { it.destroy() }
                (first as MutableList<ViewController>).clear()
            }
        }

    }

    /**
     * Forwards the configuration to every stacked controller, bottom to top.
     */
    @Suppress("UNCHECKED_CAST")
    fun configurationChanged(newConfig: Configuration?) {
        (first as MutableList<ViewController>).forEach { it.onConfigurationChanged(newConfig) }
    }

    companion object {
        @JvmField
        var instance: ModalPresenter? = null
    }
}
