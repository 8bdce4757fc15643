package com.velbeno.gifshow.albumwrapper;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.home.AlbumFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import album.asset.AlbumAssetViewModel;
import album.wrapper.ui.AlbumMainCallback;
import album.wrapper.ui.AlbumResultCallback;
import album.wrapper.ui.MediaInfoProvider;
import editorimage.EditorImageInfo;
import item.AdapterItem;
import model.AlbumHolder;
import utils.ImageSize;

/**
 * The album screen. It lets the user pick one image through the system's image picker, hands the
 * pick to its AlbumResultCallback, and returns it as "album_data_list" (a list of EditorImageInfo
 * with the image's path and size), the form the album's callers read. Its album page tells it of
 * the album tab's selection (AlbumMainCallback) and reads image sizes (MediaInfoProvider). A multi-select launch
 * ("album_single_select" false) picks several images; they become the selection of the album
 * page's AlbumAssetViewModel, which confirms them under the launch's limits.
 */
public class AlbumGifshowActivity extends GifshowActivity {
    private static final int REQUEST_PICK = 1;
    public final String TAG = "AlbumGifshowActivity";
    /** A single pick is returned without looking at its path. */
    public boolean pickDirectly;
    private boolean singleSelect = true;
    private AlbumFragment albumFragment;
    private AlbumAssetViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        singleSelect = extras == null || extras.getBoolean("album_single_select", true);
        Bundle values = extras != null ? extras.getBundle("album_custom_options") : null;
        AlbumHolder holder = AlbumHolder.from(values != null ? values : new Bundle(), new AlbumResultCallback(this, singleSelect));
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AlbumAssetViewModel(holder, null, 2, null);
            }
        }).get(AlbumAssetViewModel.class);
        albumFragment = (AlbumFragment) getSupportFragmentManager().findFragmentByTag("album");
        if (albumFragment == null) {
            albumFragment = new AlbumFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, albumFragment, "album").commitNow();
        }
        albumFragment.setCallback(new AlbumMainCallback(this));
        albumFragment.setImageInfoProvider(new MediaInfoProvider());
    }

    public AlbumAssetViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the tab at index; tab 1 is the album, which this screen shows through the system's image picker. */
    public void switchTab(int index) {
        if (index == 1) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !singleSelect);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (!singleSelect) {
            confirmPicks(resultCode == RESULT_OK ? data : null);
            return;
        }
        String path = resultCode == RESULT_OK && data != null ? pathOf(data.getData()) : null;
        AlbumResultCallback callback = new AlbumResultCallback(this, true);
        if (path == null) {
            callback.onPickCancel();
            setResult(RESULT_CANCELED);
            finish();
        } else {
            callback.onPickResult(pick(path), "album");
        }
    }

    /** The picked images become the album page's selection, which the view model confirms. */
    private void confirmPicks(Intent data) {
        List<AdapterItem> picks = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPick(picks, pathOf(clip.getItemAt(i).getUri()));
            }
        } else if (data != null) {
            addPick(picks, pathOf(data.getData()));
        }
        if (picks.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        viewModel.setSelectedList(picks);
        viewModel.notifyConfirm(albumFragment);
    }

    private void addPick(List<AdapterItem> picks, String path) {
        if (path != null) {
            picks.add(pick(path));
        }
    }

    /** The picked image with its size, read by the album page's image info provider. */
    private EditorImageInfo pick(String path) {
        EditorImageInfo info = new EditorImageInfo();
        info.path = path;
        ImageSize size = albumFragment.getImageInfoProvider().readImageSize(path);
        info.mWidth = size.width;
        info.mHeight = size.height;
        return info;
    }

    /** No receiver in this process takes the pick from this screen: it always goes back as the result. */
    public boolean tryReturnLocally(List<EditorImageInfo> items) {
        return false;
    }

    /** Returns the picked media as "album_data_list" and closes the screen. */
    public void returnResult(List<EditorImageInfo> items) {
        setResult(RESULT_OK, new Intent().putExtra("album_data_list", new ArrayList<>(items)));
        finish();
    }

    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            return path != null && !isPrivatePath(path) ? path : null;
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    private boolean isPrivatePath(String path) {
        try {
            String dir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String file = new File(path).getCanonicalPath();
            return file.equals(dir) || file.startsWith(dir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }
}
