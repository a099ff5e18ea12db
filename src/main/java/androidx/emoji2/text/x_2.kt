package androidx.emoji2.text

import android.util.SparseArray

/** A trie node: [children] by next code point; [data], the entry whose code points end here. */
class x_2(defaultChildrenSize: Int) {
    @JvmField val children = SparseArray<x_2>(defaultChildrenSize)
    @JvmField var data: a0_2? = null

    /** Puts [metadata] under its code points from [start] to [end], both included. */
    fun a(metadata: a0_2, start: Int, end: Int) {
        val codePoint = metadata.a(start)
        val node = children.get(codePoint) ?: x_2(1).also { children.put(codePoint, it) }
        if (end > start) node.a(metadata, start + 1, end) else node.data = metadata
    }
}
