/*
 * Splits at every semicolon, so "jo;label" gives ["jo", "label"] and "a;b;c" gives three parts.
 */
package ai

/** An assistant descriptor "key;label" as its parts. */
object AiModels {
    @JvmStatic
    fun parse(descriptor: String): List<String> = descriptor.split(";")
}
