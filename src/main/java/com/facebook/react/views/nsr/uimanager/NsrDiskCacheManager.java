/*
 * Saves a measured snapshot of the first-screen shadow-node tree to a disk cache, and on a later
 * run parses that snapshot back into a node tree and builds Android views from it before the
 * normal render arrives. Saving runs from getNodeData through collectNodes and snapNode, which
 * flatten the NodeWrapper tree into an NsrLayoutSnapshot. Loading runs from buildNsrNode, which
 * parses the JSON and links nodes by shifted tags, to startNsr2 and notifyNsr, which call
 * createViewTree and apply the collected layout operations. setNsrInfo queues the node-build task
 * once and schedules startNsr2 on the UI thread, while a per-frame callback retries startNsr2
 * until the build ends or fails. Most methods first ask PatchProxy for a replacement result and
 * return it when one is supplied.
 */
package com.facebook.react.views.nsr.uimanager;

import nsrpackages.NsrPackage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.nsr2.NsrDataSaveTask;
import app.nsr2.NsrLayoutSnapshot;
import app.nsr2.NsrManager;
import app.nsr2.NsrNode;
import app.nsr2.NsrTemplateBundle;
import app.nsr2.NsrViewTypeInfo;
import app.nsr2.UILayoutOperation;

import spantext.SpanTextShadowNode;
import app.spantext.SpannableTextUpdater;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.MetaDiskCacheManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.modules.diskcache.MetaDiskCache;
import com.facebook.react.uimanager.ViewGroupManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import tracker.PageTrackerCache;

import kds.config.FeatureFlags;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.KrnLog;

import tags.TagUtils;

import nsr.ExceptionHandler;
import nsr.NsrRules;
import nsr.NsrUiInfoProvider;

import rn.bridge.ModuleProvider;

import uimanager.layout.CustomLayoutHost;
import uimanager.layout.FrameCallbackBase;
import uimanager.layout.NodeWrapper;
import uimanager.layout.ReactProps;
import uimanager.layout.ShadowNode;

import yd.KdsTrace;
import trace.TraceMessage;

/**
 * Saves the first-screen node tree to the disk cache and rebuilds the native views from it (NSR).
 */
public class NsrDiskCacheManager extends NsrManager {

  /**
   * Static, so every instance compares against the same value; buildNsrNode checks it against a
   * parsed snapshot's version.
   */
  public static int sCacheVersion;

  /**
   * Shared by all instances; getDiskCache opens it lazily under the class lock.
   */
  public static MetaDiskCache sDiskCache;

  /**
   * Version read from the parsed snapshot; notifyNsr refuses to build views when it differs from
   * versionCode.
   */
  public int cacheVersionCode;

  public String logTag3;

  /**
   * Measure spec reported by getWidthMeasureSpec and used to measure the host; it starts as
   * UNSPECIFIED with size 0 and is replaced by the snapshot's stored value.
   */
  public int rootMeasureWidth;

  public int rootMeasureHeight;

  /**
   * Ensures setNsrInfo queues the node-build task at most once per instance.
   */
  public boolean hasStartedWorker;

  public StartNsrFrameCallback frameCallback;

  /**
   * Optional suffix appended to the cache key built by getPageUrl.
   */
  public String extraKey;

  /**
   * Re-posts itself on every DISPATCH_UI frame until the cached tree is ready to show or the
   * attempt can no longer succeed.
   */
  public class StartNsrFrameCallback extends FrameCallbackBase {

    public StartNsrFrameCallback(ReactContext reactContext) {
      super(reactContext);
    }

    @Override
    public void onFrame(long frameTime) {
      if (PatchProxy.applyVoidLong(StartNsrFrameCallback.class, "1", this, frameTime)) {
        return;
      }
      NsrDiskCacheManager manager = NsrDiskCacheManager.this;
      // Read once, so both checks below see the same value.
      boolean active = manager.isActive;
      // The build has finished but nothing is on screen yet, so rendering starts; returning
      // without re-posting ends the polling.
      if (!active
              && manager.buildState == NsrType.BUILD_NSR_NODE_END) {
        KrnLog.info(manager.logTag3, "doFrameGuarded startNsr");
        NsrDiskCacheManager.this.startNsr2();
        return;
      }
      // Polling continues only while the manager is live, not yet shown, and neither the build nor
      // the UI stage has failed.
      if (!manager.isReleased
              && !active
              && (manager.buildState != NsrType.BUILD_NSR_NODE_FAILED)
              && (manager.nsrState != NsrType.NSR_FAILED)
      ) {
        ReactChoreographer.getInstance().postFrameCallback(
                ReactChoreographer.CallbackType.DISPATCH_UI,
                this
                );
      }

    }
  }

