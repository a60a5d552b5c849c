/*
 * Loads card data from the wallet service and hands it to a card list view. Each public call first
 * checks connectivity, then shows progress. It wraps the HTTP request in an RxJava Observable that
 * starts on the IO scheduler and delivers on the main thread, where a shared Observer forwards
 * success or failure to the view. Once destroy() sets its flag, callbacks return early without
 * touching the view. initView must be called before loading, because until then the null-safe view
 * calls are skipped.
 */
package com.pelleren.libs.kt_lang.card.my_card

import android.content.Context
import com.pelleren.libs.models.card.ItemCard
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs
import com.pelleren.libs.utils.NetUtil
import com.pelleren.libs.v3.http.okhttp.HttpRequest
import com.pelleren.libs.v3.http.okhttp.ResponseListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CardListPresenter(private val mContext: Context) : CardListMVP.Presenter {
    /**
     * Holds requests still in flight; each observer removes its own subscription when its request
     * ends.
     */
    private val mSubscriptions: CompositeSubscription = CompositeSubscription()
    private var view: CardListMVP.View? = null
    private var destroy = false
    /**
     * The most recently started request of either kind, and the one that destroy() unsubscribes.
     */
    private var subscription: Subscription? = null
    private var userSubscription: Subscription? = null
    private var balanceSubscription: Subscription? = null

    /**
     * When true, callLoadCardUser keeps only cards whose issuer equals the requested issuer.
     */
    private var isFilter = false
    /**
     * Last failed response, stored by the failure callbacks before they signal an error.
     */
    private var response: ResponseModel? = null


    /**
     * Shared by every callLoadCardUser call, so all list results and failures are reported to the
     * view as the User load type.
     */
    private val subscriberUser = object : Observer<ArrayList<ItemCard>> {
        override fun onCompleted() {
            mSubscriptions.remove(userSubscription)
        }

        override fun onError(e: Throwable) {
            // Once destroyed, no view callbacks are made.
            if (destroy) {
                return
            }
            view?.hideProgress()
            view?.loadCardFailure(CardListMVP.LoadCardType.User)
            mSubscriptions.remove(userSubscription)
        }

        override fun onNext(cards: ArrayList<ItemCard>) {
            if (destroy) {
                return
            }
            view?.hideProgress()
            view?.loadCardSuccess(CardListMVP.LoadCardType.User, cards)
            mSubscriptions.remove(userSubscription)
        }
    }

    override fun callLoadCardUser(urlWallet: String, tokenWallet: String, issuer: String?, mode: String?, cardType: String?) {
        // With no network the view is alerted before showProgress, so no progress indicator is
        // left to hide.
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()

        // Observable.create lets the listener push the parsed result into the subscriber;
        // subscribeOn(io) starts the request off the main thread and observeOn(mainThread)
        // delivers to the view on the UI thread.
        subscription = Observable.create<ArrayList<ItemCard>> {
            val responseListener = object : ResponseListener() {
                override fun successfully(resp: ResponseModel?) {
                    if (destroy) {
                        return
                    }
                    // A null result parses to null, which the branches below replace with an empty
                    // list, so the view always receives a non-null list.
                    val cards: ArrayList<ItemCard>? = Gson().fromJson(resp?.result, object : TypeToken<ArrayList<ItemCard>>() {}.type)
                    // For example, cards with issuers A, B, A and issuer A produce a two-item
                    // list.
                    if (isFilter) {
                        // Keep only the cards of the requested issuer
                        it.onNext(ArrayList(cards?.filter { item -> item.issuer == issuer } ?: ArrayList()))
                    } else {
                        it.onNext(cards ?: ArrayList())
                    }

                    // The list is the only emission, so the stream completes right after it.
                    it.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    response = resp
                    // Reaches subscriberUser.onError, which hides progress and reports a User
                    // failure.
                    it.onError(Throwable("failure"))
                }
            }

            // The member-card URL is built from the wallet URL, mode, card type, issuer and token,
            // and the token is also sent as a header.
            val builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.wallet.getMemberCard(urlWallet, mode, cardType, issuer, tokenWallet), responseListener)
            builder.tokenHeader(tokenWallet)
            builder.sslPinning()
            builder.build()

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberUser)
        // Kept separately so subscriberUser removes this request, not a later balance request,
        // from mSubscriptions.
        userSubscription = subscription

        mSubscriptions.add(subscription!!)
    }

    /**
     * Receives the single card from a balance request and reports it through the single-card
     * overload, using the User load type.
     */
    private val subscriberBalance = object : Observer<ItemCard> {
        override fun onCompleted() {
            mSubscriptions.remove(balanceSubscription)
        }

        override fun onError(e: Throwable) {
            if (destroy) {
                return
            }
            view?.hideProgress()
            view?.loadCardFailure(CardListMVP.LoadCardType.User)
            mSubscriptions.remove(balanceSubscription)
        }

        override fun onNext(cards: ItemCard) {
            if (destroy) {
                return
            }
            view?.hideProgress()
            view?.loadCardSuccess(CardListMVP.LoadCardType.User, cards)
            mSubscriptions.remove(balanceSubscription)
        }
    }

    override fun callLoadCardBalance(urlWallet: String, tokenWallet: String, cardId: String) {
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            view?.alertInternet()
            return
        }
        view?.showProgress()
        // Same threading as callLoadCardUser: the request starts on io and callbacks arrive on the
        // main thread.
        subscription = Observable.create<ItemCard> {

            val responseListener = object : ResponseListener() {
                override fun successfully(resp: ResponseModel?) {
                    if (destroy) {
                        return
                    }
                    // parseItemCard turns the raw result into one card, which is passed on as it
                    // is.
                    val card = ItemCard.parseItemCard(resp?.result)

                    it.onNext(card)
                    it.onCompleted()
                }

                override fun failure(resp: ResponseModel?) {
                    super.failure(resp)
                    if (destroy) {
                        return
                    }
                    response = resp
                    it.onError(Throwable("failure"))
                }
            }

            val builder = HttpRequest.Builder(mContext, UrlStampWalletBzbs.wallet.walletBalance(urlWallet, cardId), responseListener)
            builder.tokenHeader(tokenWallet)
            builder.sslPinning()
            builder.build()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberBalance)
        // Kept so subscriberBalance removes exactly this request when it finishes or fails.
        balanceSubscription = subscription

        mSubscriptions.add(subscription!!)
    }

    /**
     * The flag is set first, so any callback already queued on the main thread returns early; then
     * the latest request is cancelled.
     */
    override fun destroy() {
        destroy = true
        subscription?.unsubscribe()
    }

    /**
     * Must run before any load so that progress and results reach the view.
     */
    override fun initView(view: CardListMVP.View) {
        this.view = view
    }

    /**
     * Required by BasePresenter; this presenter ignores the id.
     */
    override fun deviceAppId(deviceAppId: String?) {

    }
}
