package filtermodel

/** What is done with an event that passes a filter. */
sealed class FilterAction

/** Keep the event. */
object SaveFilterAction : FilterAction()

/** Do nothing with the event. */
object NoneFilterAction : FilterAction()

/** Run the named inference pipelines on the event. */
data class InferFilterAction(val pipelines: Set<String>) : FilterAction()

/** Keep the event and run the named inference pipelines on it. */
data class SaveAndInferFilterAction(val pipelines: Set<String>) : FilterAction()
