/*
 * Maps a JSON response onto objects for Gson: the outer model holds one ExtensionJsonProperty
 * object under the key of the same name, and every field of the nested types is tied to a JSON key
 * through SerializedName. parse turns a raw string into a new instance, and the nested classes are
 * plain holders with no behaviour.
 */
package com.samsung.privilege.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

open class ExtenJsonModel {

    /**
     * The setter is private only to Kotlin callers; Gson writes the backing field by reflection,
     * so parse still fills it, and it stays null when the key is absent or null.
     */
    @SerializedName("ExtensionJsonProperty")
    var extensionJsonProperty: ExtenJsonModel.ExtensionJsonProperty? = null
        private set

    /**
     * Creates a new Gson on each call and returns a new object, so the receiver's own state is
     * never read or changed; null input returns null and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    fun parse(result: String?): ExtenJsonModel? {
        return Gson().fromJson(result, ExtenJsonModel::class.java)
    }

    /**
     * Every property has an initializer, so the class gets a no-argument constructor that Gson
     * calls; keys missing from the JSON keep these defaults (empty string, false or zero), while
     * an explicit JSON null still overwrites a String with null.
     */
    class ExtensionJsonProperty {

        @SerializedName("ActivatedBy")
        var activatedBy: String = ""

        @SerializedName("Token")
        var token: String = ""

        @SerializedName("IsActivated")
        var isActivated: Boolean = false

        @SerializedName("UserLevel")
        var userLevel: Int = 0

        @SerializedName("UserLevelName")
        var userLevelName: String = ""

        @SerializedName("CurrentPoints")
        var currentPoints: Long = 0

        @SerializedName("NextUserLevelName")
        var nextUserLevelName: String = ""

        @SerializedName("MarketingMessage")
        var marketingMessage: Boolean = false

        @SerializedName("MaxPoints")
        var maxPoints: Long = 0

        @SerializedName("NextUserLevelPoints")
        var nextUserLevelPoints: Long = 0

        @SerializedName("MaintainLevelPoints")
        var mainTainLevelPoints: Long = 0

        @SerializedName("TotalEarnPoints")
        var totalEarnPoints: Long = 0

        @SerializedName("SpecialPoints")
        var specialPoints: Long = 0

        @SerializedName("TotalSpending")
        var totalSpending: Double = 0.0

        @SerializedName("CriteriaLevels")
        var criteriaLevels: String = ""

        @SerializedName("UserLevelStartDate")
        var userLevelStartDate: Long = 0

        @SerializedName("UserLevelExpireDate")
        var userLevelExpireDate: Long = 0

        @SerializedName("DataPrivacy")
        var dataPrivacy: String = ""

        @SerializedName("MarketingOption")
        var marketingOption: String = ""

        @SerializedName("TermAndCondition")
        var termAndCondition: String = ""


    }

    /**
     * Has no no-argument constructor, so Gson creates it without running the constructor, and a
     * missing key leaves its field at the JVM default, 0 or null.
     */
    data class CriteriaLevel(
            @SerializedName("Points")
            var points: Int,
            @SerializedName("UserLevelName")
            var userLevelName: String
    )
}
