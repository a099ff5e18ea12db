/*
 * A listener that is told of a command's success with an id, or of its failure with a message.
 */
package commands

import listeners.SuccessListener

interface CommandListener : SuccessListener {
    fun onError(message: String)
}