  /**
   * Supplies the userId and language parts of the cache key; values that are not strings are
   * treated as empty.
   */
  public Map<String, Object> userInfo;

  @Override
  public boolean canStartNsr() {
    // True only after notifyNsr has put views on screen and before release.
    return isActive && !isReleased;
  }

  /**
   * The outer lock is per instance, but the field is static, so the class lock makes all instances
   * share one opened cache.
   */
  public synchronized MetaDiskCache getDiskCache() {
    Object apply = PatchProxy.apply(this, NsrDiskCacheManager.class, "5");
    if (apply != PatchProxyResult.class) {
      return (MetaDiskCache) apply;
    }
    synchronized (NsrDiskCacheManager.class) {
      if (sDiskCache == null) {
        sDiskCache = MetaDiskCache.open(null, this.context.getFilesDir().getAbsolutePath(),null);
      }
      return sDiskCache;
    }
  }

  @Override
  public int getHeightMeasureSpec() {
    return rootMeasureHeight;
  }

  @Override
  public int getWidthMeasureSpec() {
    return rootMeasureWidth;
  }

  /**
   * After the base start, queues the task that saves data, and stops frame polling because
   * startNsr2 no longer needs retrying.
   */
  @Override
  public void startNsr() {
    if (PatchProxy.applyVoid(this, NsrDiskCacheManager.class, "16")) {
      return;
    }
    super.startNsr();
    this.getExecutor().execute(
            new NsrDataSaveTask(this)
    );
    ReactChoreographer.getInstance().removeFrameCallback(
            ReactChoreographer.CallbackType.DISPATCH_UI,
            frameCallback
    );
  }

  @Override
  public String getPageUrl() {
    Object apply = PatchProxy.apply(this, NsrDiskCacheManager.class, "6");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    // Example: hostCode 3, bundleId "b", componentName "c" give "NSR_3_b_c" with no userInfo; with
    // userId "u", no language and extraKey "k" the key is "NSR_3_u__b_c_k".
    int hostCode = PageTrackerCache.getHostCode();
    if (userInfo == null) {
      return "NSR_" + hostCode + "_" + bundleId + "_" + componentName;
    }
    String userId = "";
    Object id = userInfo.get("userId");
    if (id instanceof String) {
      userId = (String) id;
    }
    String lang = "";
    Object langObj = userInfo.get("language");
    if (langObj instanceof String) {
      lang = (String) langObj;
    }
    String relateId = hostCode + "_" + userId + "_" + lang + "_" + bundleId + "_" + componentName
        + ((extraKey != null) ? "_" + extraKey : "");

    return "NSR_" + relateId;
  }

  /**
   * Tries to show the cached tree once; on success it finishes the UI work left for later, and on
   * failure it renders normally and drops the cache entry.
   */
  public void startNsr2() {
    if (PatchProxy.applyVoid(this, NsrDiskCacheManager.class, "12")) {
      return;
    }

    TraceMessage.beginSection(0, "NsrManager_startNsr")
        .arg("mNsrTypeInUIThread", nsrState)
        .arg("mNsrTypeInWorkerThread", buildState)
        .intArg("mVersionCode", versionCode)
        .flush();
    logMessage("startNsr" + " mNsrTypeInUIThread:" + nsrState + " mNsrTypeInWorkerThread:" + buildState + " mVersionCode:" + versionCode);

    // Skips when released, when showing has already started or ended, while the worker is still
    // building, or when no version code has been set (-1).
    if (isReleased
        || nsrState == NsrType.NSR_START
        || nsrState == NsrType.NSR_END
        || buildState == NsrType.BUILD_NSR_NODE_START
        || versionCode == -1
    ) {
      KdsTrace.endSection(0 , "NsrManager_startNsr");
      return;
    }

    boolean notifyNsrResult = notifyNsr();
    if (notifyNsrResult) {
      nsrState = NsrType.NSR_END;
      // Both stages are marked done, so neither the guard above nor the frame callback will start
      // again.
      buildState = NsrType.NSR_NODE_CONSUMED; //所有阶段都已完成
      logMessage("notifyNsr success");

      //更新extraUIData
      if (!PatchProxy.applyVoid(this, NsrManager.class, "25")) {
        // Hands each recorded extra UI string to its view's manager, then drops the list so it is
        // not applied twice.
        if (snapshots != null) {
          for (NsrViewTypeInfo info : snapshots) {
            managersByTag.get(info.tag).updateExtraUIData(viewsByTag.get(info.tag), info.className);
          }
          snapshots = null;
        }
      }
      //当上屏时，如果有加载数据，则重新刷新更新
      if (pendingTasks != null) {
        syncNsrViews(hierarchyManager);
        for (NsrTemplateBundle template : pendingTasks) {
          updateViewRecursive(lastTarget, rootNode, template.sourceSupplier, hierarchyManager, true);
        }
        pendingTasks = null;
      }

      flushNsrInfo(false);
      KdsTrace.endSection(0, "NsrManager_startNsr");
      return;
    }
    nsrState = NsrType.NSR_FAILED;
    buildState = NsrType.NSR_NODE_CONSUMED;

    if (!PatchProxy.applyVoid(this, NsrDiskCacheManager.class, "17")) {
      // Falls back to updating the views from the live tree, but only when the target, root
      // wrapper and hierarchy manager all exist.
      if (lastTarget != null && rootWrapper != null && hierarchyManager != null) {
        updateViewRecursive(lastTarget, rootNode, rootWrapper , hierarchyManager, false);
      }

      // Removing the entry keyed by getPageUrl keeps a snapshot that failed to show from being
      // loaded again.
      MetaDiskCacheManager.getInstance().removeCodeCache(getDiskCache(), getPageUrl());
      //清理布局缓存
      managersByTag.clear();
      viewsByTag.clear();
      // Resetting both states to DEFAULT lets a later call get past the guard again.
      buildState = nsrState  = NsrType.DEFAULT;
      //释放上下文
      lastTarget = null;
    }
    KdsTrace.endSection(0, "NsrManager_startNsr");
  }

