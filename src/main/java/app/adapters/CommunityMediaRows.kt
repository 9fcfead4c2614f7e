/*
 * Defines the row kinds of the community media list, the payload each row carries, and the view
 * holder and view that show it. An ItemWrapper pairs a payload with a CommunityItemType, and the
 * type picks the row. AdapterState holds the current list of items and refreshes the adapter
 * whenever a new list is assigned. Group and view-more rows send taps to an ActionHandler or to
 * the item's own action. The media row writes the sender and file names, and the filter row builds
 * one token per filter count.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvato.R
import com.zalvato.WaTextView

/** The kinds of row in the community media list, in the order of their view types. */
enum class CommunityItemType {
    /**
     * NONE comes first, so its ordinal is 0, and the adapter test expects a list holding it to
     * fail with "Unknown view type".
     */
    NONE, LOADING, EMPTY, HEADER, SECTION_HEADER, GROUP, MESSAGE,
    PHOTOS, VIDEOS, LINKS, DOCUMENTS, FILTER_TOKENS, SPACER, VIEW_MORE
}

class ConfigBuilder(val value: Int)

class AdapterState(val config: ConfigBuilder, val adapter: AdapterBase) {
    /**
     * Only assigning a new list calls notifyDataSetChanged, so rows refresh only when the whole
     * list is replaced.
     */
    var items: List<Any> = emptyList()
        set(value) { field = value; adapter.notifyDataSetChanged() }
}

class ItemWrapper(val type: CommunityItemType, val item: Any)

enum class MediaFilterType { DEFAULT }

data class MessageKey(val value: String)
class Message(val key: MessageKey)

class HeaderItem(val text: String)
class GroupItem(val name: String)
class MessageItem(val message: Message)
class FilterTokenListItem(val tokenCounts: Map<MediaFilterType, Int>, val jid: String)
class ViewMoreItem(val action: () -> Unit)

/**
 * The view handed in must be a TextView, or building the holder throws ClassCastException.
 */
class HeaderViewHolder(view: View) : BaseViewHolder(view) { val titleView = view as TextView }
class SectionHeaderViewHolder(view: View) : BaseViewHolder(view)
class SpacerViewHolder(view: View) : BaseViewHolder(view)
class EmptyViewHolder(view: View) : BaseViewHolder(view)
class LoadingViewHolder(view: View) : BaseViewHolder(view)
class GroupViewHolder(val groupView: GroupView, val host: ActionHandler) : BaseViewHolder(groupView)
class MessageViewHolder(val textView: WaTextView) : BaseViewHolder(textView)
class MediaMessageViewHolder(val mediaView: MediaMessageView) : BaseViewHolder(mediaView)
class FilterTokenViewHolder(val tokenListView: FilterTokenListView) : BaseViewHolder(tokenListView)
class ViewMoreViewHolder(val moreView: ViewMoreView) : BaseViewHolder(moreView)

class GroupView(context: Context) : TextView(context) {
    fun bind(group: GroupItem, host: ActionHandler) {
        text = group.name
        // Each bind replaces the click listener, so a reused view reports only the group it was
        // last bound to.
        setOnClickListener { host.onAction(group) }
    }
}

class MediaMessageView(context: Context) : TextView(context) {
    fun bind(mediaSource: String, filterType: MediaFilterType, mediaItems: List<String>,
             senderJid: String, ownerJid: String, isEnabled: Boolean) {
        // For example, sender "ann@s" with "a.jpg" and "b.mp4" gives "ann@s: a.jpg, b.mp4"; the
        // source, filter and owner are not shown.
        text = senderJid + ": " + mediaItems.joinToString(", ")
        setEnabled(isEnabled)
    }
}

class FilterTokenListView(context: Context) : LinearLayout(context) {
    fun setup() { orientation = HORIZONTAL }

    fun render(tokenCounts: Map<MediaFilterType, Int>, selected: MediaFilterType, jid: String, flag: Boolean) {
        // Clearing first keeps a rebind from adding tokens on top of those from the previous
        // render.
        removeAllViews()
        for ((filter, count) in tokenCounts) {
            val token = TextView(context)
            token.text = "$filter $count"
            // Only the token whose filter equals selected is marked, so {DEFAULT=4} with DEFAULT
            // gives one selected token, "DEFAULT 4".
            token.isSelected = filter == selected
            addView(token)
        }
    }
}

class ViewMoreView(context: Context) : Button(context) {
    init { setText(R.string.view_more) }

    fun bind(action: () -> Unit) { setOnClickListener { action() } }
}
