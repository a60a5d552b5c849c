/*
 * Drives a paged purchase list and decides what happens when a purchase item is tapped. It owns a
 * PurchasePresenter and registers itself with it as the view. Paging calls go out through that
 * presenter, and the answers come back through successPurchase or failurePurchase, which use
 * loadingType to decide whether to append or replace. clickItem records position and purchase, and
 * clickPositiveInstall and updateUse later read them, so a click must come first.
 */
package com.pelleren.bzbslibs.mvp.view.purchase

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelleren.bzbslibs.utils.ListUtils
import com.pelleren.libs.kt_lang.card.create_card.PurchaseMVP
import com.pelleren.libs.kt_lang.card.create_card.PurchasePresenter
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.utils.AppUtils
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils

/**
 * All view calls use safe calls, so a null purchaseView turns every callback into a no-op while
 * list state is still kept.
 */
class PurchaseViewPresenter(private val mContext: Context, private val purchaseView: PurchaseViewMVP.PurchaseView?) : PurchaseViewMVP.PurchasePresenter, PurchaseMVP.View {
    /**
     * An item offset rather than a page index: it steps by 25, so after two loadMore calls it is
     * 50, and refresh sets it back to 0.
     */
    private var page: Int = 0
    /**
     * Records which request is outstanding so the shared callbacks know how to merge results; each
     * callback sets it back to None.
     */
    private var loadingType: LoadingType = LoadingType.None
    /**
     * The index and item of the last click, kept for updateUse, clickPositiveInstall and
     * isDeFaultPushTemp.
     */
    private var position: Int = 0
    private var purchase: PurchaseModel? = null
    private var purchaseItems: ArrayList<PurchaseModel> = ArrayList()
    private var purchasePresenter: PurchasePresenter? = PurchasePresenter(mContext)

    init {
        // Registers this object as the callback target before any request can be made.
        purchasePresenter!!.initView(this)
    }

    override fun getPage(): Int {
        return page
    }

    override fun setPage(page: Int) {
        this.page = page
    }

    override fun setPurchase(list: ArrayList<PurchaseModel>) {
        this.purchaseItems = list
    }

