package app.gamecenter.bridge;

/**
 * 图片选择桥接的补丁标记类，用作 PatchProxy 的 key
 */
public class ImageSelectPatchMarker {
}
