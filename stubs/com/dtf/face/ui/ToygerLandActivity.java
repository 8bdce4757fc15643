package com.dtf.face.ui;

import face.toyger.FaceActivity;

/**
 * Stand-in for the vendor face SDK's landscape capture activity: the face capture page itself.
 */
public class ToygerLandActivity extends FaceActivity {
}
