package com.kwai.sdk.eve

/** Where the eve SDK gets its task packages from. */
enum class EveTaskPackageSource {
    RecoServer
}
