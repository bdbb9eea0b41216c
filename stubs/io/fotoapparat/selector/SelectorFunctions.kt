// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.selector

/**
 * Tries the selectors in order and returns the first choice that is not null.
 */
fun <Input, Output> firstAvailable(vararg functions: Input.() -> Output?): Input.() -> Output? = {
    functions.asSequence()
            .mapNotNull { selector -> selector(this) }
            .firstOrNull()
}
