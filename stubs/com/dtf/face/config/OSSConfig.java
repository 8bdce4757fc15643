package com.dtf.face.config;

/**
 * Stand-in for the vendor face SDK's upload-storage settings for captured images.
 */
public class OSSConfig {
}
