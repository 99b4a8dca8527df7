// Stand-in for KotterKnife (kotterknife.bindView): a view property found by id on first read.
package kotterknife

import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = object : ReadOnlyProperty<View, V> {
    private var view: V? = null
    override fun getValue(thisRef: View, property: KProperty<*>): V = view
            ?: (thisRef.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
                    .also { view = it }
}
