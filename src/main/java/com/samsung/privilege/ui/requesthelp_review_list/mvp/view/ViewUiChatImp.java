/*
 * Lets a request-help or review list ask its view to hide the picker and to send a comment or a
 * like.
 */
package com.samsung.privilege.ui.requesthelp_review_list.mvp.view;

import com.pelleren.libs.models.chat.ReviewModel;
import com.samsung.privilege.ui.requesthelp_review_list.mvp.presenter.PresenterUiChatImp;

public interface ViewUiChatImp {

    public interface ViewUiChat {

        void hidePicker();

        /**
         * A single call carries the reply text, image path, sticker, the item replied to and the
         * page type.
         */
        void callServiceComment(String replyDescription, String imagePath, String sticker, ReviewModel item, PresenterUiChatImp.PageType pageType);

        void callServiceLike(int position, boolean isLiked);

    }
}
