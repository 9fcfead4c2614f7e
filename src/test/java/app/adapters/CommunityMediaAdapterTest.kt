/*
 * Drives CommunityMediaAdapter through a laid-out RecyclerView and checks the rows by position.
 * The first test sets ten wrapped items of different kinds, then checks each row's view, text and
 * state. It then taps the group and view-more rows. The second test shows that a NONE item makes
 * layout throw.
 */
package app.adapters

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.adapters.CommunityItemType.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityMediaAdapterTest {
    @Test
    fun showsEveryRowKindAndHandsOnTaps() {
        val tapped = ArrayList<Any>()
        var more = 0
        val group = GroupItem("Neighbours")
        val media = MediaMessageItem("chat", MediaFilterType.DEFAULT, listOf("a.jpg", "b.mp4"), "ann@s", "me@s", false)
        // Rows that report taps through the ActionHandler land in tapped.
        val adapter = CommunityMediaAdapter { tapped.add(it) }
        val list = laidOutList(adapter)
        // Assigning state.items notifies the adapter, but the rows are built only by the next
        // layout.
        adapter.state.items = listOf(
            ItemWrapper(LOADING, Any()), ItemWrapper(EMPTY, Any()), ItemWrapper(HEADER, HeaderItem("Shared media")),
            ItemWrapper(SECTION_HEADER, Any()), ItemWrapper(GROUP, group),
            ItemWrapper(MESSAGE, MessageItem(Message(MessageKey("key-7")))), ItemWrapper(VIDEOS, media),
            ItemWrapper(FILTER_TOKENS, FilterTokenListItem(mapOf(MediaFilterType.DEFAULT to 4), "ann@s")),
            ItemWrapper(SPACER, Any()), ItemWrapper(VIEW_MORE, ViewMoreItem { more++ }))
        // The 20000-pixel height used here leaves room for all ten rows, so each one can be read
        // with getChildAt.
        list.layout()

        assertEquals(10, list.childCount)
        assertTrue(list.getChildAt(0) is ProgressBar)
        // "No media yet" and "Media" are the expected texts of the empty and section-header rows,
        // whose payloads carry no text.
        assertEquals("No media yet", (list.getChildAt(1) as TextView).text.toString())
        assertEquals("Shared media", (list.getChildAt(2) as TextView).text.toString())
        assertEquals("Media", (list.getChildAt(3) as TextView).text.toString())
        assertEquals("key-7", (list.getChildAt(5) as TextView).text.toString())
        val mediaRow = list.getChildAt(6) as TextView
        assertEquals("ann@s: a.jpg, b.mp4", mediaRow.text.toString())
        // The item's isEnabled of false must reach the view.
        assertFalse(mediaRow.isEnabled)
        val token = (list.getChildAt(7) as LinearLayout).getChildAt(0) as TextView
        assertEquals("DEFAULT 4", token.text.toString())
        assertTrue(token.isSelected)
        // The spacer row is expected to lay out with a height of zero.
        assertEquals(0, list.getChildAt(8).height)

        // performClick returns true only when a listener is set, so this also checks that the
        // group row has one.
        assertTrue(list.getChildAt(4).performClick())
        assertEquals(listOf<Any>(group), tapped)
        // The view-more row runs the item's own action, which is counted in more.
        list.getChildAt(9).performClick()
        assertEquals(1, more)
    }

    @Test
    fun kindZeroIsUnknown() {
        val adapter = CommunityMediaAdapter { }
        val list = laidOutList(adapter)
        adapter.state.items = listOf(ItemWrapper(NONE, Any()))
        // The adapter is expected to reject type 0 while it binds rows during layout.
        val e = assertThrows(IllegalStateException::class.java) { list.layout() }
        assertEquals("Unknown view type", e.message)
    }
}
