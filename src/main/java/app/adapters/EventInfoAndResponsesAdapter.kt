/*
 * Backs a RecyclerView of event details and responses from a plain mutable list that callers
 * replace or edit directly. View types come from each item's ItemTypeWrapper, and holders are
 * picked by that number. Binding casts the item to the class tied to its holder and hands it, with
 * the host for user and details rows, to a custom view.
 */
package app.adapters

import android.view.ViewGroup
import com.zalvato.R
import kotlinx.coroutines.cancelChildren

class EventInfoAndResponsesAdapter(val host: ActionHandler) : AdapterBase() {
    /**
     * The adapter never sends change notifications itself, so whoever edits this list must notify
     * the RecyclerView.
     */
    var items: MutableList<Any>

    init {
        this.items = ArrayList()
    }

    override fun getItemCount(): Int = this.items.size

    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into the default type, but an item that is
        // present and not an ItemTypeWrapper still fails the cast.
        return (this.items.getOrNull(position) as ItemTypeWrapper?)?.type
            ?: DefaultItemType.type
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // Only the children of the scope are cancelled, so work started for the old row stops
        // while the reused view can still launch jobs on its next bind.
        if (holder is UserViewHolder) {
            (holder.itemView as EventResponseUserView).scope.coroutineContext.cancelChildren()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            return UserViewHolder(ContextUtil.getContext(parent))
        } else if (viewType == 2) {
            return EventHeaderViewHolder(ContextUtil.getContext(parent))
        } else if (viewType == 4) {
            return EventAdditionalInfoViewHolder(ContextUtil.getContext(parent))
        } else if (viewType == 3) {
            return EventDetailsViewHolder(ContextUtil.getContext(parent))
        } else {
            // Any number other than 1 to 4 gets UnknownViewHolder, which onBindViewHolder leaves
            // unbound.
            return UnknownViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            val item = this.items.get(position) as UserItem
            (holder.itemView as EventResponseUserView).bind(this.host, item)
        } else if (holder is EventHeaderViewHolder) {
            val title = (this.items.get(position) as EventHeaderItem).title
            val count = (this.items.get(position) as EventHeaderItem).count
            val v = holder.itemView as EventResponseHeaderView
            v.titleView.setText(title)
            // A plurals resource lets the count's wording follow the number under the current
            // locale's rules.
            v.countView.setText(PluralsFormatter.format(ContextUtil.getContext(v), 1, count, R.plurals.plurals0082))
        } else if (holder is EventAdditionalInfoViewHolder) {
            val info = (this.items.get(position) as EventAdditionalInfoItem).eventInfo
            (holder.itemView as EventAdditionalInfoView).bind(info)
        } else if (holder is EventDetailsViewHolder) {
            val info = (this.items.get(position) as EventNameAndDescriptionItem).eventInfo
            val schedule = (this.items.get(position) as EventNameAndDescriptionItem).schedule
            (holder.itemView as EventDetailsView).bind(info, this.host, schedule)
        }
    }
}
