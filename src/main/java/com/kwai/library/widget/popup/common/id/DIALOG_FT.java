package com.kwai.library.widget.popup.common.id;

/** How often a kind of dialog may show (given to the dialog builder). */
public enum DIALOG_FT {
}
