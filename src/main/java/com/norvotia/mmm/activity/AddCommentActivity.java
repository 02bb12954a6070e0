/*
 * Lets the user rate a product, write a comment and attach up to five uploaded pictures before
 * posting it. initView reads the intent extras and wires the rating bar, the picture grid and the
 * permission launcher; initData then names the product either from a goods id or from the first
 * product of an order, the latter also supplying the goods id needed to submit. Each picked
 * picture is decoded, compressed on a worker thread, handed back to the main thread through
 * UploadTask, uploaded, and recorded as a local path plus a server id. Submission posts the score,
 * the text and every collected image id.
 */
package com.norvotia.mmm.activity;

import api.ApiCallback;
import api.ShopApi;

import app.binding.AddCommentBinding;
import app.common.AppState;
import app.common.FileHelper;
import app.common.ImageLoader;
import app.common.PhotoHelper;
import app.common.ToastHelper;
import app.common.Utils;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import app.photopicker.ImageLoaderConfig;
import app.widget.ImageAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.GoodsDetailBean;
import com.norvotia.mmm.entity.OrderBean;
import com.norvotia.mmm.entity.OrderDetailBean;
import com.norvotia.mmm.entity.UploadBean;
import com.norvotia.mmm.widget.SimpleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class AddCommentActivity extends BaseActivity<AddCommentBinding> {
    /**
     * Rating as a whole number, starting at 5; the rating bar listener truncates, so 4.5 stars
     * becomes 4 and anything below 1 becomes 0, which blocks submission.
     */
    private int score = 5;
    /**
     * Comes from the goods_id extra or, when started with an order, from the first product of the
     * order detail; submitting is refused while it is blank.
     */
    private String goodsId;
    private String orderId;
    private String goodsImageUrl;
    private String content;
    /**
     * imagePaths feeds the picture grid and imageIds holds the server id of each upload; both are
     * appended together in the upload callback, so index i in one matches index i in the other.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<String> imageIds = new ArrayList<>();
    private ImageAdapter imageAdapter;

    @Override
    protected AddCommentBinding createBinding() {
        return AddCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id can still be missing if the order detail request has not returned
                // or has failed.
                if (!Utils.isNotBlank(goodsId)) {
                    ToastHelper.showShortToast(getString(R.string.common_error));
                    return;
                }

                content = binding.contentEdit.getText().toString();
                // Checks run in this order and stop at the first failure: at least one picture, a
                // non-zero score, then non-empty text.
                if (imageIds.size() == 0) {
                    ToastHelper.showLongToast(getString(R.string.comment_select_picture));
                } else if (score == 0) {
                    ToastHelper.showLongToast(getString(R.string.comment_set_score));
                } else if (TextUtils.isEmpty(binding.contentEdit.getText())) {
                    ToastHelper.showLongToast(getString(R.string.comment_comments));
                } else {
                    submitComment();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A goods id takes priority; the order path is used only when no goods id was passed, as
        // with start().
        if (Utils.isNotBlank(goodsId)) {
            loadGoodsDetail();
        } else if (Utils.isNotBlank(orderId)) {
            loadOrderProduct();
        }


    }

    @Override
    protected void initView() {
        Intent intent = getIntent();

        if (intent.hasExtra("goods_id")) {
            goodsId = intent.getStringExtra("goods_id");
        }

        if (intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id");
        }


        // An image passed in the intent is shown at once and keeps loadGoodsDetail from replacing
        // it.
        if (intent.hasExtra("goods_img")) {
            goodsImageUrl = intent.getStringExtra("goods_img");
            ImageLoader.loadImage(context, goodsImageUrl, binding.goodsImage);
        }

        binding.ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean fromUser) {
                score = (int) v;
                LogUtils.i(className, "onChangeRating: " + score);
            }
        });

        // Sets the photo picker's global image loader so its thumbnails are drawn with Glide.
        ImageLoaderConfig.getInstance().setImageLoader(new app.photopicker.ImageLoader() {
            @Override
            public void displayImage(Context context, String imagePath, ImageView imageView) {
                Glide.with(context).load(imagePath).into(imageView);
            }
        });

        imageAdapter = new ImageAdapter(imagePaths, context, new ImageAdapter.ImageAdapterListener() {
            @Override
            public void onAddClick() {
                // Caps attachments at five; the add tap is ignored once five pictures are present.
                if (imagePaths.size() >= 5) {
                    return;
                }
                requestStoragePermission();
            }

            @Override
            public void onRemove(int position) {
                // Keeps imageIds aligned with the grid when a picture is removed.
                imageIds.remove(position);
            }
        });

        binding.picGrid.setAdapter(imageAdapter);

        // Registered during initView because AndroidX requires launchers to be registered before
        // the activity is started; on a grant the image chooser opens, otherwise a toast is shown.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (result) {
                    PhotoHelper.showImageChooser(AddCommentActivity.this);
                } else {
                    ToastHelper.showShortToast("no permission");
                }
            }
        });
    }

    private ActivityResultLauncher permissionLauncher;

    private void requestStoragePermission() {
        if (imagePaths == null) {
            return;
        }

        // Returns early unless Utils.isNotRapidClick() passes, so quick repeated taps do not start
        // several requests.
        if (!Utils.isNotRapidClick()) {
            return;
        }

        // Android 13 and later ask for READ_MEDIA_IMAGES through the launcher; below Android 11
        // the storage permissions are requested when write access is missing; otherwise the
        // chooser opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            int permCode = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && permCode != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(AddCommentActivity.this, PhotoHelper.storagePermissions, 99);
            } else {
                PhotoHelper.showImageChooser(AddCommentActivity.this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or camera leaves the pictures unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            // 5001 reads the photo from PhotoHelper.cameraUri; 5002 and 5003 carry the picked
            // image's URI in the result intent.
            case 5001:
                loadPickedImage(PhotoHelper.cameraUri);
                break;
            case 5002:
            case 5003:
                if (context == null || data == null) {
                    return;
                }
                loadPickedImage(data.getData());
                break;
        }
    }

    private void loadPickedImage(Uri uri) {
        ToastHelper.showLongToast("uploading...");
        // Decoding runs on the main thread; a null bitmap ends the attempt after the toast.
        Bitmap bitmap = FileHelper.decodeBitmap(context, uri);

        if (bitmap == null) {
            return;
        }

        // Compression runs on a new thread so the UI stays responsive.
        new Thread(() -> compressAndUpload(bitmap, uri)).start();
    }

    private void compressAndUpload(Bitmap bitmap, Uri uri) {
        // The original bitmap is recycled right after compression and must not be used again; the
        // compressed one is recycled in the upload's onFinish.
        Bitmap compressBitmap = PhotoHelper.compressBitmap(bitmap, 600L);
        bitmap.recycle();

        if (context == null || compressBitmap == null) {
            return;
        }

        // Posts the upload back to the main thread with the original URI, whose string becomes the
        // grid path.
        runOnUiThread(new UploadTask(this, uri, compressBitmap));
    }

    final void uploadImage(String imagePath, Context context, Bitmap bitmap) {
        try {
            // Writes the compressed bitmap to img/head.jpg under the external cache dir, then
            // uploads that file with the "product_comment" type.
            String cacheDir = context.getExternalCacheDir() + "/img";
            String name = "head.jpg";
            File file = PhotoHelper.saveBitmapToFile(bitmap, cacheDir, name);

            ShopApi.getInstance().uploadImage(context, file, "product_comment", new ApiCallback<DataB<UploadBean>>() {
                @Override
                public void onSuccess(DataB<UploadBean> response) {
                    // Nothing is recorded if the activity's context has been cleared by the time
                    // the reply arrives.
                    if (AddCommentActivity.this.context == null) {
                        return;
                    }
                    imagePaths.add(imagePath);
                    imageIds.add(response.getData().getId());
                    imageAdapter.setData(imagePaths);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    bitmap.recycle();
                }
            });
        } catch (Exception e) {
            // Any failure while saving or starting the upload shows the generic error toast and
            // adds no picture.
            e.printStackTrace();
            ToastHelper.showShortToast(getString(R.string.common_error));
        }
    }

    private void loadGoodsDetail() {
        ShopApi.getInstance().getGoodsDetail(context, goodsId, new ApiCallback<GoodsDetailBean>() {
            @Override
            protected void onSuccess(GoodsDetailBean response) {
                // Falls back to the first product image only when no goods_img extra was given.
                if (TextUtils.isEmpty(goodsImageUrl) && response.getData().getImages().size() > 0) {
                    ImageLoader.loadImage(context, response.getData().getImages().get(0), binding.goodsImage);
                }

                binding.nameText.setText(response.getData().getGoods_name());
            }
        });
    }

    private void loadOrderProduct() {
        ShopApi.getInstance().getOrderDetail(context, orderId, new ApiCallback<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean bean) {
                if (bean == null) {
                    return;
                }
                // An order without products leaves the name, image and goods id unset, so
                // submission stays blocked.
                if (bean.getData() == null || bean.getData().getProducts().size() <= 0) {
                    return;
                }

                OrderBean.DataBean.OrderListBean.ProductBean productBean = bean.getData().getProducts().get(0);
                ImageLoader.loadImage(context, productBean.getProduct_image(), binding.goodsImage);
                binding.nameText.setText(productBean.getProduct_name());
                // Supplies the goods id the submit check requires when the screen was opened for
                // an order.
                goodsId = productBean.getProduct_id();
            }
        });
    }

    /**
     * Opens the screen for an order; no goods_id is passed, so initData takes the order route.
     */
    public static void start(Context context, String orderId, String goodsImage) {
        Intent starter = new Intent(context, AddCommentActivity.class);
        starter.putExtra("order_id", orderId);
        starter.putExtra("goods_img", goodsImage);
        context.startActivity(starter);
    }

    private void submitComment() {
        // Identity-keyed map; the fixed literal keys are distinct strings, so each appears once.
        Map<String, String> params = new IdentityHashMap<>();
        params.put("product_id", goodsId);
        params.put("title", "null");
        params.put("content", content);
        // The integer score is sent as text, e.g. 4 becomes "4".
        params.put("score", "" + score);
        params.put("systeminfo", AppState.systemInfo);

        // A fresh key instance per image lets the identity map hold the repeated "images_ids[]" key
        for (String id : imageIds) {
            params.put(new String("images_ids[]"), id);
        }

        LogUtils.i(className, "submitEvaluate: " + params.toString());

        // On a non-null reply the server message is shown and the screen closes.
        ShopApi.getInstance().submitComment(context, params, new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response == null) {
                    return;
                }
                ToastHelper.showLongToast(response.getMsg());
                closeActivity();
            }
        });

    }

    protected String fallbackText = "sdfs";
}
