/*
 * Carries twelve nullable text fields, each mapped from a JSON key by Gson's SerializedName, with
 * equals, hashCode and toString covering all of them. Only date, all, color and number can be read
 * from outside; the other eight are private and reach callers only through equals and toString.
 * hasDate lets callers tell whether the date key came back non-null.
 */
package com.tool.calendar.data.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LuckEntity : BaseEntity(), Serializable {
    /**
     * Checks only for null, so any non-null date string, blank or not, returns true.
     */
    fun hasDate(): Boolean {
        return  this.date!=null
    }
    @SerializedName(value = "date")
    val date: String? = null

    @SerializedName(value = "all")
    val all: String? = null

    @SerializedName(value = "color")
    val color: String? = null

    @SerializedName(value = "number")
    val number: String? = null


    /**
     * The private fields have no setter or constructor parameter and are filled by Gson through
     * reflection; each stays null when its key is absent.
     */
    @SerializedName(value = "love")
    private val love: String? = null

    @SerializedName(value = "summary")
    private val summary: String? = null

    @SerializedName(value = "money")
    private val money: String? = null

    @SerializedName(value = "work")
    private val work: String? = null

    @SerializedName(value = "name")
    private val name: String? = null

    @SerializedName(value = "health")
    private val health: String? = null

    @SerializedName(value = "QFriend")
    private val QFriend: String? = null

    @SerializedName(value = "rangTime")
    private val rangTime: String? = null


    /**
     * Visits all twelve fields, in a different order from the declarations. It uses the same set
     * as hashCode, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LuckEntity) return false
        if (date != other.date) return false
        if (all != other.all) return false
        if (love != other.love) return false
        if (summary != other.summary) return false
        if (number != other.number) return false
        if (color != other.color) return false
        if (money != other.money) return false
        if (work != other.work) return false
        if (name != other.name) return false
        if (health != other.health) return false
        if (QFriend != other.QFriend) return false
        if (rangTime != other.rangTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field with the 31 multiplier and uses 0 for null. Example: with only date set
        // to "a", the hash is 97 multiplied by 31 eleven times, wrapping on Int overflow.
        var result = date?.hashCode() ?: 0
        result = 31 * result + (all?.hashCode() ?: 0)
        result = 31 * result + (love?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (money?.hashCode() ?: 0)
        result = 31 * result + (work?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (health?.hashCode() ?: 0)
        result = 31 * result + (QFriend?.hashCode() ?: 0)
        result = 31 * result + (rangTime?.hashCode() ?: 0)
        return result
    }


    /**
     * Prints fields in the order equals checks them, and shows absent ones as null.
     */
    override fun toString(): String {
        return "LuckEntity(date=" + date + ", all=" + all + ", love=" + love + ", summary=" + summary + ", number=" + number + ", color=" + color + ", money=" + money + ", work=" + work + ", name=" + name + ", health=" + health + ", QFriend=" + QFriend + ", rangTime=" + rangTime + ")"
    }

}
