package oooO0OO.oo00Oooo.O0000.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.manager.AdRequest;

public class NativeAdInfo extends AdData {
    public NativeAdInfo(Context context, AdRequest adRequest) {
        super(context, adRequest);
    }

    public AdRequest getAdParam() {
        return mADParam;
    }

    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    public void setRegisterViewListener(AdRegisterCallback registerViewListener) {
        mRegisterViewListener = registerViewListener;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        mLogoBitmap = logoBitmap;
    }

    public void setRegisterViewClickListener(RegisterClickCallback registerViewClickListener) {
        mRegisterViewClickListener = registerViewClickListener;
    }

    public void addImage(String imageUrl) {
        mImageList.add(imageUrl);
    }

    public void addImages(List<String> list) {
        mImageList.addAll(list);
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public DownloadProgressListener getDownloadListener() {
        return mDownloadListener;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setRegisterListener(AdRegisterListener registerListener) {
        mRegisterListener = registerListener;
    }

    public void setMediaView(View meidaView) {
        mediaView = meidaView;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    public Object getData() {
        return data;
    }

    public MediaListener getMediaListener() {
        return mMediaListener;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
