/*
 * Declares a chained setter API for configuring the intent of a music selection screen: each
 * setter returns MusicPicker so calls can be strung together. startMusicActivity takes the
 * context, an entry type, a tab type and an optional host.
 */
package music;

import android.content.Context;

import com.kuaishou.android.model.music.Music;

import intentbuilder.IntentBuilder;

import app.musicrecommend.MusicRecommendParams;

import app.music.select.MusicSelectHost;

import recordmusic.RecordSelectMusicData;

public interface MusicPicker extends IntentBuilder<MusicPicker> {
    
    public MusicPicker setAllowKtv(boolean allowKtv);
    
    public MusicPicker setBackground(String background);
    
    public MusicPicker setCropCover(boolean cropCover);
    
    public MusicPicker setDefaultHeaderSelectedTab(int selectedTab);
    
    public MusicPicker setDefaultSelectedTab(int defaultSelectedTab);
    
    public MusicPicker setDeliverVideoProject(String deliverVideoProject);
    
    public MusicPicker setExtraData(String extraData);
    
    public MusicPicker setForceSelectTab(boolean force);
    
    /**
     * In MusicPickerBuilder the array is put into the intent as given, a null array included.
     */
    public MusicPicker setHiddenTabs(int[] hiddenTabs);
    
    public MusicPicker setLauncherFromTemplate(boolean launcherFromTemplate);
    
    public MusicPicker setMusicRecoParams(MusicRecommendParams params);
    
    public MusicPicker setMusicTemplateEntranceEnabled(boolean enabled);
    
    public MusicPicker setOriginPathAndRanges(boolean originPathAndRanges);
    
    public MusicPicker setPhotoTaskId(String photoTaskId);
    
    public MusicPicker setRecordForceInsertMagicMusic(Music recordForceInsertMagicMusic);
    
    public MusicPicker setRecordSelectMusicData(RecordSelectMusicData data);
    
    public MusicPicker setRepeatIfNotEnough(boolean repeatIfNotEnough);
    
    public MusicPicker setSkipClip(boolean skipClip);
    
    /**
     * In MusicPickerBuilder this call swaps in a new Intent, so a setter writes to the old or the
     * new Intent depending on whether it runs before or after this call.
     */
    public MusicPicker startMusicActivity(Context context, int enterType, int defaultTabType, MusicSelectHost host);
}
