/*
 * Fills EventInfoAndResponsesAdapter's item list directly, lays it out, and checks each row's
 * text, tap handling and update. The first test covers the four row kinds, an unknown type 9 and a
 * count change from 3 to 1. The second test recycles a user row and expects the coroutine from its
 * first bind not to overwrite the text of the next bind.
 */
package app.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EventInfoAndResponsesAdapterTest {
    private fun text(view: View) = (view as TextView).text.toString()

    @Test
    fun showsTheEventAndItsResponses() {
        val tapped = ArrayList<Any>()
        val info = EventInfo("Picnic", "Bring food", "Park gate")
        val ann = UserItem("Ann", "Going")
        val adapter = EventInfoAndResponsesAdapter { tapped.add(it) }
        // The items are added before laidOutList attaches the adapter, so the first layout needs
        // no notify call.
        adapter.items.addAll(listOf(EventHeaderItem("Responses", 3), EventNameAndDescriptionItem(info, EventSchedule("Sat 10:00")),
            EventAdditionalInfoItem(info), ann, UserItem("Bob", "Maybe"), ItemTypeWrapper(9)))
        val list = laidOutList(adapter)
        // User rows set "name: response" in a main-thread coroutine, so the looper must run before
        // their text is read.
        ShadowLooper.idleMainLooper()

        val header = list.getChildAt(0) as LinearLayout
        assertEquals("Responses", text(header.getChildAt(0)))
        // The count row is expected to read "3 responses" here and "1 response" for a count of 1
        // below.
        assertEquals("3 responses", text(header.getChildAt(1)))
        assertEquals("Picnic\nBring food\nSat 10:00", text(list.getChildAt(1)))
        assertEquals("Park gate", text(list.getChildAt(2)))
        assertEquals("Ann: Going", text(list.getChildAt(3)))
        assertEquals("Bob: Maybe", text(list.getChildAt(4)))
        // Type 9 matches no row kind, so the expected row is a bare View.
        assertFalse(list.getChildAt(5) is TextView || list.getChildAt(5) is LinearLayout)
        list.getChildAt(3).performClick()
        assertEquals(listOf<Any>(ann), tapped)

        adapter.items[0] = EventHeaderItem("Responses", 1)
        // Replacing an item in place needs notifyItemChanged and a new layout before the row shows
        // the new count.
        adapter.notifyItemChanged(0)
        list.layout()
        assertEquals("1 response", text((list.getChildAt(0) as LinearLayout).getChildAt(1)))
    }

    @Test
    fun recycledUserRowIsNotUpdatedByItsOldWork() {
        val adapter = EventInfoAndResponsesAdapter { }
        adapter.items.add(UserItem("Ann", "Going"))
        val list = laidOutList(adapter)
        val row = list.getChildAt(0)
        // Clearing and laying out again detaches the row while the update from its first bind is
        // still pending.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        list.layout()
        ShadowLooper.idleMainLooper()
        // The pending update is expected not to reach the detached row, so it still shows only
        // "Ann".
        assertEquals("Ann", text(row))

        adapter.items.add(UserItem("Bob", "Maybe"))
        adapter.notifyDataSetChanged()
        list.layout()
        ShadowLooper.idleMainLooper()
        // The same view object is expected to be reused for Bob.
        assertSame(row, list.getChildAt(0))
        assertEquals("Bob: Maybe", text(row))
    }
}
