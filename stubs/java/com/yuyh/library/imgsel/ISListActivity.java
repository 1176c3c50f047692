// Stands in for the image selector's list screen: shows the device's images and hands the picked paths back in the result extra "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;

/**
 * A grid of the images in the media store. A tap marks or unmarks an image, up to maxNum, and
 * the title bar's OK button returns the marked paths with RESULT_OK. Back cancels.
 */
public class ISListActivity extends Activity {
    static final String EXTRA_CONFIG = "config";
    static final String EXTRA_RESULT = "result";

    private final ArrayList<String> paths = new ArrayList<>();
    private GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISListConfig extra = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        final ISListConfig config = extra != null ? extra : new ISListConfig.Builder().build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;

        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setPadding(pad, pad, pad, pad);
        TextView done = new TextView(this);
        done.setText(android.R.string.ok);
        done.setTextColor(config.btnTextColor);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(v -> returnPaths(checkedPaths()));
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(config.titleBgColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);

        loadPaths();
        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setChoiceMode(config.multiSelect ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_SINGLE);
        // The grid shows every image in the media store, newest first, as one flat set, whereas
        // the library's selector also lets the user switch between image folders.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setAlpha(grid.isItemChecked(position) ? 0.4f : 1f);
                if (ISNav.getInstance().imageLoader != null) {
                    ISNav.getInstance().imageLoader.displayImage(getContext(), paths.get(position), image);
                }
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (grid.getCheckedItemCount() > config.maxNum) {
                grid.setItemChecked(position, false);
            }
            grid.invalidateViews();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** Hands picked back as the selected image paths and closes the selector. */
    public void returnPaths(ArrayList<String> picked) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, picked));
        finish();
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = grid.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                picked.add(paths.get(checked.keyAt(i)));
            }
        }
        return picked;
    }

    private void loadPaths() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // Without the storage permission the grid stays empty.
        }
    }
}
