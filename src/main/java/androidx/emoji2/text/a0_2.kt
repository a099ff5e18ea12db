package androidx.emoji2.text

import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import modal.ModalPresenter

/** Entry [index] of the MetadataList held in [repo]'s first slot. */
class a0_2(private val index: Int, private val repo: ModalPresenter) {
    private val item: MetadataItem = (repo.first as MetadataList).list(MetadataItem(), index)

    fun c() = item.id()

    fun b() = item.codepointsLength()

    fun a(position: Int) = item.codepoints(position)
}
