/*
 * Adapts a regex Matcher to MatchResult; next() runs a fresh search on the same input.
 */
package kotlin.text

import java.util.regex.Matcher

private class MatcherMatchResult(private val matcher: Matcher, private val input: CharSequence) : MatchResult {

    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override fun next(): MatchResult? {
        // This steps past an empty match so it is not found again; an empty match at 3 resumes at
        // 4.
        val nextIndex = matcher.end() + (if (matcher.end() == matcher.start()) 1 else 0)
        if (nextIndex > input.length) return null

        val newMatcher = matcher.pattern().matcher(input)
        return if (newMatcher.find(nextIndex)) MatcherMatchResult(newMatcher, input) else null
    }

}
