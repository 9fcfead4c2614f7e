/*
 * Gives tests a RecyclerView with a linear layout manager on a started Activity, measured and laid
 * out at 1080 by 20000 pixels. The fixed, tall size lets every row of the test lists be created at
 * once, so rows can be read with getChildAt.
 */
package app.adapters

import android.app.Activity
import android.view.View
import com.android.internal.widget.LinearLayoutManager
import com.android.internal.widget.RecyclerView
import org.robolectric.Robolectric

/** A RecyclerView on a real Activity, laid out with room for every row. */
fun laidOutList(adapter: AdapterBase): RecyclerView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val list = RecyclerView(activity)
    list.layoutManager = LinearLayoutManager(activity)
    list.adapter = adapter
    list.layout()
    return list
}

fun RecyclerView.layout() {
    // Both specs are EXACTLY, so the list's size does not depend on its rows; tests call this
    // again after changing items so the new rows get bound.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
}
