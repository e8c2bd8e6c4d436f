/*
 * Gson root of the version-update configuration, holding its list of update rules. Equality
 * compares the lists element by element, through UpdateType.equals.
 */
package com.ez.filemanager.main_code.entities

import com.google.gson.annotations.SerializedName

class VersionUpdate {
    @SerializedName("updateTypes")
    lateinit var updateTypes: List<UpdateType>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionUpdate) return false
        if (updateTypes != other.updateTypes) return false
        return true
    }

    override fun hashCode(): Int {
        return updateTypes.hashCode()
    }

    override fun toString(): String {
        return "VersionUpdate(updateTypes=$updateTypes)"
    }

}
