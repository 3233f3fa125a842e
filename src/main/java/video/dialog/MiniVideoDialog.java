/*
 * Dialog showing one app item (icon, title, description, grid of related items) and a single
 * button whose label tracks download progress and install state. onCreate inflates the views once
 * through initView and sizes the window. setData needs those views, so it must come after; it
 * either marks an already downloaded apk as ready or registers an ApkDownloadListener, whose
 * posted updaters change the bar, the label and apkUrl. The button's click handler reads apkUrl
 * and the label text to choose between acting on the downloaded file and retrying a failed
 * download.
 */
package video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pineapple.weather.R;

import java.io.File;
import java.util.List;

import app.asset.loader.AppLog2;
import app.asset.loader.FileOpener;
import app.ui.toast.DensityUtil;
import app.adsdk.core.common.FileUtils;
import ads.sdk.core.common.IconLoader;
import adsdk.api.ApkInfo;
import app.adsdk.core.common.nativead.image.ImageUtils;

public class MiniVideoDialog extends Dialog {


    public ImageView closeIv;

    public ImageView iconIv;

    public TextView titleTv;

    public TextView descTv;

    public RelativeLayout downLayout;

    public ProgressBar progressBar;

    public GridView gridView;

    public GridAdapter adapter;

    public TextView progressTv;

    /**
     * Holds the apk URL once a downloaded file is known; setData resets it to null, and the click
     * handler treats empty or null as not downloaded.
     */
    public String apkUrl = "";

    /**
     * Package name read from the apk file in setData, and only when a valid file is found there;
     * the updaters and the click handler use it for install checks.
     */
    public String pkgName = "";

    public ApkInfo apkInfo;

    public List<ApkInfo> dataList;

    /**
     * Guards initView so views are inflated and click listeners attached only once, even if
     * onCreate runs again.
     */
    public boolean isInited = false;




    public MiniVideoDialog(Activity context, int themeResId) {
        super(context, themeResId);

    }

    public void initView() {
        if (isInited) return;
        Context context = getContext();
        isInited = true;
        context.getPackageName();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.iv9,
                null);
        closeIv = layout.findViewById(R.id.od7);
        iconIv = layout.findViewById(R.id.ykm);
        titleTv = layout.findViewById(R.id.wpr);
        descTv = layout.findViewById(R.id.yvh);
        downLayout = layout.findViewById(R.id.f7d);
        progressBar = layout.findViewById(R.id.oo0);
        progressTv = layout.findViewById(R.id.ev2);
        gridView = layout.findViewById(R.id.a74);
        // Starting state, kept until setData or the download listener updates it.
        progressBar.setProgress(0);
        progressTv.setText("0%");

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        downLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click's work is queued on the layout rather than run inside onClick.
                downLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        AppLog2.debugText("MiniVideoDialog","apkUrl->" + apkUrl + ",mNativeData:" + apkInfo);
                        // Downloaded apk: launch it if installed, else install it; after a failed download, retry.
                        if (!TextUtils.isEmpty(apkUrl)) {
                            // A null result means no local file exists for apkUrl, so the click
                            // does nothing.
                            File file = FileUtils.findApkFile(getContext(), apkUrl);
                            if (file != null) {
                                boolean isInstalled = FileUtils.isInstalled(getContext(), pkgName);
                                if (isInstalled) {
                                    FileUtils.installApk(getContext(), pkgName);
                                    return;
                                }
                                FileOpener.openFile(getContext(), file);
                                return;
                            }
                        } else if (apkInfo != null) {
                            // Retries only when the label holds the failure text set by
                            // FailedUpdater; while it shows a percentage, the click does nothing.
                            String text = progressTv.getText().toString();
                            if (!TextUtils.isEmpty(text)) {
                                if (text.equals("下载失败")) {
                                    apkInfo.downApk();
                                }

                            }

                        }
                    }
                });

            }
        });

        setContentView(layout);
        Window window = getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawableResource(android.R.color
                .transparent);



    }

    /**
     * Sets the window width to a fraction of the screen width, e.g. 0.9 on a 1080-pixel-wide
     * display gives 972 pixels; the height wraps the content.
     */
    public void setWidthPercent(float percent) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        double displayWidth = dm.widthPixels;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (displayWidth * percent);
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initView();
        setWidthPercent(0.9f);
        setCanceledOnTouchOutside(false);


    }
    /**
     * Needs initView to have run, because it uses gridView and the text views. When isCongif is
     * true, apkInfo and this.dataList keep their earlier values, although the grid is still
     * rebuilt from the new list.
     */
    public void setData(ApkInfo data,List<ApkInfo> dataList,boolean isCongif){
        adapter = new GridAdapter(getContext(),dataList);

        gridView.setAdapter(adapter);
        if(!isCongif) {
            apkInfo = data;

            this.dataList = dataList;
        }

        // Cleared so that a URL remains only if a valid file is found below or an updater sets one
        // later.
        apkUrl = null;

        adapter.notifyDataSetChanged();
        AppLog2.debugText("MiniVideoDialog","dataList->" + this.dataList.size());

        AppLog2.debugText("MiniVideoDialog","apkUrl->" + apkInfo.getApkUrl());
        titleTv.setText(apkInfo.getTittle());
        descTv.setText(apkInfo.getDesc());
        progressBar.setProgress(0);
        progressTv.setText("0%");
        if(!TextUtils.isEmpty(apkInfo.getIconUrl()))
        new IconLoader(getContext()).loadIcon(apkInfo.getIconUrl(), new IconLoader.IconLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The icon is drawn with corners rounded by 6 dp.
                if (bitmap != null) {
                    iconIv.setImageBitmap( ImageUtils.fillet(bitmap,
                            DensityUtil.dp2px(getContext(), 6.0F)));
                }
            }

            @Override
            public void onFail() {

            }
        });
        File file = FileUtils.findApkFile(getContext(), apkInfo.getApkUrl());
        // A valid apk is already on disk, so the ready state is shown without downloading; if its
        // package is not installed, the file is opened straight away.
        if(file != null && file.exists() && FileUtils.isValidApk(getContext(), file.getPath())){
            pkgName = FileUtils.getApkPackageName(getContext(), file);
            apkUrl = apkInfo.getApkUrl();
            progressBar.setProgress(100);
            boolean installed = FileUtils.isInstalled(getContext(), pkgName);
            if(installed){
                progressTv.setText("打开");
            }else{
                progressTv.setText("安装");
                FileOpener.openFile(getContext(),file);
            }
        }else {
            // Otherwise the dialog waits for the SDK's download events; the listener keeps data,
            // which differs from apkInfo when isCongif is true.
            apkInfo.setDownLoadListener(new ApkDownloadListener(this,data));

        }
    }


}
