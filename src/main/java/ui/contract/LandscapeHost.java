/*
 * Declares the landscape-mode host contract. Callers can check whether landscape is supported, or
 * may be entered, for an activity and its parameters. They can open landscape for a photo and
 * build landscape panels. createLandscapePanel is annotated never to return null, while
 * createLandscapeView may return null, so its callers must check the result.
 */
package ui.contract;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.feature.api.corona.player.model.LandscapeParam;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;

import app.factory.Readiness;

import landscape.LandscapePanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pagination.PageResult;

import player.PlayerExtra;

public interface LandscapeHost extends Readiness {

  @NotNull
  LandscapePanel createLandscapePanel(@NotNull GifshowActivity activity,
                                      @NotNull LandscapeParam landscapeParam,
                                      @Nullable Object ksdkLandscapePlayerPageParams,
                                      @Nullable ClientEvent.UrlPackage urlPackage);
  @Nullable
  LandscapePanel createLandscapeView(@NotNull GifshowActivity activity,
                                     @NotNull LandscapeParam landscapeParam,
                                     @Nullable PlayerExtra playerExtra,
                                     boolean forceOpen,
                                     @Nullable PageResult<?, QPhoto> pageResult);
  boolean canEnterLandscape( @NotNull GifshowActivity activity, @NotNull LandscapeParam landscapeParam, boolean isEnter);

  void openLandscape(@NotNull GifshowActivity activity, @NotNull QPhoto photo);

  boolean isLandscapeSupported(@NotNull GifshowActivity activity, @NotNull LandscapeParam landscapeParam);
}
