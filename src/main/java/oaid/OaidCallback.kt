package oaid

/** The answer of an OAID request: the OAID, or that the device gives none. */
interface OaidCallback {
    fun onOAIDGetComplete(oaid: String?)

    fun onImeiAndOaidNull()
}
