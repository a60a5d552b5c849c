package com.pelleren.libs.utils

/**
 * Patterns shared by the validators.
 */
class KtInUtils {
    companion object {
        /** An e-mail address: local part, "@", and a domain with at least one dot. */
        val pattern: String = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
    }
}