  // Builds the native views from the cached node tree and puts them on screen.
  private boolean notifyNsr() {
    Object apply = PatchProxy.apply(this, NsrDiskCacheManager.class, "13");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    // Without a parsed tree or a host view nothing can be built; info is flushed only when the
    // recorded failure was an unsupported version that the rules now allow.
    if (rootNode == null || reactInstance == null) {
      logMessage("notifyNsr failed rootNsrNode is null?:" + (rootNode == null) + " rootView is null?:" + (reactInstance == null));
      nsrState = NsrType.NSR_FAILED;
      if (hookStats.mFailedType == NsrFailedType.VERSION_NOT_SUPPLY_NSR.ordinal()
          && NsrRules.getInstance().isCodeAllowed(bundleId, componentName, versionCode)) {
        flushNsrInfo(true);
      }
      return false;
    }
    // Example: a snapshot saved at version 7 is refused when the current versionCode is 8.
    if (cacheVersionCode != versionCode) {
      nsrState = NsrType.NSR_FAILED;
      logMessage("notifyNsr failed cacheVersion:" + cacheVersionCode + " mVersionCode:" + versionCode);
      return false;
    }
    hookStats.mNsrStartTimeStamp = System.currentTimeMillis();
    TraceMessage.beginSection(0, "NsrManager_notifyNsr").flush();
    try {
      ArrayList<UILayoutOperation> operations = new ArrayList<>();
      // createViewTree adds each node's layout operation after those of its children, so the list
      // ends with the root's operation.
      createViewTree(rootNode, reactInstance.getRootViewTag(), operations);
      new JavaOnlyArray().pushInt(rootNode.mTag);
      // The host is emptied before the rebuilt root is attached, so only the cached tree is shown.
      reactInstance.removeAllViews();
      reactInstance.addView(viewsByTag.get(rootNode.mTag));
      // Measuring with the cached specs reproduces the size the snapshot was taken at before the
      // stored positions are applied.
      reactInstance.measure(rootMeasureWidth, rootMeasureHeight);
      for (int i = 0; i < operations.size(); i++) {
        operations.get(i).updateLayout();
      }
      reactInstance.invalidate();
      isActive = true;
      nsrState = NsrType.NSR_END;
      sendNsrInfo();
      hookStats.mNsrEndTimeStamp = System.currentTimeMillis();
      return true;
    } catch (Exception e) {
      hookStats.mFailedType = NsrFailedType.NSR_EXCEPTION.ordinal();
      flushNsrInfo(true);
      nsrState = NsrType.NSR_FAILED;
      onNsrError("notifyNsr process failed!", e);
      return false;
    } finally {
      KdsTrace.endSection(0, "NsrManager_notifyNsr");
    }
  }

