/*
 * Maps a postal lookup JSON record onto Java objects with Gson: a zipcode plus lists of provinces,
 * districts and sub-districts, where each entry carries an English name, a Thai name and a code.
 * Static parse helpers on the outer class and on each nested class turn a JSON string into one
 * object or into an ArrayList, and each call builds a fresh Gson instance. The @SerializedName
 * annotations tie each field to its snake_case JSON key. Renaming a Java field therefore leaves
 * parsing unchanged, but editing an annotation value changes which key is read.
 */
package com.pelleren.libs.models.shipping_address;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShippingAddressModel {
    /**
     * Gson leaves any field whose key is missing from the JSON as null, so callers of the getters
     * must expect null strings and null lists.
     */
    @SerializedName("zipcode")
    private String zipcode;

    @SerializedName("province")
    private ArrayList<Province> province;

    @SerializedName("district")
    private ArrayList<District> district;

    /**
     * Read from the key sub_district, so only the annotation links this camelCase field to its
     * JSON name.
     */
    @SerializedName("sub_district")
    private ArrayList<SubDistrict> subDistrict;

    /**
     * Gives Gson a no-argument constructor to create the object before it fills the fields by
     * reflection.
     */
    public ShippingAddressModel() {
    }

    /**
     * Keeps the given lists by reference, so later changes to those lists show through the
     * getters.
     */
    public ShippingAddressModel(String zipcode, ArrayList<Province> province, ArrayList<District> district,
                                ArrayList<SubDistrict> subDistrict) {
        this.zipcode = zipcode;
        this.province = province;
        this.district = district;
        this.subDistrict = subDistrict;
    }

    /**
     * Returns null when data is null, as Gson does. Malformed JSON makes Gson throw
     * JsonSyntaxException. For example, {"zipcode":"x","province":[]} fills zipcode and an empty
     * province list and leaves district and subDistrict null.
     */
    public static ShippingAddressModel parseAddressModel(String data) {
        return new Gson().fromJson(data, ShippingAddressModel.class);
    }

    public static ArrayList<ShippingAddressModel> parseAddressModels(String data) {
        // The anonymous TypeToken subclass keeps the element type at runtime. Without it, Gson
        // would fill the list with generic maps instead of ShippingAddressModel objects, and
        // reading an element as this class would fail.
        Type to = new TypeToken<ArrayList<ShippingAddressModel>>() {
        }.getType();
        return new Gson().fromJson(data, to);
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public ArrayList<Province> getProvince() {
        return province;
    }

    public void setProvince(ArrayList<Province> province) {
        this.province = province;
    }

    public ArrayList<District> getDistrict() {
        return district;
    }

    public void setDistrict(ArrayList<District> district) {
        this.district = district;
    }

    public ArrayList<SubDistrict> getSubDistrict() {
        return subDistrict;
    }

    public void setSubDistrict(ArrayList<SubDistrict> subDistrict) {
        this.subDistrict = subDistrict;
    }

    /**
     * One province entry. parseProvince and parseProvinces read a bare province object or a bare
     * array of them, without the outer zipcode wrapper.
     */
    public static class Province {
        @SerializedName("province_en")
        private String provinceEn;
        @SerializedName("province_th")
        private String provinceTh;
        @SerializedName("province_code")
        private String provinceCode;

        public Province() {
        }

        public Province(String provinceEn, String provinceTh, String provinceCode) {
            this.provinceEn = provinceEn;
            this.provinceTh = provinceTh;
            this.provinceCode = provinceCode;
        }

        public static Province parseProvince(String data) {
            return new Gson().fromJson(data, Province.class);
        }

        /**
         * Expects a top-level JSON array. For example, [{"province_code":"c"}] gives a one-element
         * list whose English and Thai names are null.
         */
        public static ArrayList<Province> parseProvinces(String data) {
            Type to = new TypeToken<ArrayList<Province>>() {
            }.getType();
            return new Gson().fromJson(data, to);
        }

        public String getProvinceEn() {
            return provinceEn;
        }

        public void setProvinceEn(String provinceEn) {
            this.provinceEn = provinceEn;
        }

        public String getProvinceTh() {
            return provinceTh;
        }

        public void setProvinceTh(String provinceTh) {
            this.provinceTh = provinceTh;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }
    }

    /**
     * One district entry, read from the district_en, district_th and district_code keys. It is
     * parsed the same way as Province.
     */
    public static class District {
        @SerializedName("district_en")
        private String districtEn;
        @SerializedName("district_th")
        private String districtTh;
        @SerializedName("district_code")
        private String districtCode;

        public District() {
        }

        public District(String districtEn, String districtTh, String districtCode) {
            this.districtEn = districtEn;
            this.districtTh = districtTh;
            this.districtCode = districtCode;
        }

        public static District parseDistrict(String data) {
            return new Gson().fromJson(data, District.class);
        }

        /**
         * Needs the TypeToken for the same reason as parseAddressModels: it keeps the element type
         * District after erasure.
         */
        public static ArrayList<District> parseDistricts(String data) {
            Type to = new TypeToken<ArrayList<District>>() {
            }.getType();
            return new Gson().fromJson(data, to);
        }

        public String getDistrictEn() {
            return districtEn;
        }

        public void setDistrictEn(String districtEn) {
            this.districtEn = districtEn;
        }

        public String getDistrictTh() {
            return districtTh;
        }

        public void setDistrictTh(String districtTh) {
            this.districtTh = districtTh;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }
    }

    /**
     * One sub-district entry. Its keys carry the sub_district_ prefix, matching the outer class's
     * sub_district list key.
     */
    public static class SubDistrict {
        @SerializedName("sub_district_en")
        private String subDistrictEn;
        @SerializedName("sub_district_th")
        private String subDistrictTh;
        @SerializedName("sub_district_code")
        private String subDistrictCode;

        public SubDistrict() {
        }

        public SubDistrict(String subDistrictEn, String subDistrictTh, String subDistrictCode) {
            this.subDistrictEn = subDistrictEn;
            this.subDistrictTh = subDistrictTh;
            this.subDistrictCode = subDistrictCode;
        }

        public static SubDistrict parseSubDistrict(String data) {
            return new Gson().fromJson(data, SubDistrict.class);
        }

        /**
         * A JSON null input gives null rather than an empty list, so callers must check before
         * iterating.
         */
        public static ArrayList<SubDistrict> parseSubDistricts(String data) {
            Type to = new TypeToken<ArrayList<SubDistrict>>() {
            }.getType();
            return new Gson().fromJson(data, to);
        }

        public String getSubDistrictEn() {
            return subDistrictEn;
        }

        public void setSubDistrictEn(String subDistrictEn) {
            this.subDistrictEn = subDistrictEn;
        }

        public String getSubDistrictTh() {
            return subDistrictTh;
        }

        public void setSubDistrictTh(String subDistrictTh) {
            this.subDistrictTh = subDistrictTh;
        }

        public String getSubDistrictCode() {
            return subDistrictCode;
        }

        public void setSubDistrictCode(String subDistrictCode) {
            this.subDistrictCode = subDistrictCode;
        }
    }
}
