/*
 * Reads the photo, the source name and the start index from the fragment's arguments, builds a
 * single-choice list over the atlas sizes, and turns a tap into one single-picture download.
 */
package com.velbeno.gifshow.photo.download.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.ImageMetaExt;
import com.velbeno.gifshow.entity.QPhoto;

import org.parceler.Parcels;

import downloadhandlers.DefaultDownloadCallback;
import downloadsource.DownloadSource;
import downloadtask.SinglePhotoDownloadTask;

/**
 * Lets the user pick which picture of an atlas to save: one row per picture, the one picked
 * before (DOWNLOAD_PIC_INDEX, -1 for none) checked. A pick downloads that picture.
 */
public class DownloadPicOptDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final QPhoto photo = Parcels.unwrap(args.getParcelable("DOWNLOAD_PHOTO"));
        final String source = args.getString("DOWNLOAD_SOURCE");
        ImageMeta.AtlasCoverSize[] sizes = ImageMetaExt.getAtlasSizes(photo.mEntity.get(ImageMeta.class));
        // With no atlas sizes there are zero rows, so the dialog shows only its title.
        int count = sizes == null ? 0 : sizes.length;
        String[] rows = new String[count];
        for (int i = 0; i < count; i++) {
            // Labels count from 1 while the indexes count from 0, so index 0 gets the label with
            // 1.
            rows[i] = "第" + (i + 1) + "张";
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle("保存图片")
                .setSingleChoiceItems(rows, args.getInt("DOWNLOAD_PIC_INDEX", -1), (dialog, which) -> {
                    // The row index that was tapped (0-based) becomes the picture index of the
                    // task.
                    new SinglePhotoDownloadTask(requireActivity(), photo, new DownloadSource(source),
                            new DefaultDownloadCallback(), which).start();
                    // The dialog closes right after the pick, so one tap starts one download.
                    dismiss();
                })
                .create();
    }
}