  /**
   * Parses a saved snapshot into linked NsrNode objects rooted at rootNode; returns false on a
   * null buffer, bad JSON, a rejected version, release, or a node whose parent was not seen
   * earlier.
   */
  public boolean buildNsrNode(ByteBuffer buffer) {
    Object apply = PatchProxy.applyOneRefs(buffer , this, NsrDiskCacheManager.class, "11");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    if (buffer == null) {
      hookStats.mFailedType = NsrFailedType.GET_CACHE_FAILED.ordinal();
      flushNsrInfo(true);
      logMessage("ByteBuffer is null!");
      return false;
    }
    hookStats.mSerializeStartTimeStamp = System.currentTimeMillis();
    TraceMessage.beginSection(0, "NsrManager_buildNsrNode").flush();
    NsrLayoutSnapshot layoutSnapshot;
    try {
      // The whole backing array is decoded and cut to the span from the first '{' to the last '}';
      // if there is no '{', substring throws and this counts as a failed parse.
      String data = new String(buffer.array(), StandardCharsets.UTF_8);
      data = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
      if (FeatureFlags.debugLogEnabled) {
        KrnLog.debug(logTag3, "buildNsrNode data:" + data);
      }
      TraceMessage.beginSection(0, "NsrManager_buildNsrNode_Serialized").flush();
      try {
        layoutSnapshot = getGson().fromJson(data, NsrLayoutSnapshot.class);
      } finally {
        KdsTrace.endSection(0, "NsrManager_buildNsrNode_Serialized");
      }
    } catch (Exception e) {
      // 反序列化失败 不给过
      hookStats.mFailedType = NsrFailedType.DESERIALIZE_FAILED.ordinal();
      logMessage("Serialize failed!");
      flushNsrInfo(true);
      KdsTrace.endSection(0, "NsrManager_buildNsrNode");
      return false;
    }
    // Rejects the snapshot only when all three hold: its version differs from sCacheVersion,
    // debugEnabled is set, and the rules do not allow that version; the entry is then removed.
    if (layoutSnapshot.mVersionCode != sCacheVersion
        && debugEnabled
        && !NsrRules.getInstance().isCodeAllowed(bundleId ,componentName, layoutSnapshot.mVersionCode)) {
      logMessage("versionEnableNsr false! version:" + layoutSnapshot.mVersionCode);
      // 版本判断 不给过
      MetaDiskCacheManager.getInstance().removeCodeCache(getDiskCache() , getPageUrl());
      hookStats.mFailedType = NsrFailedType.VERSION_NOT_SUPPLY_NSR.ordinal();
      KdsTrace.endSection(0, "NsrManager_buildNsrNode");
      return false;
    }
    // An accepted snapshot fixes the version and root measure specs used later by notifyNsr.
    cacheVersionCode = layoutSnapshot.mVersionCode;
    rootMeasureWidth = layoutSnapshot.mRootMeasureWidth;
    rootMeasureHeight = layoutSnapshot.mRootMeasureHeight;
    hookStats.mCacheVersionCode = cacheVersionCode;
    hookStats.mBuildNsrNodeStartTimeStamp = System.currentTimeMillis();
    if (layoutSnapshot.mNodeList != null) {
      for (int i = 0; i < layoutSnapshot.mNodeList.size(); i++) {
        NsrNode nsrNode = layoutSnapshot.mNodeList.get(i);
        if (null != nsrNode) {
          // Saved tags are shifted into the cached range, e.g. 42 becomes 1000042; a native parent
          // tag is shifted only when TagUtils says it is not native.
          nsrNode.mTag = toNodeTag(nsrNode.mTag);
          nsrNode.mPTag = toNodeTag(nsrNode.mPTag);
          int id = nsrNode.mTag;
          int pId = nsrNode.mNativePTag;
          // Nodes saved with native parent tag 0 are neither registered nor linked.
          if (pId != 0) {
            pId = TagUtils.isNativeTag(pId) ? pId : toNodeTag(pId);
            nsrNode.mNativePTag = pId;
            if (FeatureFlags.debugLogEnabled) {
              KrnLog.info(logTag3, "buildNsrNode id:" + id + " pId:" + pId +  " name:" + nsrNode.mClassName + " xString:" + nsrNode.mX +" yString:" + nsrNode.mY + " widthString:" + nsrNode.mWidth + " heightString:" + nsrNode.mHeight +" props:" + nsrNode.mProps +  " mUISyncUpdateProps:" + nsrNode.mUISyncUpdateProps + " extraData:" + nsrNode.mExtraData );
            }
            eventLog.putNode(nsrNode);
            // The first kept node becomes the root; each later node must find its parent already
            // registered, which holds because snapNode writes parents before children.
            if (rootNode == null) {
              rootNode = nsrNode;
            } else {
              NsrNode parentNode = eventLog.getNode(pId);
              if (isReleased || parentNode == null) {
                KdsTrace.endSection(0, "NsrManager_buildNsrNode");
                return false;
              }
              // Children are saved from last index to first, so inserting each at index 0 restores
              // ascending order.
              parentNode.addChildAt(nsrNode , 0);
            }
          }
        }
      }
    }
    hookStats.mBuildNsrNodeEndTimeStamp = System.currentTimeMillis();
    KdsTrace.endSection(0, "NsrManager_buildNsrNode");

    return true;
  }

