/*
 * Carries the inputs of a share or edit request. A nested Builder collects same-frame info, CDN
 * and cover URL arrays, a local file, a caption, music and a draft flag. The constructor hands the
 * builder to KrnHub and then copies each value onto a public field.
 */
package app.music;

import app.hub.KrnHub;

import com.kuaishou.android.model.mix.SameFrameInfo;
import com.kuaishou.android.model.music.Music;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;

public class ShareParams extends KrnHub {

	public SameFrameInfo sameFrameInfo;

	public CDNUrl[] cdnUrls;

	public CDNUrl[] coverUrls;

	public File file;

	public String caption;

	public Music music;

	public boolean fromDraft;

	public static class Builder extends KrnHub.ServiceHolder {
		public SameFrameInfo sameFrameInfo;

		public CDNUrl[] cdnUrls;

		public CDNUrl[] coverUrls;

		public File file;

		public String caption;

		public Music music;

		public boolean fromDraft;

		@Override
		public KrnHub.ServiceHolder self() {
			return this;
		}
	}

	public ShareParams(Builder builder) {
		super(builder);

		// If PatchProxy handles this constructor, the copying below is skipped and every field
		// keeps its default of null or false.
		if (PatchProxy.applyVoidOneRefs(builder, this, ShareParams.class, "1")) {
			return;
		}
		this.sameFrameInfo = builder.sameFrameInfo;
		this.cdnUrls = builder.cdnUrls;
		this.coverUrls = builder.coverUrls;
		this.file = builder.file;
		this.caption = builder.caption;
		this.music = builder.music;
		this.fromDraft = builder.fromDraft;
	}
}
