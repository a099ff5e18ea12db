// Stand-in for outside code that is not served here: a widget class of the app's build. Only its
// type is used.
package androidx.appcompat.widget

class m4_2
