package lifecycle.viewmodel

class MutableExtras : Extras {
    /** Creates an empty extras object. */
    constructor() : this(Extras.Empty)

    /**
     * Creates a new extras object containing all data from an existing extras object.
     *
     * @param initialExtras An existing extras object to be cloned.
     */
    constructor(initialExtras: Extras) : super() {
        this.map.putAll(initialExtras.map)
    }
}
