package com.kuaishou.eve.packageinfo

/** How an executable of a rule-engine package runs: a model, inline rules, or a Lua or .so script. */
enum class ExecutableCode {
  MODEL,
  INLINE,
  LUA,
  SO,
}
