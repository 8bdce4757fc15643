package com.dtf.face.ui;

import face.toyger.FaceActivity;

/**
 * Stand-in for the vendor face SDK's portrait capture activity: the face capture page itself.
 */
public class ToygerPortActivity extends FaceActivity {
}
