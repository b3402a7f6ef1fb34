/*
 * Lets the user pick a new avatar from the camera or a document picker, shows it, and pushes it to
 * the server. A view-model event opens a bottom popup. The camera path writes into tempFile
 * through a FileProvider Uri, the picker result is copied into the app cache, and onActivityResult
 * accepts either. The chosen path is stored in the view model, the app user and shared
 * preferences. setInfoIcon then downsamples, rotates and recompresses the image and uploads it,
 * and on a valid upload response sends the returned URL to one of two profile endpoints, depending
 * on the login session.
 */
package soldafen.nginx.annularlight.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.SetPersonalInfo;
import soldafen.nginx.annularlight.httpservice.community.CommunityNetControl;
import soldafen.nginx.annularlight.httpservice.community.CommunityUploadObject;
import soldafen.nginx.annularlight.httpservice.community.UserInfoObject;
import soldafen.nginx.annularlight.viewmodel.PicShowViewModel;

import okhttp3.ResponseBody;

import unnamed.PicFragmentBinding;
import unnamed.FileCacheUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.CommonDialog;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;

public class PicShowFragment extends PortraitBaseFragment<PicFragmentBinding, PicShowViewModel> {

    /**
     * Bounds passed to the sampling step, so the decoded bitmap is reduced toward 480 by 800
     * before compression.
     */
    private static final int AVATAR_UPLOAD_MAX_WIDTH = 480;
    private static final int AVATAR_UPLOAD_MAX_HEIGHT = 800;
    /**
     * Compressed size goal of 307200 bytes; the quality loop stops once the JPEG fits or quality
     * reaches its floor of 20.
     */
    private static final int AVATAR_UPLOAD_TARGET_BYTES = 300 * 1024;