  @Override
  public Object getNodeData(NodeWrapper nodeWrapper) {
    Object apply = PatchProxy.applyOneRefs(nodeWrapper, this, NsrDiskCacheManager.class, "2");
    if (apply != PatchProxyResult.class) {
      return apply;
    }
    // Returns null for a missing root or one with zero width or height, so nothing is saved for an
    // unlaid-out screen.
    if (nodeWrapper == null || nodeWrapper.getShadowNode().getScreenWidth() == 0 || nodeWrapper.getShadowNode().getScreenHeight() == 0) {
      return null;
    }
    NsrLayoutSnapshot nsrLayoutSnapshot = new NsrLayoutSnapshot();
    nsrLayoutSnapshot.mVersionCode = versionCode;
    nsrLayoutSnapshot.mRootMeasureWidth = reactInstance.getWidthMeasureSpec();
    nsrLayoutSnapshot.mRootMeasureHeight = reactInstance.getHeightMeasureSpec();
    CopyOnWriteArrayList<NsrNode> nsNodes = new CopyOnWriteArrayList<>();
    nsrLayoutSnapshot.mNodeList = nsNodes;
    int firstScreenRootHeight = reactInstance.getHeight();
    int firstScreenRootWidth = reactInstance.getWidth();

    // The walk starts at native parent tag 1 with zero offset; the host's current width and height
    // bound the first screen.
    collectNodes(nsNodes, nodeWrapper, 1, 0 , 0, nodeWrapper.getShadowNode().isFirstScreenPriority(), firstScreenRootWidth, firstScreenRootHeight);
    return nsrLayoutSnapshot;
  }

  @Override
  public void onNsrError(String message, Exception e){
    if (PatchProxy.applyVoidTwoRefs(message , e, this , NsrDiskCacheManager.class, "18")) {
      return;
    }
    logMessage(message);
    if (!debugEnabled) {
      return;
    }
    if (listener == null) {
      return ;
    }
    listener.handleException(e);
  }


  // Shifts a cached tag into the NSR tag range.
  public static int toNodeTag(int tag) {
    // Applied by buildNsrNode to every saved tag and parent tag, and to non-native native-parent
    // tags.
    return 1000000 + tag;
  }

  /**
   * Depth-first walk that appends each node before its children and returns the node so the caller
   * can sum child sizes; offsets accumulate, so a child's position is its own screen offset plus
   * its ancestors'.
   */
  public final NsrNode collectNodes(List<NsrNode> nodes, NodeWrapper wrapper, int nativeParentTag, int xDistance, int yDistance, boolean preScreenFirst, int screenWidth, int screenHeight) {
    if (PatchProxy.isSupport(NsrDiskCacheManager.class)) {
      Object apply = PatchProxy.apply(new Object[]{nodes, wrapper , Integer.valueOf(nativeParentTag) , Integer.valueOf(xDistance),  Integer.valueOf(yDistance), Boolean.valueOf(preScreenFirst), Integer.valueOf(screenWidth), Integer.valueOf(screenHeight)}, this, NsrDiskCacheManager.class, "3");
      if (apply != PatchProxyResult.class) {
        return (NsrNode) apply;
      }
    }
    ShadowNode node = wrapper.getShadowNode();
    ShadowNode parentNode = node.getParent();
    NsrNode nsrNode = snapNode(nodes, node, nativeParentTag, wrapper.textUpdater);
    // && binds before ||, so this is true for a direct child of a scroll view or whenever clipping
    // is already off; children get the negation, so clipping stops below scroll content and stays
    // off further down.
    boolean isFirstNodePriority =  parentNode != null &&
        (parentNode.getViewClass().equals("RCTScrollView") || parentNode.getViewClass().equals("AndroidHorizontalScrollView"))
        || !preScreenFirst;
    int childrenWidth = 0;
    int childrenHeight = 0;
    for (int index = wrapper.getChildCount() - 1; index >= 0; --index) {
      NodeWrapper childNode = wrapper.getChildAt(index);
      // Flagged nodes and their whole subtrees are left out of the snapshot.
      if (childNode.getShadowNode().isSkipNsrShadowNode()) {
        continue;
      }
      ShadowNode childShardNode = childNode.getShadowNode();
      int childXString = childShardNode.getScreenXToUI() + xDistance;
      int childYString = childShardNode.getScreenYToUI() + yDistance;

      // Clipping is strict: with screenWidth 400 a child at x 400 is kept and one at 401 is
      // skipped with its subtree.
      if (preScreenFirst) {//只打标 首屏这部分
        if (childXString > screenWidth || childYString > screenHeight)
          continue;
      }

      // The native parent of each child is this wrapper's react tag.
      NsrNode childLayout = collectNodes(nodes, childNode, wrapper.getShadowNode().getReactTag() ,  childXString, childYString, !isFirstNodePriority, screenWidth, screenHeight);

      childrenWidth += childLayout.mWidth;
      childrenHeight += childLayout.mHeight;
    }
    // scroll content takes the summed size of its children
    if (preScreenFirst && isFirstNodePriority) {
      if (parentNode.getViewClass().equals("AndroidHorizontalScrollView")) {
        nsrNode.mWidth = childrenWidth;
      } else if (parentNode.getViewClass().equals("RCTScrollView")) {
        nsrNode.mHeight = childrenHeight;
      }
    }

    return nsrNode;
  }

