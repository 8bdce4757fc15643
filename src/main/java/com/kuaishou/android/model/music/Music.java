package com.kuaishou.android.model.music;

public class Music {
}
