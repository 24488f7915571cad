/*
 * Turns tag lists into JSON array text and back, both through one shared list-of-strings
 * serializer.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Stores a collectible's tags in the tags column as a JSON array of strings. */
class TagConverter {
    companion object {
        private val tagList = ListSerializer(String.serializer())

        /** The tags in [text]; blank text holds none. */
        @JvmStatic
        fun fromString(text: String): List<String> =
            if (text.isBlank()) emptyList() else Json.decodeFromString(tagList, text)

        /**
         * An empty list becomes "[]", not blank text, and still reads back as empty.
         */
        @JvmStatic
        fun fromTags(tags: List<String>): String = Json.encodeToString(tagList, tags)
    }
}
