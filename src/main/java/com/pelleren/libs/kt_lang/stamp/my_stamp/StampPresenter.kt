/*
 * Drives a stamp-card screen: it registers the device for a card, loads the stamp profile, opens
 * the card's redeem info and builds the pages of stamp slots the view draws. init must come after
 * initView and deviceAppId, since every step dereferences the view and each request sends the
 * stored app id. checkActivate posts the device details, and the parsed card decides which button
 * shows before callStampProfile refreshes the shared stamp model. Every network call is wrapped in
 * an RxJava Observable, built on the io scheduler and delivered on the main thread. Both the
 * listener and the observer drop results once destroy is set.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import android.content.Context
import android.os.Build
import com.pelleren.libs.models.card.CreateCardModel
import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.models.stamp.StampAnimModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.models.stamp.StampPagingModel
import com.pelleren.libs.models.stamp.StampProfileModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.common.BasePresenter
import com.pelleren.libs.v2.http.okhttp.HttpParams
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds screen state across calls: createCardModel being null means no card yet, and stamp is
 * overwritten in place by each profile load.
 */
class StampPresenter : BasePresenter<StampMVP.View> {

    private var deviceAppId : String ?=null
    /**
     * Only the most recently built request is kept here, because each call overwrites it; destroy
     * disconnects just that one.
     */
    private var request: HttpRequest? = null
    private var view: StampMVP.View? = null
    private var createCardModel: CreateCardModel?=null
    private var stampProfileModel: StampProfileModel?=null
    private var stampPagers: ArrayList<StampPagingModel>?=null
    private var listStampAnim: ArrayList<StampAnimModel>?=null

    private var imei: String?=null
    private var os: String?=null
    private var platform: String?=null
    private var carrier: String?=null
    private var mac_address: String?=null
    /**
     * Running animation delay handed to each StampAnimModel, grown by 0.3 per animated slot and
     * reset at the start of each paging pass.
     */
    private var sec: Double = 0.toDouble()
    /**
     * False only until the first profile-based paging pass, so the current page's slide-in delay
     * plays once per presenter.
     */
    private var isAnimationFirstLaunch: Boolean = false
    /**
     * Number of newly added stamps from a notification; it is non-zero only between
     * updateStampNotification and the next paging pass.
     */
    private var updateStamp: Int = 0
    /**
     * Current quantity of the last paged profile, used with updateStamp to find where the new
     * stamps start.
     */
    private var currentStamp: Int = 0
    private var infoCardWalletModel: InfoCardWalletModel?=null
    private var stamp: StampModel?= null
    private var urlWallet: String?=null
    private var issuer: String?=null
    /**
     * Last failure response from any of the requests, kept so callers can read it after the view
     * is told of the error.
     */
    var response: ResponseModel?=null
    private var tokenWallet: String?=null
    private val mContext: Context
    /**
     * Set once by destroy; every callback checks it so nothing reaches the view after teardown.
     */
    var destroy: Boolean = false

    constructor(mContext: Context) {
        this.mContext = mContext
    }

    /**
     * Stores the card context, then reads device details, because checkActivate sends imei, os,
     * platform and carrier taken from those fields. The first total shown comes from the passed
     * stamp, passed through ValidateUtils.value with 0. tokenBuzz and urlBuzz are not stored.
     */
    fun init(stamp: StampModel, tokenWallet : String, tokenBuzz: String, urlWallet : String, urlBuzz: String, issuer: String) {
        this.stamp = stamp
        this.tokenWallet= tokenWallet
        this.urlWallet = urlWallet
        this.issuer= issuer
        dataBind()

        val totalStamp = ValidateUtils.value(stamp.currentQuantity,0)
        this.view!!.totalStamp(totalStamp)

        checkActivate()
    }

    /**
     * Collects the values sent to the card endpoints; a missing MAC address becomes an empty
     * string because it is later placed into the card-info URL.
     */
    private fun dataBind() {
        imei = UserPref.Get.imei()
        os = "android " + Build.VERSION.RELEASE
        platform = Build.MANUFACTURER + " " + Build.MODEL
        carrier = UserPref.Get.carrier()
        mac_address = UserPref.Get.mac_address()
        if (mac_address == null) {
            mac_address = ""
        }
    }

