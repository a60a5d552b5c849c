/*
 * Carries one record parsed by Gson, either singly with parseItem or as a list with parseItems. It
 * also has file, header, isnew and isRealData fields with setters, which keep their initial values
 * unless the JSON carries keys of the same names. Gson fills fields by exact name, so capitalised
 * fields such as Message or Rating match capitalised JSON keys. The nested buzzebees object is
 * built as a BuzzeBeesPointModel. Setters and getters are not used by Gson and serve only Java
 * callers.
 */
package com.pelleren.libs.models.chat;

import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReviewModel {

    /**
     * CreatedTime is a long while Timestamp is an int, so a JSON number for Timestamp outside the
     * int range makes the parse throw.
     */
    private long CreatedTime;
    private String Message;
    private int AgencyId;
    private String Os;
    private String RowKey;
    private int Rating;
    /**
     * IsLiked, IsRead, IsApproved and IsReply are read through isLiked(), isRead(), isApproved()
     * and isReply(), whose names drop the Is prefix; Gson ignores those methods.
     */
    private boolean IsLiked;
    private boolean IsRead;
    private int Timestamp;
    private String Name;
    private boolean IsApproved;
    private String PlaceName;
    private String Sticker;
    private int CampaignId;
    private boolean IsReply;
    private int Height;
    private int Width;
    private String BuzzKey;
    private String AgencyName;
    private int PlaceId;
    private String ImageUrl;
    private String PostId;
    private String PhotoId;
    private String Type;
    private String AppId;
    private String ETag;
    private String UserId;
    private String PartitionKey;
    private int CommentCount;
    private int Likes;
    private int LocationAgencyId;
    private File file;
    private BuzzeBeesPointModel buzzebees;
    /**
     * Gson builds ReviewModel through its implicit no-argument constructor, so these initialisers
     * run before parsing. header and isnew start false and isRealData starts true unless the JSON
     * has keys of the same names.
     */
    private boolean header = false;
    private boolean isnew = false;
    private boolean isRealData = true;

    public boolean getIsNew() {
        return isnew;
    }

    /**
     * Returns the value it just stored, so the call can sit inside a condition. The parameter is a
     * boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public boolean setIsNew(Boolean isNew) {
        return this.isnew = isNew;
    }

    public void setCreatedTime(long CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setAgencyId(int AgencyId) {
        this.AgencyId = AgencyId;
    }

    public void setOs(String Os) {
        this.Os = Os;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public void setRating(int Rating) {
        this.Rating = Rating;
    }

    public void setIsLiked(boolean IsLiked) {
        this.IsLiked = IsLiked;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setIsApproved(boolean IsApproved) {
        this.IsApproved = IsApproved;
    }

    public void setPlaceName(String PlaceName) {
        this.PlaceName = PlaceName;
    }

    public void setSticker(String Sticker) {
        this.Sticker = Sticker;
    }

    public void setCampaignId(int CampaignId) {
        this.CampaignId = CampaignId;
    }

    public void setIsReply(boolean IsReply) {
        this.IsReply = IsReply;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }

    public void setBuzzKey(String BuzzKey) {
        this.BuzzKey = BuzzKey;
    }

    public void setAgencyName(String AgencyName) {
        this.AgencyName = AgencyName;
    }

    public void setPlaceId(int PlaceId) {
        this.PlaceId = PlaceId;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setPostId(String PostId) {
        this.PostId = PostId;
    }

    public void setPhotoId(String PhotoId) {
        this.PhotoId = PhotoId;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public void setLikes(int Likes) {
        this.Likes = Likes;
    }

    public void setLocationAgencyId(int LocationAgencyId) {
        this.LocationAgencyId = LocationAgencyId;
    }

    public long getCreatedTime() {
        return CreatedTime;
    }

    public String getMessage() {
        return Message;
    }

    public int getAgencyId() {
        return AgencyId;
    }

    public String getOs() {
        return Os;
    }

    public String getRowKey() {
        return RowKey;
    }

    public int getRating() {
        return Rating;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public boolean isRead() {
        return IsRead;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public String getName() {
        return Name;
    }

    public boolean isApproved() {
        return IsApproved;
    }

    public String getPlaceName() {
        return PlaceName;
    }

    public String getSticker() {
        return Sticker;
    }

    public int getCampaignId() {
        return CampaignId;
    }

    public boolean isReply() {
        return IsReply;
    }

    public int getHeight() {
        return Height;
    }

    public int getWidth() {
        return Width;
    }

    public String getBuzzKey() {
        return BuzzKey;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public int getPlaceId() {
        return PlaceId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getPostId() {
        return PostId;
    }

    public String getPhotoId() {
        return PhotoId;
    }

    public String getType() {
        return Type;
    }

    public String getAppId() {
        return AppId;
    }

    public String getETag() {
        return ETag;
    }

    public String getUserId() {
        return UserId;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public int getLikes() {
        return Likes;
    }

    public int getLocationAgencyId() {
        return LocationAgencyId;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Starts true for each new instance; setRealData or an isRealData JSON key changes it.
     */
    public boolean isRealData() {
        return isRealData;
    }

    public void setRealData(boolean realData) {
        isRealData = realData;
    }

    /**
     * The String field named Type and the imported reflection Type live in separate namespaces, so
     * this declaration names java.lang.reflect.Type. The TypeToken keeps ReviewModel as the
     * element type. A null or empty string gives null, not an empty list, and malformed JSON
     * throws an unchecked JsonSyntaxException.
     */
    public static ArrayList<ReviewModel> parseItems(String data){
        Type type = new TypeToken<ArrayList<ReviewModel>>() {}.getType();

        Gson gson = new Gson();
        ArrayList<ReviewModel> result = gson.fromJson(data, type);

        return result;
    }
    /**
     * Parses one JSON object. Keys with no matching field are ignored and missing keys leave
     * defaults; for example, {"Rating":4} gives getRating() 4, getMessage() null and isRealData()
     * true.
     */
    public static ReviewModel parseItem(String data){
        Gson gson = new Gson();
        ReviewModel result = gson.fromJson(data, ReviewModel.class);
        return result;
    }

    /**
     * Holds the nested buzzebees object from the JSON. It stays null when the key is missing, so
     * callers of getBuzzebees() need a null check.
     */
    public void setBuzzebees(BuzzeBeesPointModel buzzebees) {
        this.buzzebees = buzzebees;
    }
    public BuzzeBeesPointModel getBuzzebees() {
        return buzzebees;
    }
}
