/*
 * Holds a list of tip strings read by Gson from the JSON key "tips". Equality, hash and text form
 * depend on that list alone.
 */
package com.tool.calendar.data.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class KnowledgeEntity : BaseEntity(), Serializable {

    @SerializedName(value = "tips")
    val tips: List<String>? = null

    /**
     * No state from BaseEntity is compared, so two instances whose tips are both null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KnowledgeEntity) return false
        if (tips != other.tips) return false
        return true
    }

    override fun hashCode(): Int {
        return tips?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "KnowledgeEntity(tips=$tips)"
    }

}