  /**
   * Builds one NsrNode from the shadow node's tag, class, screen frame, props and extra data, and
   * appends it to the list.
   */
  private NsrNode snapNode(List<NsrNode> nodes, ShadowNode shadowNode, int nativeParentTag, SpannableTextUpdater textUpdater) {
    Object apply;
    if (PatchProxy.isSupport(NsrDiskCacheManager.class) && (apply = PatchProxy.applyFourRefs(nodes, shadowNode, Integer.valueOf(nativeParentTag), textUpdater, this, NsrDiskCacheManager.class, "4")) != PatchProxyResult.class) {
      return (NsrNode) apply;
    }

    ShadowNode pNode = shadowNode.getParent();
    NsrNode node = new NsrNode(shadowNode.getReactTag(), shadowNode.getViewClass());
    // A node without a parent gets parent tag 0.
    node.mPTag = pNode != null ? pNode.getReactTag() : 0;
    node.mNativePTag = nativeParentTag;
    node.mX = shadowNode.getScreenXToUI();
    node.mY = shadowNode.getScreenYToUI();
    node.mWidth = shadowNode.getScreenWidth();
    node.mHeight = shadowNode.getScreenHeight();
    node.mIsVirtual = shadowNode.isVirtual();
    if (shadowNode.getStylesMap() != null) {
      node.mProps = shadowNode.getStylesMap().getProperties();
    }

    if (shadowNode.getSyncUpdateStylesMap() != null) {
      node.mUISyncUpdateProps = shadowNode.getSyncUpdateStylesMap();
    }
    // A self-laid-out text node carries its text updater; other self-laid-out nodes carry their
    // own extra data.
    if (shadowNode.getSelfLayoutFlag()) {
      if (shadowNode instanceof SpanTextShadowNode) {
        node.mTextExtraData = textUpdater;
      } else {
        node.mExtraData = shadowNode.getExtraData();
      }
    }


    // Real views can add UI info of their own and, under a parent that lays out its children
    // itself, use the view's real frame.
    if (!node.mIsVirtual && hierarchyManager != null) {
      View view = hierarchyManager.findView(shadowNode.getReactTag());

      if (view instanceof NsrUiInfoProvider) {
        String nsrUIInfo = ((NsrUiInfoProvider) view).getNsrUIInfo();
        node.mExtraUIData = nsrUIInfo;
      }

      // Example: a view with left 10, top 5, right 110 and bottom 45 is saved at (10, 5) with size
      // 100 by 40.
      if (view != null && pNode != null && !pNode.isLayoutOnly()) {
        Object parent = hierarchyManager.resolveViewManager(pNode.getReactTag());
        if (parent instanceof CustomLayoutHost && ((CustomLayoutHost) parent).needsCustomLayoutForChildren()) {
          node.mX = view.getLeft();
          node.mY = view.getTop();
          node.mWidth = view.getRight() - node.mX;
          node.mHeight = view.getBottom() - node.mY;
        }
      }
    }

    if (FeatureFlags.debugLogEnabled) {
      KrnLog.info(logTag3, "saveSingleNsrNode tag:" + shadowNode.getReactTag() + " pTag:" + node.mPTag + " name:" + shadowNode.getViewClass() + " mUISyncUpdateProps:" + shadowNode.getSyncUpdateStylesMap() + " propsMap:" + shadowNode.getStylesMap() + " mExtraUIData:" + node.mExtraUIData + " mExtraData:" + node.mExtraData + " mTextExtraData:" + ((node.mTextExtraData != null) ? node.mTextExtraData.mText : ""));
    }
    nodes.add(node);
    return node;
  }

