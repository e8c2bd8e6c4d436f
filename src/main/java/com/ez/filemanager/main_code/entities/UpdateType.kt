package com.ez.filemanager.main_code.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped update rule that pairs a type string with the criteria that trigger it. Equality and
 * hashing cover both fields, so two rules with equal contents compare equal even when they are
 * separate objects.
 */
class UpdateType {
    @SerializedName("criteria")
    lateinit var criteria: List<Criteria>

    @SerializedName("type")
    lateinit var type: String

    /**
     * The criteria lists are compared element by element using Criteria.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateType) return false
        if (criteria != other.criteria) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = criteria.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateType(criteria=$criteria, type=$type)"
    }

}
