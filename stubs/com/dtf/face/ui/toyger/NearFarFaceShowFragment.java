package com.dtf.face.ui.toyger;

import android.app.Fragment;

import com.dtf.face.api.IDTFragment;

/**
 * Stand-in for one of the vendor face SDK's capture screens (camera preview and guidance): no
 * camera here, so it shows nothing.
 */
public class NearFarFaceShowFragment extends Fragment implements IDTFragment {
}
