package collection

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap

typealias SimpleMap<K, V> = SimpleArrayMap<K, V>
typealias ArrayBackedMap = ArrayMap<Any?, Any?>
typealias LongKeyedArray = LongSparseArray<Any?>
