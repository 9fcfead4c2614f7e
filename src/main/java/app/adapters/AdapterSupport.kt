package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.internal.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancelChildren

// androidx RecyclerView is not served here; the framework's own copy has the same API.
abstract class AdapterBase : RecyclerView.Adapter<BaseViewHolder>()

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Handed in by the screen that owns a list; a row calls it with its item when tapped. */
fun interface ActionHandler { fun onAction(item: Any) }

object ContextUtil { fun getContext(view: View): Context = view.context }

object Utils {
    fun createException(message: String) = IllegalStateException(message)
    fun newList(): MutableList<Any> = ArrayList()
    fun getContext(view: View) = ContextUtil.getContext(view)
}

object ListUtils { fun getOrNull(list: List<Any>, position: Int) = list.getOrNull(position) }

object LayoutInflaterUtil {
    fun getInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
    fun setSize(view: View, width: Int, height: Int) { view.layoutParams = ViewGroup.LayoutParams(width, height) }
}

object ViewFactory {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup, layoutId: Int): View = inflater.inflate(layoutId, parent, false)
    fun getContext(parent: ViewGroup) = ContextUtil.getContext(parent)
}

object SpacerViewFactory { fun create(parent: ViewGroup) = View(parent.context) }

object CoroutineUtil {
    /** Cancels the work started in a scope and leaves the scope usable. */
    fun cancel(context: CoroutineContext) = context.cancelChildren()
}

object PluralsFormatter {
    fun format(context: Context, mode: Int, count: Int, pluralsId: Int): String =
        context.resources.getQuantityString(pluralsId, count, count)
}