  /**
   * Stores the bundle info, then starts the build and schedules startNsr2 for any non-negative
   * version code.
   */
  @Override
  public void setNsrInfo(String bundle, String component, int code, String path) {
    if (PatchProxy.isSupport(NsrDiskCacheManager.class) && PatchProxy.applyVoidFourRefs(bundle, component, Integer.valueOf(code), path, this, NsrDiskCacheManager.class, "8")) {
      return;
    }
    super.setNsrInfo(bundle, component, code, path);
    // work thread
    if (!hasStartedWorker && (bundleId != null) && (componentName != null)) {
      hasStartedWorker = true;
      try {
        this.getExecutor().execute(
                new NsrNodeBuildTask(this)
        );
      } catch (Exception e) {
        logMessage("runOnWorkerThread exception: " + e);
      }

    }
    // ui thread
    if (code >= 0) {
      // startNsr2 touches views, so it runs directly on the UI thread or is posted there.
      if (UiThreadUtil.isOnUiThread()) {
        startNsr2();
      } else {
        UiThreadUtil.runOnUiThread(this::startNsr2);
      }
    }
  }

  public NsrDiskCacheManager(Context context, List<NsrPackage> packages, Map<String, Object> userInfo, ModuleProvider moduleProvider, String key, boolean debugEnabled, ExceptionHandler listener, boolean startNsrInfoFlow){
    super(context, packages, moduleProvider, debugEnabled, listener, startNsrInfoFlow);
    // The base constructor has already run when this check happens.
    if (PatchProxy.isSupport(NsrDiskCacheManager.class) && PatchProxy.applyVoid(new Object[]{context, packages, userInfo, moduleProvider, key, Boolean.valueOf(debugEnabled), listener, Boolean.valueOf(startNsrInfoFlow)}, this, NsrDiskCacheManager.class, "1")) {
      return;
    }
    this.logTag3 = "KdsNsrUI";
    // Size 0 with UNSPECIFIED mode stands until buildNsrNode reads stored specs.
    this.rootMeasureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    this.rootMeasureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    this.hasStartedWorker = false;
    this.userInfo = userInfo;
    frameCallback = new StartNsrFrameCallback(nsrEnv);
    // Initializing first makes getInstance usable; posting starts the polling that calls startNsr2
    // once the build ends.
    if (!PatchProxy.applyVoid(this, NsrDiskCacheManager.class, "15")) {
      ReactChoreographer.initialize();
      ReactChoreographer.getInstance().postFrameCallback(
              ReactChoreographer.CallbackType.DISPATCH_UI,
              frameCallback
      );
    }
    this.extraKey = key;
    this.nsrTracker = new com.facebook.react.views.nsr.NsrBridge(super.nsrEnv);

  }

