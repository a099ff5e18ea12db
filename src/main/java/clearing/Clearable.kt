/*
 * A one-method interface for something that can be cleared, so a lambda can stand for it.
 */
package clearing

fun interface Clearable {
    fun clear()
}
