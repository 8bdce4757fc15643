/*
 * Fills an Android Intent for the music selection screen through chained setters, each writing one
 * extra into intentData.intent and returning this. Every method first offers its arguments to
 * PatchProxy under its own string id, and any result other than the PatchProxyResult.class
 * sentinel is returned in place of the normal work. startMusicActivity sets the context, replaces
 * intentData.intent with a new Intent aimed at the music activity by class name, adds entry and
 * tab extras, runs onIntentCreated and notifies an optional host, so call order decides which
 * Intent object each setter writes to.
 */
package music;

import android.content.Context;
import android.content.Intent;

import com.kuaishou.android.model.music.Music;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import intentbase.BaseIntentBuilder;

import musicintent.MusicExtraHelper;

import app.musicrecommend.MusicRecommendParams;

import app.music.select.MusicSelectHost;

import recordmusic.RecordSelectMusicData;

/**
 * intentData comes from BaseIntentBuilder; its intent and context fields are the only builder
 * state these methods write.
 */
public class MusicPickerBuilder extends BaseIntentBuilder<MusicPicker> implements MusicPicker {
    
    @Override
    public MusicPicker setForceSelectTab(boolean force) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "9", this, force);
        // Any result other than the PatchProxyResult.class sentinel is cast to MusicPicker and
        // returned, skipping the putExtra; a result of another type would throw
        // ClassCastException.
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        // Writes to whatever Intent intentData holds right now; when called before
        // startMusicActivity, the flag lands on the Intent that call replaces.
        intentData.intent.putExtra("force_select_tab", force);
        return this;
    }

    @Override
    public MusicPicker setMusicRecoParams(MusicRecommendParams musicRecoParams) {
        // Reference arguments go through applyOneRefs with the argument first, while the boolean
        // and int setters pass the class and id first.
        Object result = PatchProxy.applyOneRefs(musicRecoParams, this, MusicPickerBuilder.class, "12");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        // Upper-case key, unlike most keys here; the receiving side must read it with exactly this
        // string.
        intentData.intent.putExtra("MUSIC_RECO_PARAMS", musicRecoParams);
        return this;
    }
    

    @Override
    public MusicPicker setAllowKtv(boolean allowKtv) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "7", this, allowKtv);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        this.intentData.intent.putExtra("allow_ktv", allowKtv);
        return this;
    }

    @Override
    public MusicPicker setHiddenTabs(int[] hiddenTabs) {
        Object result = PatchProxy.applyOneRefs(hiddenTabs, this, MusicPickerBuilder.class, "10");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        // A null array is stored as a null extra rather than skipped.
        intentData.intent.putExtra("hidden_tabs", hiddenTabs);
        return this;
    }

    @Override
    public MusicPicker setRecordSelectMusicData(RecordSelectMusicData data) {
        Object result = PatchProxy.applyOneRefs(data, this, MusicPickerBuilder.class, "13");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("RECORD_SELECT_MUSIC_DATA", data);
        return this;
    }

    @Override
    public MusicPicker setRecordForceInsertMagicMusic(Music recordForceInsertMagicMusic) {
        Object result = PatchProxy.applyOneRefs(recordForceInsertMagicMusic, this, MusicPickerBuilder.class, "14");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("RECORD_FORCE_INSERT_MAGIC_MUSIC", recordForceInsertMagicMusic);
        return this;
    }

    @Override
    public final MusicPicker setPhotoTaskId(String photoTaskId) {
        Object result = PatchProxy.applyOneRefs(photoTaskId, this, MusicPickerBuilder.class, "11");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("photo_task_id", photoTaskId);
        return this;
    }

    @Override
    public MusicPicker setLauncherFromTemplate(boolean launcherFromTemplate) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "18", this, launcherFromTemplate);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("is_launcher_from_template", launcherFromTemplate);
        return this;
    }

    @Override
    public final MusicPicker setRepeatIfNotEnough(boolean repeatIfNotEnough) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "4", this, repeatIfNotEnough);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("repeat_if_not_enough", repeatIfNotEnough);
        return this;
    }

    @Override
    public final MusicPicker setCropCover(boolean cropCover) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "3", this, cropCover);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("crop_cover", cropCover);
        return this;
    }

    @Override
    public final MusicPicker setBackground(String background) {
        Object result = PatchProxy.applyOneRefs(background, this, MusicPickerBuilder.class, "1");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("background", background);
        return this;
    }

    @Override
    public final MusicPicker setDeliverVideoProject(String deliverVideoProject) {
        Object result = PatchProxy.applyOneRefs(deliverVideoProject, this, MusicPickerBuilder.class, "2");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("deliver_video_project", deliverVideoProject);
        return this;
    }

    @Override
    public final MusicPicker setOriginPathAndRanges(boolean originPathAndRanges) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "5", this, originPathAndRanges);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        // Camel-case key among snake_case ones; any reader must use this exact spelling.
        intentData.intent.putExtra("originPathAndRanges", originPathAndRanges);
        return this;
    }

    @Override
    public final MusicPicker setSkipClip(boolean skipClip) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "6", this, skipClip);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("skip_clip", skipClip);
        return this;
    }

    @Override
    public MusicPicker setMusicTemplateEntranceEnabled(boolean enabled) {
        Object result = PatchProxy.applyBoolean(MusicPickerBuilder.class, "16", this, enabled);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("MUSIC_TEMPLATE_ENTRANCE_ENABLED", enabled);
        return this;
    }

    @Override
    public MusicPicker setDefaultHeaderSelectedTab(int selectedTab) {
        // Int setters hand applyInt the raw int, while startMusicActivity boxes its ints with
        // Integer.valueOf for applyFourRefs.
        Object result = PatchProxy.applyInt(MusicPickerBuilder.class, "17", this, selectedTab);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        intentData.intent.putExtra("default_header_selected_tab", selectedTab);
        return this;
    }

    @Override
    public final MusicPicker setDefaultSelectedTab(int defaultSelectedTab) {
        Object result = PatchProxy.applyInt(MusicPickerBuilder.class, "8", this, defaultSelectedTab);
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        // A separate key from default_header_selected_tab, so both tab values can sit on one
        // Intent.
        intentData.intent.putExtra("default_selected_tab", defaultSelectedTab);
        return this;
    }

    @Override
    public MusicPicker setExtraData(String s) {
        Object result = PatchProxy.applyOneRefs(s, this, MusicPickerBuilder.class, "15");
        if (result != PatchProxyResult.class) {
            return (MusicPicker) result;
        }
        Intent intent = intentData.intent;
        // The extra is written only when PatchProxy reports no replacement for MusicExtraHelper's
        // step "1", called with a null instance, and the Intent exists; a null Intent is skipped
        // here, whereas the other setters would throw NullPointerException on it.
        if (!PatchProxy.applyVoidTwoRefs(intent, s, null, MusicExtraHelper.class, "1") && intent != null) {
            intent.putExtra(MusicExtraHelper.EXTRA_KEY, s);
        }
        // Returns this whether or not the extra was written.
        return this;
    }

    @Override
    public final MusicPicker startMusicActivity(Context context, int enterType, int defaultTabType, MusicSelectHost musicSelectHost) {
        // Only this method checks isSupport before the patch lookup, and its two ints are boxed so
        // they can be passed alongside the references.
        if (PatchProxy.isSupport(MusicPickerBuilder.class)) {
            Object result = PatchProxy.applyFourRefs(context, Integer.valueOf(enterType), Integer.valueOf(defaultTabType), musicSelectHost, this, MusicPickerBuilder.class, "19");
            if (result != PatchProxyResult.class) {
                return (MusicPicker) result;
            }
        }
        // A fresh Intent replaces the one intentData held, so extras from earlier setter calls are
        // absent from it unless onIntentCreated adds them; later setter calls write to this one.
        this.intentData.context = context;
        this.intentData.intent = new Intent();
        // setClassName(Context, String) takes the package name from context, so a null context
        // throws here, after intentData.context has already been set.
        this.intentData.intent.setClassName(context, "com.velbeno.gifshow.music.cloudmusic.MusicActivity");
        this.intentData.intent.putExtra("enter_type", enterType);
        this.intentData.intent.putExtra("duration", defaultTabType);
        // Runs after enter_type and duration are on the Intent and before the host is notified.
        onIntentCreated();
        // The host is optional; it gets the same class name and the same two ints the Intent
        // received.
        if (musicSelectHost != null) {
            musicSelectHost.showTab("com.velbeno.gifshow.music.cloudmusic.MusicActivity", enterType, defaultTabType);
        }
        // Returns the builder with the new Intent held in intentData for any later setter calls.
        return this;
    }
}