    /**
     * Replaces the wallet token used by later requests; requests already built keep the token they
     * were given.
     */
    fun updateToken(tokenWallet : String, tokenBuzz : String) {
        this.tokenWallet= tokenWallet
    }

    /**
     * Without a network, the button is disabled and nothing is requested. Otherwise it posts the
     * device details and issuer to the create-card URL. A failure, or a result that parses to
     * null, shows the activate button. A card shows Renew when the stamps are full and Get Stamp
     * otherwise, then reloads the profile.
     */
    fun checkActivate() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            this.view!!.enabledButton(false)
            this.view!!.alertInternet()
        } else {
            this.view!!.enabledButton(true)
            val params = HttpParams()
            params.addPart("imei", imei)
            params.addPart("issuer", issuer)
            params.addPart("os", os)
            params.addPart("platform", platform)
            params.addPart("carrier", carrier)

            // The listener bridges the HTTP callback into the Observable: success emits one
            // response and completes, and failure records the response and errors.
            Observable.create<ResponseModel> { subscriber ->
                val request = HttpRequest.Builder()
                request.with(mContext)
                request.tokenHeader(tokenWallet)
                request.params(params)
                request.load(UrlStampWalletBzbs.stamp.createCard(urlWallet))
                request.method(HttpRequest.HttpMethod.POST)
                request.callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) return
                        this@StampPresenter.response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                request.appId(deviceAppId)
                request.sslPinning()
                this.request = request.build()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseModel> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            if (destroy) return
                            // Any failure is handled like having no card, so the user can try
                            // activating again.
                            view!!.showButtonActivate()
                        }

                        override fun onNext(response: ResponseModel) {
                            if (destroy) return
                            // Gson gives null for a null or empty result, which is treated as "no
                            // card yet": the activate button shows and no stamp profile is asked for.
                            createCardModel = Gson().fromJson(response.result, CreateCardModel::class.java!!)
                            if (createCardModel == null) {
                                view!!.showButtonActivate()
                            } else {
                                // At this point stamp still holds the values passed to init, so
                                // the button choice uses those counts until callStampProfile
                                // overwrites them.
                                if (isRenewStamp()) {
                                    view!!.showButtonRenew()
                                } else {
                                    view!!.showButtonGetStamp()
                                }
                                callStampProfile()
                            }
                        }
                    })
        }

    }

    /**
     * Needs createCardModel for the card id and stampProfileModel for the name and image, and
     * dereferences both with !!. clickButtonStamp only calls it after a card exists.
     */
    fun callInfoCardWallet() {
        Observable.create<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder()
            request.with(mContext)
            request.tokenHeader(tokenWallet)
            request.load(UrlStampWalletBzbs.stamp.cardInfo(urlWallet, createCardModel!!.cardId, mac_address))
            request.callback(object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    this@StampPresenter.response = resp
                    subscriber.onError(Throwable("failure"))
                }
            })
            request.appId(deviceAppId)
            request.sslPinning()
            this.request = request.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    if (destroy) return
                    view!!.failureInfoCard()
                }

                // Splits the card info into what the dialog needs: the purchase carries the
                // profile's name and image, and the redeem carries the expiry as a Long and the
                // code as the serial.
                override fun onNext(response: ResponseModel) {
                    if (destroy) return
                    infoCardWalletModel = Gson().fromJson(response.result, InfoCardWalletModel::class.java)
                    var purchase = PurchaseModel()
                    purchase.name = ValidateUtils.value(stampProfileModel!!.name)
                    purchase.fullImageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)
                    var redeem = ConfirmOnDialogRedeemModel()
                    // expirein must be present, because the !! throws on null before the view is
                    // told.
                    redeem.expireIn = infoCardWalletModel!!.expirein!!.toLong()
                    redeem.serial = ValidateUtils.value(infoCardWalletModel!!.code)
                    view!!.showInfoCard(infoCardWalletModel!!, purchase, redeem)
                }
            })
    }


    /**
     * Loads the profile for the stored stamp id and created card id, so it needs both init and a
     * parsed createCardModel.
     */
    fun callStampProfile() {
        Observable.create<ResponseModel> { subscriber ->
            val request = HttpRequest.Builder()
            request.with(mContext)
            request.load(UrlStampWalletBzbs.stamp.stampProfile(urlWallet, stamp!!.stampId, createCardModel!!.cardId))
            request.tokenHeader(tokenWallet)
            request.callback(object : ResponseListener() {
                override fun successfully(response: ResponseModel?) {
                    if (destroy) return
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) return
                    this@StampPresenter.response = resp
                    subscriber.onError(Throwable("failure"))
                }
            })
            request.appId(deviceAppId)
            request.sslPinning()
            this.request = request.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        view!!.updateStampProfileFailure()
                    }

                    // Copies the profile's image, quantities, price, name and card id onto the
                    // shared stamp, so isRenewStamp and later clicks see the fresh counts. The
                    // total is pushed before the full profile update.
                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        stampProfileModel = Gson().fromJson(response.result, StampProfileModel::class.java)
                        stamp!!.imageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)
                        stamp!!.maxQuantity = stampProfileModel!!.maxQuantity
                        stamp!!.currentQuantity = stampProfileModel!!.currentQuantity
                        stamp!!.pricePerStamp = stampProfileModel!!.pricePerStamp
                        stamp!!.name = ValidateUtils.value(stampProfileModel!!.name)
                        stamp!!.cardId = ValidateUtils.value(stampProfileModel!!.cardId)

                        val totalStamp = ValidateUtils.value(stamp!!.currentQuantity,0)
                        view!!.totalStamp(totalStamp)

                        view!!.updateStampProfile(stampProfileModel!!, stamp!!)

                        // Only switches to Renew here; a profile that is no longer full does not
                        // restore the Get Stamp button.
                        if (isRenewStamp()) {
                            view!!.showButtonRenew()
                        }
                    }
                })
    }
    /**
     * Same flow as the other overload, but with ids given by the caller; it still writes into
     * stamp, so init must have run.
     */
    fun callStampProfile(stampId : String, cardId : String) {
            Observable.create<ResponseModel> { subscriber ->
                val request = HttpRequest.Builder()
                request.with(mContext)
                request.load(UrlStampWalletBzbs.stamp.stampProfile(urlWallet,stampId,cardId))
                request.tokenHeader(tokenWallet)
                request.callback(object : ResponseListener() {
                    override fun successfully(response: ResponseModel?) {
                        if (destroy) return
                        subscriber.onNext(response)
                        subscriber.onCompleted()
                    }

                    override fun failure(resp: ResponseModel?) {
                        super.failure(resp)
                        if (destroy) return
                        this@StampPresenter.response = resp
                        subscriber.onError(Throwable("failure"))
                    }
                })
                request.appId(deviceAppId)
                request.sslPinning()
                this.request = request.build()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseModel> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (destroy) return
                        view!!.updateStampProfileFailure()
                    }

                    override fun onNext(response: ResponseModel) {
                        if (destroy) return
                        stampProfileModel = Gson().fromJson(
                            response.result,
                            StampProfileModel::class.java!!
                        )
                        stamp!!.imageUrl = ValidateUtils.value(stampProfileModel!!.imageUrl)
                        stamp!!.maxQuantity = stampProfileModel!!.maxQuantity
                        stamp!!.currentQuantity = stampProfileModel!!.currentQuantity
                        stamp!!.pricePerStamp = stampProfileModel!!.pricePerStamp
                        stamp!!.name = ValidateUtils.value(stampProfileModel!!.name)
                        stamp!!.cardId = ValidateUtils.value(stampProfileModel!!.cardId)

                        val totalStamp = ValidateUtils.value(stamp!!.currentQuantity,0)
                        view!!.totalStamp(totalStamp)

                        view!!.updateStampProfile(stampProfileModel!!, stamp!!)

                        if (isRenewStamp()) {
                            view!!.showButtonRenew()
                        }
                    }
                })
    }

    /**
     * Full means collected is at least the maximum, for example 10 of 10 or 11 of 10. No stamp at
     * all counts as not full.
     */
    private fun isRenewStamp(): Boolean {
        if (stamp == null)
            return false
        else {
            if (stamp!!.currentQuantity >= stamp!!.maxQuantity)
                return true
            else return false
        }
    }

    /**
     * Three outcomes when online: no card leads to phone entry, a full card leads to the renew
     * screen, and otherwise a loading state shows while the card info is fetched.
     */
    fun clickButtonStamp() {
        if (NetUtil.isNetworkAvailable(mContext)) {
            if (createCardModel == null) {
                view!!.showEnterPhone()
            } else {
                if (isRenewStamp()) {
                    view!!.showRenew(stamp!!)
                } else {
                    view!!.loadInfoCard()
                    callInfoCardWallet()
                }
            }
        } else {
            view!!.alertInternet()
        }
    }

    /**
     * The phone step is done, so the view moves on to OTP entry with the number and the OTP
     * response it was given.
     */
    fun dialogPhoneSuccess(mobileNumber: String, resOTPModel: ResOTPModel) {
        view!!.showEnterOTP(mobileNumber, resOTPModel)
    }

    /**
     * The flag is set first, so callbacks arriving while or after the request is cut off are
     * ignored.
     */
    override fun destroy() {
        destroy = true
        if (request != null) {
            request!!.disconnect()
        }
    }

    /**
     * Splits the slots into pages of ten and gives each slot its stamped state, image and
     * animation delay. A StampProfileModel yields real stamped and unstamped slots and the page to
     * open. A StampModel yields an all-empty placeholder layout. Null, other types or a destroyed
     * presenter do nothing.
     */
    fun getPagingStampCard(stampObject : Any?) {
        if (stampObject == null) return
        if (destroy) return
        stampPagers = ArrayList()
        sec = 0.toDouble()
        when (stampObject) {
            is StampProfileModel ->{
                currentStamp = stampObject.currentQuantity
                // Pages round up, and currentPagers is the zero-based page holding the last stamp.
                // For max 25 and current 12, that gives 3 pages (maxItem 2) and opening page 1. A
                // current of 0 gives -1, so no page matches.
                var pagers: Double = Math.ceil(stampObject.maxQuantity.toString().toDouble() / 10)
                var currentPagers: Double =
                    Math.ceil(stampObject.currentQuantity.toString().toDouble() / 10) - 1
                var maxItem: Int = pagers.toInt() - 1
                var indexStamp = 0
                // Tracing max 25: pages 0 and 1 take indexes 0 to 9 and 10 to 19. On page 2, index
                // 25 is reached at j 5, so the else branch adds the partial page of 5 and ends
                // both loops.
                loop@ for (i in 0..maxItem) {
                    listStampAnim = ArrayList()
                    inner@ for (j in 0..9) {

                        if (j == 9) {
                            stampPagers!!.add(StampPagingModel(listStampAnim!!))
                            if (indexStamp == stampObject.maxQuantity)
                                break@inner
                        }

                        if (indexStamp < stampObject.maxQuantity) {
                            // no stamps collected yet: every slot is unstamped
                            if (stampObject.currentQuantity != 0) {
                                // A slot is stamped when its index is below the collected count,
                                // so current 12 marks indexes 0 to 11.
                                if (indexStamp < stampObject.currentQuantity) {
                                    listStampAnim!!.add(
                                        StampAnimModel(
                                            getIdCampaignStamp(indexStamp, stampObject),
                                            true,
                                            getImageCampaignStamp(indexStamp, stampObject),
                                            stampObject.currentQuantity,
                                            sec
                                        )
                                    )
                                } else if (indexStamp >= stampObject.currentQuantity) {
                                    listStampAnim!!.add(
                                        StampAnimModel(
                                            getIdCampaignStamp(indexStamp, stampObject),
                                            false,
                                            getImageCampaignStamp(indexStamp, stampObject),
                                            stampObject.currentQuantity,
                                            sec
                                        )
                                    )
                                }
                            } else {
                                listStampAnim!!.add(
                                    StampAnimModel(
                                        getIdCampaignStamp(indexStamp, stampObject),
                                        false,
                                        getImageCampaignStamp(indexStamp, stampObject),
                                        stampObject.currentQuantity,
                                        sec
                                    )
                                )
                            }
                            // set animation delay; after a stamp update only the last items animate again
                            if (updateStamp != 0) {
                                // The delay only starts growing from index currentStamp -
                                // updateStamp - 1, and it is added after that slot is built. With
                                // current 12 and 2 new stamps, indexes 0 to 9 get 0, and index 10
                                // gets 0.3, index 11 gets 0.6 and so on.
                                if (indexStamp >= (currentStamp - updateStamp - 1)) {
                                    sec += 0.3
                                }
                            } else if (currentPagers.toInt()==i && !isAnimationFirstLaunch) {
                                sec += 0.3
                            }
                            indexStamp++
                        } else {
                            stampPagers!!.add(StampPagingModel(listStampAnim!!))
                            break@loop
                        }
                    }
                }

                // reset the update count; later redraws skip the first-launch animation
                isAnimationFirstLaunch = true
                updateStamp = 0

                if (destroy) return
                // stampProfileModel must already be set, by callStampProfile or an earlier
                // StampModel pass, since it is dereferenced here and not the paged object.
                view!!.updateStampPager(stampPagers!!,stampProfileModel!!,currentPagers.toInt())
            }

            is StampModel -> {
                // Same paging as above, but every slot is unstamped, has no id, uses the stamp's
                // image and gets a delay growing by 0.3 per slot, so slot n waits 0.3 × n.
                val pagers : Double= Math.ceil(stampObject.maxQuantity.toString().toDouble() / 10)
                val maxItem : Int= pagers.toInt() - 1
                var maxQty : Int =0
                loop@ for (i in 0..maxItem) {
                    listStampAnim = ArrayList()
                    inner@ for (j in 0..9) {
                        // each page holds 10 stamps; the page is added at its 10th slot
                        if (j == 9) {
                            stampPagers!!.add(StampPagingModel(listStampAnim!!))
                            if (maxQty == stampObject.maxQuantity)
                                break@inner
                        }

                        if (maxQty < stampObject.maxQuantity) {
                            listStampAnim!!.add(StampAnimModel("", false, stampObject.imageUrl,0 ,sec))
                            sec += 0.3
                            maxQty++
                        } else {
                            stampPagers!!.add(StampPagingModel(listStampAnim!!))
                            break@loop
                        }
                    }
                }

                if (destroy) return
                // Replaces the stored profile with a new one holding only the name, so a later
                // callInfoCardWallet sees that name but no image until a real profile loads.
                StampProfileModel().apply { stampProfileModel = this }.apply {
                    name = stampObject.name
                }
                view!!.initialStampPager(stampPagers!!,stampProfileModel!!)
            }
        }
        // Also clears the count when a StampModel is paged, so a pending notification count is
        // used by at most one pass.
        updateStamp = 0
    }

    /**
     * Keeps the new-stamp count for the next paging pass, then repeats the card check so the
     * profile and buttons reload.
     */
    fun updateStampNotification(stampUpdateCount : Int){
        updateStamp = stampUpdateCount
        checkActivate()
    }

    /**
     * Campaign qty is a 1-based stamp position, so index 4 matches qty 5. The first matching
     * campaign gives the image, and otherwise the profile image is used.
     */
    private fun getImageCampaignStamp(index: Int, stampPro: StampProfileModel):String {
        for (campaigns in stampPro.campaigns) {
            if (index == campaigns.qty-1){
                return ValidateUtils.value(campaigns.img_url)
            }
        }
        return ValidateUtils.value(stampPro.imageUrl)
    }
    /**
     * Same matching as the image lookup, but a slot with no campaign gets an empty id.
     */
    private fun getIdCampaignStamp(index: Int, stampPro: StampProfileModel):String {
        for (campaigns in stampPro.campaigns) {
            if (index == campaigns.qty-1){
                return ValidateUtils.value(campaigns.id)
            }
        }
        return ""
    }

    /**
     * Must be set before any request is built, since each one reads this field when it is created.
     */
    override fun deviceAppId(deviceAppId: String?) {
        this.deviceAppId = deviceAppId
    }

    override fun initView(view: StampMVP.View) {
        this.view = view
    }

    /**
     * Forgets the card, so the next stamp click goes to phone entry and isRenewStamp is no longer
     * consulted.
     */
    fun clearData() {
        this.createCardModel = null
    }

}
