/*
 * Every unlisted string ranks order.size, so unlisted strings tie with each other. With order
 * ["a","b"], "b" ranks 1 and "x" ranks 2, so compare("x","b") is 1.
 */
package app.home

/** Orders strings by their place in [order]; strings not in it go last. */
class SectionComparator(private val order: List<String>) : Comparator<String> {
    private fun rank(s: String) = order.indexOf(s).let { if (it < 0) order.size else it }

    override fun compare(a: String, b: String) = rank(a) - rank(b)
}
