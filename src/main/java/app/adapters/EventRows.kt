/*
 * Models the rows of an event list, where ItemTypeWrapper subclasses carry fixed type numbers 1 to
 * 4, and gives each kind a view holder and a row view. UnknownViewHolder holds a blank View for a
 * type that no row kind has. EventResponseUserView shows the user's name at once, then name and
 * response from a coroutine on the main thread, and passes taps to the ActionHandler.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** An element of the event list; its type picks the row. */
open class ItemTypeWrapper(val type: Int)

object DefaultItemType {
    /** The type of a position out of range: no row kind has it. */
    const val type = 0
}

class EventInfo(val name: String, val description: String, val location: String)
class EventSchedule(val time: String)

/**
 * Each of the type numbers 1 to 4 belongs to one holder below; the event test expects a blank row
 * for any other type, such as 9.
 */
class UserItem(val name: String, val response: String) : ItemTypeWrapper(1)
class EventHeaderItem(val title: String, val count: Int) : ItemTypeWrapper(2)
class EventNameAndDescriptionItem(val eventInfo: EventInfo, val schedule: EventSchedule) : ItemTypeWrapper(3)
class EventAdditionalInfoItem(val eventInfo: EventInfo) : ItemTypeWrapper(4)

class UserViewHolder(context: Context) : BaseViewHolder(EventResponseUserView(context))
class EventHeaderViewHolder(context: Context) : BaseViewHolder(EventResponseHeaderView(context))
class EventDetailsViewHolder(context: Context) : BaseViewHolder(EventDetailsView(context))
class EventAdditionalInfoViewHolder(context: Context) : BaseViewHolder(EventAdditionalInfoView(context))
/**
 * The bare View has no text, which the event test checks by asserting that this row is neither a
 * TextView nor a LinearLayout.
 */
class UnknownViewHolder(parent: ViewGroup) : BaseViewHolder(View(parent.context))

class EventResponseUserView(context: Context) : TextView(context) {
    /**
     * MainScope runs on the main thread, so the launched update runs only after bind returns and
     * the main looper gets to it.
     */
    val scope = MainScope()

    fun bind(host: ActionHandler, item: UserItem) {
        text = item.name
        setOnClickListener { host.onAction(item) }
        // For example, "Ann" with "Going" first shows "Ann" and then "Ann: Going".
        scope.launch { text = item.name + ": " + item.response }
    }
}

class EventResponseHeaderView(context: Context) : LinearLayout(context) {
    /**
     * The title is child 0 and the count is child 1, which is the order the event test reads them
     * in.
     */
    val titleView = TextView(context).also { addView(it) }
    val countView = TextView(context).also { addView(it) }
}

class EventDetailsView(context: Context) : TextView(context) {
    fun bind(info: EventInfo, host: ActionHandler, schedule: EventSchedule) {
        text = info.name + "\n" + info.description + "\n" + schedule.time
    }
}

class EventAdditionalInfoView(context: Context) : TextView(context) {
    fun bind(info: EventInfo) { text = info.location }
}
