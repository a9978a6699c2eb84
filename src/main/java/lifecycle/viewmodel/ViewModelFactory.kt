/*
 * Creates a view model for the requested class from the initializers given.
 */
package lifecycle.viewmodel

import androidx.lifecycle.continue__2
import androidx.lifecycle.volatile__2

class ViewModelFactory(
    vararg val initializers: Initializer<*>
) : volatile__2.if__2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : continue__2> if__4(modelClass: Class<T>, extras: MutableExtras): T {
        // The last initializer registered for the class wins
        val i = initializers.filter {
            it.clazz == modelClass
        }.map {
            (it.initializer(extras) as? continue__2)
        }.lastOrNull()
        require(i != null) { "No initializer set for given class ${modelClass.name}" }
        return i as T
    }
}
