/*
 * Builds and sends the posts for a screen that serves either help requests or reviews, and tracks
 * whether a picker is open. init must be called before the other methods, because it stores the
 * view that every call goes to. For a help request, clickPost appends a footer with the user's
 * name, login method, OS and platform below a dashed separator. It then passes the text and a
 * local placeholder item to the view's comment service call. clickLike passes the tap straight on
 * to the view.
 */
package com.samsung.privilege.ui.requesthelp_review_list.mvp.presenter;

import android.content.Context;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.ui.requesthelp_review_list.mvp.view.ViewUiChatImp;
import com.samsung.privilege.utils.Pref;

import java.io.File;

public class PresenterUiChatImp {

    /**
     * Set only by init; every method that uses the view would throw if init had not run first.
     */
    public ViewUiChatImp.ViewUiChat view;

    public enum ChatPickerType
    {
        ShowPicker
                , HidePicker
    }

    public enum PageType
    {
        RequestHelp
                , Review
    }

    /**
     * Starts as HidePicker, so isHidePicker returns true until the state changes.
     */
    private ChatPickerType pickerType = ChatPickerType.HidePicker;
    private PageType pageType;

    public PresenterUiChatImp(Context context) {
    }

    public void init(ViewUiChatImp.ViewUiChat view, PageType pageType) {

        this.view = view;
        this.pageType = pageType;
    }

    /**
     * Tells the view to hide the picker first, then records the new state so that isHidePicker
     * matches the screen.
     */
    public void hidePicker()
    {
        view.hidePicker();
        pickerType = ChatPickerType.HidePicker;
    }
    public boolean isHidePicker()
    {
        return pickerType == ChatPickerType.HidePicker;
    }

    public void clickPost(String text, String imagePath, String sticker) {

        // Only help requests get the user footer; reviews are posted exactly as typed.
        if (pageType == PageType.RequestHelp) {
            String displayName = "Name= " + UserPref.Get.profile().getFirstName() + "\nSurname= " + UserPref.Get.profile().getLastName()+"\n";

            // Stays "Device" when the login type matches neither case below.
            String loginType = "Device";
            switch (UserPref.Get.loginType()) {
                case SamsungAccount:
                    loginType = "Samsung account";
                    break;
                case Facebook:
                    loginType = "Facebook";
                    break;
            }

            // The account id line appears only for the account login, because the test compares
            // against the same string set in the switch.
            String bottomText =
                    displayName +
                            (loginType.equals("Samsung account") ? "Account SS= " + Pref.get.userSamsungAccountId()+"\n" : "") +
                            "Login with= " + loginType +
                            "\nosVersion= " + UserPref.Get.os() +
                            "\nPlatform= " + UserPref.Get.platform();


            // The dashed line is the separator that ViewHolderRequestHelp splits on, so the list
            // shows only the text above it and hides the footer.
            String finalMsg = text + "\n------------------------\n" + bottomText;
            view.callServiceComment(finalMsg, imagePath, sticker, addHolderItemHeader(true, finalMsg, imagePath, sticker), pageType);

        } else {
            view.callServiceComment(text, imagePath, sticker, addHolderItemHeader(true, text, imagePath, sticker), pageType);
        }
    }

    public void clickLike(int position, boolean isLiked) {
        view.callServiceLike(position, isLiked);
    }

    private ReviewModel addHolderItemHeader(boolean isHeader, String text, String imagePath, String sticker) {

        // Stored in seconds; the view holders multiply by 1000 before formatting the date.
        Long createdTime = System.currentTimeMillis() / 1000;

        ReviewModel item = new ReviewModel();
        item.setUserId(UserPref.Get.login().getUserId());
        item.setName(UserPref.Get.profile().getDisplayName());
        item.setMessage(text);
        item.setCommentCount(0);
        item.setLikes(0);
        item.setCreatedTime(createdTime);
        item.setSticker(sticker);
        // The URL stays empty, so the view holders fall through to the local file branch and show
        // the picked image from disk.
        item.setImageUrl("");
        item.setHeader(isHeader);
        // imagePath must be non-null, since the File constructor rejects null.
        item.setFile(new File(imagePath));
        item.setIsNew(true);
        item.setRealData(false);
        return item;
    }

}
