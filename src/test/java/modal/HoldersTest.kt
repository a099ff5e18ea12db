/*
 * Exercises ModalPresenter in the roles picked by its constructor arguments, reading its first to
 * fourth slots directly. The roles are an emoji metadata index built from a flatbuffer, a
 * dependency graph sorted by visit, a Handler whose callback runs under a lock, a holder whose
 * clear reaches a Clearable, and an AppCompat action mode callback that drives a framework one.
 */
package modal

import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.os.Handler
import android.os.Looper
import androidx.appcompat.view.StandaloneActionMode
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.m4_2
import androidx.collection.SimpleArrayMap
import androidx.emoji2.text.MetadataNode
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder
import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import clearing.Clearable
import options.Options
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HoldersTest {
    /**
     * Serialises each pair of id and code points as a MetadataItem, wraps them all in a
     * MetadataList, and builds the index from the finished buffer.
     */
    private fun emojiIndex(vararg entries: Pair<Int, IntArray>): ModalPresenter {
        val builder = FlatBufferBuilder()
        val items = entries.map { (id, codePoints) ->
            MetadataItem.createMetadataItem(builder, id, false, 0, 0, 0, 0, MetadataItem.createCodepointsVector(builder, codePoints))
        }
        builder.finish(MetadataList.createMetadataList(builder, 1, MetadataList.createListVector(builder, items.toIntArray()), 0))
        return ModalPresenter(Typeface.DEFAULT, MetadataList.getRootAsMetadataList(builder.dataBuffer()))
    }

    @Test fun emojiIndexHoldsIdsAndATrieOfCodePoints() {
        val entries = arrayOf(0x1F600 to intArrayOf(0x1F600), 0x263A to intArrayOf(0x1F469, 0x200D, 0x1F4BB))
        val index = emojiIndex(*entries)
        // The ids come back as chars: 0x1F600 as its surrogate pair and 0x263A as one char,
        // followed by a zero char.
        assertEquals(String(Character.toChars(0x1F600)) + "\u263A\u0000", String(index.second as CharArray))
        for ((id, codePoints) in entries) {
            // Walking the trie from its root along an entry's code points, such as 0x1F469,
            // 0x200D, 0x1F4BB for the second entry, must end on a node whose data has that entry's
            // id.
            assertEquals(id, codePoints.fold(index.third as MetadataNode) { node, codePoint -> node.children[codePoint] }.data!!.getId())
        }
        // An entry with no code points is rejected while the index is built.
        val error = assertThrows(IllegalArgumentException::class.java) { emojiIndex(1 to intArrayOf()) }
        assertEquals("invalid metadata codepoint length", error.message)
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun visitSortsDependenciesFirstAndRejectsCycles() {
        val graph = ModalPresenter(2)
        val dependencies = graph.fourth as SimpleArrayMap<Any?, ArrayList<Any?>?>
        dependencies.put("app", arrayListOf("ui", "db"))
        dependencies.put("ui", arrayListOf("db"))
        // Visiting every node with the shared result list and visited set must place each node
        // after its dependencies: app needs ui and db, and ui needs db, so the order is db, ui,
        // app.
        for (node in listOf("app", "ui", "db")) graph.visit(node, graph.third as ArrayList<Any?>, graph.second as HashSet<Any?>)
        assertEquals(listOf("db", "ui", "app"), graph.third)
        // Making db depend on app closes the loop app, ui, db, app, which visit must reject even
        // when given a fresh list and set.
        dependencies.put("db", arrayListOf("app"))
        val error = assertThrows(RuntimeException::class.java) { graph.visit("app", ArrayList(), HashSet()) }
        assertEquals("This graph contains cyclic dependencies", error.message)
    }

    /**
     * Only the message whose what is 1 runs, and it runs while holding the lock in the first slot;
     * the Runnable of the message whose what is 2 never runs.
     */
    @Test fun handlerRunsItsMessagesUnderTheLock() {
        val holder = ModalPresenter(12)
        val handler = holder.second as Handler
        val ran = ArrayList<Boolean>()
        handler.obtainMessage(1, Runnable { ran += Thread.holdsLock(holder.first!!) }).sendToTarget()
        handler.obtainMessage(2, Runnable { ran += false }).sendToTarget()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), ran)
    }

    @Test fun clearClearsTheClearable() {
        var cleared = false
        ModalPresenter(arrayListOf<Any>(), m4_2(), Options()).apply { fourth = Clearable { cleared = true } }.clear()
        assertTrue(cleared)
    }

    /**
     * The framework callback must see create, prepare, a click on the item it added and destroy,
     * in that order, while the AppCompat mode is driven through the presenter.
     */
    @Test fun frameworkCallbackFollowsAppCompatActionMode() {
        val context = RuntimeEnvironment.getApplication()
        val calls = ArrayList<String>()
        val seen = HashSet<Any>()
        val callback = object : ActionMode.Callback {
            fun call(mode: ActionMode, menu: Menu?, name: String) = seen.addAll(listOfNotNull(mode, menu)).let { calls.add(name) }
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = call(mode, menu, "create").also { menu.add(0, 7, 0, "seven") }
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = call(mode, menu, "prepare")
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = call(mode, null, "clicked ${item.itemId}")
            override fun onDestroyActionMode(mode: ActionMode) { call(mode, null, "destroy") }
        }
        val presenter = ModalPresenter(context, callback)
        val mode = StandaloneActionMode(context, ActionBarContextView(context), presenter, false)
        // create is called directly; invalidate, performIdentifierAction and finish then reach the
        // callback through the mode.
        presenter.onCreateActionMode(mode, mode.menu)
        mode.invalidate()
        mode.menu.performIdentifierAction(7, 0)
        mode.finish()
        assertEquals(listOf("create", "prepare", "clicked 7", "destroy"), calls)
        // Only two distinct objects are seen across all calls: every call got the same wrapped
        // mode, and both menu calls got the same wrapped menu.
        assertEquals(2, seen.size)
    }
}
