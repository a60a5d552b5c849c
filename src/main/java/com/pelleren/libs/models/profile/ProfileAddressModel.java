/*
 * Holds one profile address record as read from and written to JSON with Gson. It carries contact
 * and postal fields, a parallel set of tax-invoice fields, record keys and dates, and a nested
 * Extra object. The static parse and parses methods build instances from a JSON object or array.
 * parseExtra instead reads only the nested Extra shape and wraps it in an otherwise empty model.
 * Fields tagged with @SerializedName match that exact JSON key, untagged fields match their Java
 * name, and most remaining methods are plain accessors with no validation.
 */
package com.pelleren.libs.models.profile;

import com.pelleren.libs.models.BzModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Gson fills instances reflectively, including fields inherited from BzModel, so the field
 * declarations below define the JSON contract. Renaming an untagged field changes its JSON key.
 */
public class ProfileAddressModel extends BzModel {

    /**
     * Untagged, so Gson uses the keys "latitude" and "longitude". Gson matches names
     * case-sensitively, so these are separate from the capitalized Latitude and Longitude fields
     * further down, which are the ones the accessors use.
     */
    private double latitude;
    private double longitude;
    /**
     * Untagged and not transient, so Gson reads and writes these under the keys selectProvince,
     * selectDistrict and selectSubDistrict. Any key absent from the JSON leaves its field at 0.
     */
    private int selectProvince;
    private int selectDistrict;
    private int selectSubDistrict;

    /**
     * Reads json as the Extra shape only, for example {"AddressId":"A1","Branch":"B"}, and
     * attaches it to a new model whose own fields keep their defaults (null, 0, false). A null
     * json gives a model with a null Extra. Malformed JSON makes Gson throw JsonSyntaxException,
     * so no model is returned.
     */
    public static ProfileAddressModel parseExtra(String json){
        ProfileAddressModel profileAddressModel = new ProfileAddressModel();
        Gson gson = new Gson();
        ProfileAddressModel.Extra extra = gson.fromJson(json, ProfileAddressModel.Extra.class);
        profileAddressModel.setExtra(extra);
        return profileAddressModel;
    }
    /**
     * Gson creates the instance and fills each field from its matching key. Keys missing from the
     * JSON leave the field at its default, unknown keys are skipped, and a null json returns null.
     */
    public static ProfileAddressModel parse(String json){
        Gson gson = new Gson();
        return gson.fromJson(json, ProfileAddressModel.class);
    }
    /**
     * The anonymous TypeToken subclass keeps the generic argument ArrayList<ProfileAddressModel>
     * at runtime. Without it, Gson would build each element as a map instead of this model. The
     * top level must be a JSON array; an object there makes Gson throw.
     */
    public static ArrayList<ProfileAddressModel> parses(String json){
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<ProfileAddressModel>>(){}.getType();
        return gson.fromJson(json, listType);
    }

