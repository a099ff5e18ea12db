package handlers

import android.os.Handler
import android.os.Message
import modal.ModalPresenter

/** Runs the Runnable of a message of [what] while holding [owner]'s lock, its first slot. */
class MessageCallback(private val owner: ModalPresenter, private val what: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Returning false leaves messages with other codes to the Handler's own handleMessage.
        if (msg.what != what) return false
        synchronized(owner.first!!) { (msg.obj as Runnable).run() }
        return true
    }
}
