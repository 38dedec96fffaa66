/*
 * User record with an optional email and name, both defaulting to null.
 */
package id.talmenix.dmmdassist.app.firebase.models

import androidx.annotation.Keep

@Keep
data class User(
    val email: String? = null,
    val name: String? = null
)
