package com.kwai.component.fansgroup.web.dialog;

import com.kwai.component.fansgroup.core.dialog.BaseFansGroupDialogFragment;

/**
 * The fans-group page shown in a dialog; the emit handlers close it, or hand it their own dialogs.
 */
public class FansGroupDialogFragment extends BaseFansGroupDialogFragment {
}