  /**
   * Recursively creates a view for each node, attaches its non-virtual children in order, applies
   * stored extra data, and queues the node's layout operation after its children's.
   */
  public final void createViewTree(NsrNode nsrRootNode, int parentId, ArrayList<UILayoutOperation> operations){
    if (PatchProxy.applyVoidObjectIntObject(NsrDiskCacheManager.class, "14", this, nsrRootNode, parentId, operations) || nsrRootNode == null || reactInstance == null)
      return;

    {
      TraceMessage.beginSection(0, "NsrManager_createViewTree")
              .intArg("tag" , nsrRootNode.mTag)
              .arg("className", nsrRootNode.mClassName)
              .flush();


      int id = nsrRootNode.mTag;
      String className = nsrRootNode.mClassName;

      if (FeatureFlags.debugLogEnabled) {
        KrnLog.debug(logTag3, "createView tag:" + id + " name:" + className + " pros:" + nsrRootNode.mProps +  " mUISyncUpdateProps:" + nsrRootNode.mUISyncUpdateProps);
      }
      WritableNativeArray childList = new WritableNativeArray();
      ReactProps initialProps = null;
      if (nsrRootNode.mProps != null) {
        initialProps = new ReactProps(new JavaOnlyMap(nsrRootNode.mProps));
      }

      ReactProps syncUpdateProps = null;
      if (nsrRootNode.mUISyncUpdateProps != null) {
        syncUpdateProps = new ReactProps(new JavaOnlyMap(nsrRootNode.mUISyncUpdateProps));
      }
      View view = null;
      view = createView(nsrRootNode.mTag, nsrRootNode.mClassName, initialProps, syncUpdateProps);
      int childCount = nsrRootNode.getChildCount();
      for (int i = 0 ; i < childCount; i++) {
        NsrNode nsNode = nsrRootNode.getChildAt(i);
        // Virtual nodes and their subtrees get no views and are left out of the children list.
        if (!nsNode.mIsVirtual) {
          createViewTree(nsNode , id, operations);
          childList.pushInt(nsNode.mTag);
        }
      }

      if (childList.size() != 0) {
        if (FeatureFlags.debugLogEnabled) {
          KrnLog.debug(logTag3,  "createView setChildren tag:" + id + " " + Arrays.toString(childList.toArrayList().toArray()));
        }
        // Children are created before this point, so each child tag should already be in
        // viewsByTag.
        if (!PatchProxy.applyVoidIntObject(NsrManager.class, "22", this, id, childList)) {
          UiThreadUtil.assertOnUiThread();
          View parentView = viewsByTag.get(id);
          if (parentView != null) {
            ViewGroup viewGroup = (ViewGroup) parentView;
            ViewGroupManager viewGroupManager = (ViewGroupManager) managersByTag.get(id);
            if (viewGroupManager != null) {
              for (int i = 0; i < childList.size(); i++) {
                // A missing child is only logged; the loop index still advances, so later children
                // keep their original positions.
                View childView = viewsByTag.get(childList.getInt(i));
                if (childView == null) {
                  if (FeatureFlags.debugLogEnabled) {
                    KrnLog.info(logTag, "Trying to add unknown view tag: " + childList.getInt(i));
                  }
                } else {
                  viewGroupManager.addView(viewGroup, childView, i);
                }
              }
            }
          }
        }
      }
      if (nsrRootNode.mExtraData != null) {
        TraceMessage.beginSection(0, "NsrManager_updateExtraData").flush();
        if (FeatureFlags.debugLogEnabled) {
          KrnLog.debug(logTag3, "createView SelfLayout tag:" + nsrRootNode.mTag + " mExtraData:" + nsrRootNode.mExtraData);
        }
        //未判空
        managersByTag.get(id).updateExtraData(viewsByTag.get(id), reactInstance.getContext() , nsrRootNode.mExtraData);
        KdsTrace.endSection(0, "NsrManager_updateExtraData");
      }
      if (nsrRootNode.mTextExtraData != null) {
        if (FeatureFlags.debugLogEnabled) {
          KrnLog.debug(logTag3, "createView SelfLayout tag:" + nsrRootNode.mTag + " mTextExtraData:" + nsrRootNode.mTextExtraData.mText);
        }
        TraceMessage.beginSection(0, "NsrManager_updateTextExtraData").flush();
        managersByTag.get(id).updateExtraData(viewsByTag.get(id), reactInstance.getContext(), nsrRootNode.mTextExtraData);
        KdsTrace.endSection(0, "NsrManager_updateTextExtraData");
      }
      if (FeatureFlags.debugLogEnabled) {
        KrnLog.debug(logTag3, "createView updatePosition tag:" + id + " x:" + nsrRootNode.mX + " y:" + nsrRootNode.mY + " width:" + nsrRootNode.mWidth + " height:" + nsrRootNode.mHeight);
      }
      // Only an operation whose parentId is 0 carries the created view; others carry null.
      if (parentId == 0) {
        operations.add(new UILayoutOperation(parentId, id,  nsrRootNode.mX, nsrRootNode.mY, nsrRootNode.mWidth, nsrRootNode.mHeight, view, this));
      } else {
        operations.add(new UILayoutOperation(parentId, id,  nsrRootNode.mX, nsrRootNode.mY, nsrRootNode.mWidth, nsrRootNode.mHeight, null, this));
      }
      KdsTrace.endSection(0, "NsrManager_updateLayout");
      View postView = viewsByTag.get(id);
      // Records views that provide UI info together with their saved info; startNsr2 applies these
      // after a successful show.
      if (postView instanceof NsrUiInfoProvider && nsrRootNode.mExtraUIData != null) {
        if (snapshots == null) {
          snapshots = new ArrayList<>();
        }
        snapshots.add(new NsrViewTypeInfo(id, nsrRootNode.mExtraUIData));
      }
      KdsTrace.endSection(0, "NsrManager_createViewTree");
    }
  }
}