    /**
     * The annotation pins each JSON key, so renaming a tagged Java field here does not change the
     * wire format.
     */
    @SerializedName("Active")
    private boolean Active;
    @SerializedName("AddressName")
    private String AddressName;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value. A string becomes
     * String, any number becomes Double, true or false becomes Boolean, an object becomes a map
     * and an array becomes a list. Callers must check the type before casting; the same holds for
     * the other Object fields.
     */
    @SerializedName("FirstName")
    private Object FirstName;
    @SerializedName("LastName")
    private Object LastName;
    @SerializedName("Name")
    private Object Name;
    @SerializedName("ContactNumber")
    private Object ContactNumber;
    /**
     * This Object field named Type does not clash with the java.lang.reflect.Type import used by
     * parses. Java resolves type names and field names separately, and the static methods use Type
     * only in type positions.
     */
    @SerializedName("Type")
    private Object Type;
    @SerializedName("Address")
    private Object Address;
    @SerializedName("Building")
    private String Building;
    @SerializedName("Number")
    private String Number;
    @SerializedName("Moo")
    private String Moo;
    @SerializedName("Room")
    private String Room;
    @SerializedName("Floor")
    private String Floor;
    @SerializedName("Soi")
    private String Soi;
    @SerializedName("Road")
    private String Road;
    @SerializedName("SubDistrictCode")
    private String SubDistrictCode;
    @SerializedName("SubDistrictName")
    private String SubDistrictName;
    @SerializedName("DistrictCode")
    private String DistrictCode;
    @SerializedName("DistrictName")
    private String DistrictName;
    @SerializedName("DistrictName_en")
    private String DistrictName_en;
    @SerializedName("ProvinceCode")
    private String ProvinceCode;
    @SerializedName("ProvinceName")
    private String ProvinceName;
    @SerializedName("ProvinceName_en")
    private String ProvinceName_en;
    @SerializedName("Zipcode")
    private String Zipcode;
    @SerializedName("UseTax")
    private boolean UseTax;
    @SerializedName("TaxName")
    private String TaxName;
    @SerializedName("TaxId")
    private String TaxId;
    @SerializedName("TaxAddress")
    private String TaxAddress;
    @SerializedName("TaxBuilding")
    private String TaxBuilding;
    @SerializedName("TaxNumber")
    private String TaxNumber;
    @SerializedName("TaxMoo")
    private String TaxMoo;
    @SerializedName("TaxRoom")
    private String TaxRoom;
    @SerializedName("TaxFloor")
    private String TaxFloor;
    @SerializedName("TaxSoi")
    private String TaxSoi;
    @SerializedName("TaxRoad")
    private String TaxRoad;
    /**
     * Tax location codes are int, unlike the String codes of the delivery address. Gson also
     * accepts a quoted number here, so "100101" and 100101 both give 100101, while a fraction such
     * as 1.5 or non-numeric text throws JsonSyntaxException.
     */
    @SerializedName("TaxSubDistrictCode")
    private int TaxSubDistrictCode;
    @SerializedName("TaxSubDistrictName")
    private String TaxSubDistrictName;
    @SerializedName("TaxDistrictCode")
    private int TaxDistrictCode;
    @SerializedName("TaxDistrictName")
    private String TaxDistrictName;
    @SerializedName("TaxProvinceCode")
    private int TaxProvinceCode;
    @SerializedName("TaxProvinceName")
    private String TaxProvinceName;
    @SerializedName("TaxZipcode")
    private String TaxZipcode;
    @SerializedName("Remark")
    private String Remark;
    @SerializedName("Landmark")
    private String Landmark;
    /**
     * The field shares its name with the nested type Extra. Gson builds it from the JSON object
     * under the key "Extra" and leaves it null if that key is absent.
     */
    @SerializedName("Extra")
    private Extra Extra;
    @SerializedName("PartitionKey")
    private String PartitionKey;
    @SerializedName("RowKey")
    private String RowKey;
    /**
     * Read as a Java int, so the JSON value must fit in -2147483648..2147483647. A larger number
     * such as 3000000000 makes Gson throw JsonSyntaxException.
     */
    @SerializedName("Timestamp")
    private int Timestamp;
    @SerializedName("ETag")
    private String ETag;
    /**
     * The JSON key IsDefault maps to the Java field Default, which isDefault reads. Likewise,
     * IsDefaultTax maps to DefaultTax.
     */
    @SerializedName("IsDefault")
    private boolean Default;
    @SerializedName("IsDefaultTax")
    private boolean DefaultTax;
    /**
     * Untagged, so these use their Java names as keys: CreateDate, ModifyDate, Village, Latitude
     * and Longitude. The two dates have the same int range limit as Timestamp. Village, being
     * Object, takes whatever runtime type the JSON value has.
     */
    private int CreateDate;
    private int ModifyDate;
    private Object Village;
    private double Latitude;
    private double Longitude;

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean Active) {
        this.Active = Active;
    }

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String AddressName) {
        this.AddressName = AddressName;
    }

    public Object getFirstName() {
        return FirstName;
    }

    public void setFirstName(Object FirstName) {
        this.FirstName = FirstName;
    }

    public Object getLastName() {
        return LastName;
    }

    public void setLastName(Object LastName) {
        this.LastName = LastName;
    }

    public Object getName() {
        return Name;
    }

    public void setName(Object Name) {
        this.Name = Name;
    }

    public Object getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(Object ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public Object getType() {
        return Type;
    }

    public void setType(Object Type) {
        this.Type = Type;
    }

    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object Address) {
        this.Address = Address;
    }

    public String getBuilding() {
        return Building;
    }

    /**
     * Assigns through the unqualified field name, which works because the lowercase parameter does
     * not shadow the capitalized field. The same holds for setLandmark, setLatitude and the Extra
     * setters.
     */
    public void setBuilding(String building) {
        Building = building;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getMoo() {
        return Moo;
    }

    public void setMoo(String Moo) {
        this.Moo = Moo;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String Room) {
        this.Room = Room;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String Floor) {
        this.Floor = Floor;
    }

    public String getSoi() {
        return Soi;
    }

    public void setSoi(String Soi) {
        this.Soi = Soi;
    }

    public String getRoad() {
        return Road;
    }

    public void setRoad(String Road) {
        this.Road = Road;
    }

    public String getSubDistrictCode() {
        return SubDistrictCode;
    }

    public void setSubDistrictCode(String SubDistrictCode) {
        this.SubDistrictCode = SubDistrictCode;
    }

    public String getSubDistrictName() {
        return SubDistrictName;
    }

    public void setSubDistrictName(String SubDistrictName) {
        this.SubDistrictName = SubDistrictName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String DistrictCode) {
        this.DistrictCode = DistrictCode;
    }

    /**
     * Only Gson deserialization fills this field, under the key DistrictName_en.
     */
    public String getDistrictName_en() {
        return DistrictName_en;
    }

    // Does not store the value.
    public void setDistrictName_en(String DistrictName_en) {
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getProvinceName_en() {
        return ProvinceName_en;
    }

    public void setProvinceName_en(String ProvinceName_en) {
        this.ProvinceName_en = ProvinceName_en;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String Zipcode) {
        this.Zipcode = Zipcode;
    }

    public boolean isUseTax() {
        return UseTax;
    }

    public void setUseTax(boolean UseTax) {
        this.UseTax = UseTax;
    }

    public String getTaxName() {
        return TaxName;
    }

    public void setTaxName(String TaxName) {
        this.TaxName = TaxName;
    }

    public String getTaxId() {
        return TaxId;
    }

    public void setTaxId(String TaxId) {
        this.TaxId = TaxId;
    }

    public String getTaxAddress() {
        return TaxAddress;
    }

    public void setTaxAddress(String TaxAddress) {
        this.TaxAddress = TaxAddress;
    }

    public String getTaxBuilding() {
        return TaxBuilding;
    }

    public void setTaxBuilding(String TaxBuilding) {
        this.TaxBuilding = TaxBuilding;
    }

    public String getTaxNumber() {
        return TaxNumber;
    }

    public void setTaxNumber(String TaxNumber) {
        this.TaxNumber = TaxNumber;
    }

    public String getTaxMoo() {
        return TaxMoo;
    }

    public void setTaxMoo(String TaxMoo) {
        this.TaxMoo = TaxMoo;
    }

    public String getTaxRoom() {
        return TaxRoom;
    }

    public void setTaxRoom(String TaxRoom) {
        this.TaxRoom = TaxRoom;
    }

    public String getTaxFloor() {
        return TaxFloor;
    }

    public void setTaxFloor(String TaxFloor) {
        this.TaxFloor = TaxFloor;
    }

    public String getTaxSoi() {
        return TaxSoi;
    }

    public void setTaxSoi(String TaxSoi) {
        this.TaxSoi = TaxSoi;
    }

    public String getTaxRoad() {
        return TaxRoad;
    }

    public void setTaxRoad(String TaxRoad) {
        this.TaxRoad = TaxRoad;
    }

    public int getTaxSubDistrictCode() {
        return TaxSubDistrictCode;
    }

    public void setTaxSubDistrictCode(int TaxSubDistrictCode) {
        this.TaxSubDistrictCode = TaxSubDistrictCode;
    }

    public String getTaxSubDistrictName() {
        return TaxSubDistrictName;
    }

    public void setTaxSubDistrictName(String TaxSubDistrictName) {
        this.TaxSubDistrictName = TaxSubDistrictName;
    }

    public int getTaxDistrictCode() {
        return TaxDistrictCode;
    }

    public void setTaxDistrictCode(int TaxDistrictCode) {
        this.TaxDistrictCode = TaxDistrictCode;
    }

    public String getTaxDistrictName() {
        return TaxDistrictName;
    }

    public void setTaxDistrictName(String TaxDistrictName) {
        this.TaxDistrictName = TaxDistrictName;
    }

    public int getTaxProvinceCode() {
        return TaxProvinceCode;
    }

    public void setTaxProvinceCode(int TaxProvinceCode) {
        this.TaxProvinceCode = TaxProvinceCode;
    }

    public String getTaxProvinceName() {
        return TaxProvinceName;
    }

    public void setTaxProvinceName(String TaxProvinceName) {
        this.TaxProvinceName = TaxProvinceName;
    }

    public String getTaxZipcode() {
        return TaxZipcode;
    }

    public void setTaxZipcode(String TaxZipcode) {
        this.TaxZipcode = TaxZipcode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    /**
     * Returns null when the JSON had no Extra object, or when setExtra was given null. Callers
     * reading Extra's fields must check for null first.
     */
    public Extra getExtra() {
        return Extra;
    }

    public void setExtra(Extra Extra) {
        this.Extra = Extra;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getETag() {
        return ETag;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public boolean isDefault() {
        return Default;
    }

    public void setDefault(boolean Default) {
        this.Default = Default;
    }

    public boolean isDefaultTax() {
        return DefaultTax;
    }

    public void setDefaultTax(boolean DefaultTax) {
        this.DefaultTax = DefaultTax;
    }

    public int getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(int CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(int ModifyDate) {
        this.ModifyDate = ModifyDate;
    }

    public Object getVillage() {
        return Village;
    }

    public void setVillage(Object Village) {
        this.Village = Village;
    }

    /**
     * These accessors use the capitalized fields, keyed Latitude and Longitude in JSON, not the
     * lowercase latitude and longitude fields near the top of the class.
     */
    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public int getSelectProvince() {
        return selectProvince;
    }

    public void setSelectProvince(int selectProvince) {
        this.selectProvince = selectProvince;
    }

    public int getSelectDistrict() {
        return selectDistrict;
    }

    public void setSelectDistrict(int selectDistrict) {
        this.selectDistrict = selectDistrict;
    }

    public int getSelectSubDistrict() {
        return selectSubDistrict;
    }

    public void setSelectSubDistrict(int selectSubDistrict) {
        this.selectSubDistrict = selectSubDistrict;
    }

    /**
     * Static nested, so Gson can create it with no enclosing model instance. Its TaxId is separate
     * from the outer model's TaxId, and each is read from its own level of the JSON.
     */
    public static class Extra {

        @SerializedName("AddressId")
        private String AddressId;

        @SerializedName("TaxId")
        private String TaxId;

        @SerializedName("Subzone")
        private String Subzone;
        @SerializedName("Branch")
        private String Branch;
        @SerializedName("Tier")
        private String Tier;

        /**
         * Follows the same Gson rules as the outer parse: missing keys stay null, unknown keys are
         * skipped and a null json returns null.
         */
        public static Extra parse(String json){
            Gson gson = new Gson();
            return gson.fromJson(json, Extra.class);
        }
        /**
         * The TypeToken again keeps ArrayList<Extra> at runtime, so each array element becomes an
         * Extra rather than a map.
         */
        public static ArrayList<Extra> parses(String json){
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Extra>>(){}.getType();
            return gson.fromJson(json, listType);
        }

        public String getAddressId() {
            return AddressId;
        }

        public void setAddressId(String AddressId) {
            this.AddressId = AddressId;
        }

        public String getTaxId() {
            return TaxId;
        }

        public void setTaxId(String taxId) {
            TaxId = taxId;
        }

        public String getSubzone() {
            return Subzone;
        }

        public void setSubzone(String subzone) {
            Subzone = subzone;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String branch) {
            Branch = branch;
        }

        public String getTier() {
            return Tier;
        }

        public void setTier(String tier) {
            Tier = tier;
        }
    }
}
