package filtermodel

/** A runnable unit of a rule-engine package; its "code" tells which kind it is. */
abstract class Executable {
  var enable: Boolean = true
  var filterAction: FilterAction? = null
}

/** Runs an on-device model. */
class ModelExecutable : Executable()

/** Rules given inline in the package. */
class InlineExecutable : Executable()

/** A Lua or native script, run when its guard holds. */
class ScriptExecutable : Executable() {
  var guard: String? = null
  var script: String? = null
}
