/*
 * Obtains images and barcode scans for a chat view. Each overridden action first asks
 * RxPermissionUtils for the permissions it needs, then opens the EasyImage gallery or camera, or a
 * zxing CaptureActivity. Scan results come back through an RxActivityResult subscription straight
 * to the view. Image results reach the view only when the host forwards its activity result to
 * onActivityResult, which matches them by the int type codes camera, gallery and document.
 * initView must run before scan so that view is set and RxActivityResult is registered, and init
 * sets where EasyImage stores files.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP.ActionResult
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP.ActionType
import com.pelleren.libs.utils.BitmapUtils
import com.pelleren.libs.utils.DeleyUtils
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.RxPermissionUtils
import com.pelleren.libs.v2.listener.AddOnPermissions
import com.journeyapps.barcodescanner.CaptureActivity
import java.io.File
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import rx.functions.Action1
import rx_activity_result.RxActivityResult

class ChatActionPresenter(private val application: Application) : ChatMVP.ActionPresenter {

    /**
     * Every result call uses view?., so results that arrive while view is null are dropped without
     * notice.
     */
    var view: ChatMVP.ActionView? = null
    /**
     * These values are passed to EasyImage as the type and come back as the type argument in
     * onImagePicked and onImagePickerError, which is how results are routed.
     */
    val camera = 9909
    val gallery = 9908
    private val document = 9907
    /**
     * Used only by scanNoPermission, whose result returns through the activity's own
     * onActivityResult rather than through the RxActivityResult subscription in scan.
     */
    private val SCAN_CODE_REQUEST_CODE = 8

    /**
     * Ignores its argument and keeps no state.
     */
    override fun deviceAppId(deviceAppId: String?) {

    }

    override fun initView(view: ChatMVP.ActionView?) {
        this.view = view
        // Registering with the application is what lets RxActivityResult.on(mActivity) in scan
        // receive the activity result.
        RxActivityResult.register(this.application)
    }

    override fun pickImage(mActivity: Activity) {
        var permissions: Array<String>? = null
        // Gallery picking from an activity asks only for storage permission, while the fragment
        // overload also asks for CAMERA.
        permissions = arrayOf(WRITE_EXTERNAL_STORAGE)
        RxPermissionUtils.Builder()
            .with(mActivity)
            .permissions(*permissions)
            .callback(object : AddOnPermissions() {
                override fun isGranted(isrGranted: Boolean) {
                    super.isGranted(isrGranted)
                    if (isrGranted) {
                        // The picked file arrives in the activity's onActivityResult, which must
                        // call this presenter's onActivityResult for the view to hear of it.
                        EasyImage.openGallery(mActivity, gallery)
                    }
                }
            }).build()

    }

    override fun openCamera(mActivity: Activity) {
        var permissions: Array<String>? = null
        permissions = arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE)
        RxPermissionUtils.Builder()
            .with(mActivity)
            .permissions(*permissions)
            .callback(object : AddOnPermissions() {
                override fun isGranted(isrGranted: Boolean) {
                    super.isGranted(isrGranted)
                    if (isrGranted) {
                        EasyImage.openCamera(mActivity, camera)
                    }
                }
            }).build()
    }

    override fun scan(mActivity: Activity) {
        var permissions: Array<String>? = null
        permissions = arrayOf(CAMERA)
        RxPermissionUtils.Builder()
            .with(mActivity)
            .permissions(*permissions)
            .callback(object : AddOnPermissions() {
                override fun isGranted(isrGranted: Boolean) {
                    super.isGranted(isrGranted)
                    if (isrGranted) {
                        val myIntent = Intent(mActivity, CaptureActivity::class.java)
                        myIntent.action = "com.google.zxing.client.android.SCAN"
                        myIntent.putExtra("SCAN_MODE", "SCAN_MODE")
                        // A comma-separated list that limits which barcode formats the scanner
                        // decodes.
                        myIntent.putExtra("SCAN_FORMATS", "CODE_39,CODE_93,CODE_128,DATA_MATRIX,ITF,CODABAR,EAN_13,EAN_8,UPC_A,QR_CODE")
                        myIntent.putExtra("SAVE_HISTORY", false)
                        // The result is handled in the subscription, so the host does not need to
                        // forward it.
                        RxActivityResult.on(mActivity).startIntent(myIntent)
                            .subscribe(Action1 { result ->
                                val data = result.data()
                                // -1 is Activity.RESULT_OK
                                if (result.resultCode() != -1) {
                                    // Any result code other than RESULT_OK, such as a cancelled
                                    // scan, reports failure with no ActionResult.
                                    view?.onActionResult(ActionType.Scan, false, null)
                                } else {
                                    // Holds the decoded text, and the view receives whatever this
                                    // extra contains, including null.
                                    val scanResult = data.getStringExtra("SCAN_RESULT")
                                    view?.onActionResult(ActionType.Scan, true,
                                        ActionResult(source = scanResult, uri = null))
                                }
                            })
                    }
                }
            }).build()
    }

    /**
     * These variants skip the permission request, so the caller must already hold CAMERA or
     * storage access as needed.
     */
    fun pickImageNoPermission(mActivity: Activity) {
        EasyImage.openGallery(mActivity, gallery)
    }

    fun openCameraNoPermission(mActivity: Activity) {
        EasyImage.openCamera(mActivity, camera)
    }

    fun scanNoPermission(mActivity: Activity) {
        val myIntent = Intent(mActivity, CaptureActivity::class.java)
        myIntent.action = "com.google.zxing.client.android.SCAN"
        myIntent.putExtra("SCAN_MODE", "SCAN_MODE")
        myIntent.putExtra("SCAN_FORMATS", "CODE_39,CODE_93,CODE_128,DATA_MATRIX,ITF,CODABAR,EAN_13,EAN_8,UPC_A,QR_CODE")
        myIntent.putExtra("SAVE_HISTORY", false)
        mActivity.startActivityForResult(myIntent, SCAN_CODE_REQUEST_CODE)
    }

    override fun pickImage(fragment: Fragment, mContext: Context) {
        var permissions: Array<String>? = null
        permissions = arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE)
        RxPermissionUtils.Builder()
            .with(mContext)
            .permissions(*permissions)
            .callback(object : AddOnPermissions() {
                override fun isGranted(isrGranted: Boolean) {
                    super.isGranted(isrGranted)
                    if (isrGranted) {
                        // With a Fragment, the result is delivered to that fragment's
                        // onActivityResult rather than to the activity's.
                        EasyImage.openGallery(fragment, gallery)
                    }
                }
            }).build()
    }

    override fun openCamera(fragment: Fragment, mContext: Context) {
        var permissions: Array<String>? = null
        permissions = arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE)
        RxPermissionUtils.Builder()
            .with(mContext)
            .permissions(*permissions)
            .callback(object : AddOnPermissions() {
                override fun isGranted(isrGranted: Boolean) {
                    super.isGranted(isrGranted)
                    if (isrGranted) {
                        EasyImage.openCamera(fragment, camera)
                    }
                }
            }).build()
    }

    override fun init(mActivity: Activity) {
        val configuration = EasyImage.configuration(mActivity)
        // Picked files are saved in the app's external files directory and also copied to a public
        // location.
        configuration.saveInAppExternalFilesDir()
        configuration.setCopyExistingPicturesToPublicLocation(true)
    }

    override fun destroy() {}

    override fun onActivityResult(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        Logg.i("onActivityResult() called with: requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")
        // EasyImage decides from requestCode whether the result is its own, and the callbacks
        // receive the type code used at launch.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, object : DefaultCallback() {
            override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int) {
                // The picked file is handled later, through DeleyUtils.handler with 0.2, instead
                // of inside the callback.
                DeleyUtils.handler(Runnable {
                    if (type == camera) {
                        // Camera and gallery images are passed through
                        // BitmapUtils.resizeImageRotate with 960, and the returned value, as a
                        // string, becomes the source. The uri is the intent's data, or null when
                        // data is null.
                        val path = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
                        view?.onActionResult(ActionType.Camera, true,
                            ActionResult(
                                source = path,
                                uri = data?.data))
                    } else if (type == gallery) {
                        val path = BitmapUtils.resizeImageRotate(imageFile.toString(), imageFile.name, 960).toString()
                        view?.onActionResult(ActionType.PickImage, true,
                            ActionResult(
                                source = path,
                                uri = data?.data))
                    } else if (type == document) {
                        // Document files are passed on unresized as the file path and reported as
                        // PickImage, while the error branch below reports Document.
                        view?.onActionResult(ActionType.PickImage, true,
                            ActionResult(
                                source = imageFile.toString(),
                                uri = data?.data))
                    }
                }, 0.2)
            }

            // Each known type code maps to a failure for its action type, and an unknown code
            // reports nothing.
            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                if (type == camera) {
                    view?.onActionResult(ActionType.Camera, false, null)
                } else if (type == gallery) {
                    view?.onActionResult(ActionType.PickImage, false, null)
                } else if (type == document) {
                    view?.onActionResult(ActionType.Document, false, null)
                }
            }
        })
    }
}
