package androidx.emoji2.text

import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import modal.ModalPresenter

/** Entry [index] of the MetadataList held in [repo]'s first slot. */
class MetadataEntry(index: Int, repo: ModalPresenter) {
    /**
     * The item is read once, here. The getters below ask this item and never the list again.
     */
    private val item: MetadataItem = (repo.first as MetadataList).list(MetadataItem(), index)

    fun getId() = item.id()

    fun getCodepointsLength() = item.codepointsLength()

    fun getCodepointAt(position: Int) = item.codepoints(position)
}
