package com.kwai.component.fansgroup.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.UserInfo;

import app.toast.ToastFactory;
import fanschat.GroupNameValidator;

/**
 * Asks for the name of the author's new fans chat group. OK hands a valid name to the listener
 * and closes; an invalid one keeps the dialog open with a toast.
 */
public class LiveFansGroupChatCreateDialogFragment extends DialogFragment {
    public static final String TAG = "LiveFansGroupChatCreateDialog";

    /** Told the name the user gave the group. */
    public interface OnGroupNamedListener {
        void onGroupNamed(String groupName);
    }

    private UserInfo author;
    private GroupNameValidator validator;
    private OnGroupNamedListener listener;
    public EditText nameInput;

    /** Shows the dialog; cancelable lets a tap outside close it. */
    public static LiveFansGroupChatCreateDialogFragment show(FragmentManager manager, UserInfo author, GroupNameValidator validator,
            boolean cancelable, OnGroupNamedListener listener) {
        LiveFansGroupChatCreateDialogFragment fragment = new LiveFansGroupChatCreateDialogFragment();
        fragment.author = author;
        fragment.validator = validator;
        fragment.listener = listener;
        fragment.setCancelable(cancelable);
        fragment.show(manager, TAG);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        nameInput = new EditText(requireContext());
        nameInput.setSingleLine(true);
        if (author != null && author.mName != null) {
            nameInput.setHint(author.mName);
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.fans_group_chat_name_title)
                .setView(nameInput)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> submit()));
        return dialog;
    }

    /** Hands a valid name to the listener and closes the dialog. */
    public void submit() {
        String name = nameInput.getText().toString().trim();
        if (validator != null && !validator.isValid(name)) {
            ToastFactory.showAlert(R.string.fans_group_chat_name_invalid);
            return;
        }
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onGroupNamed(name);
        }
    }
}
