/*
 * Gson-mapped condition of an update rule: app versions, OS versions and a remind mode held as a
 * string. Value equality over all three fields lets findParentUpdateType locate a Criteria inside
 * a rule's list with contains.
 */
package com.ez.filemanager.main_code.entities

import com.google.gson.annotations.SerializedName

class Criteria {
    @SerializedName("appVersions")
    lateinit var appVersions: List<String?>

    @SerializedName("osVersions")
    lateinit var osVersions: List<String?>

    @SerializedName("remind")
    lateinit var remind: String

    /**
     * Reading a lateinit field that Gson left unset (its key was missing from the JSON) throws
     * UninitializedPropertyAccessException, both here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Criteria) return false
        if (appVersions != other.appVersions) return false
        if (osVersions != other.osVersions) return false
        if (remind != other.remind) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appVersions.hashCode()
        result = 31 * result + osVersions.hashCode()
        result = 31 * result + remind.hashCode()
        return result
    }

    override fun toString(): String {
        return "Criteria(appVersions=$appVersions, osVersions=$osVersions, remind=$remind)"
    }

}
