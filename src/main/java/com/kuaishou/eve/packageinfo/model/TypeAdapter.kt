/*
 * Gson deserializers turn tagged JSON into the executable, filter and filter-action model types.
 * Each object adapter reads a discriminator field with enum valueOf, so an unknown name throws
 * IllegalArgumentException. It then hands the same JSON back to the context to build a concrete
 * class. Filters of type EXECUTABLE are first read as an Executable and then copied into a filter
 * object. Filter actions come from a plain string parsed by toFilterAction and parsePipelineNames.
 */
package com.kuaishou.eve.packageinfo.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.kuaishou.eve.packageinfo.ExecutableCode
import com.kuaishou.eve.utils.UnreachableException
import com.google.gson.JsonElement
import filtermodel.Executable
import filtermodel.ExecutableFilter
import filtermodel.Filter
import filtermodel.FilterAction
import filtermodel.InferFilterAction
import filtermodel.InlineExecutable
import filtermodel.InlineFilter
import filtermodel.MatcherFilter
import filtermodel.ModelExecutable
import filtermodel.NoneFilterAction
import filtermodel.SaveAndInferFilterAction
import filtermodel.SaveFilterAction
import filtermodel.ScriptExecutable
import java.lang.reflect.Type

val executableTypeAdapter = object : JsonDeserializer<Executable> {
  override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Executable {

    val code = ExecutableCode.valueOf(json!!.asJsonObject.get("code").asString)

    // LUA and SO both map to ScriptExecutable, and any other ExecutableCode value throws
    // UnreachableException.
    return when (code) {
      ExecutableCode.MODEL -> {
        context!!.deserialize(json, ModelExecutable::class.java)
      }
      ExecutableCode.INLINE -> {
        context!!.deserialize(json, InlineExecutable::class.java)
      }
      ExecutableCode.LUA, ExecutableCode.SO -> {
        context!!.deserialize(json, ScriptExecutable::class.java)
      }
      else -> throw UnreachableException()
    }
  }
}

val filterTypeAdapter = object : JsonDeserializer<Filter> {
  override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Filter {
    val typeValue = FilterType.valueOf(json!!.asJsonObject.get("type").asString)

    return when (typeValue) {
      FilterType.EXECUTABLE -> {
        // The same JSON object is read again as an Executable, so the context's deserializer for
        // Executable picks the subtype from the "code" field; a ModelExecutable result falls to
        // UnreachableException.
        val executable = context!!.deserialize<Executable>(json, Executable::class.java)

        when (executable) {
          is InlineExecutable -> {
            InlineFilter(typeValue).apply {
              enable = executable.enable
              filterAction = executable.filterAction
            }
          }
          is ScriptExecutable -> {
            // Script executables also carry guard and script into the filter, which inline ones do
            // not.
            ExecutableFilter(typeValue).apply {
              guard = executable.guard
              enable = executable.enable
              filterAction = executable.filterAction
              script = executable.script
            }
          }
          else -> throw UnreachableException()
        }
      }
      // There is no else branch, so this when expression compiles only because these two cases
      // cover every FilterType.
      FilterType.MATCHER -> {
        context!!.deserialize(json, MatcherFilter::class.java)
      }
    }
  }
}

val filterActionTypeAdapter = object : JsonDeserializer<FilterAction> {
  override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): FilterAction {
    // Expects a JSON string primitive such as "SAVE" or "INFER_PIPELINE:a".
    return json!!.asString.toFilterAction()
  }
}

/**
 * Example: "INFER_PIPELINE:a&PIPELINE:b" drops "INFER" and one separator, leaving
 * "PIPELINE:a&PIPELINE:b", which parses to {"a", "b"}; a bare "INFER" or "SAVE_AND_INFER" gets
 * {"DEFAULT_PIPELINE"}.
 */
fun String.toFilterAction(): FilterAction {
  return when (this) {
    "SAVE" -> SaveFilterAction
    "NONE" -> NoneFilterAction
    else -> when {
      // the pipeline names follow the prefix and one separator character
      startsWith("INFER") -> when (this) {
        "INFER" -> InferFilterAction(setOf("DEFAULT_PIPELINE"))
        else -> InferFilterAction(this.substring("INFER".length + 1).parsePipelineNames())
      }
      // "SAVE" alone was matched above, so "SAVE_AND_INFER_PIPELINE:x" lands here and yields
      // {"x"}; any other text throws UnreachableException.
      startsWith("SAVE_AND_INFER") -> when (this) {
        "SAVE_AND_INFER" -> SaveAndInferFilterAction(setOf("DEFAULT_PIPELINE"))
        else -> SaveAndInferFilterAction(this.substring("SAVE_AND_INFER".length + 1).parsePipelineNames())
      }
      else -> throw UnreachableException()
    }
  }
}

// Reads "PIPELINE:"-prefixed names joined by "&"; an empty string means the default pipeline.
fun String.parsePipelineNames(): Set<String> {
  // Nine characters are cut from each token, so "PIPELINE:x" becomes "x"; a token shorter than the
  // prefix makes substring throw.
  val tokenSize = "PIPELINE:".length
  return when {
    // Repeated names collapse in the set, so "PIPELINE:a&PIPELINE:a" yields {"a"}.
    contains("&") -> split("&")
            .map { it.substring(tokenSize) }
            .toSet()
    length > 0 -> setOf(substring(tokenSize))
    else -> setOf("DEFAULT_PIPELINE")
  }
}
