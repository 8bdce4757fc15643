package yz1

import apiroute.PageConfigHolder

/** Hears a native page's events that its hybrid (H5, kwApp, KRN) content needs, by page id. */
interface NativePageEventListener {
  fun onPageCreated(pageId: String)

  fun onConfigReady(pageId: String, config: PageConfigHolder)

  fun onPageDestroy(pageId: String)

  fun onFinishDraw(pageId: String)
}