    override fun clickItem(position: Int, urlParcel: String, header: Boolean?) {
        // The network check runs before position and purchase change, so an offline tap leaves the
        // previous selection in place.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            purchaseView?.alertInternet()
            return
        }
        this.position = position
        purchase = purchaseItems[position]
        purchase?.let {
            // Decide whether the selected item can be opened at all
            var isOpenUrl = when (it.type) {
                0, 1, 2, 5 -> false
                3 -> true
                6 -> !it.isInstalledApp
                8 -> it.pointType != null && isDeFaultPushTemp()
                else -> true
            }

            // Delivered items close when shipped, not type 0, or won; undelivered items reopen
            // unless type 0, 5 or 6 or an unusable type 8.
            if (it.isDelivered) {
                if (it.isShipped || it.type != 0 || (it.isHasWinner && it.isWinner)) isOpenUrl = false
            } else {
                when (it.type) {
                    0, 5, 6 -> isOpenUrl = false
                    8 -> if (it.interfaceDisplay == null || it.pointType == "get") isOpenUrl = false
                    else -> isOpenUrl = true
                }
            }

            // These three overrides apply in order, so the last wins: type 6 not installed with
            // expireIn -1 becomes false here, then true again at the next line.
            if (it.expireIn != null && it.expireIn!!.toLong() < 0) isOpenUrl = false
            if (it.type == 6) isOpenUrl = !it.isInstalledApp
            if (it.isDelivered && ValidateUtils.notNull(it.parcelNo)) isOpenUrl = true

            if (!isOpenUrl) return
            // header must be non-null here. For example, urlParcel "…?id=", parcelNo "P1" and
            // header true give "…?id=P1&header=true".
            if (purchase!!.isDelivered && purchase!!.parcelNo != null) {
                val bundle = Intent()
                bundle.putExtra("url", urlParcel + purchase!!.parcelNo + (if (header!!) "&header=true" else "&header=false"))
                bundle.putExtra("message", "" + (purchase!!.parcelNo))
                purchaseView?.openWebsiteWithOutClass(bundle, IntentType.WebsiteParcel)
                return
            }
            // Built only for the confirm dialog of the branches below.
            val marketPlaceDetailModel = MarketPlaceDetailModel()
            marketPlaceDetailModel.ID = "" + purchase!!.id
            marketPlaceDetailModel.agencyName = purchase!!.agencyName.toString()
            marketPlaceDetailModel.fullImageUrl = purchase!!.fullImageUrl
            marketPlaceDetailModel.name = purchase!!.name.toString()
            marketPlaceDetailModel.expireDate = "" + purchase!!.voucherExpireDate
            marketPlaceDetailModel.condition = purchase!!.condition.toString()

            if (it.type == 8) {
                // A non-web item whose pointType is not "get" is either sent straight to the
                // service when already used or confirmed first; a web or "get" item is sent only
                // when pointType is "use".
                if (it.interfaceDisplay != "web" && it.pointType != "get") {
                    if (it.isUsed) {
                        purchaseView?.callServicePurchaseUsed(purchase!!)
                    } else {
                        purchaseView?.showDialogConfirmUsed(purchase!!, marketPlaceDetailModel)
                    }
                } else if (it.pointType == "use") {
                    purchaseView?.callServicePurchaseUsed(purchase!!)
                }
                return
            }
            if (it.type == 6) {
                if (!it.isInstalledApp) {
                    // The install check needs a non-empty package name; an unknown
                    // verifyTypeAndroid value falls through and does nothing.
                    val isAppInstalled = ValidateUtils.notEmptyOrNull(it.installPackageName) && AppUtils.checkAppInstall(mContext, ValidateUtils.value(it.installPackageName))
                    if (!isAppInstalled) {
                        purchaseView?.openDialogInstall()
                    } else if (it.verifyTypeAndroid == "manual") {
                        val ID = ValidateUtils.value(it.id)
                        purchaseView?.callServicePurchaseVerify(ID)
                    } else if (it.verifyTypeAndroid == "auto") {
                        val ID = ValidateUtils.value(it.id)
                        purchaseView?.callServicePurchaseVerifyAuto(ID)
                    }
                }
                return
            }
            if (it.type == 0) {
                purchaseView?.callServicePurchaseWinner(it)
                return
            }
            // Reached only by items that are not type 0, 6 or 8.
            if (it.isDelivered && ValidateUtils.notNullOrEmpty(UserPref.Get.profile().address)) {
                purchaseView?.openProfile(IntentType.Profile)
                return
            }
            // Used items and non-auto-use items call the service directly unless expired;
            // everything else asks for confirmation.
            if (it.isUsed) {
                if (purchase!!.expireIn != null && purchase!!.expireIn!!.toLong() < 0) return
                purchaseView?.callServicePurchaseUsed(purchase!!)
            } else {
                if (it.isIsNotAutoUse) {
                    if (purchase!!.expireIn != null && purchase!!.expireIn!!.toLong() < 0) return
                    purchaseView?.callServicePurchaseUsed(purchase!!)
                } else purchaseView?.showDialogConfirmUsed(purchase!!, marketPlaceDetailModel)
            }
        }
    }

    /**
     * Reads the stored purchase, so it is only valid inside clickItem after purchase is set.
     * Example: "web" with pointType "get" misses the first case and falls to the else branch,
     * giving false.
     */
    private fun isDeFaultPushTemp(): Boolean {
        return when {
            this.purchase!!.interfaceDisplay == "web" && this.purchase!!.pointType != "get" -> true
            this.purchase!!.interfaceDisplay == "survey" -> true
            this.purchase!!.interfaceDisplay == "surveyapprove" -> true
            else -> this.purchase!!.pointType != "get"
        }
    }

    override fun clickPositiveInstall() {
        try {
            // Uses the item from the last click and replaces "{token}" with the stored token; any
            // exception, including no prior click, only shows a toast.
            val url = ValidateUtils.value(purchase!!.installAppUrl).replace("{token}", UserPref.Get.tokenBuzz())
            mContext.startActivity(
                    Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                            )
            )
        } catch (e: Exception) {
            Logg.toast(mContext, "Error while install application!")
        }
    }

    override fun loadMore(urlBzbs: String, config: String) {
        // The offset advances and a placeholder row is appended for the progress view before the
        // request is sent.
        page += 25
        loadingType = LoadingType.LoadMore
        purchaseItems = ListUtils.addNullPurchase(purchaseItems)
        purchaseView?.updateProgressLoadMore(purchaseItems)
        try {
            purchasePresenter!!.callServicePurchase(urlBzbs, UserPref.Get.tokenBuzz(), config, page.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadRefresh(urlBzbs: String, config: String) {
        // The current list is kept until successPurchase replaces it.
        page = 0
        loadingType = LoadingType.Refresh
        try {
            purchasePresenter!!.callServicePurchase(urlBzbs, UserPref.Get.tokenBuzz(), config, page.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateUse(used: Boolean) {
        // Updates the item at the last clicked index.
        purchaseItems[position].setIsUsed(used)
    }

    override fun successPurchase(response: ResponseModel, purchases: ArrayList<PurchaseModel>) {
        purchaseView?.hideProgress()
        when (loadingType) {
            LoadingType.LoadMore -> {
                // Strips the placeholder added by loadMore before appending the new page.
                purchaseItems = ArrayList(purchaseItems.filterNotNull())
                purchaseItems.addAll(purchases)
                purchaseView?.successLoadMore(purchaseItems, purchases)
            }
            LoadingType.Refresh -> {
                // Refresh replaces the whole list with the response.
                purchaseItems = purchases
                purchaseView?.successRefresh(purchases)
            }
            LoadingType.None -> {
            }
        }
        loadingType = LoadingType.None
    }

    override fun failurePurchase(response: ResponseModel) {
        // Only informs the view; purchaseItems is not touched.
        when (loadingType) {
            LoadingType.LoadMore -> {
                purchaseView?.failureLoadMore()
            }
            LoadingType.Refresh -> {
                purchaseView?.failureRefresh()
            }
            LoadingType.None -> {
            }
        }
        loadingType = LoadingType.None
    }

    /**
     * Progress and connectivity are handled by purchaseView elsewhere, so these callbacks do
     * nothing.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    override fun alertInternet() {}


    private enum class LoadingType {
        LoadMore, Refresh, None
    }

    /**
     * Tags passed to the view to say which screen to open.
     */
    enum class IntentType {
        WebsiteParcel, Profile, ShowDialogInstall
    }
}
