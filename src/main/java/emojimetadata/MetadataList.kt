package emojimetadata

typealias MetadataList = androidx.emoji2.text.flatbuffer.MetadataList
