/*
 * Builds each grid cell in code: a vertical layout with a fixed-size icon view and a one-line
 * title. IconLoader fetches the icon by url and sets it when the image arrives.
 */
package video.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import adsdk.api.ApkInfo;
import ads.sdk.core.common.IconLoader;

/** The mini-video dialog's grid of more apps: each cell the app's icon and title. */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final List<ApkInfo> items;

    public GridAdapter(Context context, List<ApkInfo> items) {
        this.context = context;
        // A null list is replaced by an empty one, so the grid shows nothing instead of throwing.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ApkInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a fresh cell and never reuses convertView, so a late icon callback only
        // touches its own cell.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        TextView title = new TextView(context);
        title.setSingleLine(true);
        ApkInfo item = getItem(position);
        title.setText(item.getTittle());
        // The icon box is 120 by 120 in raw pixels.
        cell.addView(icon, new LinearLayout.LayoutParams(120, 120));
        cell.addView(title);
        // A null or empty url skips the load, and a failed load also leaves the icon blank.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            new IconLoader(context).loadIcon(item.getIconUrl(), new IconLoader.IconLoadListener() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    icon.setImageBitmap(bitmap);
                }

                @Override
                public void onFail() {
                }
            });
        }
        return cell;
    }
}
