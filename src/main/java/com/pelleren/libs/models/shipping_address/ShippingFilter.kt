/*
 * Builds the province, district and sub-district choice lists for a shipping-address form out of
 * post-code records, and maps between those lists, display names and codes. filterAddressZipcode
 * produces the starting ShippingAddressModel, headed by placeholder rows with code "0" when
 * holders are given. filterDistrictByProvince and filterSubDistrictByDistrict narrow a lower level
 * once a higher one is chosen. The name-list functions turn a model list into strings in one
 * language, and the index functions find where a code or name sits in that same order, so a saved
 * address can be preselected. Every function is a stateless companion member marked @JvmStatic, so
 * Java callers reach it as a static method.
 */
package com.pelleren.libs.models.shipping_address

import com.pelleren.libs.models.address.PostCodeModel
import com.pelleren.libs.utils.ValidateUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class ShippingFilter {

    enum class UpdateType {
        District,
        SubDistrict,
        None
    }

    companion object {
        /**
         * Assembles one ShippingAddressModel in three steps: placeholder rows first, then one
         * province, district and sub-district per record, then de-duplication of provinces and
         * districts by English name. A non-null but empty list returns null, while a null list
         * still returns a model with only placeholder rows and a null zipcode. Example: records
         * (P1,D1,S1) and (P1,D2,S2) with all three holders give provinces [holder, P1], districts
         * [holder, D1, D2] and sub-districts [holder, S1, S2].
         */
        @JvmStatic
        @JvmOverloads
        fun filterAddressZipcode(
            zipcodes: ArrayList<PostCodeModel>? = null,
            provinceHolder: ShippingPlaceholderModel? = null,
            districtHolder: ShippingPlaceholderModel? = null,
            subDistrictHolder: ShippingPlaceholderModel? = null
        ): ShippingAddressModel? {
            // Only an empty list ends early; a null list falls through, which is how a
            // placeholder-only model is produced.
            zipcodes?.let {
                if (it.isEmpty()) return null
            }
            var zipcode: String? = null
            val districtList: ArrayList<ShippingAddressModel.District> = ArrayList()
            val subdistrictList: ArrayList<ShippingAddressModel.SubDistrict> = ArrayList()
            val provinceList: ArrayList<ShippingAddressModel.Province> = ArrayList()

            // Placeholder rows carry code "0", so the code-based index lookups find them with "0".
            // A non-null placeholder text is used for both the English and Thai names; otherwise
            // the separate English and Thai texts go through ValidateUtils.value.
            provinceHolder?.let {
                if (provinceHolder.placeholder != null) {
                    provinceList.add(
                        ShippingAddressModel.Province(
                            provinceHolder.placeholder,
                            provinceHolder.placeholder,
                            "0"
                        )
                    )
                } else {
                    provinceList.add(
                        ShippingAddressModel.Province(
                            ValidateUtils.value(provinceHolder.placeHolderEn),
                            ValidateUtils.value(provinceHolder.placeHolderTh),
                            "0"
                        )
                    )
                }
            }

            // Same rule as the province holder; this row becomes the first district entry.
            districtHolder?.let {
                if (districtHolder.placeholder != null) {
                    districtList.add(
                        ShippingAddressModel.District(
                            districtHolder.placeholder,
                            districtHolder.placeholder,
                            "0"
                        )
                    )
                } else {
                    districtList.add(
                        ShippingAddressModel.District(
                            ValidateUtils.value(districtHolder.placeHolderEn),
                            ValidateUtils.value(districtHolder.placeHolderTh),
                            "0"
                        )
                    )
                }
            }
            // The sub-district placeholder stays at the head of its list because that list is
            // never grouped below.
            subDistrictHolder?.let {
                if (subDistrictHolder.placeholder != null) {
                    subdistrictList.add(
                        ShippingAddressModel.SubDistrict(
                            subDistrictHolder.placeholder,
                            subDistrictHolder.placeholder,
                            "0"
                        )
                    )
                } else {
                    subdistrictList.add(
                        ShippingAddressModel.SubDistrict(
                            ValidateUtils.value(subDistrictHolder.placeHolderEn),
                            ValidateUtils.value(subDistrictHolder.placeHolderTh),
                            "0"
                        )
                    )
                }
            }

            // Every record adds to all three lists, so a province shared by many records appears
            // many times until the grouping step.
            zipcodes?.forEach {
                provinceList.add(
                    ShippingAddressModel.Province(
                        ValidateUtils.value(it.provinceName_EN),
                        ValidateUtils.value(it.provinceName),
                        ValidateUtils.value(it.provinceCode)
                    )
                )
                districtList.add(
                    ShippingAddressModel.District(
                        ValidateUtils.value(it.districtName_EN),
                        ValidateUtils.value(it.districtName),
                        ValidateUtils.value(it.districtCode)
                    )
                )
                subdistrictList.add(
                    ShippingAddressModel.SubDistrict(
                        ValidateUtils.value(it.subDistrictName_EN),
                        ValidateUtils.value(it.subDistrictName),
                        ValidateUtils.value(it.subDistrictCode)
                    )
                )
            }
            // Keep only the first province for each English name
            val _provinceList: ArrayList<ShippingAddressModel.Province> = ArrayList()
            // groupBy keeps keys in order of first appearance, so the placeholder stays first and
            // each survivor is the earliest entry with that English name; its Thai name and code
            // win even if later records differ. A placeholder whose English text equals a real
            // province name absorbs that province.
            provinceList.groupBy { it.provinceEn }.forEach {
                _provinceList.add(
                    ShippingAddressModel.Province(
                        ValidateUtils.value(it.value[0].provinceEn),
                        ValidateUtils.value(it.value[0].provinceTh),
                        ValidateUtils.value(it.value[0].provinceCode)
                    )
                )
            }

            // Keep only the first district for each English name
            val _districtList: ArrayList<ShippingAddressModel.District> = ArrayList()
            // Grouping is by English name only, so same-named districts from different provinces
            // collapse into the first one seen.
            districtList.groupBy { it.districtEn }.forEach {
                _districtList.add(
                    ShippingAddressModel.District(
                        ValidateUtils.value(it.value[0].districtEn),
                        ValidateUtils.value(it.value[0].districtTh),
                        ValidateUtils.value(it.value[0].districtCode)
                    )
                )
            }



            // The zip code comes from the first record alone; the early return above guarantees
            // index 0 exists when the list is non-null.
            zipcodes?.let {
                zipcode = it[0]?.zipCode
            }
            // The sub-district list is passed through ungrouped, so repeated sub-districts from
            // the records stay in it.
            val result: ShippingAddressModel? = ShippingAddressModel(
                zipcode,
                _provinceList,
                _districtList,
                subdistrictList
            )
            return result
        }

        /**
         * Maps districts to display names in list order, so position i in the result matches the
         * index the index functions return; a null list gives an empty list.
         */
        @JvmStatic
        fun filterDistrict(
            districts: ArrayList<ShippingAddressModel.District>?,
            eng: Boolean
        ): ArrayList<String> {
            val strings: ArrayList<String> = ArrayList()
            districts?.forEach {
                if (eng) strings.add(it.districtEn) else strings.add(it.districtTh)
            }
            return strings
        }

        /**
         * Province counterpart of the district name list: same order, empty list when the input is
         * null.
         */
        @JvmStatic
        fun filterProvince(
            provinces: ArrayList<ShippingAddressModel.Province>?,
            eng: Boolean
        ): ArrayList<String> {
            val strings: ArrayList<String> = ArrayList()
            provinces?.forEach {
                if (eng) strings.add(it.provinceEn) else strings.add(it.provinceTh)
            }
            return strings
        }

        /**
         * Sub-district counterpart of the district name list: same order, empty list when the
         * input is null.
         */
        @JvmStatic
        fun filterSubDistrict(
            subDistricts: ArrayList<ShippingAddressModel.SubDistrict>?,
            eng: Boolean
        ): ArrayList<String> {
            val strings: ArrayList<String> = ArrayList()
            subDistricts?.forEach {
                if (eng) strings.add(it.subDistrictEn) else strings.add(it.subDistrictTh)
            }
            return strings
        }

        /**
         * Linear search for the first district whose code equals districtCode; the return inside
         * forEachIndexed leaves the whole function because forEachIndexed is inline. No match or a
         * null list gives 0, the same as a match at the head where a placeholder sits. Example:
         * codes ["0","10","20"] with "20" give 2, with "99" give 0.
         */
        @JvmStatic
        fun filterDistrictIndex(
            districts: ArrayList<ShippingAddressModel.District>?,
            districtCode: String?
        ): Int {
            var idx: Int = 0
            districts?.forEachIndexed { index, district ->
                if (district.districtCode == districtCode) {
                    idx = index
                    return idx
                }
            }
            return idx
        }

        /**
         * Same search as filterDistrictIndex, over province codes, with the same 0 result when
         * nothing matches.
         */
        @JvmStatic
        fun filterProvinceIndex(
            provinces: ArrayList<ShippingAddressModel.Province>?,
            provinceCode: String?
        ): Int {
            var idx: Int = 0
            provinces?.forEachIndexed { index, district ->
                if (district.provinceCode == provinceCode) {
                    idx = index
                    return idx
                }
            }
            return idx
        }

        /**
         * Same search as filterDistrictIndex, over sub-district codes, with the same 0 result when
         * nothing matches.
         */
        @JvmStatic
        fun filterSubDistrictIndex(
            subDistricts: ArrayList<ShippingAddressModel.SubDistrict>?,
            subDistrictCode: String?
        ): Int {
            var idx: Int = 0
            subDistricts?.forEachIndexed { index, district ->
                if (district.subDistrictCode == subDistrictCode) {
                    idx = index
                    return idx
                }
            }
            return idx
        }

        /**
         * Matches a district whose Thai or English name equals districtName, so either language
         * finds it; the first match wins and no match gives 0.
         */
        @JvmStatic
        fun filterDistrictIndexByName(
            districts: ArrayList<ShippingAddressModel.District>?,
            districtName: String?,
            isThai: Boolean
        ): Int {
            var idx: Int = 0
            districts?.forEachIndexed { index, district ->
                if (district.districtTh == districtName || district.districtEn == districtName) {
                    idx = index
                    return idx
                }
            }
            return idx
        }

        /**
         * Province version of the name search: either language matches, the first hit wins, and no
         * hit gives 0.
         */
        @JvmStatic
        fun filterProvinceIndexByName(
            provinces: ArrayList<ShippingAddressModel.Province>?,
            provinceName: String?,
            isThai: Boolean
        ): Int {
            var idx: Int = 0
            provinces?.forEachIndexed { index, district ->
                if (district.provinceTh == provinceName || district.provinceEn == provinceName) {
                    idx = index
                    return idx
                }
            }
            return idx
        }

        /**
         * Sub-district version of the name search: either language matches, the first hit wins,
         * and no hit gives 0.
         */
        @JvmStatic
        fun filterSubDistrictIndexByName(
            subDistricts: ArrayList<ShippingAddressModel.SubDistrict>?,
            subDistrictName: String?,
            isThai: Boolean
        ): Int {
            var idx: Int = 0
            subDistricts?.forEachIndexed { index, district ->
                if (district.subDistrictTh == subDistrictName || district.subDistrictEn == subDistrictName) {
                    idx = index
                    return idx
                }
            }
            return idx
        }

        /**
         * Looks up a sub-district name by code directly in the raw records, taking the first
         * record with that code, and returns its English or Thai name. When address is null or no
         * record matches, str stays null and Kotlin's nullable toString returns the text "null"
         * rather than an empty string.
         */
        @JvmStatic
        fun filterSubDistrict(
            code: String,
            address: ArrayList<PostCodeModel>?,
            eng: Boolean
        ): String {
            var value: PostCodeModel? = null
            address?.let {
                val result = it.filter {
                    it.subDistrictCode == code
                }
                value = result.firstOrNull()

            }

            println(value)

            var str: String? = null
            if (eng) str = value?.subDistrictName_EN else str = value?.subDistrictName
            return str.toString()
        }


        /**
         * District version of the code-to-name lookup; an unmatched code also yields the text
         * "null".
         */
        @JvmStatic
        fun filterDistrict(
            code: String,
            address: ArrayList<PostCodeModel>?,
            eng: Boolean
        ): String {
            var value: PostCodeModel? = null
            address?.let {
                val result = it.filter {
                    it.districtCode == code
                }
                value = result.firstOrNull()

            }

            println(value)

            var str: String? = null
            if (eng) str = value?.districtName_EN else str = value?.districtName
            return str.toString()
        }

        /**
         * Province version of the code-to-name lookup; an unmatched code also yields the text
         * "null".
         */
        @JvmStatic
        fun filterProvince(
            code: String,
            address: ArrayList<PostCodeModel>?,
            eng: Boolean
        ): String {
            var value: PostCodeModel? = null
            address?.let {
                val result = it.filter {
                    it.provinceCode == code
                }
                value = result.firstOrNull()

            }

            println(value)

            var str: String? = null
            if (eng) str = value?.provinceName_EN else str = value?.provinceName
            return str.toString()
        }

        /**
         * Lists the sub-districts of one chosen district, de-duplicated by English name and headed
         * by an optional placeholder row. Records match on English district name rather than code,
         * so a same-named district elsewhere also contributes. The placeholder row always uses
         * holder.placeholder for both languages, with no fallback to the separate English and Thai
         * texts. The list returned is never null: a null zipcodes gives just the placeholder row
         * or an empty list.
         */
        @JvmStatic
        @JvmOverloads
        fun filterSubDistrictByDistrict(
            zipcodes: ArrayList<PostCodeModel>? = null,
            district: ShippingAddressModel.District,
            subDistrictHolder: ShippingPlaceholderModel? = null
        ): ArrayList<ShippingAddressModel.SubDistrict>? {
            val subdistrictList: ArrayList<ShippingAddressModel.SubDistrict> = ArrayList()
            subDistrictHolder?.let {
                subdistrictList.add(
                    ShippingAddressModel.SubDistrict(
                        subDistrictHolder.placeholder,
                        subDistrictHolder.placeholder,
                        "0"
                    )
                )
            }

            zipcodes?.let {
                val filtered: ArrayList<PostCodeModel> = ArrayList()
                it.forEach {
                    if (it.districtName_EN == district.districtEn) {
                        filtered.add(it)
                    }
                }

                // Keep only the first sub-district for each English name
                val _subdistrictList: ArrayList<ShippingAddressModel.SubDistrict> = ArrayList()
                // Keeps the first record per English sub-district name, in order of first
                // appearance. Example: filtered records S1, S2, S1 give [S1, S2].
                filtered.groupBy { it.subDistrictName_EN }.forEach {
                    _subdistrictList.add(
                        ShippingAddressModel.SubDistrict(
                            ValidateUtils.value(it.value[0].subDistrictName_EN),
                            ValidateUtils.value(it.value[0].subDistrictName),
                            ValidateUtils.value(it.value[0].subDistrictCode)
                        )
                    )
                }
                subdistrictList.addAll(_subdistrictList)

            }
            return subdistrictList
        }

        /**
         * Lists the districts of one chosen province, matched on English province name and
         * de-duplicated by English district name, after an optional placeholder row built from
         * holder.placeholder alone. It never returns null.
         */
        @JvmStatic
        @JvmOverloads
        fun filterDistrictByProvince(
            zipcodes: ArrayList<PostCodeModel>? = null,
            province: ShippingAddressModel.Province,
            districtHolder: ShippingPlaceholderModel? = null
        ): ArrayList<ShippingAddressModel.District>? {
            val districtList: ArrayList<ShippingAddressModel.District> = ArrayList()
            districtHolder?.let {
                districtList.add(
                    ShippingAddressModel.District(
                        districtHolder.placeholder,
                        districtHolder.placeholder,
                        "0"
                    )
                )
            }

            zipcodes?.let {
                val filtered: ArrayList<PostCodeModel> = ArrayList()
                it.forEach {
                    if (it.provinceName_EN == province.provinceEn) {
                        filtered.add(it)
                    }
                }

                // Keep only the first district for each English name
                val _districtList: ArrayList<ShippingAddressModel.District> = ArrayList()
                // Keeps the first record per English district name, so that record's Thai name and
                // code are the ones offered.
                filtered.groupBy { it.districtName_EN }.forEach {
                    _districtList.add(
                        ShippingAddressModel.District(
                            ValidateUtils.value(it.value[0].districtName_EN),
                            ValidateUtils.value(it.value[0].districtName),
                            ValidateUtils.value(it.value[0].districtCode)
                        )
                    )
                }
                districtList.addAll(_districtList)

            }

            return districtList
        }
    }
}
