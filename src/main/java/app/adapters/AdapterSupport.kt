package app.adapters

import android.content.Context
import android.view.View
import com.android.internal.widget.RecyclerView

// androidx RecyclerView is not served here; the framework's own copy has the same API.
abstract class AdapterBase : RecyclerView.Adapter<BaseViewHolder>()

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Handed in by the screen that owns a list; a row calls it with its item when tapped. */
fun interface ActionHandler { fun onAction(item: Any) }

object ContextUtil { fun getContext(view: View): Context = view.context }

object PluralsFormatter {
    fun format(context: Context, mode: Int, count: Int, pluralsId: Int): String =
        context.resources.getQuantityString(pluralsId, count, count)
}
