package com.kwai.library.widget.popup.common.id;

/** What kind of dialog a builder makes (given to the dialog builder). */
public enum DIALOG_TYPE {
}
