/*
 * Where a title component sits: Default puts it at the start, vertically centred, and Center
 * centres it.
 */
package options

enum class Alignment { Default, Center }