    //请求相机
    private static final int REQUEST_CODE_CAMERA = 1;
    //请求相册
    private static final int REQUEST_CODE_GALLERY = 2;
    /**
     * Camera output target; set by updateTempFile, saved in onSaveInstanceState, and read back in
     * onCreate and onActivityResult.
     */
    private File tempFile;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_pic;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.container, 70f, App.getInstance().mApplication);
        // A missing user, a null path or a path of two characters or fewer all show the
        // placeholder; only a longer path is loaded by Glide and copied into viewModel.photoPath.
        if (App.getInstance().user == null || App.getInstance().user.getPhotoPath() == null || App.getInstance().user.getPhotoPath().length() <= 2) {
            binding.avatarImage.setImageResource(R.mipmap.icon_avatar_placeholder);
        } else {
            Glide.with(this)
                    .load(App.getInstance().user.getPhotoPath())
                    .placeholder(R.mipmap.icon_avatar_placeholder)
                    .into(binding.avatarImage);
            viewModel.photoPath.set(App.getInstance().user.getPhotoPath());
        }
    }

    @Override
    public void initViewObservable() {
        // Each mShowPop event from the view model opens the camera/album popup.
        viewModel.mShowPop.observe(this, v -> {
            onShowPop();
        });
    }

    @Override
    public void initParam() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the file the camera writes into, so a result after recreation finds the photo.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        String photoName = null;
        // Cancelled results and unknown request codes leave photoName null, so nothing is stored
        // or uploaded.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // The camera writes into tempFile through the Uri given in getPicFromCamera,
                    // so the result intent is not read here.
                    if (tempFile != null && tempFile.exists()) {
                        photoName = tempFile.getAbsolutePath();
                    }
                    break;

                case REQUEST_CODE_GALLERY:
                    if (data != null) {
                        Uri uri = data.getData();
                        // Copies the picked content into the app cache under a name starting with
                        // avatar_source_, so the later decode and upload steps get a plain file
                        // path; a null result skips the update.
                        photoName = FileCacheUtils.copyUriToAppCache(getActivity(), uri, "avatar_source_");
                    }
                    break;
            }

            // The local path is stored and shown first; the app user's photo path is replaced by
            // the server URL only after the upload and the profile update both succeed.
            if (photoName != null) {
                viewModel.photoPath.set(photoName);
                App.getInstance().user.setPhotoPath(photoName);
                SpUtils2.getInstance("annular").put("picPath", photoName);
                setInfoIcon(photoName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //弹出Bottom_Sheet
    private void onShowPop() {
        // The window is full screen and focusable; each option starts its flow and then dismisses,
        // and both llCancel and tvCancel only dismiss.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_pic,null);
        TextView tvTake =  contentView.findViewById(R.id.tv_take);
        TextView tvAlbum =  contentView.findViewById(R.id.tv_album);
        TextView tvCancel =  contentView.findViewById(R.id.tv_cancel);
        LinearLayout llCancel =  contentView.findViewById(R.id.llCancel);

        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        tvTake.setOnClickListener(v -> {
            checkForTakePhoto();
            popupWindow.dismiss();
        });
        tvAlbum.setOnClickListener(view -> {
            selectPic();
            popupWindow.dismiss();
        });
        llCancel.setOnClickListener(v->popupWindow.dismiss());
        tvCancel.setOnClickListener(view -> popupWindow.dismiss());
        // The avatar view serves as the anchor; Gravity.BOTTOM with zero offsets places the popup
        // at the bottom of the screen.
        popupWindow.showAtLocation(binding.avatarImage, Gravity.BOTTOM, 0, 0);
    }


    private void checkForTakePhoto() {
        // With permission the camera opens directly; without it, the explanation dialog comes
        // first and asks before the runtime request.
        if (!checkPermission(new String[]{Manifest.permission.CAMERA})) {
            showCameraExplain();
        } else {
            getPicFromCamera();
        }
    }

    /**
     * Returns false at the first denied permission and true when none is denied; an empty array
     * gives true.
     */
    private boolean checkPermission(String[] requestPermissions) {
        for (String requestPermission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(this.getActivity(), requestPermission) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void getPicFromCamera() {
        // Must run first: it points tempFile at the view model's file root and child name and
        // recreates it empty, and getUriForFile below needs that file.
        prepareTempFile(true);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app write into the content Uri it receives in EXTRA_OUTPUT.
        cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 通过 FileProvider 提供拍照输出的 Uri
        Uri photoUri = FileProvider.getUriForFile(requireContext(), "soldafen.light.fileprovider", tempFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
    }

    private void showCameraExplain() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.no_camera_permission);
        dialog.setTitleTextColor(getResources().getColor(R.color.soldafen_blue, null));
        dialog.setMessageText(R.string.no_camera_permission_message);
        dialog.setMessageTextColor(getResources().getColor(R.color.white, null));
        dialog.setMessageTextSize(12f);
        dialog.setOnNegativeButtonListener(R.string.cancel, null);
        // The positive button triggers the runtime camera request; a grant opens the camera right
        // away, a refusal shows a short toast.
        dialog.setOnPositiveButtonListener(R.string.go_setting, getResources().getColor(R.color.soldafen_blue, null), () -> {
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                if (aBoolean) {
                    getPicFromCamera();
                } else {
                    ToastUtils.showShort(R.string.prompt_been_denied);
                }
            });
        });
        dialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void selectPic() {
        // Asks for openable image content; the returned Uri is copied into the cache in
        // onActivityResult.
        Intent intentPic = new Intent(Intent.ACTION_GET_CONTENT);
        intentPic.addCategory(Intent.CATEGORY_OPENABLE);
        intentPic.setType("image/*");
        startActivityForResult(intentPic, REQUEST_CODE_GALLERY);
    }

    /**
     * With deleteExisting true, an earlier photo at the same path is removed so an old image
     * cannot be taken for the new capture, and the file is then recreated empty. Failures are only
     * logged.
     */
    private void prepareTempFile(boolean deleteExisting) {
        updateTempFile();
        try {
            File parent = tempFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (deleteExisting && tempFile.exists()) {
                LogUtils.e("delete file res=" + tempFile.delete());
            }
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
        } catch (Exception e) {
            LogUtils.e("prepareTempFile failed", e);
        }
    }

    /**
     * Returns null only when the source file is missing. A failed decode, a failed write or an
     * IOException falls back to the untouched source. Success returns a new timestamped .jpg under
     * the view model's file root.
     */
    private File buildAvatarUploadFile(String sourcePath) {
        File source = new File(sourcePath);
        if (!source.exists()) {
            Log.e("setInfoIcon", "buildAvatarUploadFile: source file missing -> " + sourcePath);
            return null;
        }

        Bitmap bitmap = getAvatarUploadBitmap(sourcePath);
        if (bitmap == null) {
            return source;
        }

        File uploadFile = new File(viewModel.getFileRoot(requireContext()),
                "avatar_upload_" + System.currentTimeMillis() + ".jpg");
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            // Quality starts at 40 and drops by 10 while the output exceeds the target, so at most
            // three passes run: for example, 410 KB at 40 and 320 KB at 30 lead to 20, which is
            // kept whatever its size.
            int quality = 40;
            do {
                // Clears the previous attempt so the stream holds only the latest encoding.
                outputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                if (outputStream.size() <= AVATAR_UPLOAD_TARGET_BYTES || quality <= 20) {
                    break;
                }
                quality -= 10;
            } while (true);

            boolean writeSuccess = FileIOUtils.writeFileFromBytesByChannel(
                    uploadFile,
                    outputStream.toByteArray(),
                    false
            );
            LogUtils.d("avatar upload file -> original=" + source.length()
                    + ", compressed=" + uploadFile.length()
                    + ", quality=" + quality
                    + ", writeResult=" + writeSuccess);
            // A false write result falls back to uploading the original file.
            return writeSuccess ? uploadFile : source;
        } catch (IOException e) {
            LogUtils.e("buildAvatarUploadFile failed", e);
            return source;
        } finally {
            // The bytes are already in the stream by this point, so the bitmap is freed on every
            // exit path, including the IOException one.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Two-pass decode: the first pass only reads the dimensions into options, and the sampling
     * call uses them to pick an inSampleSize against the 480 by 800 bounds; the decoder uses a
     * power-of-two factor.
     */
    private Bitmap getAvatarUploadBitmap(String sourcePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);

        options.inSampleSize = ImageUtils.calculateInSampleSize(
                options,
                AVATAR_UPLOAD_MAX_WIDTH,
                AVATAR_UPLOAD_MAX_HEIGHT
        );
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        // A degree of zero or below returns the decoded bitmap unchanged, and a null decode is
        // passed up so the caller uploads the source file; rotate is told to recycle the unrotated
        // input.
        int degree = ImageUtils.getRotateDegree(sourcePath);
        if (bitmap == null || degree <= 0) {
            return bitmap;
        }
        return ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, true);
    }

    private void updateTempFile() {
        // The path is rebuilt on each call from the view model's file root and child name.
        tempFile = new File(viewModel.getFileRoot(requireContext()), viewModel.getChildName());
    }

    /**
     * If buildAvatarUploadFile returns null the source is missing, so the fallback File fails the
     * existence check in requestAvatarUpload, which logs and stops.
     */
    public void setInfoIcon(String photoName) {
        Log.e("setInfoIcon", "path-------->" + photoName);
        Log.e("setInfoIcon", "source file exists-------->" + (photoName != null && new File(photoName).exists()));
        File uploadFile = buildAvatarUploadFile(photoName);
        if (uploadFile == null) {
            Log.e("PicShowFragment", "setInfoIcon: uploadFile is null");
        }
        requestAvatarUpload(uploadFile == null ? new File(photoName) : uploadFile);
    }

    private void requestAvatarUpload(File photoFile) {
        // Nothing is sent for a null or missing file.
        if (photoFile == null || !photoFile.exists()) {
            Log.e("setInfoIcon", "requestAvatarUpload: upload file missing");
            return;
        }

        CommunityNetControl.uploadMedia(photoFile, "image", true, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    Log.e("setInfoIcon", "upload media response-------->" + response);
                    CommunityUploadObject upload = GsonUtils.fromJson(response, CommunityUploadObject.class);
                    // An upload counts only with code 0 and a non-empty data URL; anything else is
                    // logged and the profile is left unchanged.
                    if (upload == null || upload.getCode() == null || upload.getCode() != 0
                            || upload.getData() == null || upload.getData().getUrl() == null
                            || upload.getData().getUrl().isEmpty()) {
                        Log.e("setInfoIcon", "upload media invalid response code=" + (upload == null ? "null" : upload.getCode())
                                + ", message=" + (upload == null ? "null" : upload.getMessage()));
                        return;
                    }

                    String avatarUrl = upload.getData().getUrl();
                    // The hosted URL, not the local path, goes to the profile update.
                    updateCommunityAvatar(avatarUrl);
                } catch (Exception e) {
                    Log.e("setInfoIcon", "upload media parse failed", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("setInfoIcon", "upload media failed", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void updateCommunityAvatar(String avatarUrl) {
        // Phone-login sessions update the account service instead of the community profile; on
        // success, both branches store a URL in the app user.
        if (App.getInstance().isPhoneLoginSession()) {
            updateDomesticAccountAvatar(avatarUrl);
            return;
        }

        CommunityNetControl.updateUserInfo(avatarUrl, null, null, null, null, null, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    Log.e("setInfoIcon", "update profile response-------->" + response);
                    UserInfoObject result = GsonUtils.fromJson(response, UserInfoObject.class);
                    // Requires code 0 and data; the stored photo path comes from the server's
                    // avatarUrl, and an empty one leaves the local path in place.
                    if (result == null || result.getCode() == null || result.getCode() != 0 || result.getData() == null) {
                        Log.e("setInfoIcon", "update profile invalid response code=" + (result == null ? "null" : result.getCode())
                                + ", message=" + (result == null ? "null" : result.getMessage()));
                        return;
                    }

                    String finalAvatarUrl = result.getData().getAvatarUrl();
                    if (finalAvatarUrl == null || finalAvatarUrl.isEmpty()) {
                        return;
                    }

                    App.getInstance().user.setPhotoPath(finalAvatarUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("setInfoIcon", "response------Exception-->" + e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("setInfoIcon", "update avatar profile failed", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void updateDomesticAccountAvatar(String avatarUrl) {
        // Identifies the account by the user's email and the session token; the avatar URL is the
        // only profile argument filled in.
        AccountNetControl.updateDomesticAccountUserInfo(App.getInstance().user.getEmail(), App.getInstance().getToken(), avatarUrl, null, null, null, null, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    Log.e("setInfoIcon", "update domestic avatar response-------->" + response);
                    SetPersonalInfo result = GsonUtils.fromJson(response, SetPersonalInfo.class);
                    // This endpoint signals success with the string code "200" and a true
                    // resultStatus, unlike the numeric code 0 of the community calls; on success
                    // the URL that was sent is stored.
                    if (result == null || !"200".equals(result.getCode()) || !Boolean.TRUE.equals(result.getResultStatus())) {
                        Log.e("setInfoIcon", "update domestic avatar invalid response code=" + (result == null ? "null" : result.getCode())
                                + ", message=" + (result == null ? "null" : result.getMessage()));
                        return;
                    }
                    App.getInstance().user.setPhotoPath(avatarUrl);
                } catch (Exception e) {
                    Log.e("setInfoIcon", "update domestic avatar parse failed", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("setInfoIcon", "update domestic avatar failed", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
