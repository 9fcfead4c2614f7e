/*
 * Feeds a RecyclerView from the item list held in an AdapterState, where each entry is an
 * ItemWrapper holding an enum type and the item itself. The type's ordinal is the view type.
 * onCreateViewHolder turns that number into a holder and its view, and onBindViewHolder casts the
 * item to whatever its holder's class expects. A type number, its holder and its item class must
 * therefore stay paired. Group rows also get the host given at construction.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.zalvato.R
import com.zalvato.WaTextView

class CommunityMediaAdapter(val host: ActionHandler) : AdapterBase() {
    /**
     * Owns the list read by every count, id, type and bind call, and is built in init with this
     * adapter as its second argument.
     */
    val state: AdapterState

    /**
     * Stable ids are switched on here, before any observer is registered, because RecyclerView
     * refuses the switch once observers exist.
     */
    init { this.setHasStableIds(true); this.state = AdapterState(ConfigBuilder(0), this) }

    /**
     * The id is the element's hashCode, so a row keeps its id across updates only while that hash
     * stays the same, and elements with equal hashes share one id.
     */
    override fun getItemId(position: Int): Long = this.state.items.get(position).hashCode().toLong()
    override fun getItemCount(): Int = this.state.items.size

    /**
     * View types are enum ordinals, so reordering the enum's constants changes which branch each
     * item reaches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        (this.state.items.get(position) as ItemWrapper).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Ordinal 0 has no branch and, like any other unmatched number, ends in the exception
        // below.
        if (viewType == 3) {
            return HeaderViewHolder(LayoutInflater.from(ContextUtil.getContext(parent)).inflate(R.layout.layout0291, parent, false))
        } else if (viewType == 4) {
            return SectionHeaderViewHolder(
                LayoutInflater.from(ContextUtil.getContext(parent)).inflate(R.layout.layout0290, parent, false))
        } else if (viewType == 12) {
            // Spacer rows are a bare View that spans the full width with zero height.
            val view = View(ContextUtil.getContext(parent))
            view.setLayoutParams(ViewGroup.LayoutParams(MATCH_PARENT, 0))
            return SpacerViewHolder(view)
        } else if (viewType == 5) {
            return GroupViewHolder(GroupView(ContextUtil.getContext(parent)), this.host)
        } else if (viewType == 6) {
            return MessageViewHolder(WaTextView(ContextUtil.getContext(parent)))
        } else if (viewType == 7 ||
                   viewType == 8 ||
                   viewType == 9 ||
                   viewType == 10) {
            // Ordinals 7 through 10 all get the same media view, which bind then fills from the
            // item's own values.
            return MediaMessageViewHolder(MediaMessageView(ContextUtil.getContext(parent)))
        } else if (viewType == 2) {
            return EmptyViewHolder(LayoutInflater.from(ContextUtil.getContext(parent)).inflate(R.layout.layout0293, parent, false))
        } else if (viewType == 1) {
            return LoadingViewHolder(LayoutInflater.from(ContextUtil.getContext(parent)).inflate(R.layout.layout0292, parent, false))
        } else if (viewType == 11) {
            val tokenListView = FilterTokenListView(ContextUtil.getContext(parent))
            // setup runs before layout params are set and before any render call from
            // onBindViewHolder.
            tokenListView.setup()
            tokenListView.setLayoutParams(ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            return FilterTokenViewHolder(tokenListView)
        } else if (viewType == 13) {
            return ViewMoreViewHolder(ViewMoreView(ContextUtil.getContext(parent)))
        } else {
            throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A type whose item is not the class its holder expects throws ClassCastException here.
        // Spacer, empty, loading and section header holders have no branch and keep only their
        // created content.
        val item = (this.state.items.get(position) as ItemWrapper).item
        if (holder is HeaderViewHolder) {
            val h = item as HeaderItem
            holder.titleView.setText(h.text)
        } else if (holder is GroupViewHolder) {
            val g = item as GroupItem
            holder.groupView.bind(g, holder.host)
        } else if (holder is MessageViewHolder) {
            val m = item as MessageItem
            holder.textView.setText(m.message.key.value)
        } else if (holder is MediaMessageViewHolder) {
            val i = item as MediaMessageItem
            holder.mediaView.bind(
                i.mediaSource(), i.filterType(), i.mediaItems(),
                i.senderJid(), i.ownerJid(), i.isEnabled())
        } else if (holder is FilterTokenViewHolder) {
            val fl = item as FilterTokenListItem
            // The filter argument is always DEFAULT and the last flag always false; only counts
            // and jid come from the item.
            holder.tokenListView.render(fl.tokenCounts, MediaFilterType.DEFAULT, fl.jid, false)
        } else if (holder is ViewMoreViewHolder) {
            val v = item as ViewMoreItem
            holder.moreView.bind(v.action)
        }
    }
}
