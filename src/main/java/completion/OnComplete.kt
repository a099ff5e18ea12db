/*
 * Names the completion handler type, which receives the cause or null.
 */
package completion

typealias OnComplete = (Throwable?) -> Unit
