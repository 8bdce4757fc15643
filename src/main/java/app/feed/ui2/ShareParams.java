/*
 * Plain mutable holder of share arguments. Every field is public and starts at Java's default of
 * null, 0 or false until assigned.
 */
package app.feed.ui2;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.share3.ShareListener;

public class ShareParams {
    public Activity activity;
    public FragmentManager fragmentManager;
    public ShareListener listener;
    public String sourceTag;
    public int position;
    public String extraId;
    public String pageName;
    public boolean isFromCache;
    public boolean isSilent;
}
