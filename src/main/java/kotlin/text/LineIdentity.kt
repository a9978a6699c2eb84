/*
 * A line transformer that returns each line unchanged, shared through IDENTITY.
 */
package kotlin.text

private class LineIdentity : (String) -> String {
    override fun invoke(line: String) = line

    companion object Instance {
        @JvmField
        val IDENTITY = LineIdentity()
    }
}
