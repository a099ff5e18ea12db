package androidx.emoji2.text

import android.util.SparseArray

/** A trie node: [children] by next code point; [data], the entry whose code points end here. */
class MetadataNode(defaultChildrenSize: Int) {
    @JvmField val children = SparseArray<MetadataNode>(defaultChildrenSize)
    @JvmField var data: MetadataEntry? = null

    /** Puts [metadata] under its code points from [start] to [end], both included. */
    fun put(metadata: MetadataEntry, start: Int, end: Int) {
        val codePoint = metadata.getCodepointAt(start)
        // Entries that share leading code points share nodes, so an existing child is reused
        // rather than replaced.
        val node = children.get(codePoint) ?: MetadataNode(1).also { children.put(codePoint, it) }
        // Goes one code point deeper per call. For code points A, B stored from 0 to 1, the entry
        // lands at children[A].children[B].data.
        if (end > start) node.put(metadata, start + 1, end) else node.data = metadata
    }
}
