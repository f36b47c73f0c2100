package app.ads.config.remote

import app.ads.provider.KeyResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

/**
 * Field naming strategy that takes the JSON name from a [FingerprintBinding] annotation.
 *
 * Strategy:
 * - If field has @FingerprintBinding and [KeyResolver] resolves its value → use that value
 * - Otherwise → use field name
 */
class SerializedNameFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        val annotations = field.declaredAnnotations
        for (annotation in annotations) {
            if (annotation is FingerprintBinding) {
                val jsonName = KeyResolver.resolve(annotation.value)
                if (jsonName != null) {
                    return jsonName
                }
            }
        }
        // Default: use field name
        return field.name
    }
}
