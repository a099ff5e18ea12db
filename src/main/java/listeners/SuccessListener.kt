/*
 * A listener that is told of success with the id of what succeeded.
 */
package listeners

interface SuccessListener {
    fun onSuccess(id: String)
}
